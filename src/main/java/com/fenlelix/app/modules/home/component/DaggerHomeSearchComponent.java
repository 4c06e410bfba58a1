/*
 * Builds the search presenter and hands it to a HomeSearchActivity. The Builder takes a
 * HomeSearchModule and an AppComponent, and build throws if either is absent; initialize wires the
 * repository manager into HomeSearchModel, the module maps that model and supplies the view, and
 * both feed HomeSearchPresenter. inject obtains the presenter, building the chain on first use,
 * and sets the activity's mPresenter through the base toolbar activity injector.
 */
package com.fenlelix.app.modules.home.component;

import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.modules.home.contract.ProductListContract;
import com.fenlelix.app.modules.home.di.provider.HomeSearchModelProviderFactory;
import com.fenlelix.app.modules.home.di.provider.HomeSearchModule;
import com.fenlelix.app.modules.home.di.provider.HomeSearchViewProviderFactory;
import com.fenlelix.app.modules.home.model.HomeSearchModel;
import com.fenlelix.app.modules.home.model.HomeSearchModelFactory;
import com.fenlelix.app.modules.home.presenter.HomeSearchPresenter;
import com.fenlelix.app.modules.home.presenter.HomeSearchPresenterFactory;
import com.fenlelix.app.modules.home.ui.activity.HomeSearchActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every provider is wrapped in DoubleCheck, so one component instance yields at most one model,
 * view and presenter.
 */
public final class DaggerHomeSearchComponent implements HomeSearchComponent {
  private Provider<HomeSearchPresenter> presenterProvider;

  private Provider<ProductListContract.ProductListModel> modelProvider;

  private Provider<ProductListContract.ProductListView> viewProvider;

  private Provider<HomeSearchModel> homeSearchModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Private, so build is the only way in and both inputs are set when initialize reads them.
   */
  private DaggerHomeSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Defers the appComponent call until get, which happens when the model is built.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.homeSearchModelProvider =
        DoubleCheck.provider(HomeSearchModelFactory.create(repositoryManagerProvider));

    // Must come after homeSearchModelProvider is assigned; this create call reads it and would get
    // null if moved up.
    this.modelProvider =
        DoubleCheck.provider(
            HomeSearchModelProviderFactory.create(builder.homeSearchModule, homeSearchModelProvider));

    this.viewProvider =
        DoubleCheck.provider(HomeSearchViewProviderFactory.create(builder.homeSearchModule));

    // The model and view providers are both cached, and so is this one, so the activity always
    // gets the same presenter from this component.
    this.presenterProvider =
        DoubleCheck.provider(
            HomeSearchPresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(HomeSearchActivity activity) {
    injectHomeSearchActivity(activity);
  }

  private HomeSearchActivity injectHomeSearchActivity(HomeSearchActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HomeSearchModule homeSearchModule;

    private AppComponent appComponent;

    private Builder() {}

    public HomeSearchComponent build() {
      // Checked in this order, so with nothing set the error names HomeSearchModule.
      if (homeSearchModule == null) {
        throw new IllegalStateException(HomeSearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeSearchComponent(this);
    }

    public Builder homeSearchModule(HomeSearchModule homeSearchModule) {
      // checkNotNull throws NullPointerException on null, so build's checks only catch setters
      // never called.
      this.homeSearchModule = Preconditions.checkNotNull(homeSearchModule);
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
      // A null manager fails here with this message rather than reaching the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
