/*
 * Creates BusinessOrderListPresenter instances for Dagger. Each request takes one model and one
 * view from the providers and hands them to the presenter constructor.
 */
package com.fenlelix.app.modules.business.presenter;

import com.fenlelix.app.modules.business.contract.OrderListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessOrderListPresenterFactory implements Factory<BusinessOrderListPresenter> {
  /**
   * Provides the model; it is read anew for every presenter this factory builds.
   */
  private final Provider<OrderListContract.OrderListModel> modelProvider;

  private final Provider<OrderListContract.OrderListView> viewProvider;

  public BusinessOrderListPresenterFactory(
      Provider<OrderListContract.OrderListModel> modelProvider,
      Provider<OrderListContract.OrderListView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BusinessOrderListPresenter get() {
    // The factory caches nothing, so every get() returns a newly constructed presenter.
    return createPresenter();
  }

  public BusinessOrderListPresenter createPresenter() {
    return new BusinessOrderListPresenter(modelProvider.get(), viewProvider.get());
  }

  public static BusinessOrderListPresenterFactory create(
      Provider<OrderListContract.OrderListModel> modelProvider,
      Provider<OrderListContract.OrderListView> viewProvider) {
    return new BusinessOrderListPresenterFactory(modelProvider, viewProvider);
  }
}
