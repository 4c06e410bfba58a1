/*
 * Loads office finance data: loadOfficeFinance obtains BusinessService from the injected
 * repository manager and returns the Observable built by its getOfficeFinance, typed as the
 * OfficeFinanceModel contract.
 */
package com.fenlelix.app.modules.business.model;

import com.fenlelix.app.base.ResultListData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.core.mvp.BaseModel;
import com.fenlelix.app.modules.business.api.BusinessService;
import com.fenlelix.app.modules.business.contract.OfficeFinanceContract;
import com.fenlelix.app.modules.business.entity.OfficeFinanceVO;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class BusinessFinanceModel extends BaseModel implements OfficeFinanceContract.OfficeFinanceModel {

    @Inject
    public BusinessFinanceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultListData<OfficeFinanceVO>> loadOfficeFinance() {
        // The service call runs as soon as loadOfficeFinance is invoked, not when the result is
        // subscribed to; just wraps the resulting Observable as a single item.
        return Observable.just(mRepositoryManager.obtainRetrofitService(BusinessService.class)
                .getOfficeFinance())
                .flatMap(new Function<Observable<ResultListData<OfficeFinanceVO>>, ObservableSource<ResultListData<OfficeFinanceVO>>>() {
                    @Override
                    public ObservableSource<ResultListData<OfficeFinanceVO>> apply(Observable<ResultListData<OfficeFinanceVO>> resultActionObservable) throws Exception {
                        // Identity mapping: returning the inner Observable makes subscribers
                        // receive its items directly rather than the Observable itself.
                        return resultActionObservable;
                    }
                });
    }
}
