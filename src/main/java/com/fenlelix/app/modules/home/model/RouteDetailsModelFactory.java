/*
 * Builds RouteDetailsModel instances for Dagger. Each one gets an IRepositoryManager from the
 * stored provider.
 */
package com.fenlelix.app.modules.home.model;

import com.fenlelix.app.core.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteDetailsModelFactory implements Factory<RouteDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RouteDetailsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public RouteDetailsModel get() {
    // Calls newInstance, so every get() returns a new model.
    return newInstance();
  }

  public static RouteDetailsModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // A static shortcut that gives the same result as the constructor.
    return new RouteDetailsModelFactory(repositoryManagerProvider);
  }

  public RouteDetailsModel newInstance() {
    // Takes a fresh value from the provider on each call. This factory caches no model.
    return new RouteDetailsModel(repositoryManagerProvider.get());
  }
}
