/*
 * Supplies the SMS-country activity's presenter by chaining providers. A CountryListModel over the
 * app repository manager is exposed by PhoneSmsCountryModule as the contract model. Together with
 * the module's view it feeds PhoneSmsCountryPresenter. The chain is wired once in initialize(),
 * created on the first inject() call and then reused by every later injection from the same
 * component.
 */
package com.fenlelix.app.modules.user.di.component;

import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.modules.user.contract.CountryListContract;
import com.fenlelix.app.modules.user.di.module.PhoneSmsCountryModule;
import com.fenlelix.app.modules.user.di.module.PhoneSmsCountryModule_ProvideModelFactory;
import com.fenlelix.app.modules.user.di.module.PhoneSmsCountryModule_ProvideViewFactory;
import com.fenlelix.app.modules.user.model.CountryListModel;
import com.fenlelix.app.modules.user.model.CountryListModel_Factory;
import com.fenlelix.app.modules.user.presenter.PhoneSmsCountryPresenter;
import com.fenlelix.app.modules.user.presenter.PhoneSmsCountryPresenter_Factory;
import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.modules.user.ui.activity.PhoneSmsCountryActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each provider is DoubleCheck-scoped: one component builds at most one model, view and
 * presenter.
 */
public final class DaggerPhoneSmsCountryComponent implements PhoneSmsCountryComponent {
  /**
   * The concrete model, adapted to CountryListContract.CountryListModel through modelProvider.
   */
  private Provider<CountryListModel> modelImplProvider;

  private Provider<CountryListContract.CountryListModel> modelProvider;

  private Provider<CountryListContract.CountryListView> viewProvider;

  private Provider<PhoneSmsCountryPresenter> presenterProvider;

  private DaggerPhoneSmsCountryComponent(Builder builder) {
    // All provider wiring happens here, from the module and AppComponent the builder holds at
    // build time.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The model is not built now; DoubleCheck calls the factory on the first get() and caches the
    // result.
    this.modelImplProvider =
        DoubleCheck.provider(CountryListModel_Factory.create(new RepositoryManagerProvider(builder.appComponent)));
    this.modelProvider =
        DoubleCheck.provider(PhoneSmsCountryModule_ProvideModelFactory.create(builder.module, modelImplProvider));
    this.viewProvider = DoubleCheck.provider(PhoneSmsCountryModule_ProvideViewFactory.create(builder.module));
    // Takes the model and view providers by reference, so both must be assigned before this line.
    this.presenterProvider = DoubleCheck.provider(PhoneSmsCountryPresenter_Factory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(PhoneSmsCountryActivity target) {
    // The presenter goes in through BaseToolbarActivity_MembersInjector, and every injection from
    // one component receives the same instance.
    BaseToolbarActivity_MembersInjector.injectMPresenter(target, presenterProvider.get());
  }

  public static final class Builder {
    private PhoneSmsCountryModule module;

    private AppComponent appComponent;

    private Builder() {}

    public PhoneSmsCountryComponent build() {
      // A builder without its module or AppComponent fails here rather than during injection.
      if (module == null) {
        throw new IllegalStateException(PhoneSmsCountryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhoneSmsCountryComponent(this);
    }

    public Builder phoneSmsCountryModule(PhoneSmsCountryModule module) {
      // Rejects null immediately; build() catches the case where this was never called.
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
      // A null repository manager throws NullPointerException with this message when the model is
      // first built.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
