/*
 * Assembles a SettingPresenter whose model is a BindWxModel built on the app-wide repository
 * manager, together with the view held by SettingModule, and passes it to a SettingActivity. The
 * sequence is Builder setters, then build(), then inject(activity). Lookups into the module and
 * AppComponent happen at inject time only.
 */
package com.fenlelix.app.modules.user.di.component;

import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.modules.user.di.module.SettingModule;
import com.fenlelix.app.modules.user.model.BindWxModel;
import com.fenlelix.app.modules.user.presenter.SettingPresenter;
import com.fenlelix.app.modules.user.ui.activity.SettingActivity;

import dagger.internal.Preconditions;

/**
 * the settings screen's component (AppComponent + SettingModule), kept as source in the form Dagger generates; the
 * screen calls builder() on it by this name. Each injection builds a new model and presenter.
 */
public final class SettingComponent {
  /**
   * Guaranteed non-null by Builder.build; it supplies the view and passes the BindWxModel through
   * provideModel.
   */
  private final SettingModule settingModule;

  /**
   * Its repository manager is read on each injection to construct the BindWxModel.
   */
  private final AppComponent appComponent;

  private SettingComponent(Builder builder) {
    this.settingModule = builder.settingModule;
    this.appComponent = builder.appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The model is BindWxModel, not a settings-named model. Steps: repository manager, new
   * BindWxModel, provideModel, then provideView. A null anywhere throws NullPointerException with
   * the message, so a module made with a null view fails at inject time.
   */
  private SettingPresenter getSettingPresenter() {
    return new SettingPresenter(
        Preconditions.checkNotNull(settingModule.provideModel(new BindWxModel(
            Preconditions.checkNotNull(appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method"))),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(settingModule.provideView(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  /**
   * The presenter goes to the base toolbar activity's injector, and the same activity reference is
   * returned.
   */
  private SettingActivity injectSettingActivity(SettingActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, getSettingPresenter());
    return instance;
  }

  public static final class Builder {
    private SettingModule settingModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming whichever dependency is unset, checking the module
     * first; on success both fields are non-null.
     */
    public SettingComponent build() {
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SettingComponent(this);
    }

    /**
     * A null argument fails at once with NullPointerException; a repeated call replaces the
     * earlier module.
     */
    public Builder settingModule(SettingModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
