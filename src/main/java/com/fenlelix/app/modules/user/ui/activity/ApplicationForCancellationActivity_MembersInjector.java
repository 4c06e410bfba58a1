/*
 * Dagger members injector for ApplicationForCancellationActivity. It holds a presenter provider,
 * and on each injectMembers call it takes an instance from the provider and hands it to the base
 * activity's presenter setter. Whether that instance is new or shared depends on the provider's
 * scope.
 */
package com.fenlelix.app.modules.user.ui.activity;

import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.modules.user.presenter.ApplicationForCancellationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationForCancellationActivity_MembersInjector implements MembersInjector<ApplicationForCancellationActivity> {
  private final Provider<ApplicationForCancellationPresenter> mPresenterProvider;

  public ApplicationForCancellationActivity_MembersInjector(
      Provider<ApplicationForCancellationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplicationForCancellationActivity> create(
      Provider<ApplicationForCancellationPresenter> mPresenterProvider) {
    return new ApplicationForCancellationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApplicationForCancellationActivity instance) {
    // The presenter is assigned through BaseToolbarActivity_MembersInjector because mPresenter is
    // set on the base activity type.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
