/*
 * Builds the object graph behind BusinessOrderDetailComponent: a repository manager taken from
 * AppComponent feeds BusinessOrderDetailModel, BusinessOrderDetailModule exposes it as the
 * OrderDetailContract model and also supplies the view, and BusinessOrderDetailPresenter is made
 * from those two. All providers but the repository-manager adapter are wrapped in DoubleCheck, so
 * nothing is created until first requested and then reused. Use builder(), supply both the module
 * and the AppComponent, call build, then inject.
 */
package com.fenlelix.app.modules.business.di.component;

import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.modules.business.contract.OrderDetailContract;
import com.fenlelix.app.modules.business.di.module.BusinessOrderDetailModule;
import com.fenlelix.app.modules.business.di.module.BusinessOrderDetailModule_ProvideModelFactory;
import com.fenlelix.app.modules.business.di.module.BusinessOrderDetailModule_ProvideViewFactory;
import com.fenlelix.app.modules.business.model.BusinessOrderDetailModel;
import com.fenlelix.app.modules.business.model.BusinessOrderDetailModel_Factory;
import com.fenlelix.app.modules.business.presenter.BusinessOrderDetailPresenter;
import com.fenlelix.app.modules.business.presenter.BusinessOrderDetailPresenterFactory;
import com.fenlelix.app.modules.business.ui.activity.BusinessOrderDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBusinessOrderDetailComponent implements BusinessOrderDetailComponent {
  /**
   * The only provider inject consults; the other fields exist to feed it.
   */
  private Provider<BusinessOrderDetailPresenter> presenterProvider;

  private Provider<OrderDetailContract.OrderDetailModel> orderDetailContractProvider;

  private Provider<OrderDetailContract.OrderDetailView> orderDetailViewProvider;

  private Provider<BusinessOrderDetailModel> orderDetailModelProvider;

  /**
   * Plain adapter without caching, unlike the DoubleCheck-wrapped fields above.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerBusinessOrderDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call takes the provider fields as they are at that moment, so the assignments must
   * run from the repository manager up to the presenter; reversing any two dependent lines would
   * pass null into a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.orderDetailModelProvider =
        DoubleCheck.provider(BusinessOrderDetailModel_Factory.create(repositoryManagerProvider));

    this.orderDetailContractProvider =
        DoubleCheck.provider(
            BusinessOrderDetailModule_ProvideModelFactory.create(
                builder.module, orderDetailModelProvider));

    this.orderDetailViewProvider =
        DoubleCheck.provider(BusinessOrderDetailModule_ProvideViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            BusinessOrderDetailPresenterFactory.create(
                orderDetailContractProvider, orderDetailViewProvider));
  }

  @Override
  public void inject(BusinessOrderDetailActivity activity) {
    injectBusinessOrderDetailActivity(activity);
  }

  private BusinessOrderDetailActivity injectBusinessOrderDetailActivity(
      BusinessOrderDetailActivity instance) {
    // Later inject calls on the same component receive the presenter instance built on the first
    // call, since presenterProvider is a DoubleCheck.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private BusinessOrderDetailModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks both fields before constructing; for instance, setting only the module and calling
     * build throws IllegalStateException reading AppComponent's canonical name plus " must be
     * set".
     */
    public BusinessOrderDetailComponent build() {
      if (module == null) {
        throw new IllegalStateException(BusinessOrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBusinessOrderDetailComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException here, so a null module fails at the
     * setter rather than in build.
     */
    public Builder module(BusinessOrderDetailModule module) {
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

    /**
     * Reads repositoryManager() on every call; a null result raises NullPointerException carrying
     * the message below instead of being passed on to the model factory.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
