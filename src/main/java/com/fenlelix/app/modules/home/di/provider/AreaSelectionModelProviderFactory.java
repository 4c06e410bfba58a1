/*
 * Supplies the AreaResultContract.AreaResultModel binding from an AreaSelectionModel. get pulls
 * the model from modelProvider, passes it through AreaSelectionModule.provideModel and fails fast
 * on null. create builds the factory from a module and provider; proxyProvideModel applies the
 * same module call and null check to a model the caller already has.
 */
package com.fenlelix.app.modules.home.di.provider;

import com.fenlelix.app.modules.home.contract.AreaResultContract;
import com.fenlelix.app.modules.home.model.AreaSelectionModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AreaSelectionModelProviderFactory implements Factory<AreaResultContract.AreaResultModel> {
  private final AreaSelectionModule module;

  private final Provider<AreaSelectionModel> modelProvider;

  public AreaSelectionModelProviderFactory(AreaSelectionModule module, Provider<AreaSelectionModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AreaResultContract.AreaResultModel get() {
    // The module returns its argument as is, so the check only catches a provider that itself
    // yields null, and it reports that with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AreaSelectionModelProviderFactory create(AreaSelectionModule module,
      Provider<AreaSelectionModel> modelProvider) {
    return new AreaSelectionModelProviderFactory(module, modelProvider);
  }

  public static AreaResultContract.AreaResultModel proxyProvideModel(AreaSelectionModule instance, AreaSelectionModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
