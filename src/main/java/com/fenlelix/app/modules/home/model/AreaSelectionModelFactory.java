/*
 * Builds AreaSelectionModel instances for Dagger. Each one gets an IRepositoryManager taken from
 * the stored provider.
 */
package com.fenlelix.app.modules.home.model;

import com.fenlelix.app.core.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AreaSelectionModelFactory implements Factory<AreaSelectionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AreaSelectionModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AreaSelectionModel get() {
    // Goes through newInstance, so every call gives a new, separate model.
    return newInstance();
  }

  public static AreaSelectionModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // A static shortcut that gives the same result as new AreaSelectionModelFactory(provider).
    return new AreaSelectionModelFactory(repositoryManagerProvider);
  }

  public AreaSelectionModel newInstance() {
    // Asks the provider again on each call. This factory keeps no instance.
    return new AreaSelectionModel(repositoryManagerProvider.get());
  }
}
