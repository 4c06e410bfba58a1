/*
 * Copies the presenter from a Dagger Provider straight into MainActivity's mPresenter field, which
 * has to be non-private for this assignment to compile.
 */
package com.fenlelix.app.modules.welcome.ui.activity;

import com.fenlelix.app.modules.welcome.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The provider is queried on each injection, so whether instances share one presenter depends
    // on how it is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MainActivity instance, MainPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
