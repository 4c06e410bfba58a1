/*
 * Supplies CheckCodeView by having get call the static provideView, which reads the view held by
 * the given BusinessWorkbenchModule.
 */
package com.fenlelix.app.modules.business.di.module;

import com.fenlelix.app.modules.business.contract.CheckCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusinessWorkbenchModule_ProvideViewFactory
    implements Factory<CheckCodeContract.CheckCodeView> {
  private final BusinessWorkbenchModule module;

  public BusinessWorkbenchModule_ProvideViewFactory(BusinessWorkbenchModule module) {
    this.module = module;
  }

  @Override
  public CheckCodeContract.CheckCodeView get() {
    return provideView(module);
  }

  public static BusinessWorkbenchModule_ProvideViewFactory create(BusinessWorkbenchModule module) {
    return new BusinessWorkbenchModule_ProvideViewFactory(module);
  }

  public static CheckCodeContract.CheckCodeView provideView(BusinessWorkbenchModule instance) {
    // A module built with a null view fails here with a NullPointerException and this message, not
    // later in the code that uses the view.
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
