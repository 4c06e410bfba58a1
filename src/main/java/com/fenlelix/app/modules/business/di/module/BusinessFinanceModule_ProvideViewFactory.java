/*
 * Supplies OfficeFinanceView by reading the view held by the given BusinessFinanceModule; get
 * delegates to the static provideView, which can also be called directly.
 */
package com.fenlelix.app.modules.business.di.module;

import com.fenlelix.app.modules.business.contract.OfficeFinanceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusinessFinanceModule_ProvideViewFactory
    implements Factory<OfficeFinanceContract.OfficeFinanceView> {
  private final BusinessFinanceModule module;

  public BusinessFinanceModule_ProvideViewFactory(BusinessFinanceModule module) {
    this.module = module;
  }

  @Override
  public OfficeFinanceContract.OfficeFinanceView get() {
    return provideView(module);
  }

  public static BusinessFinanceModule_ProvideViewFactory create(BusinessFinanceModule module) {
    return new BusinessFinanceModule_ProvideViewFactory(module);
  }

  public static OfficeFinanceContract.OfficeFinanceView provideView(BusinessFinanceModule instance) {
    // Throws NullPointerException with this message if the module was built with a null view, so a
    // missing view fails at injection rather than later.
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
