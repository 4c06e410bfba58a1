/*
 * Dagger factory that builds a new BindMobilePresenter on each get(), from whatever the model and
 * view providers return. The static create wraps the two providers in a new factory.
 */
package com.fenlelix.app.modules.user.presenter;

import com.fenlelix.app.modules.user.contract.BindMobileContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BindMobilePresenter from its model and view providers.
 */
public final class BindMobilePresenter_Factory implements Factory<BindMobilePresenter> {
  private final Provider<BindMobileContract.BindMobileModel> modelProvider;

  private final Provider<BindMobileContract.BindMobileView> viewProvider;

  public BindMobilePresenter_Factory(Provider<BindMobileContract.BindMobileModel> modelProvider, Provider<BindMobileContract.BindMobileView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BindMobilePresenter get() {
    // Both providers are read on every get, in model-then-view order to match the constructor;
    // each call makes a new presenter.
    return new BindMobilePresenter(modelProvider.get(), viewProvider.get());
  }

  public static BindMobilePresenter_Factory create(Provider<BindMobileContract.BindMobileModel> modelProvider, Provider<BindMobileContract.BindMobileView> viewProvider) {
    return new BindMobilePresenter_Factory(modelProvider, viewProvider);
  }
}
