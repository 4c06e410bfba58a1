/*
 * Creates a new BusinessOrderDetailModel on each get call, using the repository manager supplied
 * by repositoryManagerProvider; the static create wraps the constructor.
 */
package com.fenlelix.app.modules.business.model;

import com.fenlelix.app.core.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessOrderDetailModel_Factory
    implements Factory<BusinessOrderDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BusinessOrderDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BusinessOrderDetailModel get() {
    // The manager is requested from the provider at this point, so a failure to obtain it appears
    // when the model is requested.
    return new BusinessOrderDetailModel(repositoryManagerProvider.get());
  }

  public static BusinessOrderDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BusinessOrderDetailModel_Factory(repositoryManagerProvider);
  }
}
