/*
 * Dagger members injector for PhoneSmsCountryActivity. It holds a presenter provider and, on each
 * injectMembers call, gets a presenter from it and passes it to the base toolbar activity's
 * injector to set the presenter field.
 */
package com.fenlelix.app.modules.user.ui.activity;

import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.modules.user.presenter.PhoneSmsCountryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneSmsCountryActivity_MembersInjector implements MembersInjector<PhoneSmsCountryActivity> {
  private final Provider<PhoneSmsCountryPresenter> mPresenterProvider;

  public PhoneSmsCountryActivity_MembersInjector(
      Provider<PhoneSmsCountryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PhoneSmsCountryActivity> create(Provider<PhoneSmsCountryPresenter> mPresenterProvider) {
    return new PhoneSmsCountryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PhoneSmsCountryActivity instance) {
    // Each injection fetches from the provider, and whether that yields a new or a shared
    // presenter depends on how the provider is bound.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
