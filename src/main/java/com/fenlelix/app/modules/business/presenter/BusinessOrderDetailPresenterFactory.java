/*
 * Creates BusinessOrderDetailPresenter instances for Dagger. Each request gets a model and a view
 * from the injected providers and passes them to the presenter constructor.
 */
package com.fenlelix.app.modules.business.presenter;

import com.fenlelix.app.modules.business.contract.OrderDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessOrderDetailPresenterFactory implements Factory<BusinessOrderDetailPresenter> {
  /**
   * Source of the model argument; it is queried each time a presenter is created.
   */
  private final Provider<OrderDetailContract.OrderDetailModel> modelProvider;

  private final Provider<OrderDetailContract.OrderDetailView> viewProvider;

  public BusinessOrderDetailPresenterFactory(
      Provider<OrderDetailContract.OrderDetailModel> modelProvider,
      Provider<OrderDetailContract.OrderDetailView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BusinessOrderDetailPresenter get() {
    // Delegates to createPresenter, so every call yields a new presenter built from fresh provider
    // results.
    return createPresenter();
  }

  public BusinessOrderDetailPresenter createPresenter() {
    return new BusinessOrderDetailPresenter(modelProvider.get(), viewProvider.get());
  }

  public static BusinessOrderDetailPresenterFactory create(
      Provider<OrderDetailContract.OrderDetailModel> modelProvider,
      Provider<OrderDetailContract.OrderDetailView> viewProvider) {
    return new BusinessOrderDetailPresenterFactory(modelProvider, viewProvider);
  }
}
