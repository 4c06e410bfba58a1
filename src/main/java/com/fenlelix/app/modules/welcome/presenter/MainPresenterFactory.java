/*
 * Dagger factory for MainPresenter. Each get builds a new presenter from whatever the model and
 * view providers return at that moment.
 */
package com.fenlelix.app.modules.welcome.presenter;

import com.fenlelix.app.modules.welcome.contract.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for MainPresenter: a new presenter per get(), from the model and view providers.
 */
public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final Provider<MainContract.Model> modelProvider;

  private final Provider<MainContract.View> viewProvider;

  public MainPresenterFactory(Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MainPresenter get() {
    // The model comes first, then the view, matching the presenter's constructor.
    return new MainPresenter(modelProvider.get(), viewProvider.get());
  }

  public static MainPresenterFactory create(Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> viewProvider) {
    return new MainPresenterFactory(modelProvider, viewProvider);
  }
}
