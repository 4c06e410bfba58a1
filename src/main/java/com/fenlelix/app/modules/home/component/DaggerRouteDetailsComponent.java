/*
 * Builds the route details presenter and hands it to a RouteDetailsActivity. The Builder takes a
 * RouteDetailsModule and an AppComponent, and build refuses a missing one; initialize wires the
 * repository manager into RouteDetailsModel, then the module's contract model and view into
 * RouteDetailsPresenter. Unlike the other components in this package, inject sets mPresenter
 * through RouteDetailsActivity's own members injector, not a base class one.
 */
package com.fenlelix.app.modules.home.component;

import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.modules.home.contract.ProductDetailContract;
import com.fenlelix.app.modules.home.di.provider.RouteDetailsModelProviderFactory;
import com.fenlelix.app.modules.home.di.provider.RouteDetailsModule;
import com.fenlelix.app.modules.home.di.provider.RouteDetailsViewProviderFactory;
import com.fenlelix.app.modules.home.model.RouteDetailsModel;
import com.fenlelix.app.modules.home.model.RouteDetailsModelFactory;
import com.fenlelix.app.modules.home.presenter.RouteDetailsPresenter;
import com.fenlelix.app.modules.home.presenter.RouteDetailsPresenterFactory;
import com.fenlelix.app.modules.home.ui.activity.RouteDetailsActivity;
import com.fenlelix.app.modules.home.ui.activity.RouteDetailsActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every provider is wrapped in DoubleCheck, so one component instance yields at most one model,
 * view and presenter.
 */
public final class DaggerRouteDetailsComponent implements RouteDetailsComponent {
  private Provider<RouteDetailsPresenter> presenterProvider;

  private Provider<ProductDetailContract.ProductDetailModel> modelProvider;

  private Provider<ProductDetailContract.ProductDetailView> viewProvider;

  private Provider<RouteDetailsModel> routeDetailsModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Reached only through build, so both builder fields are non-null when initialize reads them.
   */
  private DaggerRouteDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Stores appComponent only; the repository manager is fetched when the model is first built.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.routeDetailsModelProvider =
        DoubleCheck.provider(RouteDetailsModelFactory.create(repositoryManagerProvider));

    // Reads routeDetailsModelProvider, so this line must follow its assignment or create would
    // receive null.
    this.modelProvider =
        DoubleCheck.provider(
            RouteDetailsModelProviderFactory.create(builder.routeDetailsModule, routeDetailsModelProvider));

    this.viewProvider =
        DoubleCheck.provider(RouteDetailsViewProviderFactory.create(builder.routeDetailsModule));

    // Presenter, model and view are each cached, so repeated injects share one presenter and its
    // collaborators.
    this.presenterProvider =
        DoubleCheck.provider(
            RouteDetailsPresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(RouteDetailsActivity activity) {
    injectRouteDetailsActivity(activity);
  }

  private RouteDetailsActivity injectRouteDetailsActivity(RouteDetailsActivity instance) {
    // The first get here builds the model, view and presenter; later calls return the cached
    // presenter.
    RouteDetailsActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Collects the two inputs; each setter returns the builder so calls chain before build.
   */
  public static final class Builder {
    private RouteDetailsModule routeDetailsModule;

    private AppComponent appComponent;

    private Builder() {}

    public RouteDetailsComponent build() {
      // Module first, then app component: a builder with neither set reports RouteDetailsModule.
      if (routeDetailsModule == null) {
        throw new IllegalStateException(RouteDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRouteDetailsComponent(this);
    }

    public Builder routeDetailsModule(RouteDetailsModule routeDetailsModule) {
      // NullPointerException on null here means build's checks only catch setters never called.
      this.routeDetailsModule = Preconditions.checkNotNull(routeDetailsModule);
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
      // Fails with this message if appComponent returns null.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
