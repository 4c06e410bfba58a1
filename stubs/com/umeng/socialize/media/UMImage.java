// Stand-in for Umeng share UMImage (not served by Maven Central).
package com.umeng.socialize.media;

import android.content.Context;

/** A picture to share, here a drawable resource. */
public class UMImage {

    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
