/*
 * Dagger members injector for FavoritesActivity. Each injectMembers call takes a presenter from
 * the provider and stores it through the base activity's injector, so mPresenter is set before the
 * activity uses it.
 */
package com.fenlelix.app.modules.user.ui.activity;

import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.modules.user.presenter.FavoritesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesActivity_MembersInjector implements MembersInjector<FavoritesActivity> {
  private final Provider<FavoritesPresenter> mPresenterProvider;

  public FavoritesActivity_MembersInjector(Provider<FavoritesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FavoritesActivity> create(Provider<FavoritesPresenter> mPresenterProvider) {
    return new FavoritesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FavoritesActivity instance) {
    // A new or shared presenter results depending on the provider's scope.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
