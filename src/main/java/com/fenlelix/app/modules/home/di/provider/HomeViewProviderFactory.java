/*
 * Supplies the HomeContract.HomeView binding by calling HomeModule.provideView and rejecting null.
 * create and proxyProvideView offer the same result statically, and the module marks this binding
 * FragmentScope.
 */
package com.fenlelix.app.modules.home.di.provider;

import com.fenlelix.app.modules.home.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeViewProviderFactory implements Factory<HomeContract.HomeView> {
  private final HomeModule module;

  public HomeViewProviderFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeContract.HomeView get() {
    // Throws a NullPointerException with this message if HomeModule was constructed with a null
    // view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeViewProviderFactory create(HomeModule module) {
    return new HomeViewProviderFactory(module);
  }

  public static HomeContract.HomeView proxyProvideView(HomeModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
