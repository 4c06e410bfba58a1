/*
 * Gives the account-cancellation activity a presenter built from the module's model and view. The
 * model wraps the app-wide repository manager. The builder needs both the module and AppComponent
 * before build(). inject() then assembles the whole chain inline on every call, with no provider
 * objects or caching.
 */
package com.fenlelix.app.modules.user.di.component;

import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.modules.user.di.module.ApplicationForCancellationModule;
import com.fenlelix.app.modules.user.model.CloseAccountModel;
import com.fenlelix.app.modules.user.presenter.ApplicationForCancellationPresenter;
import com.fenlelix.app.modules.user.ui.activity.ApplicationForCancellationActivity;

import dagger.internal.Preconditions;

/**
 * the cancellation screen's component (AppComponent + ApplicationForCancellationModule), kept as source in the form Dagger generates; the
 * screen calls builder() on it by this name. Each injection builds a new model and presenter.
 */
public final class ApplicationForCancellationComponent {
  /**
   * Supplies both the model adapter and the view that are passed to the presenter.
   */
  private final ApplicationForCancellationModule applicationForCancellationModule;

  private final AppComponent appComponent;

  private ApplicationForCancellationComponent(Builder builder) {
    this.applicationForCancellationModule = builder.applicationForCancellationModule;
    this.appComponent = builder.appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Built inside out: repositoryManager() feeds a new CloseAccountModel, provideModel turns it
   * into the presenter's model, and provideView supplies the second argument. A null from
   * AppComponent or from either module method throws NullPointerException with the message given.
   */
  private ApplicationForCancellationPresenter getApplicationForCancellationPresenter() {
    return new ApplicationForCancellationPresenter(
        Preconditions.checkNotNull(applicationForCancellationModule.provideModel(new CloseAccountModel(
            Preconditions.checkNotNull(appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method"))),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(applicationForCancellationModule.provideView(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  public void inject(ApplicationForCancellationActivity activity) {
    injectApplicationForCancellationActivity(activity);
  }

  /**
   * Sets the presenter through BaseToolbarActivity_MembersInjector rather than assigning a field
   * here.
   */
  private ApplicationForCancellationActivity injectApplicationForCancellationActivity(ApplicationForCancellationActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, getApplicationForCancellationPresenter());
    return instance;
  }

  public static final class Builder {
    private ApplicationForCancellationModule applicationForCancellationModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public ApplicationForCancellationComponent build() {
      // Both checks run at build time, so a forgotten setter fails here rather than during
      // injection.
      if (applicationForCancellationModule == null) {
        throw new IllegalStateException(ApplicationForCancellationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ApplicationForCancellationComponent(this);
    }

    public Builder applicationForCancellationModule(ApplicationForCancellationModule applicationForCancellationModule) {
      // Setters reject null at once; the checks in build() catch setters that were never called.
      this.applicationForCancellationModule = Preconditions.checkNotNull(applicationForCancellationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
