/*
 * Implements BusinessFinanceComponent as a provider chain: the AppComponent's repository manager
 * feeds BusinessFinanceModel, the module turns that into the OfficeFinanceContract model and also
 * supplies the view, and both feed BusinessFinancePresenter. Every provider except the
 * repository-manager one is wrapped in DoubleCheck, so each object is created lazily and at most
 * once per component. Callers go through builder(), set both module and AppComponent, build, then
 * call inject.
 */
package com.fenlelix.app.modules.business.di.component;

import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.modules.business.contract.OfficeFinanceContract;
import com.fenlelix.app.modules.business.di.module.BusinessFinanceModule;
import com.fenlelix.app.modules.business.di.module.BusinessFinanceModule_ProvideModelFactory;
import com.fenlelix.app.modules.business.di.module.BusinessFinanceModule_ProvideViewFactory;
import com.fenlelix.app.modules.business.model.BusinessFinanceModel;
import com.fenlelix.app.modules.business.model.BusinessFinanceModel_Factory;
import com.fenlelix.app.modules.business.presenter.BusinessFinancePresenter;
import com.fenlelix.app.modules.business.presenter.BusinessFinancePresenterFactory;
import com.fenlelix.app.modules.business.ui.activity.BusinessFinanceActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBusinessFinanceComponent implements BusinessFinanceComponent {
  /**
   * End of the chain and the only provider that inject reads.
   */
  private Provider<BusinessFinancePresenter> presenterProvider;

  private Provider<OfficeFinanceContract.OfficeFinanceModel> financeContractProvider;

  private Provider<OfficeFinanceContract.OfficeFinanceView> financeViewProvider;

  private Provider<BusinessFinanceModel> financeModelProvider;

  /**
   * Not memoized: each get asks the AppComponent again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerBusinessFinanceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call receives the current value of the provider fields
   * passed to it; assigning presenterProvider before financeContractProvider, for example, would
   * hand the factory a null provider.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.financeModelProvider =
        DoubleCheck.provider(BusinessFinanceModel_Factory.create(repositoryManagerProvider));

    this.financeContractProvider =
        DoubleCheck.provider(
            BusinessFinanceModule_ProvideModelFactory.create(builder.module, financeModelProvider));

    this.financeViewProvider =
        DoubleCheck.provider(BusinessFinanceModule_ProvideViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            BusinessFinancePresenterFactory.create(financeContractProvider, financeViewProvider));
  }

  @Override
  public void inject(BusinessFinanceActivity activity) {
    injectBusinessFinanceActivity(activity);
  }

  private BusinessFinanceActivity injectBusinessFinanceActivity(BusinessFinanceActivity instance) {
    // The presenter is created on the first get and the same instance is handed to any later
    // inject call on this component.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private BusinessFinanceModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; for example builder().appComponent(c).build() without module(...)
     * throws IllegalStateException with BusinessFinanceModule's canonical name followed by " must
     * be set".
     */
    public BusinessFinanceComponent build() {
      if (module == null) {
        throw new IllegalStateException(BusinessFinanceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBusinessFinanceComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException rather than deferring the failure to build.
     */
    public Builder module(BusinessFinanceModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's repositoryManager() accessor to the Provider interface the model
   * factory expects; it throws NullPointerException with the given message if that accessor
   * returns null.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
