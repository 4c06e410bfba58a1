/*
 * Returns a new BusinessOrderListModel from every get, built with the repository manager currently
 * supplied by repositoryManagerProvider; create is the static way to build this factory.
 */
package com.fenlelix.app.modules.business.model;

import com.fenlelix.app.core.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessOrderListModel_Factory
    implements Factory<BusinessOrderListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BusinessOrderListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BusinessOrderListModel get() {
    // Nothing is cached, so two get calls yield two distinct models.
    return new BusinessOrderListModel(repositoryManagerProvider.get());
  }

  public static BusinessOrderListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BusinessOrderListModel_Factory(repositoryManagerProvider);
  }
}
