/*
 * Each get() makes a new LoginUserPresenter with a model and a view taken from the providers at
 * that moment. The static create() only wraps the constructor, so holding the factory builds
 * nothing until get() runs.
 */
package com.fenlelix.app.modules.user.presenter;

import com.fenlelix.app.modules.user.contract.LoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LoginUserPresenter from its model and view providers.
 */
public final class LoginUserPresenter_Factory implements Factory<LoginUserPresenter> {
  private final Provider<LoginContract.LoginModel> modelProvider;

  private final Provider<LoginContract.LoginView> viewProvider;

  public LoginUserPresenter_Factory(Provider<LoginContract.LoginModel> modelProvider, Provider<LoginContract.LoginView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public LoginUserPresenter get() {
    // The providers are asked on every call and not when the factory is built, so two get() calls
    // can yield presenters holding different model or view instances.
    return new LoginUserPresenter(modelProvider.get(), viewProvider.get());
  }

  public static LoginUserPresenter_Factory create(Provider<LoginContract.LoginModel> modelProvider, Provider<LoginContract.LoginView> viewProvider) {
    return new LoginUserPresenter_Factory(modelProvider, viewProvider);
  }
}
