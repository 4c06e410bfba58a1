/*
 * Injects the presenter into SubmitOrdersActivity. injectMembers takes a SubmitOrdersPresenter
 * from the provider given at construction and assigns it through the base toolbar activity's
 * presenter injector.
 */
package com.fenlelix.app.modules.order.ui.activity;

import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.modules.order.presenter.SubmitOrdersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitOrdersActivity_MembersInjector
        implements MembersInjector<SubmitOrdersActivity> {
    private final Provider<SubmitOrdersPresenter> mPresenterProvider;

    public SubmitOrdersActivity_MembersInjector(
            Provider<SubmitOrdersPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SubmitOrdersActivity> create(
            Provider<SubmitOrdersPresenter> mPresenterProvider) {
        return new SubmitOrdersActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SubmitOrdersActivity instance) {
        // The provider is queried on every call, so whether activities share a presenter depends
        // on how that provider is scoped.
        BaseToolbarActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());

    }
}
