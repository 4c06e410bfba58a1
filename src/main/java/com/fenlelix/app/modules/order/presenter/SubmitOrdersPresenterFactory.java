/*
 * Dagger factory that builds a new SubmitOrdersPresenter on each get, passing the model and view
 * its two providers return at that moment; create only wraps the constructor.
 */
package com.fenlelix.app.modules.order.presenter;

import com.fenlelix.app.modules.order.contract.OrderSubmitContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SubmitOrdersPresenter, holding providers for its model and view.
 */
public final class SubmitOrdersPresenterFactory implements Factory<SubmitOrdersPresenter> {
  private final Provider<OrderSubmitContract.Model> modelProvider;

  private final Provider<OrderSubmitContract.View> viewProvider;

  public SubmitOrdersPresenterFactory(Provider<OrderSubmitContract.Model> modelProvider,
      Provider<OrderSubmitContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SubmitOrdersPresenter get() {
    return new SubmitOrdersPresenter(modelProvider.get(), viewProvider.get());
  }

  public static SubmitOrdersPresenterFactory create(Provider<OrderSubmitContract.Model> modelProvider,
      Provider<OrderSubmitContract.View> viewProvider) {
    return new SubmitOrdersPresenterFactory(modelProvider, viewProvider);
  }
}
