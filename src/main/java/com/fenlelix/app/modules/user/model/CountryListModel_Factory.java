/*
 * Dagger factory that builds a new CountryListModel on each get(), passing in what the
 * repository-manager provider returns. The static create wraps a provider in a new factory.
 */
package com.fenlelix.app.modules.user.model;

import com.fenlelix.app.core.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CountryListModel from the injected repository manager.
 */
public final class CountryListModel_Factory implements Factory<CountryListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CountryListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CountryListModel get() {
    // The provider is read on every get and a new model is made each time; any scoping is left to
    // the component.
    return new CountryListModel(repositoryManagerProvider.get());
  }

  public static CountryListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CountryListModel_Factory(repositoryManagerProvider);
  }
}
