// Stand-in for DKVideoPlayer 3.2 VideoViewManager (not served by Maven Central).
package com.dueeeke.videoplayer.player;

import java.util.HashMap;
import java.util.Map;

/** Keeps one VideoView per tag; a new one under a tag releases the old one. */
public class VideoViewManager {

    private static final VideoViewManager INSTANCE = new VideoViewManager();
    private final Map<String, VideoView> mVideoViews = new HashMap<>();

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    public void add(VideoView videoView, String tag) {
        VideoView old = mVideoViews.put(tag, videoView);
        if (old != null && old != videoView) old.release();
    }
}
