// Stand-in for DKVideoPlayer 3.2 StandardVideoController (not served by Maven Central).
package com.dueeeke.videocontroller;

import android.content.Context;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class StandardVideoController extends BaseVideoController {

    public StandardVideoController(Context context) {
        super(context);
    }
}
