/*
 * Builds HomeSearchModel instances for Dagger. Each model takes an IRepositoryManager from the
 * held provider.
 */
package com.fenlelix.app.modules.home.model;

import com.fenlelix.app.core.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeSearchModelFactory implements Factory<HomeSearchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HomeSearchModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HomeSearchModel get() {
    // Delegates to newInstance, so no instance is reused across calls.
    return newInstance();
  }

  public static HomeSearchModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // A static shortcut that gives the same result as the constructor.
    return new HomeSearchModelFactory(repositoryManagerProvider);
  }

  public HomeSearchModel newInstance() {
    // Draws a new value from the provider on each call.
    return new HomeSearchModel(repositoryManagerProvider.get());
  }
}
