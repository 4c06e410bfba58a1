/*
 * Builds HomeModel instances for Dagger. Each new model gets an IRepositoryManager from the
 * provider.
 */
package com.fenlelix.app.modules.home.model;

import com.fenlelix.app.core.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModelFactory implements Factory<HomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HomeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HomeModel get() {
    // Calls newInstance, so each get() returns a new model.
    return newInstance();
  }

  public static HomeModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    // A static shortcut that behaves the same as the constructor.
    return new HomeModelFactory(repositoryManagerProvider);
  }

  public HomeModel newInstance() {
    // Reads the provider on every call and stores nothing.
    return new HomeModel(repositoryManagerProvider.get());
  }
}
