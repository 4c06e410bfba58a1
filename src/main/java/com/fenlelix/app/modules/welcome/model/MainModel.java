/*
 * Main-screen model that turns each request into a Retrofit call. It gets the service interface
 * from the repository manager on every call, so no service is held in a field. Each method returns
 * the API's Observable unchanged, leaving threading and error handling to MainPresenter.
 */
package com.fenlelix.app.modules.welcome.model;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.core.mvp.BaseModel;
import com.fenlelix.app.modules.user.api.UserApi;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.welcome.api.WelcomeApi;
import com.fenlelix.app.modules.welcome.contract.MainContract;
import com.fenlelix.app.modules.welcome.entity.AppVersionEntity;
import com.fenlelix.app.modules.welcome.entity.qo.AppVersionQo;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Activity-scoped model for the main screen: the unread-notice count, the latest app version and
 * the logged-in user, the first two through WelcomeApi and the user through UserApi.
 */
@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    /**
     * Dagger builds this through MainModelFactory, which supplies the repository manager.
     */
    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<String>> getNoticeCount() {
        return mRepositoryManager.obtainRetrofitService(WelcomeApi.class).getNoticeCount();
    }

    /**
     * The query object is sent as given; MainPresenter passes a fresh AppVersionQo.
     */
    @Override
    public Observable<ResultData<AppVersionEntity>> checkAppVersion(AppVersionQo qo) {
        return mRepositoryManager.obtainRetrofitService(WelcomeApi.class).checkAppVersion(qo);
    }

    @Override
    public Observable<ResultData<UserEntity>> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getUserInfo();
    }
}
