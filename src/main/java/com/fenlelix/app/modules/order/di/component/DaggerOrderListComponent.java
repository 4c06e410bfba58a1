/*
 * Wires the order list fragment. build() requires an OrderListModule and the AppComponent.
 * initialize chains the repository manager, OrderModel, the module's model and view bindings and
 * OrderListPresenter. inject sets the presenter on an OrderListFragment through the base
 * fragment's member injector. Creation is lazy: the first inject triggers the whole chain.
 */
package com.fenlelix.app.modules.order.di.component;

import com.fenlelix.app.core.base.BaseFragment_MembersInjector;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.modules.order.contract.OrderListContract;
import com.fenlelix.app.modules.order.di.module.OrderListModule;
import com.fenlelix.app.modules.order.di.module.OrderListModule_ProvideModelFactory;
import com.fenlelix.app.modules.order.di.module.OrderListModule_ProvideViewFactory;
import com.fenlelix.app.modules.order.model.OrderModel;
import com.fenlelix.app.modules.order.model.OrderModel_Factory;
import com.fenlelix.app.modules.order.presenter.OrderListPresenter;
import com.fenlelix.app.modules.order.presenter.OrderListPresenterFactory;
import com.fenlelix.app.modules.order.ui.fragment.OrderListFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Providers are DoubleCheck-scoped: one model, view and presenter per component instance.
 */
public final class DaggerOrderListComponent implements OrderListComponent {
  /**
   * This pulls the repository manager from the app component on demand. The OrderModel provider it
   * feeds is scoped, so the pull happens once per component.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<OrderModel> orderModelProvider;

  private Provider<OrderListContract.Model> provideModelProvider;

  private Provider<OrderListContract.View> provideViewProvider;

  private Provider<OrderListPresenter> presenterProvider;

  private DaggerOrderListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line uses providers assigned above it, so the order is fixed. The presenter factory needs
   * both the model and view providers ready.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.orderModelProvider =
        DoubleCheck.provider(OrderModel_Factory.create(repositoryManagerProvider));
    this.provideModelProvider =
        DoubleCheck.provider(
            OrderListModule_ProvideModelFactory.create(builder.module, orderModelProvider));
    this.provideViewProvider =
        DoubleCheck.provider(OrderListModule_ProvideViewFactory.create(builder.module));
    this.presenterProvider =
        DoubleCheck.provider(
            OrderListPresenterFactory.create(provideModelProvider, provideViewProvider));
  }

  @Override
  public void inject(OrderListFragment target) {
    injectOrderListFragment(target);
  }

  private OrderListFragment injectOrderListFragment(OrderListFragment instance) {
    // The first get builds the model, view and presenter. Later injects through this component get
    // the same presenter, because every provider is wrapped in DoubleCheck.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OrderListModule module;

    private AppComponent appComponent;

    private Builder() {}

    public OrderListComponent build() {
      // Skipping either builder setter makes build() throw IllegalStateException with the missing
      // class's name.
      if (module == null) {
        throw new IllegalStateException(OrderListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderListComponent(this);
    }

    public Builder orderListModule(OrderListModule module) {
      // Null is refused immediately with NullPointerException.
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
      // A null from the app component's repositoryManager() stops here with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
