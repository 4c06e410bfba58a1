// Stand-in for DKVideoPlayer 3.2 PrepareView (not served by Maven Central): covers the row (its children, e.g. the thumbnail) until the video plays.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.VideoView;

public class PrepareView extends StateView {

    public PrepareView(Context context, AttributeSet attrs) {
        super(context, attrs, null, VideoView.STATE_IDLE, VideoView.STATE_PREPARING);
    }
}
