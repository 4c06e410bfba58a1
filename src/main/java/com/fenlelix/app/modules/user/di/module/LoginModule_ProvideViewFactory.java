/*
 * Supplies the LoginContract.LoginView binding by reading the view the module was constructed
 * with, rejecting null.
 */
package com.fenlelix.app.modules.user.di.module;

import com.fenlelix.app.modules.user.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Resolves the view from the instance stored in LoginModule.
 */
public final class LoginModule_ProvideViewFactory implements Factory<LoginContract.LoginView> {
  private final LoginModule module;

  public LoginModule_ProvideViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.LoginView get() {
    // Yields the same view object every time, since the module returns its stored field.
    return provideView(module);
  }

  public static LoginModule_ProvideViewFactory create(LoginModule module) {
    return new LoginModule_ProvideViewFactory(module);
  }

  /**
   * A LoginModule built with a null view makes this throw NullPointerException with the message.
   */
  public static LoginContract.LoginView provideView(LoginModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
