/*
 * Assembles a UserHomePresenter from a UserHomeModel on the app-wide repository manager and the
 * view held by UserHomeModule, then passes it to a UserHomeActivity. Fill the Builder, call
 * build(), then inject(activity). Nothing is read from the module or AppComponent until inject
 * runs.
 */
package com.fenlelix.app.modules.user.di.component;

import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.modules.user.di.module.UserHomeModule;
import com.fenlelix.app.modules.user.model.UserHomeModel;
import com.fenlelix.app.modules.user.presenter.UserHomePresenter;
import com.fenlelix.app.modules.user.ui.activity.UserHomeActivity;

import dagger.internal.Preconditions;

/**
 * the user home screen's component (AppComponent + UserHomeModule), kept as source in the form Dagger generates; the
 * screen calls builder() on it by this name. Each injection builds a new model and presenter.
 */
public final class UserHomeComponentImpl {
  /**
   * Cannot be null after construction because Builder.build checks it; it provides the view and
   * passes the model through provideModel.
   */
  private final UserHomeModule userHomeModule;

  /**
   * Read on every injection for the repository manager behind the new UserHomeModel.
   */
  private final AppComponent appComponent;

  private UserHomeComponentImpl(Builder builder) {
    this.userHomeModule = builder.userHomeModule;
    this.appComponent = builder.appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order: repository manager, new UserHomeModel, provideModel, then provideView. A null at any
   * step throws NullPointerException with the message shown, so a module holding a null view fails
   * at inject time, not in build().
   */
  private UserHomePresenter getUserHomePresenter() {
    return new UserHomePresenter(
        Preconditions.checkNotNull(userHomeModule.provideModel(new UserHomeModel(
            Preconditions.checkNotNull(appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method"))),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(userHomeModule.provideView(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  public void inject(UserHomeActivity activity) {
    injectUserHomeActivity(activity);
  }

  /**
   * Hands the presenter to the base toolbar activity's injector and returns the same instance.
   */
  private UserHomeActivity injectUserHomeActivity(UserHomeActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, getUserHomePresenter());
    return instance;
  }

  public static final class Builder {
    private UserHomeModule userHomeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module check comes first, so when both are missing the error names the module. A
     * returned component has both fields set.
     */
    public UserHomeComponentImpl build() {
      if (userHomeModule == null) {
        throw new IllegalStateException(UserHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UserHomeComponentImpl(this);
    }

    /**
     * Null fails immediately with NullPointerException; repeated calls keep the last module.
     */
    public Builder userHomeModule(UserHomeModule userHomeModule) {
      this.userHomeModule = Preconditions.checkNotNull(userHomeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
