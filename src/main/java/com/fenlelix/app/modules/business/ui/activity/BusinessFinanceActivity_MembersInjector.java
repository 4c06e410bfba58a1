/*
 * Gives a BusinessFinanceActivity its presenter. The injector keeps a presenter provider, and each
 * injectMembers call takes one presenter from it and stores it in the activity through the shared
 * BaseToolbarActivity injector.
 */
package com.fenlelix.app.modules.business.ui.activity;

import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.modules.business.presenter.BusinessFinancePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessFinanceActivity_MembersInjector implements MembersInjector<BusinessFinanceActivity> {
    private final Provider<BusinessFinancePresenter> mPresenterProvider;

    public BusinessFinanceActivity_MembersInjector(Provider<BusinessFinancePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BusinessFinanceActivity> create(Provider<BusinessFinancePresenter> mPresenterProvider) {
        return new BusinessFinanceActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BusinessFinanceActivity instance) {
        // The provider is queried once for every injectMembers call, not at construction.
        BaseToolbarActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }
}
