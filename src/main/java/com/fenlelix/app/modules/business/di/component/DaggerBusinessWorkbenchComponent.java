/*
 * Implements BusinessWorkbenchComponent by chaining providers: the AppComponent's repository
 * manager feeds BusinessWorkbenchModel, BusinessWorkbenchModule exposes it as the
 * CheckCodeContract model and supplies the CheckCodeContract view, and BusinessWorkbenchPresenter
 * is built from both. Each provider other than the repository-manager adapter is wrapped in
 * DoubleCheck, so objects are made only on first request and then reused by this component.
 * Callers use builder(), set the module and the AppComponent, build, and then call inject.
 */
package com.fenlelix.app.modules.business.di.component;

import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.modules.business.contract.CheckCodeContract;
import com.fenlelix.app.modules.business.di.module.BusinessWorkbenchModule;
import com.fenlelix.app.modules.business.di.module.BusinessWorkbenchModule_ProvideModelFactory;
import com.fenlelix.app.modules.business.di.module.BusinessWorkbenchModule_ProvideViewFactory;
import com.fenlelix.app.modules.business.model.BusinessWorkbenchModel;
import com.fenlelix.app.modules.business.model.BusinessWorkbenchModel_Factory;
import com.fenlelix.app.modules.business.presenter.BusinessWorkbenchPresenter;
import com.fenlelix.app.modules.business.presenter.BusinessWorkbenchPresenterFactory;
import com.fenlelix.app.modules.business.ui.activity.BusinessWorkbenchActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBusinessWorkbenchComponent implements BusinessWorkbenchComponent {
  /**
   * The one provider inject reads; the others only feed it.
   */
  private Provider<BusinessWorkbenchPresenter> presenterProvider;

  private Provider<CheckCodeContract.CheckCodeModel> workbenchContractProvider;

  private Provider<CheckCodeContract.CheckCodeView> workbenchViewProvider;

  private Provider<BusinessWorkbenchModel> workbenchModelProvider;

  /**
   * No caching here, unlike the DoubleCheck-wrapped fields.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerBusinessWorkbenchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows the dependencies because each create call stores the provider values
   * it gets; if presenterProvider were assigned first, both of its inputs would still be null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.workbenchModelProvider =
        DoubleCheck.provider(BusinessWorkbenchModel_Factory.create(repositoryManagerProvider));
    this.workbenchContractProvider =
        DoubleCheck.provider(
            BusinessWorkbenchModule_ProvideModelFactory.create(builder.module, workbenchModelProvider));

    this.workbenchViewProvider =
        DoubleCheck.provider(BusinessWorkbenchModule_ProvideViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            BusinessWorkbenchPresenterFactory.create(workbenchContractProvider, workbenchViewProvider));
  }

  @Override
  public void inject(BusinessWorkbenchActivity activity) {
    injectBusinessWorkbenchActivity(activity);
  }

  private BusinessWorkbenchActivity injectBusinessWorkbenchActivity(BusinessWorkbenchActivity instance) {
    // Sets the activity's presenter; a second inject on the same component hands over the same
    // instance through DoubleCheck.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private BusinessWorkbenchModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Requires both inputs; e.g. builder().module(m).build() with no AppComponent throws
     * IllegalStateException whose message is AppComponent's canonical name followed by " must be
     * set".
     */
    public BusinessWorkbenchComponent build() {
      if (module == null) {
        throw new IllegalStateException(BusinessWorkbenchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBusinessWorkbenchComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException, before build runs its own checks.
     */
    public Builder module(BusinessWorkbenchModule module) {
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
     * Calls repositoryManager() on every get and throws NullPointerException with this message if
     * that returns null.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
