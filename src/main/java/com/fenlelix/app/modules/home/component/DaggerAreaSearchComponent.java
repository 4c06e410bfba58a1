/*
 * Builds the area search presenter and hands it to an AreaSearchActivity. The Builder gathers an
 * AreaSearchModule and an AppComponent, build refuses if either is missing, and initialize chains
 * providers from the repository manager through the model and view up to the presenter. inject
 * then pulls the presenter and stores it in the activity's mPresenter field. Because initialize
 * only wires providers, the model, view and presenter are first made on the first inject.
 */
package com.fenlelix.app.modules.home.component;

import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.modules.home.contract.AreaListContract;
import com.fenlelix.app.modules.home.di.provider.AreaSearchModelProviderFactory;
import com.fenlelix.app.modules.home.di.provider.AreaSearchModule;
import com.fenlelix.app.modules.home.di.provider.AreaSearchViewProviderFactory;
import com.fenlelix.app.modules.home.model.AreaSearchModel;
import com.fenlelix.app.modules.home.model.AreaSearchModelFactory;
import com.fenlelix.app.modules.home.presenter.AreaSearchPresenter;
import com.fenlelix.app.modules.home.presenter.AreaSearchPresenterFactory;
import com.fenlelix.app.modules.home.ui.activity.AreaSearchActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every provider is wrapped in DoubleCheck, so one component instance yields at most one model,
 * view and presenter.
 */
public final class DaggerAreaSearchComponent implements AreaSearchComponent {
  private Provider<AreaSearchPresenter> presenterProvider;

  private Provider<AreaListContract.AreaListModel> modelProvider;

  private Provider<AreaListContract.AreaListView> viewProvider;

  private Provider<AreaSearchModel> areaSearchModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerAreaSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Asks appComponent for the repository manager only when get is called, which happens as the
    // model is built, not here.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.areaSearchModelProvider =
        DoubleCheck.provider(AreaSearchModelFactory.create(repositoryManagerProvider));

    // Assignments run in dependency order because each create call takes the provider field set
    // just above; swapping them would hand it a null provider.
    this.modelProvider =
        DoubleCheck.provider(
            AreaSearchModelProviderFactory.create(builder.areaSearchModule, areaSearchModelProvider));

    this.viewProvider =
        DoubleCheck.provider(AreaSearchViewProviderFactory.create(builder.areaSearchModule));

    // Both inputs are cached, so the presenter always sees the same model and view objects.
    this.presenterProvider =
        DoubleCheck.provider(
            AreaSearchPresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(AreaSearchActivity activity) {
    injectAreaSearchActivity(activity);
  }

  private AreaSearchActivity injectAreaSearchActivity(AreaSearchActivity instance) {
    // The setter belongs to the base toolbar activity's injector, so the field lives on that base
    // class; a second inject sets the same presenter instance again.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AreaSearchModule areaSearchModule;

    private AppComponent appComponent;

    private Builder() {}

    public AreaSearchComponent build() {
      // The module is checked before the app component, so with neither set the message names
      // AreaSearchModule.
      if (areaSearchModule == null) {
        throw new IllegalStateException(AreaSearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAreaSearchComponent(this);
    }

    public Builder areaSearchModule(AreaSearchModule areaSearchModule) {
      // A null argument throws NullPointerException here, so the checks in build only catch
      // setters that were never called.
      this.areaSearchModule = Preconditions.checkNotNull(areaSearchModule);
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
      // A null manager fails here with this message instead of reaching the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
