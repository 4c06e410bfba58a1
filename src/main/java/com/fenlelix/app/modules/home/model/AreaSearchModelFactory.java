/*
 * Builds AreaSearchModel instances for Dagger. Each instance takes an IRepositoryManager drawn
 * from the provider held in the field.
 */
package com.fenlelix.app.modules.home.model;

import com.fenlelix.app.core.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AreaSearchModelFactory implements Factory<AreaSearchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AreaSearchModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AreaSearchModel get() {
    // Delegates to newInstance, so each get() makes a new model.
    return newInstance();
  }

  /**
   * A static shortcut that behaves the same as calling the constructor.
   */
  public static AreaSearchModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AreaSearchModelFactory(repositoryManagerProvider);
  }

  /**
   * Pulls a fresh value from the provider on every call and caches nothing, so two calls return
   * two separate models.
   */
  public AreaSearchModel newInstance() {
    return new AreaSearchModel(repositoryManagerProvider.get());
  }
}
