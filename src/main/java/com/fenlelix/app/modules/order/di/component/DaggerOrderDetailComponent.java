/*
 * Wires the order detail screen. build() needs an OrderDetailModule carrying the view, plus the
 * AppComponent. initialize links the repository manager, OrderModel, the module's model and view
 * bindings and OrderDetailPresenter in that order. inject places the presenter into an
 * OrderDetailActivity through the toolbar activity's member injector, and the whole chain is built
 * on first use.
 */
package com.fenlelix.app.modules.order.di.component;

import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.modules.order.contract.OrderDetailContract;
import com.fenlelix.app.modules.order.di.module.OrderDetailModule;
import com.fenlelix.app.modules.order.di.module.OrderDetailModule_ProvideModelFactory;
import com.fenlelix.app.modules.order.di.module.OrderDetailModule_ProvideViewFactory;
import com.fenlelix.app.modules.order.model.OrderModel;
import com.fenlelix.app.modules.order.model.OrderModel_Factory;
import com.fenlelix.app.modules.order.presenter.OrderDetailPresenter;
import com.fenlelix.app.modules.order.presenter.OrderDetailPresenterFactory;
import com.fenlelix.app.modules.order.ui.activity.OrderDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Providers are DoubleCheck-scoped: one model, view and presenter per component instance.
 */
public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  /**
   * This fetches the repository manager from the app component whenever asked. Only the scoped
   * OrderModel provider asks, so it is fetched once per component.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<OrderModel> orderModelProvider;

  private Provider<OrderDetailContract.Model> provideModelProvider;

  private Provider<OrderDetailContract.View> provideViewProvider;

  private Provider<OrderDetailPresenter> presenterProvider;

  private DaggerOrderDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every provider depends on those set before it, so these assignments cannot be reordered. The
   * model and view providers must exist when the presenter factory is created.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.orderModelProvider =
        DoubleCheck.provider(OrderModel_Factory.create(repositoryManagerProvider));
    this.provideModelProvider =
        DoubleCheck.provider(
            OrderDetailModule_ProvideModelFactory.create(builder.module, orderModelProvider));
    this.provideViewProvider =
        DoubleCheck.provider(OrderDetailModule_ProvideViewFactory.create(builder.module));
    this.presenterProvider =
        DoubleCheck.provider(
            OrderDetailPresenterFactory.create(provideModelProvider, provideViewProvider));
  }

  @Override
  public void inject(OrderDetailActivity target) {
    injectOrderDetailActivity(target);
  }

  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    // The first get creates the model, view and presenter. Every later inject with this component
    // reuses that one presenter, because each provider is DoubleCheck-wrapped.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OrderDetailModule module;

    private AppComponent appComponent;

    private Builder() {}

    public OrderDetailComponent build() {
      // build() fails with IllegalStateException, naming the missing class, if either setter was
      // skipped.
      if (module == null) {
        throw new IllegalStateException(OrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    public Builder orderDetailModule(OrderDetailModule module) {
      // A null module is rejected here with NullPointerException, before build() runs.
      this.module = Preconditions.checkNotNull(module);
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
      // This guards the app component's method: a null result throws with this message rather than
      // handing null to OrderModel.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
