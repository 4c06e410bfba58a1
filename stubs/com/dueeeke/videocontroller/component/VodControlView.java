// Stand-in for DKVideoPlayer 3.2 VodControlView (not served by Maven Central): the seek bar is not offered; the view stays hidden.
package com.dueeeke.videocontroller.component;

import android.content.Context;

public class VodControlView extends StateView {

    public VodControlView(Context context) {
        super(context, null, null);
    }
}
