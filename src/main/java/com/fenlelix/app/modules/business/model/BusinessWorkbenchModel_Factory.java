/*
 * Makes a fresh BusinessWorkbenchModel on each get, using the repository manager obtained from
 * repositoryManagerProvider; the static create builds the factory from that provider.
 */
package com.fenlelix.app.modules.business.model;

import com.fenlelix.app.core.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessWorkbenchModel_Factory implements Factory<BusinessWorkbenchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BusinessWorkbenchModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BusinessWorkbenchModel get() {
    // The provider is consulted on every call, and no model is retained between calls.
    return new BusinessWorkbenchModel(repositoryManagerProvider.get());
  }

  public static BusinessWorkbenchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BusinessWorkbenchModel_Factory(repositoryManagerProvider);
  }
}
