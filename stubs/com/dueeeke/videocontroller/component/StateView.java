// Stand-in for the shared look of DKVideoPlayer 3.2's control components (not served by Maven Central).
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * A plain component: visible only in the play states it serves, with an optional centred word.
 */
abstract class StateView extends FrameLayout implements IControlComponent {

    private final int[] shownStates;

    StateView(Context context, AttributeSet attrs, String word, int... shownStates) {
        super(context, attrs);
        this.shownStates = shownStates;
        if (word != null) {
            TextView text = new TextView(context);
            text.setText(word);
            text.setTextColor(Color.WHITE);
            setBackgroundColor(0x99000000);
            addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        onPlayStateChanged(VideoView.STATE_IDLE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        int visibility = GONE;
        for (int state : shownStates) {
            if (state == playState) visibility = VISIBLE;
        }
        setVisibility(visibility);
    }
}
