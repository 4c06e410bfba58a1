// Stand-in for the NetEase IM UIKit NimUIKitImpl (the UIKit is a source module, not served by Maven Central).
package com.netease.nim.uikit.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

public final class NimUIKitImpl {

    /** Opens the one-to-one chat with {@code account}. */
    public static void startP2PSession(Context context, String account) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra(P2PMessageActivity.EXTRA_ACCOUNT, account);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
