/*
 * Dagger factory that builds a new OrderModel on each get, taking the repository manager from the
 * provider at that moment.
 */
package com.fenlelix.app.modules.order.model;

import com.fenlelix.app.core.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds OrderModel from the injected repository manager.
 */
public final class OrderModel_Factory implements Factory<OrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OrderModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OrderModel get() {
    return new OrderModel(repositoryManagerProvider.get());
  }

  public static OrderModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderModel_Factory(repositoryManagerProvider);
  }
}
