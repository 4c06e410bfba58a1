/*
 * Injects an AreaSearchActivity by taking one presenter from the stored provider and passing it to
 * the base toolbar activity's presenter injection. The provider is queried again on each
 * injectMembers call. Whether that gives a new presenter each time depends on the provider.
 */
package com.fenlelix.app.modules.home.ui.activity;

import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.modules.home.presenter.AreaSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class  AreaSearchActivity_MembersInjector implements MembersInjector<AreaSearchActivity> {
  private final Provider<AreaSearchPresenter> mPresenterProvider;

  public AreaSearchActivity_MembersInjector(Provider<AreaSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory; same result as the constructor.
   */
  public static MembersInjector<AreaSearchActivity> create(
      Provider<AreaSearchPresenter> mPresenterProvider) {
    return new AreaSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AreaSearchActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
