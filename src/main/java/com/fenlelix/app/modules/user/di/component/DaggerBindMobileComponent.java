/*
 * Implements BindMobileComponent by chaining four providers. The repository manager feeds
 * BindMobileModel, the module's provideModel exposes it as the contract model, and the module
 * supplies the view; both feed BindMobilePresenter. initialize() wires everything once from the
 * builder's module and AppComponent. The objects themselves are created on the first inject() call
 * and then reused.
 */
package com.fenlelix.app.modules.user.di.component;

import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.modules.user.contract.BindMobileContract;
import com.fenlelix.app.modules.user.di.module.BindMobileModule;
import com.fenlelix.app.modules.user.di.module.BindMobileModule_ProvideModelFactory;
import com.fenlelix.app.modules.user.di.module.BindMobileModule_ProvideViewFactory;
import com.fenlelix.app.modules.user.model.BindMobileModel;
import com.fenlelix.app.modules.user.model.BindMobileModel_Factory;
import com.fenlelix.app.modules.user.presenter.BindMobilePresenter;
import com.fenlelix.app.modules.user.presenter.BindMobilePresenter_Factory;
import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.modules.user.ui.activity.WechatBindingMobilePhoneActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each provider is DoubleCheck-scoped: one component builds at most one model, view and
 * presenter.
 */
public final class DaggerBindMobileComponent implements BindMobileComponent {
  /**
   * The concrete model, kept apart from modelProvider so the module can hand it on as the contract
   * interface.
   */
  private Provider<BindMobileModel> modelImplProvider;

  private Provider<BindMobileContract.BindMobileModel> modelProvider;

  private Provider<BindMobileContract.BindMobileView> viewProvider;

  private Provider<BindMobilePresenter> presenterProvider;

  private DaggerBindMobileComponent(Builder builder) {
    // Reads the builder only here, so later calls on the same builder do not affect this
    // component.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Nothing is created yet: each DoubleCheck wraps a factory, calls it on the first get() and
    // returns that same instance afterwards.
    this.modelImplProvider =
        DoubleCheck.provider(BindMobileModel_Factory.create(new RepositoryManagerProvider(builder.appComponent)));
    this.modelProvider =
        DoubleCheck.provider(BindMobileModule_ProvideModelFactory.create(builder.module, modelImplProvider));
    this.viewProvider = DoubleCheck.provider(BindMobileModule_ProvideViewFactory.create(builder.module));
    // The factory keeps the provider references it is given, so modelProvider and viewProvider
    // must be assigned before this line.
    this.presenterProvider = DoubleCheck.provider(BindMobilePresenter_Factory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(WechatBindingMobilePhoneActivity target) {
    // Repeated injections, even into different activities, get the same presenter from one
    // component.
    BaseToolbarActivity_MembersInjector.injectMPresenter(target, presenterProvider.get());
  }

  public static final class Builder {
    private BindMobileModule module;

    private AppComponent appComponent;

    private Builder() {}

    public BindMobileComponent build() {
      // Returns the interface type, so callers see only inject().
      if (module == null) {
        throw new IllegalStateException(BindMobileModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindMobileComponent(this);
    }

    public Builder bindMobileModule(BindMobileModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static final class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // The repository manager is queried on each get(), but the DoubleCheck around the model
      // factory calls this at most once per component.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
