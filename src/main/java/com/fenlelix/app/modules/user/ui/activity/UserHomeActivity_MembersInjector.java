/*
 * Supplies the user home screen's presenter: injectMembers takes one from the provider and passes
 * it to the base class helper, which stores it in mPresenter.
 */
package com.fenlelix.app.modules.user.ui.activity;

import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.modules.user.presenter.UserHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserHomeActivity_MembersInjector implements MembersInjector<UserHomeActivity> {
  private final Provider<UserHomePresenter> mPresenterProvider;

  public UserHomeActivity_MembersInjector(Provider<UserHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserHomeActivity> create(Provider<UserHomePresenter> mPresenterProvider) {
    return new UserHomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserHomeActivity instance) {
    // The provider is queried on each call, so the presenter's lifetime follows the provider's
    // scope.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
