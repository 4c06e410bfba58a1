/*
 * Pairs the HomeContract view provider with the model provider so Dagger can build HomePresenter.
 * Both providers are stored as final fields and read only in get().
 */
package com.fenlelix.app.modules.home.presenter;

import com.fenlelix.app.modules.home.contract.HomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for HomePresenter; the model side is bound to HomeContract.HomeModel. It creates
 * a new presenter per get().
 */
public final class HomePresenterFactory implements Factory<HomePresenter> {
  private final Provider<HomeContract.HomeModel> modelProvider;

  private final Provider<HomeContract.HomeView> viewProvider;

  public HomePresenterFactory(Provider<HomeContract.HomeModel> modelProvider,
      Provider<HomeContract.HomeView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public HomePresenter get() {
    // The model is passed first, then the view, matching the presenter constructor. Whether
    // consecutive presenters share a model or view depends entirely on how the two providers were
    // bound.
    return new HomePresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static alternative to the constructor that wraps the same two providers.
   */
  public static HomePresenterFactory create(Provider<HomeContract.HomeModel> modelProvider,
      Provider<HomeContract.HomeView> viewProvider) {
    return new HomePresenterFactory(modelProvider, viewProvider);
  }
}
