/*
 * Supplies the BindMobileContract.BindMobileView binding by reading the view stored in the module,
 * with a null check.
 */
package com.fenlelix.app.modules.user.di.module;

import com.fenlelix.app.modules.user.contract.BindMobileContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Resolves the view from the instance stored in BindMobileModule.
 */
public final class BindMobileModule_ProvideViewFactory implements Factory<BindMobileContract.BindMobileView> {
  private final BindMobileModule module;

  public BindMobileModule_ProvideViewFactory(BindMobileModule module) {
    this.module = module;
  }

  @Override
  public BindMobileContract.BindMobileView get() {
    // Returns the same view object on every call, because the module only ever returns its stored
    // field.
    return provideView(module);
  }

  public static BindMobileModule_ProvideViewFactory create(BindMobileModule module) {
    return new BindMobileModule_ProvideViewFactory(module);
  }

  /**
   * A module built with a null view makes this throw NullPointerException with the message shown.
   */
  public static BindMobileContract.BindMobileView provideView(BindMobileModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
