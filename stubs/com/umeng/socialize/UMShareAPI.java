// Service stand-in for Umeng share UMShareAPI (not served by Maven Central).
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/** Shares finish at once here, so no activity result is ever waited for. */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
