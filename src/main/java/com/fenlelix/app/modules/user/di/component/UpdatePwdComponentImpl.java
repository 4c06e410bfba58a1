/*
 * Assembles an UpdatePwdPresenter whose model is a RegisterModel built on the app-wide repository
 * manager, plus the view held by UpdatePwdModule, and passes it to a SettingUpdatePwdActivity. The
 * caller fills the Builder, calls build(), then inject(activity). Both the module and AppComponent
 * are consulted only during inject.
 */
package com.fenlelix.app.modules.user.di.component;

import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.modules.user.di.module.UpdatePwdModule;
import com.fenlelix.app.modules.user.model.RegisterModel;
import com.fenlelix.app.modules.user.presenter.UpdatePwdPresenter;
import com.fenlelix.app.modules.user.ui.activity.SettingUpdatePwdActivity;

import dagger.internal.Preconditions;

/**
 * the password screen's component (AppComponent + UpdatePwdModule), kept as source in the form Dagger generates; the
 * screen calls builder() on it by this name. Each injection builds a new model and presenter.
 */
public final class UpdatePwdComponentImpl {
  /**
   * Non-null after construction because Builder.build checks it; it yields the view and routes the
   * RegisterModel through provideModel.
   */
  private final UpdatePwdModule updatePwdModule;

  /**
   * Supplies the repository manager for each new RegisterModel at injection time.
   */
  private final AppComponent appComponent;

  private UpdatePwdComponentImpl(Builder builder) {
    this.updatePwdModule = builder.updatePwdModule;
    this.appComponent = builder.appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The model type here is RegisterModel. Order: repository manager, new RegisterModel,
   * provideModel, provideView. Each result is null-checked and a null throws NullPointerException
   * with the message, so a null view held by the module is detected at inject time, not in
   * build().
   */
  private UpdatePwdPresenter getUpdatePwdPresenter() {
    return new UpdatePwdPresenter(
        Preconditions.checkNotNull(updatePwdModule.provideModel(new RegisterModel(
            Preconditions.checkNotNull(appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method"))),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(updatePwdModule.provideView(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  /**
   * The target is SettingUpdatePwdActivity, not an activity named after this component.
   */
  public void inject(SettingUpdatePwdActivity activity) {
    injectSettingUpdatePwdActivity(activity);
  }

  /**
   * Gives the presenter to the base toolbar activity's injector and returns the same instance.
   */
  private SettingUpdatePwdActivity injectSettingUpdatePwdActivity(SettingUpdatePwdActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, getUpdatePwdPresenter());
    return instance;
  }

  public static final class Builder {
    private UpdatePwdModule updatePwdModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is validated before the AppComponent, so when both are missing the error names
     * the module. After these checks neither field is null.
     */
    public UpdatePwdComponentImpl build() {
      if (updatePwdModule == null) {
        throw new IllegalStateException(UpdatePwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UpdatePwdComponentImpl(this);
    }

    /**
     * Null throws NullPointerException immediately; calling twice keeps only the last module.
     */
    public Builder updatePwdModule(UpdatePwdModule updatePwdModule) {
      this.updatePwdModule = Preconditions.checkNotNull(updatePwdModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
