/*
 * Builds the home presenter and hands it to a HomeFragment. The Builder collects a HomeModule and
 * an AppComponent; build fails if either is missing, and initialize links providers from the
 * repository manager through HomeModel, the contract model and view, to HomePresenter. inject
 * fetches the presenter and sets the fragment's mPresenter through the base fragment injector
 * rather than a toolbar activity one.
 */
package com.fenlelix.app.modules.home.component;

import com.fenlelix.app.core.base.BaseFragment_MembersInjector;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.modules.home.contract.HomeContract;
import com.fenlelix.app.modules.home.di.provider.HomeModelProviderFactory;
import com.fenlelix.app.modules.home.di.provider.HomeModule;
import com.fenlelix.app.modules.home.di.provider.HomeViewProviderFactory;
import com.fenlelix.app.modules.home.model.HomeModel;
import com.fenlelix.app.modules.home.model.HomeModelFactory;
import com.fenlelix.app.modules.home.presenter.HomePresenter;
import com.fenlelix.app.modules.home.presenter.HomePresenterFactory;
import com.fenlelix.app.modules.home.ui.fragment.HomeFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every provider is wrapped in DoubleCheck, so one component instance yields at most one model,
 * view and presenter.
 */
public final class DaggerHomeComponent implements HomeComponent {
  private Provider<HomePresenter> presenterProvider;

  private Provider<HomeContract.HomeModel> modelProvider;

  private Provider<HomeContract.HomeView> viewProvider;

  private Provider<HomeModel> homeModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Reachable only through build, after both inputs have been checked.
   */
  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The manager is read from appComponent only on get, when the model is first built.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.homeModelProvider =
        DoubleCheck.provider(HomeModelFactory.create(repositoryManagerProvider));

    // Reads homeModelProvider, so it must follow that assignment; placed earlier, create would get
    // null.
    this.modelProvider =
        DoubleCheck.provider(
            HomeModelProviderFactory.create(builder.homeModule, homeModelProvider));

    this.viewProvider =
        DoubleCheck.provider(HomeViewProviderFactory.create(builder.homeModule));

    // Presenter creation is cached too, so injecting the fragment twice sets the same presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            HomePresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // mPresenter is set through BaseFragment's injector, so the field sits on that base class.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {}

    public HomeComponent build() {
      // Module before app component: with neither set, the message names HomeModule.
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      // A null module throws NullPointerException here rather than in build.
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null manager from appComponent fails here with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
