/*
 * Builds the area selection presenter and hands it to an AreaSelectionActivity. The Builder takes
 * an AreaSelectionModule and an AppComponent, and build rejects a missing one; initialize then
 * links providers from the repository manager to the concrete model, the contract model and view,
 * and finally the presenter. inject asks for the presenter and sets the activity's mPresenter
 * through the base toolbar activity's injector, which is when the objects are first built.
 */
package com.fenlelix.app.modules.home.component;

import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.modules.home.contract.AreaResultContract;
import com.fenlelix.app.modules.home.di.provider.AreaSelectionModelProviderFactory;
import com.fenlelix.app.modules.home.di.provider.AreaSelectionModule;
import com.fenlelix.app.modules.home.di.provider.AreaSelectionViewProviderFactory;
import com.fenlelix.app.modules.home.model.AreaSelectionModel;
import com.fenlelix.app.modules.home.model.AreaSelectionModelFactory;
import com.fenlelix.app.modules.home.presenter.AreaSelectionPresenter;
import com.fenlelix.app.modules.home.presenter.AreaSelectionPresenterFactory;
import com.fenlelix.app.modules.home.ui.activity.AreaSelectionActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every provider is wrapped in DoubleCheck, so one component instance yields at most one model,
 * view and presenter.
 */
public final class DaggerAreaSelectionComponent implements AreaSelectionComponent {
  private Provider<AreaSelectionPresenter> presenterProvider;

  private Provider<AreaResultContract.AreaResultModel> modelProvider;

  private Provider<AreaResultContract.AreaResultView> viewProvider;

  private Provider<AreaSelectionModel> areaSelectionModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerAreaSelectionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Holds appComponent and fetches the repository manager only when get is called, not now.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // Cached, so at most one AreaSelectionModel exists per component.
    this.areaSelectionModelProvider =
        DoubleCheck.provider(AreaSelectionModelFactory.create(repositoryManagerProvider));

    // Order matters: this create call reads areaSelectionModelProvider, assigned just above; moved
    // earlier it would receive null.
    this.modelProvider =
        DoubleCheck.provider(
            AreaSelectionModelProviderFactory.create(builder.areaSelectionModule, areaSelectionModelProvider));

    this.viewProvider =
        DoubleCheck.provider(AreaSelectionViewProviderFactory.create(builder.areaSelectionModule));

    // The presenter receives the cached model and view providers and is itself cached, so repeated
    // injects yield one presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            AreaSelectionPresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(AreaSelectionActivity activity) {
    injectAreaSelectionActivity(activity);
  }

  private AreaSelectionActivity injectAreaSelectionActivity(AreaSelectionActivity instance) {
    // The first call here triggers construction of the whole chain.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AreaSelectionModule areaSelectionModule;

    private AppComponent appComponent;

    private Builder() {}

    public AreaSelectionComponent build() {
      // Checks the module first; for example, a builder given only the app component fails naming
      // AreaSelectionModule.
      if (areaSelectionModule == null) {
        throw new IllegalStateException(AreaSelectionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAreaSelectionComponent(this);
    }

    public Builder areaSelectionModule(AreaSelectionModule areaSelectionModule) {
      // Rejects null immediately with NullPointerException, so build's checks only see setters
      // left uncalled.
      this.areaSelectionModule = Preconditions.checkNotNull(areaSelectionModule);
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
      // Turns a null from the component method into an immediate failure with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
