// Stand-in for DKVideoPlayer 3.2 CompleteView (not served by Maven Central): shown when playback has ended.
package com.dueeeke.videocontroller.component;

import android.content.Context;

import com.dueeeke.videoplayer.player.VideoView;

public class CompleteView extends StateView {

    public CompleteView(Context context) {
        super(context, null, "播放结束", VideoView.STATE_PLAYBACK_COMPLETED);
    }
}
