// Stand-in for DKVideoPlayer 3.2 TitleView (not served by Maven Central): the title bar shows only in full screen, which this stand-in never enters.
package com.dueeeke.videocontroller.component;

import android.content.Context;

public class TitleView extends StateView {

    public TitleView(Context context) {
        super(context, null, null);
    }
}
