// Stand-in for DKVideoPlayer 3.2 GestureView (not served by Maven Central): gestures are not offered; the view stays hidden.
package com.dueeeke.videocontroller.component;

import android.content.Context;

public class GestureView extends StateView {

    public GestureView(Context context) {
        super(context, null, null);
    }
}
