/*
 * Supplies the AreaResultContract.AreaResultView binding by calling
 * AreaSelectionModule.provideView and checking the result for null. The static create and
 * proxyProvideView helpers give the same outcome without an existing factory.
 */
package com.fenlelix.app.modules.home.di.provider;

import com.fenlelix.app.modules.home.contract.AreaResultContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AreaSelectionViewProviderFactory implements Factory<AreaResultContract.AreaResultView> {
  private final AreaSelectionModule module;

  public AreaSelectionViewProviderFactory(AreaSelectionModule module) {
    this.module = module;
  }

  @Override
  public AreaResultContract.AreaResultView get() {
    // A module constructed with a null view makes this throw a NullPointerException with the given
    // message rather than hand null to the consumer.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AreaSelectionViewProviderFactory create(AreaSelectionModule module) {
    return new AreaSelectionViewProviderFactory(module);
  }

  public static AreaResultContract.AreaResultView proxyProvideView(AreaSelectionModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
