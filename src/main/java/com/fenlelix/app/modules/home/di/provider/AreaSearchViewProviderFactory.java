/*
 * Supplies the AreaListContract.AreaListView binding by asking AreaSearchModule.provideView for
 * its stored view and rejecting null with Preconditions.checkNotNull. The static create and
 * proxyProvideView reach the same result without the caller holding a factory.
 */
package com.fenlelix.app.modules.home.di.provider;

import com.fenlelix.app.modules.home.contract.AreaListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AreaSearchViewProviderFactory implements Factory<AreaListContract.AreaListView> {
  private final AreaSearchModule module;

  public AreaSearchViewProviderFactory(AreaSearchModule module) {
    this.module = module;
  }

  @Override
  public AreaListContract.AreaListView get() {
    // If the module was built with a null view, this throws a NullPointerException carrying this
    // message instead of returning null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AreaSearchViewProviderFactory create(AreaSearchModule module) {
    return new AreaSearchViewProviderFactory(module);
  }

  public static AreaListContract.AreaListView proxyProvideView(AreaSearchModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
