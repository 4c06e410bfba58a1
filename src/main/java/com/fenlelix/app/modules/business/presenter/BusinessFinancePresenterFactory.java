/*
 * Builds BusinessFinancePresenter instances for Dagger. Each request pulls a model and a view from
 * the two providers and passes them to the presenter's constructor.
 */
package com.fenlelix.app.modules.business.presenter;

import com.fenlelix.app.modules.business.contract.OfficeFinanceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessFinancePresenterFactory implements Factory<BusinessFinancePresenter> {
  /**
   * Supplies the model argument; it is read once per created presenter, not when the factory
   * itself is built.
   */
  private final Provider<OfficeFinanceContract.OfficeFinanceModel> modelProvider;

  private final Provider<OfficeFinanceContract.OfficeFinanceView> viewProvider;

  public BusinessFinancePresenterFactory(
      Provider<OfficeFinanceContract.OfficeFinanceModel> modelProvider,
      Provider<OfficeFinanceContract.OfficeFinanceView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BusinessFinancePresenter get() {
    // Every get() builds a fresh presenter; the factory keeps no instance of its own.
    return createPresenter();
  }

  public BusinessFinancePresenter createPresenter() {
    return new BusinessFinancePresenter(modelProvider.get(), viewProvider.get());
  }

  public static BusinessFinancePresenterFactory create(
      Provider<OfficeFinanceContract.OfficeFinanceModel> modelProvider,
      Provider<OfficeFinanceContract.OfficeFinanceView> viewProvider) {
    return new BusinessFinancePresenterFactory(modelProvider, viewProvider);
  }
}
