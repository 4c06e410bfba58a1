package com.fenlelix.app;

import android.app.Application;

import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.integration.RepositoryManager;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.core.utils.LanguageUtils;
import com.fenlelix.app.wxapi.WxApiHolder;

/**
 * The Application: applies the stored language, builds and holds the app-wide component every
 * screen gets its repository manager from.
 */
public class App extends Application {

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        LanguageUtils.applyLanguage(this);
        RepositoryManager repositoryManager = new RepositoryManager(this);
        appComponent = () -> repositoryManager;
        AppUtils.trackActivities(this);
        WxApiHolder.init(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
