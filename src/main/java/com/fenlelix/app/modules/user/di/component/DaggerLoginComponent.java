/*
 * Builds the login dialog's presenter from LoginModule and the app-wide repository manager. A
 * LoginModel over the repository manager is adapted to the contract model by the module and,
 * together with the module's view, feeds LoginUserPresenter. initialize() assembles these
 * providers once per component. inject() pulls the presenter, which creates the whole chain on
 * first use.
 */
package com.fenlelix.app.modules.user.di.component;

import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.modules.user.contract.LoginContract;
import com.fenlelix.app.modules.user.di.module.LoginModule;
import com.fenlelix.app.modules.user.di.module.LoginModule_ProvideModelFactory;
import com.fenlelix.app.modules.user.di.module.LoginModule_ProvideViewFactory;
import com.fenlelix.app.modules.user.model.LoginModel;
import com.fenlelix.app.modules.user.model.LoginModel_Factory;
import com.fenlelix.app.modules.user.presenter.LoginUserPresenter;
import com.fenlelix.app.modules.user.presenter.LoginUserPresenter_Factory;
import com.fenlelix.app.modules.user.ui.dialog.UserLoginDialog;
import com.fenlelix.app.modules.user.ui.dialog.UserLoginDialog_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each provider is DoubleCheck-scoped: one component builds at most one model, view and
 * presenter.
 */
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * The concrete model, wrapped by modelProvider so the module can expose it as
   * LoginContract.LoginModel.
   */
  private Provider<LoginModel> modelImplProvider;

  private Provider<LoginContract.LoginModel> modelProvider;

  private Provider<LoginContract.LoginView> viewProvider;

  private Provider<LoginUserPresenter> presenterProvider;

  private DaggerLoginComponent(Builder builder) {
    // The builder is read only here, and its module and AppComponent are captured by the
    // providers.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck defers the factory call to the first get() and keeps that one instance.
    this.modelImplProvider =
        DoubleCheck.provider(LoginModel_Factory.create(new RepositoryManagerProvider(builder.appComponent)));
    this.modelProvider =
        DoubleCheck.provider(LoginModule_ProvideModelFactory.create(builder.module, modelImplProvider));
    this.viewProvider = DoubleCheck.provider(LoginModule_ProvideViewFactory.create(builder.module));
    // The assignments above must come first, because this factory stores the provider references
    // passed in.
    this.presenterProvider = DoubleCheck.provider(LoginUserPresenter_Factory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(UserLoginDialog target) {
    // Uses the dialog's own members injector rather than the toolbar activity's, and a second
    // inject() hands back the same presenter.
    UserLoginDialog_MembersInjector.injectMPresenter(target, presenterProvider.get());
  }

  public static final class Builder {
    private LoginModule module;

    private AppComponent appComponent;

    private Builder() {}

    public LoginComponent build() {
      // Checks at build time, so a missing module fails before any injection is attempted.
      if (module == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule module) {
      // A null module throws at once rather than at build().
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
      // Asked on each get(), but the DoubleCheck around the model means at most one call per
      // component.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
