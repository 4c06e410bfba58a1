/*
 * Dagger members injector for the order list fragment. It takes a presenter from the provider and
 * stores it through the base fragment's injector.
 */
package com.fenlelix.app.modules.business.ui.fragment;

import com.fenlelix.app.core.base.BaseFragment_MembersInjector;
import com.fenlelix.app.modules.business.presenter.BusinessOrderListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessOrderListFragment_MembersInjector implements MembersInjector<BusinessOrderListFragment> {
    private final Provider<BusinessOrderListPresenter> mPresenterProvider;

    public BusinessOrderListFragment_MembersInjector(Provider<BusinessOrderListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BusinessOrderListFragment> create(Provider<BusinessOrderListPresenter> mPresenterProvider) {
        return new BusinessOrderListFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BusinessOrderListFragment instance) {
        // Calls get() on each injection, so whether the presenter is shared depends on how the
        // provider is scoped.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
