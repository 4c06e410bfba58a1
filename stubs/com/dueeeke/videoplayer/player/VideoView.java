// Stand-in for DKVideoPlayer 3.2 VideoView (not served by Maven Central): plays through the platform MediaPlayer.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.util.Utils;

/**
 * Video surface plus controller overlay. {@code P} names the player kind; this stand-in always
 * uses {@link MediaPlayer}. It never enters full screen.
 */
public class VideoView<P> extends FrameLayout implements SurfaceHolder.Callback {

    /**
     * Only these states occur in this stub; the library's VideoView also has a paused state (4)
     * and buffering states, which are never reported here.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /** The surface's holder while it exists. */
    private SurfaceHolder mSurfaceHolder;
    private OnStateChangeListener mListener;
    private MediaPlayer mMediaPlayer;
    private BaseVideoController mController;
    private String mUrl;
    private int mState = STATE_IDLE;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setVideoController(BaseVideoController controller) {
        if (mController != null) removeView(mController);
        mController = controller;
        if (controller != null) {
            Utils.removeViewFormParent(controller);
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            controller.setPlayState(mState);
        }
    }

    /** Opens and plays the url; does nothing while it is already preparing or playing. */
    public void start() {
        if (mState == STATE_PREPARING || mState == STATE_PREPARED || mState == STATE_PLAYING) return;
        releasePlayer();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                setPlayState(STATE_PREPARED);
                mp.start();
                setPlayState(STATE_PLAYING);
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setPlayState(STATE_PLAYBACK_COMPLETED);
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setPlayState(STATE_ERROR);
                return true;
            }
        });
        try {
            mMediaPlayer.setDataSource(mUrl);
            if (mSurfaceHolder != null) mMediaPlayer.setDisplay(mSurfaceHolder);
            mMediaPlayer.prepareAsync();
            setPlayState(STATE_PREPARING);
        } catch (Exception e) {
            setPlayState(STATE_ERROR);
        }
    }

    /** Frees the player and goes back to idle; does nothing when already idle. */
    public void release() {
        if (mState == STATE_IDLE) return;
        releasePlayer();
        setPlayState(STATE_IDLE);
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Fixed at false in this stub; the library's VideoView returns whether it is currently in full
     * screen.
     */
    public boolean isFullScreen() {
        return false;
    }

    /**
     * Empty in this stub; in the library this leaves full screen and puts the view back in its
     * place.
     */
    public void stopFullScreen() {
    }

    private void setPlayState(int state) {
        mState = state;
        setKeepScreenOn(state == STATE_PLAYING);
        if (mController != null) mController.setPlayState(state);
        if (mListener != null) mListener.onPlayStateChanged(state);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceHolder = holder;
        if (mMediaPlayer != null) mMediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceHolder = null;
        if (mMediaPlayer != null) mMediaPlayer.setDisplay(null);
    }

    public interface OnStateChangeListener {
        void onPlayStateChanged(int playState);
    }

    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayStateChanged(int playState) {
        }
    }
}
