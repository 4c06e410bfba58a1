/*
 * Assembles an UpdateUserPresenter from an UpdateUserModel on the app-wide repository manager and
 * the view held by UpdateUserModule, then passes it to a UserInfoEditActivity. Use the Builder
 * setters, then build(), then inject(activity). The module and AppComponent are read only when
 * inject runs.
 */
package com.fenlelix.app.modules.user.di.component;

import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.modules.user.di.module.UpdateUserModule;
import com.fenlelix.app.modules.user.model.UpdateUserModel;
import com.fenlelix.app.modules.user.presenter.UpdateUserPresenter;
import com.fenlelix.app.modules.user.ui.activity.UserInfoEditActivity;

import dagger.internal.Preconditions;

/**
 * the profile edit screen's component (AppComponent + UpdateUserModule), kept as source in the form Dagger generates; the
 * screen calls builder() on it by this name. Each injection builds a new model and presenter.
 */
public final class UpdateUserComponent {
  /**
   * Non-null once constructed since Builder.build checks it; it gives the view and passes the
   * model through provideModel.
   */
  private final UpdateUserModule updateUserModule;

  /**
   * Its repository manager is fetched on each injection for the new UpdateUserModel.
   */
  private final AppComponent appComponent;

  private UpdateUserComponent(Builder builder) {
    this.updateUserModule = builder.updateUserModule;
    this.appComponent = builder.appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps: repository manager, new UpdateUserModel, provideModel, provideView. Any null throws
   * NullPointerException with the quoted message, so a module created with a null view fails
   * during inject rather than when the component is built.
   */
  private UpdateUserPresenter getUpdateUserPresenter() {
    return new UpdateUserPresenter(
        Preconditions.checkNotNull(updateUserModule.provideModel(new UpdateUserModel(
            Preconditions.checkNotNull(appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method"))),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(updateUserModule.provideView(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  /**
   * The target type is UserInfoEditActivity, not an activity named after this component.
   */
  public void inject(UserInfoEditActivity activity) {
    injectUserInfoEditActivity(activity);
  }

  /**
   * The presenter is passed to the base toolbar activity's injector, and the same activity
   * reference comes back.
   */
  private UserInfoEditActivity injectUserInfoEditActivity(UserInfoEditActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, getUpdateUserPresenter());
    return instance;
  }

  public static final class Builder {
    private UpdateUserModule updateUserModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException for the first missing dependency, checking the module before
     * the AppComponent; a returned component always has both.
     */
    public UpdateUserComponent build() {
      if (updateUserModule == null) {
        throw new IllegalStateException(UpdateUserModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UpdateUserComponent(this);
    }

    /**
     * Rejects null with NullPointerException at once; a second call replaces the earlier value.
     */
    public Builder updateUserModule(UpdateUserModule updateUserModule) {
      this.updateUserModule = Preconditions.checkNotNull(updateUserModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
