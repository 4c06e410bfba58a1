/*
 * Web page screen. start puts the title and address into the intent as extras; onCreate reads them
 * back, shows the title, loads the address in its WebView and finishes on the back button.
 */
package com.fenlelix.app.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fenlelix.app.R;
import com.fenlelix.app.core.utils.AppUtils;

/**
 * A web page with a title bar: the title and the address come as extras.
 */
public class CommonWebActivity extends AppCompatActivity {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    /**
     * The extras' keys must match the ones read in onCreate, so both use the constants above.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        AppUtils.startActivity(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        // With a WebViewClient set, links followed on the page load inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
