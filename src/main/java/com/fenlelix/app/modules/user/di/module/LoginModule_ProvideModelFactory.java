/*
 * Supplies the LoginContract.LoginModel binding. Each get() fetches a LoginModel from the provider
 * and passes it through the module's provideModel. The static provideModel serves callers that
 * already have both objects, and create just calls the constructor.
 */
package com.fenlelix.app.modules.user.di.module;

import com.fenlelix.app.modules.user.contract.LoginContract;
import com.fenlelix.app.modules.user.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Resolves the model contract by passing LoginModel through LoginModule.provideModel.
 */
public final class LoginModule_ProvideModelFactory implements Factory<LoginContract.LoginModel> {
  private final LoginModule module;

  /**
   * Asked on every get(). Whether instances are shared depends on the provider supplied.
   */
  private final Provider<LoginModel> modelProvider;

  public LoginModule_ProvideModelFactory(LoginModule module, Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginContract.LoginModel get() {
    return provideModel(module, modelProvider.get());
  }

  public static LoginModule_ProvideModelFactory create(LoginModule module, Provider<LoginModel> modelProvider) {
    return new LoginModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * A null model makes the module return null, which throws NullPointerException with the quoted
   * message.
   */
  public static LoginContract.LoginModel provideModel(LoginModule instance, LoginModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
