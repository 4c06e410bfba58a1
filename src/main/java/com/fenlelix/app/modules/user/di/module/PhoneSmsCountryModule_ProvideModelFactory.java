/*
 * Supplies the CountryListContract.CountryListModel binding. Each get() fetches a CountryListModel
 * from the provider and passes it through the module's provideModel. The static provideModel does
 * the same for a caller holding both objects, and create is a shorthand for the constructor.
 */
package com.fenlelix.app.modules.user.di.module;

import com.fenlelix.app.modules.user.contract.CountryListContract;
import com.fenlelix.app.modules.user.model.CountryListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Resolves the model contract by passing CountryListModel through PhoneSmsCountryModule.provideModel.
 */
public final class PhoneSmsCountryModule_ProvideModelFactory implements Factory<CountryListContract.CountryListModel> {
  private final PhoneSmsCountryModule module;

  /**
   * Consulted on each get(). Whether the model is new or shared depends on this provider.
   */
  private final Provider<CountryListModel> modelProvider;

  public PhoneSmsCountryModule_ProvideModelFactory(PhoneSmsCountryModule module, Provider<CountryListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CountryListContract.CountryListModel get() {
    return provideModel(module, modelProvider.get());
  }

  public static PhoneSmsCountryModule_ProvideModelFactory create(PhoneSmsCountryModule module, Provider<CountryListModel> modelProvider) {
    return new PhoneSmsCountryModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * Throws NullPointerException with the message if the module returns null, which happens only
   * when the model passed in is null, since the module returns its argument.
   */
  public static CountryListContract.CountryListModel provideModel(PhoneSmsCountryModule instance, CountryListModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
