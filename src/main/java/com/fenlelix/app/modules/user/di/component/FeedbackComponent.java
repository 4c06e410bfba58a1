/*
 * Assembles a FeedbackPresenter from the app-wide repository manager and the view held by
 * FeedbackModule, then passes it to a FeedbackActivity. Set both dependencies on the Builder, call
 * build(), then inject(activity). The repository manager and the view are read only when inject
 * runs, not when the component is built.
 */
package com.fenlelix.app.modules.user.di.component;

import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.modules.user.di.module.FeedbackModule;
import com.fenlelix.app.modules.user.model.FeedbackModel;
import com.fenlelix.app.modules.user.presenter.FeedbackPresenter;
import com.fenlelix.app.modules.user.ui.activity.FeedbackActivity;

import dagger.internal.Preconditions;

/**
 * the feedback screen's component (AppComponent + FeedbackModule), kept as source in the form Dagger generates; the
 * screen calls builder() on it by this name. Each injection builds a new model and presenter.
 */
public final class FeedbackComponent {
  /**
   * Non-null once built, because Builder.build checks it; it provides the view and routes the
   * model through provideModel.
   */
  private final FeedbackModule feedbackModule;

  /**
   * Asked for its repository manager on every injection, to build each FeedbackModel.
   */
  private final AppComponent appComponent;

  private FeedbackComponent(Builder builder) {
    this.feedbackModule = builder.feedbackModule;
    this.appComponent = builder.appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in argument order: repository manager, new FeedbackModel, provideModel, then
   * provideView. Any null result throws NullPointerException carrying the message shown, so a
   * module holding a null view is caught here during inject rather than in build().
   */
  private FeedbackPresenter getFeedbackPresenter() {
    return new FeedbackPresenter(
        Preconditions.checkNotNull(feedbackModule.provideModel(new FeedbackModel(
            Preconditions.checkNotNull(appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method"))),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(feedbackModule.provideView(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  public void inject(FeedbackActivity activity) {
    injectFeedbackActivity(activity);
  }

  /**
   * Hands the new presenter to the base toolbar activity's injector and returns the same instance
   * it received.
   */
  private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, getFeedbackPresenter());
    return instance;
  }

  public static final class Builder {
    private FeedbackModule feedbackModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before the AppComponent, so when both are missing the error names the
     * module. After these checks the component's fields cannot be null.
     */
    public FeedbackComponent build() {
      if (feedbackModule == null) {
        throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FeedbackComponent(this);
    }

    /**
     * Null is rejected immediately with NullPointerException; calling again overwrites the earlier
     * value.
     */
    public Builder feedbackModule(FeedbackModule feedbackModule) {
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
