/*
 * Wires the order submit screen. build() takes a SubmitOrdersModule and the AppComponent.
 * initialize then chains providers from the app's repository manager through OrderModel and the
 * module's model and view up to SubmitOrdersPresenter, and inject hands that presenter to the
 * activity. Nothing is created until the first inject asks for the presenter.
 */
package com.fenlelix.app.modules.order.di.component;

import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.modules.order.contract.OrderSubmitContract;
import com.fenlelix.app.modules.order.di.module.SubmitOrdersModule;
import com.fenlelix.app.modules.order.di.module.SubmitOrdersModule_ProvideModelFactory;
import com.fenlelix.app.modules.order.di.module.SubmitOrdersModule_ProvideViewFactory;
import com.fenlelix.app.modules.order.model.OrderModel;
import com.fenlelix.app.modules.order.model.OrderModel_Factory;
import com.fenlelix.app.modules.order.presenter.SubmitOrdersPresenter;
import com.fenlelix.app.modules.order.presenter.SubmitOrdersPresenterFactory;
import com.fenlelix.app.modules.order.ui.activity.SubmitOrdersActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Providers are DoubleCheck-scoped: one model, view and presenter per component instance.
 */
public final class DaggerOrderActivityComponent implements OrderActivityComponent {
  /**
   * This reads the repository manager from the app component on each get. Because OrderModel is
   * wrapped in DoubleCheck, that read happens once per component.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<OrderModel> orderModelProvider;

  private Provider<OrderSubmitContract.Model> provideModelProvider;

  private Provider<OrderSubmitContract.View> provideViewProvider;

  private Provider<SubmitOrdersPresenter> presenterProvider;

  private DaggerOrderActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these steps matters: each provider is built from the ones above it. The
   * repository provider must exist before the model, and the model and view before the presenter.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.orderModelProvider =
        DoubleCheck.provider(OrderModel_Factory.create(repositoryManagerProvider));
    this.provideModelProvider =
        DoubleCheck.provider(
            SubmitOrdersModule_ProvideModelFactory.create(builder.module, orderModelProvider));
    this.provideViewProvider =
        DoubleCheck.provider(SubmitOrdersModule_ProvideViewFactory.create(builder.module));
    this.presenterProvider =
        DoubleCheck.provider(
            SubmitOrdersPresenterFactory.create(provideModelProvider, provideViewProvider));
  }

  @Override
  public void inject(SubmitOrdersActivity target) {
    injectSubmitOrdersActivity(target);
  }

  private SubmitOrdersActivity injectSubmitOrdersActivity(SubmitOrdersActivity instance) {
    // The first get builds OrderModel, the view and the presenter in turn. Later injects through
    // this same component receive the same presenter instance.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SubmitOrdersModule module;

    private AppComponent appComponent;

    private Builder() {}

    public OrderActivityComponent build() {
      // Both inputs are required. A missing one fails here with an IllegalStateException naming
      // its class, rather than later during injection.
      if (module == null) {
        throw new IllegalStateException(SubmitOrdersModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderActivityComponent(this);
    }

    public Builder submitOrdersModule(SubmitOrdersModule module) {
      // checkNotNull throws NullPointerException at once for a null module, so build() never sees
      // a null set this way.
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
      // A null repository manager from the app component fails with this message instead of
      // reaching the OrderModel factory.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
