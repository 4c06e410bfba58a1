/*
 * Fills RouteDetailsActivity's presenter field for Dagger: injectMembers takes one presenter from
 * the provider and hands it to injectMPresenter, which writes the activity's public field
 * directly.
 */
package com.fenlelix.app.modules.home.ui.activity;

import com.fenlelix.app.modules.home.presenter.RouteDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteDetailsActivity_MembersInjector implements MembersInjector<RouteDetailsActivity> {
  private final Provider<RouteDetailsPresenter> mPresenterProvider;

  public RouteDetailsActivity_MembersInjector(Provider<RouteDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RouteDetailsActivity> create(
      Provider<RouteDetailsPresenter> mPresenterProvider) {
    return new RouteDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RouteDetailsActivity instance) {
    // Each call takes a presenter from the provider, whose scope decides whether it is shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      RouteDetailsActivity instance, RouteDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
