/*
 * Builds AreaSearchPresenter objects for Dagger from two AreaListContract providers, one for the
 * model and one for the view. The factory keeps both providers and reads them only inside get(),
 * so each call creates a new presenter.
 */
package com.fenlelix.app.modules.home.presenter;

import com.fenlelix.app.modules.home.contract.AreaListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AreaSearchPresenterFactory implements Factory<AreaSearchPresenter> {
  private final Provider<AreaListContract.AreaListModel> modelProvider;

  private final Provider<AreaListContract.AreaListView> viewProvider;

  public AreaSearchPresenterFactory(Provider<AreaListContract.AreaListModel> modelProvider,
      Provider<AreaListContract.AreaListView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public AreaSearchPresenter get() {
    // The model goes before the view to match the presenter constructor. Both providers are asked
    // again on every call, so whether presenters share a model or view depends on how those
    // providers were bound.
    return new AreaSearchPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static alternative to the constructor that wraps the same two providers.
   */
  public static AreaSearchPresenterFactory create(
      Provider<AreaListContract.AreaListModel> modelProvider,
      Provider<AreaListContract.AreaListView> viewProvider) {
    return new AreaSearchPresenterFactory(modelProvider, viewProvider);
  }
}
