/*
 * Sets HomeSearchActivity's presenter. The component passes a presenter provider to create or the
 * constructor, and each injectMembers call reads one value from it. That value is stored in
 * mPresenter through BaseToolbarActivity's injector.
 */
package com.fenlelix.app.modules.home.ui.activity;

import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.modules.home.presenter.HomeSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeSearchActivity_MembersInjector implements MembersInjector<HomeSearchActivity> {
  private final Provider<HomeSearchPresenter> mPresenterProvider;

  public HomeSearchActivity_MembersInjector(Provider<HomeSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeSearchActivity> create(
      Provider<HomeSearchPresenter> mPresenterProvider) {
    return new HomeSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeSearchActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
