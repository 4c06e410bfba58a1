/*
 * Dagger factory that builds a new BindMobileModel on each get(), passing in whatever the
 * repository-manager provider returns. The static create wraps a provider in a new factory.
 */
package com.fenlelix.app.modules.user.model;

import com.fenlelix.app.core.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BindMobileModel from the injected repository manager.
 */
public final class BindMobileModel_Factory implements Factory<BindMobileModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BindMobileModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BindMobileModel get() {
    // The provider is read on every get and a new model is made each time, so any single-instance
    // scoping must come from the component, not from this class.
    return new BindMobileModel(repositoryManagerProvider.get());
  }

  public static BindMobileModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BindMobileModel_Factory(repositoryManagerProvider);
  }
}
