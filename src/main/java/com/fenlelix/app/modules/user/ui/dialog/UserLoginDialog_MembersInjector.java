/*
 * Implements Dagger's MembersInjector for UserLoginDialog. It holds a provider of
 * LoginUserPresenter. On injectMembers it takes one presenter from the provider and assigns it
 * straight to the public mPresenter field.
 */
package com.fenlelix.app.modules.user.ui.dialog;

import com.fenlelix.app.modules.user.presenter.LoginUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserLoginDialog_MembersInjector implements MembersInjector<UserLoginDialog> {
  private final Provider<LoginUserPresenter> mPresenterProvider;

  public UserLoginDialog_MembersInjector(Provider<LoginUserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserLoginDialog> create(
      Provider<LoginUserPresenter> mPresenterProvider) {
    return new UserLoginDialog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserLoginDialog instance) {
    // Each call asks the provider again, so whether presenters are shared depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(UserLoginDialog instance, LoginUserPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
