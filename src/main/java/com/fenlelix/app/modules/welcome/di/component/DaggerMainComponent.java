/*
 * Wires the main screen's dependencies for Dagger. Builder requires both a MainModule and an
 * AppComponent before build, and initialize chains providers: the repository manager from
 * AppComponent feeds MainModel, the module turns it into the contract Model, and the Model and the
 * module's View feed MainPresenter. Each provider is wrapped in DoubleCheck, so one component
 * yields a single instance of each, and inject hands the presenter to MainActivity.
 */
package com.fenlelix.app.modules.welcome.di.component;

import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.modules.welcome.di.module.MainModule_ProvideModelFactory;
import com.fenlelix.app.modules.welcome.di.module.MainModule;
import com.fenlelix.app.modules.welcome.di.module.MainModule_ProvideViewFactory;
import com.fenlelix.app.modules.welcome.contract.MainContract;
import com.fenlelix.app.modules.welcome.model.MainModel;
import com.fenlelix.app.modules.welcome.model.MainModelFactory;
import com.fenlelix.app.modules.welcome.presenter.MainPresenter;
import com.fenlelix.app.modules.welcome.presenter.MainPresenterFactory;
import com.fenlelix.app.modules.welcome.ui.activity.MainActivity;
import com.fenlelix.app.modules.welcome.ui.activity.MainActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {

    private Provider<MainPresenter> presenterProvider;

    private Provider<MainModel> mainModelProvider;
    private Provider<MainContract.Model> modelProvider;

    private Provider<MainContract.View> viewProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    private DaggerMainComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Defers the lookup in AppComponent until a provider downstream calls get.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

        // DoubleCheck caches the first instance, so every later get on this component returns the
        // same MainModel.
        this.mainModelProvider =
                DoubleCheck.provider(MainModelFactory.create(repositoryManagerProvider));

        this.modelProvider =
                DoubleCheck.provider(MainModule_ProvideModelFactory.create(builder.mainModule, mainModelProvider));


        this.viewProvider =
                DoubleCheck.provider(MainModule_ProvideViewFactory.create(builder.mainModule));


        // Nothing is built yet; the presenter and everything behind it are created on the first
        // get, which happens in inject.
        this.presenterProvider =
                DoubleCheck.provider(
                        MainPresenterFactory.create(
                                 modelProvider,  viewProvider));
    }



    @Override
    public void inject(MainActivity activity) {

        injectMainActivity(activity);
    }

    /**
     * Adapts AppComponent's repositoryManager method into a Provider and fails with
     * NullPointerException if it returns null.
     */
    private static final class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private MainActivity injectMainActivity(MainActivity instance) {
        // Calling inject again on this component gives the same cached presenter.
        MainActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());

        return instance;
    }

    public static final class Builder {
        private MainModule mainModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails at build time with IllegalStateException if either dependency was never set.
         */
        public MainComponent build() {
            if (mainModule == null) {
                throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMainComponent(this);
        }

        public Builder mainModule(MainModule mainModule) {
            // Preconditions.checkNotNull throws NullPointerException on a null argument, so unset
            // and null are both caught early.
            this.mainModule = Preconditions.checkNotNull(mainModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
