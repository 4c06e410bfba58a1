/*
 * Implements BusinessOrderListComponent for a fragment: the repository manager from AppComponent
 * goes into BusinessOrderListModel, BusinessOrderListModule turns that into the OrderListContract
 * model and supplies the view, and BusinessOrderListPresenter is made from both. Every provider
 * except the repository-manager adapter is wrapped in DoubleCheck, giving lazy creation and one
 * instance per component. Obtain it via builder(), set the module and the AppComponent, build,
 * then call inject on the fragment.
 */
package com.fenlelix.app.modules.business.di.component;

import com.fenlelix.app.core.base.BaseFragment_MembersInjector;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.modules.business.contract.OrderListContract;
import com.fenlelix.app.modules.business.di.module.BusinessOrderListModule;
import com.fenlelix.app.modules.business.di.module.BusinessOrderListModule_ProvideModelFactory;
import com.fenlelix.app.modules.business.di.module.BusinessOrderListModule_ProvideViewFactory;
import com.fenlelix.app.modules.business.model.BusinessOrderListModel;
import com.fenlelix.app.modules.business.model.BusinessOrderListModel_Factory;
import com.fenlelix.app.modules.business.presenter.BusinessOrderListPresenter;
import com.fenlelix.app.modules.business.presenter.BusinessOrderListPresenterFactory;
import com.fenlelix.app.modules.business.ui.fragment.BusinessOrderListFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBusinessOrderListComponent implements BusinessOrderListComponent {
  /**
   * Read by inject; it depends, through the fields below, on every other provider.
   */
  private Provider<BusinessOrderListPresenter> presenterProvider;

  private Provider<OrderListContract.OrderListModel> orderListContractProvider;

  private Provider<OrderListContract.OrderListView> orderListViewProvider;

  private Provider<BusinessOrderListModel> orderListModelProvider;

  /**
   * Uncached; it queries the AppComponent whenever get is called.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerBusinessOrderListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dependent providers must be assigned after what they take, because create receives the field's
   * current value; moving orderListViewProvider below presenterProvider would give the presenter
   * factory a null view provider.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.orderListModelProvider =
        DoubleCheck.provider(BusinessOrderListModel_Factory.create(repositoryManagerProvider));
    this.orderListContractProvider =
        DoubleCheck.provider(
            BusinessOrderListModule_ProvideModelFactory.create(
                builder.module, orderListModelProvider));

    this.orderListViewProvider =
        DoubleCheck.provider(BusinessOrderListModule_ProvideViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            BusinessOrderListPresenterFactory.create(
                orderListContractProvider, orderListViewProvider));
  }

  @Override
  public void inject(BusinessOrderListFragment fragment) {
    injectBusinessOrderListFragment(fragment);
  }

  private BusinessOrderListFragment injectBusinessOrderListFragment(
      BusinessOrderListFragment instance) {
    // Uses the fragment base injector rather than the toolbar-activity one; the presenter is built
    // on the first get and reused for later calls on this component.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private BusinessOrderListModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast when an input is missing; calling build with only appComponent set throws
     * IllegalStateException naming BusinessOrderListModule followed by " must be set".
     */
    public BusinessOrderListComponent build() {
      if (module == null) {
        throw new IllegalStateException(BusinessOrderListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBusinessOrderListComponent(this);
    }

    public Builder module(BusinessOrderListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * A null argument throws NullPointerException immediately, so build never sees a null
     * AppComponent from this setter.
     */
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

    /**
     * Queries the AppComponent on each call and turns a null result into a NullPointerException
     * with the message shown, instead of returning null.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
