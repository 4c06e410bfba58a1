/*
 * Gives a BusinessOrderDetailActivity its presenter. The injector holds a presenter provider, and
 * each injectMembers call fetches one presenter from it and assigns it through the shared
 * BaseToolbarActivity injector.
 */
package com.fenlelix.app.modules.business.ui.activity;

import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.modules.business.presenter.BusinessOrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessOrderDetailActivity_MembersInjector implements MembersInjector<BusinessOrderDetailActivity> {
    private final Provider<BusinessOrderDetailPresenter> mPresenterProvider;

    public BusinessOrderDetailActivity_MembersInjector(Provider<BusinessOrderDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * A static factory that does the same as the constructor, for callers that hold only a
     * provider.
     */
    public static MembersInjector<BusinessOrderDetailActivity> create(Provider<BusinessOrderDetailPresenter> mPresenterProvider) {
        return new BusinessOrderDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BusinessOrderDetailActivity instance) {
        BaseToolbarActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }
}
