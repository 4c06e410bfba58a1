/*
 * Presenter for the main screen. loadData starts up to three independent requests, each through
 * load, which runs the request off the main thread, returns to the main thread and binds it to the
 * view's lifecycle. A successful reply goes to its view method, and a failed one shows the
 * server's message. The replies have no set order among them.
 */
package com.fenlelix.app.modules.welcome.presenter;

import com.fenlelix.app.base.BaseObserver;
import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.mvp.BasePresenter;
import com.fenlelix.app.core.utils.RxLifecycleUtils;
import com.fenlelix.app.modules.welcome.contract.MainContract;
import com.fenlelix.app.modules.welcome.entity.qo.AppVersionQo;
import com.fenlelix.app.utils.UserHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.function.Consumer;

import javax.inject.Inject;

/**
 * Loads what the main screen needs at start: the unread-notice count, the latest app version and,
 * when logged in, the user. A failed reply shows its message.
 */
@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View view) {
        super(model, view);
    }

    /**
     * The user request runs only when UserHelper finds a stored login, so a logged-out start makes
     * two requests.
     */
    public void loadData() {
        // The view gets only the data string.
        load(mModel.getNoticeCount(), result -> mRootView.updateNoticeCount(result.getData()));
        // updateAppVersion gets the whole ResultData, not just its data.
        load(mModel.checkAppVersion(new AppVersionQo()), mRootView::updateAppVersion);
        if (UserHelper.isLogin(mRootView.getActivity())) {
            load(mModel.getUserInfo(), result -> mRootView.updateData(result.getData()));
        }
    }

    /**
     * T must extend ResultData so that isSuccess and getMsg can be read.
     */
    private <T extends ResultData> void load(Observable<T> request, Consumer<T> onSuccess) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<T>(this) {
                    @Override
                    public void onNext(T result) {
                        // A reply that arrives but is marked unsuccessful shows its message, and
                        // onSuccess is not called.
                        if (result.isSuccess()) {
                            onSuccess.accept(result);
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }

                    @Override
                    protected void onDataError(ResultData result) {
                        // A null result shows nothing.
                        if (result != null) {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }
}
