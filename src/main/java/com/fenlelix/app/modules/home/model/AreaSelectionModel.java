/*
 * Supplies the area-type request for an activity-scoped model. getAreaResult takes no arguments,
 * reaches HomeApi through the repository manager that BaseModel holds, and returns its stream of
 * ResultData of AreaResultVO.
 */
package com.fenlelix.app.modules.home.model;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.core.mvp.BaseModel;
import com.fenlelix.app.modules.home.api.HomeApi;
import com.fenlelix.app.modules.home.contract.AreaResultContract;
import com.fenlelix.app.modules.home.entity.AreaResultVO;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class AreaSelectionModel extends BaseModel implements AreaResultContract.AreaResultModel {

    @Inject
    public AreaSelectionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<AreaResultVO>> getAreaResult() {
      // getAreaTypeList is called again on each getAreaResult call. The flatMap below only
      // forwards that one service Observable, so subscribing twice to the result reuses it.
      return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).getAreaTypeList())
              .flatMap(new Function<Observable<ResultData<AreaResultVO>>, ObservableSource<ResultData<AreaResultVO>>>() {
                  @Override
                  public ObservableSource<ResultData<AreaResultVO>> apply(Observable<ResultData<AreaResultVO>> resultDataObservable) throws Exception {
                      return resultDataObservable;
                  }
              });
    }
}
