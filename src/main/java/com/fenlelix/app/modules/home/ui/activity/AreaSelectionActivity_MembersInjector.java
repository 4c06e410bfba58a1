/*
 * Injects an AreaSelectionActivity by taking one presenter from the stored provider and passing it
 * to the base toolbar activity's presenter injection. The provider is queried again on every
 * injectMembers call. Whether that yields a fresh presenter each time depends on how the provider
 * was built.
 */
package com.fenlelix.app.modules.home.ui.activity;

import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.modules.home.presenter.AreaSelectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class  AreaSelectionActivity_MembersInjector implements MembersInjector<AreaSelectionActivity> {
  private final Provider<AreaSelectionPresenter> mPresenterProvider;

  public AreaSelectionActivity_MembersInjector(Provider<AreaSelectionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory; same result as calling the constructor.
   */
  public static MembersInjector<AreaSelectionActivity> create(
      Provider<AreaSelectionPresenter> mPresenterProvider) {
    return new AreaSelectionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AreaSelectionActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
