// Stand-in for the NetEase IM UIKit P2PMessageActivity: no IM server here, it only names the account.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/** One-to-one chat screen showing the account it chats with. */
public class P2PMessageActivity extends Activity {

    public static final String EXTRA_ACCOUNT = "account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        setTitle(account);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(account);
        setContentView(text);
    }
}
