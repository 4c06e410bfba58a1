/*
 * Supplies the area-list request for an activity-scoped model. getAreaList gets the HomeApi
 * service from mRepositoryManager, which the constructor hands to BaseModel, and returns that
 * service's stream of ResultListData of AreaBean. Subscribers receive the stream's items
 * unchanged.
 */
package com.fenlelix.app.modules.home.model;

import com.fenlelix.app.base.ResultListData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.core.mvp.BaseModel;
import com.fenlelix.app.modules.home.api.HomeApi;
import com.fenlelix.app.modules.home.contract.AreaListContract;
import com.fenlelix.app.modules.home.entity.AreaBean;
import com.fenlelix.app.modules.home.entity.qo.AreaParamQo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class AreaSearchModel extends BaseModel implements AreaListContract.AreaListModel {
    @Inject
    public AreaSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultListData<AreaBean>> getAreaList(AreaParamQo paramQo) {
      // The service method runs as soon as getAreaList is called, so an exception there is thrown
      // straight to the caller. Errors raised by the returned stream reach subscribers through
      // onError instead. No scheduler is set here, so the caller chooses the threads.
      return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).getAreaList(paramQo))
              .flatMap(new Function<Observable<ResultListData<AreaBean>>, ObservableSource<ResultListData<AreaBean>>>() {
                  @Override
                  public ObservableSource<ResultListData<AreaBean>> apply(Observable<ResultListData<AreaBean>> resultListDataObservable) throws Exception {
                      return resultListDataObservable;
                  }
              });
    }
}
