/*
 * Each get() makes a new PhoneSmsCountryPresenter from the country-list model and view providers,
 * asking both providers again at each call. create() just forwards to the constructor.
 */
package com.fenlelix.app.modules.user.presenter;

import com.fenlelix.app.modules.user.contract.CountryListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PhoneSmsCountryPresenter from its model and view providers.
 */
public final class PhoneSmsCountryPresenter_Factory implements Factory<PhoneSmsCountryPresenter> {
  private final Provider<CountryListContract.CountryListModel> modelProvider;

  private final Provider<CountryListContract.CountryListView> viewProvider;

  public PhoneSmsCountryPresenter_Factory(Provider<CountryListContract.CountryListModel> modelProvider, Provider<CountryListContract.CountryListView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PhoneSmsCountryPresenter get() {
    // The model is asked for first, then the view; nothing is cached, so every call returns a new
    // presenter.
    return new PhoneSmsCountryPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * This is the same as calling the constructor; it keeps both providers unread until get().
   */
  public static PhoneSmsCountryPresenter_Factory create(Provider<CountryListContract.CountryListModel> modelProvider, Provider<CountryListContract.CountryListView> viewProvider) {
    return new PhoneSmsCountryPresenter_Factory(modelProvider, viewProvider);
  }
}
