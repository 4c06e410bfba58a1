/*
 * Supplies HomeFragment's presenter from a Provider: create wraps the provider, and each
 * injectMembers call takes one HomePresenter from it and passes it to the base fragment's injector
 * to set mPresenter.
 */
package com.fenlelix.app.modules.home.ui.fragment;

import com.fenlelix.app.core.base.BaseFragment_MembersInjector;
import com.fenlelix.app.modules.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
