/*
 * Gives a BusinessWorkbenchActivity its presenter. The injector stores a presenter provider, and
 * each injectMembers call takes one presenter from it and assigns it through the shared
 * BaseToolbarActivity injector.
 */
package com.fenlelix.app.modules.business.ui.activity;

import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.modules.business.presenter.BusinessWorkbenchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessWorkbenchActivity_MembersInjector implements MembersInjector<BusinessWorkbenchActivity> {
    private final Provider<BusinessWorkbenchPresenter> mPresenterProvider;

    public BusinessWorkbenchActivity_MembersInjector(Provider<BusinessWorkbenchPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BusinessWorkbenchActivity> create(Provider<BusinessWorkbenchPresenter> mPresenterProvider) {
        return new BusinessWorkbenchActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BusinessWorkbenchActivity instance) {
        // The provider is consulted on every injectMembers call, not when the injector is
        // constructed.
        BaseToolbarActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }
}
