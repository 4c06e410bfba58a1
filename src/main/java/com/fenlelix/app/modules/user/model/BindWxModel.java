/*
 * Model for the WeChat-binding screen. Bind sends the code WeChat returned, unbind sends no body,
 * and a third call fetches the current user. All three go through the private api() helper and
 * return Retrofit Observables that do nothing until the presenter subscribes.
 */
package com.fenlelix.app.modules.user.model;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.core.mvp.BaseModel;
import com.fenlelix.app.modules.user.api.UserApi;
import com.fenlelix.app.modules.user.contract.BindWxContract;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.user.entity.qo.WxLoginQo;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Binds and unbinds WeChat on the server; both return the user as changed.
 */
@ActivityScope
public class BindWxModel extends BaseModel implements BindWxContract.BindWxModel {

    @Inject
    public BindWxModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Looks the service up through the repository manager on each call instead of keeping it in a
     * field.
     */
    private UserApi api() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class);
    }

    @Override
    public Observable<ResultData<UserEntity>> bindWx(WxLoginQo qo) {
        return api().bindWx(qo);
    }

    @Override
    public Observable<ResultData<UserEntity>> cancelBindWx() {
        // The unbind takes no body; the server works out the user, and the reply carries the user
        // after unbinding.
        return api().cancelBindWx();
    }

    @Override
    public Observable getUserInfo() {
        // Returns a raw Observable, so the caller decides the element type when it subscribes.
        return api().getUserInfo();
    }
}
