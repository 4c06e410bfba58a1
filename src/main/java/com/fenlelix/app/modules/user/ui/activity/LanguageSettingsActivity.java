package com.fenlelix.app.modules.user.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.fenlelix.app.R;
import com.fenlelix.app.core.base.BaseToolbarActivity;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.core.utils.LanguageUtils;
import com.fenlelix.app.modules.welcome.ui.activity.MainActivity;

import java.util.Locale;

/**
 * Language choice: row 1 follows the system, row 3 is simplified Chinese, row 4 English. The
 * check image marks the stored choice. A new choice is stored and applied, and the app restarts
 * at the main screen so every screen shows it.
 */
public class LanguageSettingsActivity extends BaseToolbarActivity {
    ImageView ivFollowSystem;
    ImageView ivTraditionalChinese;
    ImageView ivSimplifiedChinese;
    ImageView ivEnglish;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_language_settings;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Locale language = LanguageUtils.getLanguageType(this);
        ImageView checked = Locale.CHINA.equals(language) ? ivSimplifiedChinese : Locale.ENGLISH.equals(language) ? ivEnglish : ivFollowSystem;
        for (ImageView image : new ImageView[]{ivFollowSystem, ivTraditionalChinese, ivSimplifiedChinese, ivEnglish}) {
            image.setVisibility(image == checked ? View.VISIBLE : View.INVISIBLE);
        }
    }

    void onClickFollowSystem() {
        choose(null);
    }

    void onClickSimplifiedChinese() {
        choose(Locale.CHINA);
    }

    void onClickEnglish() {
        choose(Locale.ENGLISH);
    }

    private void choose(Locale locale) {
        LanguageUtils.setLanguageType(this, locale);
        AppUtils.killAll();
        openActivity(MainActivity.class);
    }
}
