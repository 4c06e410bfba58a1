/*
 * Declares the injector for the WeChat phone-binding activity; DaggerBindMobileComponent
 * implements it.
 */
package com.fenlelix.app.modules.user.di.component;

import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.user.di.module.BindMobileModule;
import com.fenlelix.app.modules.user.ui.activity.WechatBindingMobilePhoneActivity;

import dagger.Component;

/**
 * Activity-scoped component over AppComponent and BindMobileModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = BindMobileModule.class)
public interface BindMobileComponent {

    /**
     * Sets the activity's presenter from this component's providers.
     */
    void inject(WechatBindingMobilePhoneActivity target);

}
