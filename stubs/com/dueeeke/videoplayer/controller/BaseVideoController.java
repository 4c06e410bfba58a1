// Stand-in for DKVideoPlayer 3.2 BaseVideoController (not served by Maven Central).
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Overlay on the VideoView holding the control components and passing them each play state.
 */
public abstract class BaseVideoController extends FrameLayout {

    private final Map<IControlComponent, Boolean> mComponents = new LinkedHashMap<>();
    private int mPlayState;
    /** The orientation sensor is a device: the flag is only kept. */
    protected boolean mEnableOrientation;

    public BaseVideoController(Context context) {
        super(context);
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            addControlComponent(component, false);
        }
    }

    /** A private component is not added to this overlay: it stays where it is and only follows the state. */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        if (mComponents.put(component, isPrivate) == null && !isPrivate) {
            addView(component.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        component.onPlayStateChanged(mPlayState);
    }

    public void setEnableOrientation(boolean enableOrientation) {
        mEnableOrientation = enableOrientation;
    }

    /** Passes the state on; at idle the private components are let go after hearing it. */
    public void setPlayState(int playState) {
        mPlayState = playState;
        for (IControlComponent component : mComponents.keySet()) {
            component.onPlayStateChanged(playState);
        }
        if (playState == VideoView.STATE_IDLE) mComponents.values().removeAll(Collections.singleton(Boolean.TRUE));
    }
}
