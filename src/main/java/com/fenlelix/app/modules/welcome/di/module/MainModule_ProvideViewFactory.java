/*
 * Dagger factory behind MainModule.provideView. It returns the view held by the module and rejects
 * null.
 */
package com.fenlelix.app.modules.welcome.di.module;

import com.fenlelix.app.modules.welcome.contract.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for MainModule's provideView: hands out the view stored in the module.
 */
public final class MainModule_ProvideViewFactory implements Factory<MainContract.View> {
  private final MainModule module;

  public MainModule_ProvideViewFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MainContract.View get() {
    // This throws with this message if the module was built with a null view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainModule_ProvideViewFactory create(MainModule module) {
    return new MainModule_ProvideViewFactory(module);
  }
}
