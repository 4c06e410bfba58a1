/*
 * Builds a new BusinessFinanceModel on each get, passing it the repository manager taken from
 * repositoryManagerProvider; create is a static shortcut for the constructor.
 */
package com.fenlelix.app.modules.business.model;

import com.fenlelix.app.core.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessFinanceModel_Factory implements Factory<BusinessFinanceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BusinessFinanceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BusinessFinanceModel get() {
    // Each call returns a distinct instance; this factory keeps no reference to the models it has
    // built.
    return new BusinessFinanceModel(repositoryManagerProvider.get());
  }

  public static BusinessFinanceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BusinessFinanceModel_Factory(repositoryManagerProvider);
  }
}
