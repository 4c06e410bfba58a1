// Stand-in for DKVideoPlayer 3.2 IControlComponent (not served by Maven Central).
package com.dueeeke.videoplayer.controller;

import android.view.View;

/** A part of the controller that follows the player's play state. */
public interface IControlComponent {

    View getView();

    void onPlayStateChanged(int playState);
}
