/*
 * Dagger factory that gets the country-list view from PhoneSmsCountryModule each time get() is
 * called. The static create wraps a module in a new factory. The static provideView does the
 * module call and passes the result through Preconditions.checkNotNull.
 */
package com.fenlelix.app.modules.user.di.module;

import com.fenlelix.app.modules.user.contract.CountryListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Resolves the view from the instance stored in PhoneSmsCountryModule.
 */
public final class PhoneSmsCountryModule_ProvideViewFactory implements Factory<CountryListContract.CountryListView> {
  /**
   * Every get() reads the view from this module, so the view the module holds is the view handed
   * out.
   */
  private final PhoneSmsCountryModule module;

  public PhoneSmsCountryModule_ProvideViewFactory(PhoneSmsCountryModule module) {
    this.module = module;
  }

  @Override
  public CountryListContract.CountryListView get() {
    return provideView(module);
  }

  public static PhoneSmsCountryModule_ProvideViewFactory create(PhoneSmsCountryModule module) {
    return new PhoneSmsCountryModule_ProvideViewFactory(module);
  }

  public static CountryListContract.CountryListView provideView(PhoneSmsCountryModule instance) {
    // If the module's view is null, this throws NullPointerException with the quoted message
    // instead of putting null into the graph.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
