/*
 * Verifies a check code: verifyCheckCode passes the CheckCodeQo to BusinessService.checkCode,
 * taken from the injected repository manager, and returns the resulting Observable under the
 * CheckCodeModel contract.
 */
package com.fenlelix.app.modules.business.model;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.core.mvp.BaseModel;
import com.fenlelix.app.modules.business.api.BusinessService;
import com.fenlelix.app.modules.business.contract.CheckCodeContract;
import com.fenlelix.app.modules.business.entity.CheckResultVO;
import com.fenlelix.app.modules.business.entity.qo.CheckCodeQo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class BusinessWorkbenchModel extends BaseModel implements CheckCodeContract.CheckCodeModel {

    @Inject
    public BusinessWorkbenchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<CheckResultVO>> verifyCheckCode(CheckCodeQo qo) {
        // checkCode(qo) is invoked when verifyCheckCode is called rather than on subscription;
        // just then wraps its Observable as a single emitted item.
        return Observable.just(mRepositoryManager.obtainRetrofitService(BusinessService.class)
                .checkCode(qo))
                .flatMap(new Function<Observable<ResultData<CheckResultVO>>, ObservableSource<ResultData<CheckResultVO>>>() {
                    @Override
                    public ObservableSource<ResultData<CheckResultVO>> apply(Observable<ResultData<CheckResultVO>> resultDataObservable) throws Exception {
                        // Passing the inner Observable back unchanged lets flatMap subscribe to it
                        // and forward each ResultData<CheckResultVO> it emits.
                        return resultDataObservable;
                    }
                });
    }
}
