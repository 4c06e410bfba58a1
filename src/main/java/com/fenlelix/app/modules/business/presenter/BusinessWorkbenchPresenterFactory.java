/*
 * Supplies BusinessWorkbenchPresenter instances to Dagger. Each request gets a model and a view
 * from the two providers and passes them to the presenter constructor.
 */
package com.fenlelix.app.modules.business.presenter;

import com.fenlelix.app.modules.business.contract.CheckCodeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessWorkbenchPresenterFactory implements Factory<BusinessWorkbenchPresenter> {
  /**
   * Model source; it is queried once for each presenter this factory creates.
   */
  private final Provider<CheckCodeContract.CheckCodeModel> modelProvider;

  private final Provider<CheckCodeContract.CheckCodeView> viewProvider;

  public BusinessWorkbenchPresenterFactory(
      Provider<CheckCodeContract.CheckCodeModel> modelProvider,
      Provider<CheckCodeContract.CheckCodeView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BusinessWorkbenchPresenter get() {
    // Each call delegates to createPresenter, so no presenter instance is reused by the factory.
    return createPresenter();
  }

  public BusinessWorkbenchPresenter createPresenter() {
    return new BusinessWorkbenchPresenter(modelProvider.get(), viewProvider.get());
  }

  public static BusinessWorkbenchPresenterFactory create(
      Provider<CheckCodeContract.CheckCodeModel> modelProvider,
      Provider<CheckCodeContract.CheckCodeView> viewProvider) {
    return new BusinessWorkbenchPresenterFactory(modelProvider, viewProvider);
  }
}
