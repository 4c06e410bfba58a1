/*
 * Dagger factory for MainModel. Each get builds a new MainModel over the repository manager the
 * provider returns; no caching happens in this class.
 */
package com.fenlelix.app.modules.welcome.model;

import com.fenlelix.app.core.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for MainModel: a new model over the repository manager on each get().
 */
public final class MainModelFactory implements Factory<MainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MainModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MainModel get() {
    // A new instance is built on every call.
    return new MainModel(repositoryManagerProvider.get());
  }

  public static MainModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MainModelFactory(repositoryManagerProvider);
  }
}
