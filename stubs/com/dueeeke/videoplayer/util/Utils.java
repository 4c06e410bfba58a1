// Stand-in for DKVideoPlayer 3.2 util.Utils (not served by Maven Central).
package com.dueeeke.videoplayer.util;

import android.view.View;
import android.view.ViewGroup;

public class Utils {

    /** Takes the view out of its parent, if it has one (the library's own spelling). */
    public static void removeViewFormParent(View v) {
        if (v != null && v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }
}
