// Stand-in for DKVideoPlayer 3.2 ErrorView (not served by Maven Central): shown when the video cannot play.
package com.dueeeke.videocontroller.component;

import android.content.Context;

import com.dueeeke.videoplayer.player.VideoView;

public class ErrorView extends StateView {

    public ErrorView(Context context) {
        super(context, null, "播放失败", VideoView.STATE_ERROR);
    }
}
