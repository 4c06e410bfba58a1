package com.fenlelix.app.modules.user.di.component;

import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.user.di.module.PhoneSmsCountryModule;
import com.fenlelix.app.modules.user.ui.activity.PhoneSmsCountryActivity;

import dagger.Component;

/**
 * Activity-scoped component over AppComponent and PhoneSmsCountryModule. Callers start from {@link #builder()},
 * which hands out the generated builder.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PhoneSmsCountryModule.class)
public interface PhoneSmsCountryComponent {

    void inject(PhoneSmsCountryActivity target);

    static DaggerPhoneSmsCountryComponent.Builder builder() {
        return DaggerPhoneSmsCountryComponent.builder();
    }
}
