/*
 * Mirrors MediaPlayer's lifecycle in mState, setting it only after each overridden base call
 * returns. A call the base player rejects with an exception therefore leaves the recorded state
 * unchanged. The base player's completion and prepared callbacks come to this object, which
 * records the new state first and then forwards to the listener a caller registered.
 */
package ai.zile.app.player.backplayer;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * MediaPlayer that keeps its own state, since MediaPlayer has no getter for it. AudioPlayer reads
 * getState() to decide which calls are allowed and posts it to the screens.
 */
public class ManagedMediaPlayer extends MediaPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    public enum Status {
        IDLE, INITIALIZED, PREPARED, STARTED, PAUSED, RESUME, STOPPED, COMPLETED
    }

    private Status mState = Status.IDLE;
    private OnCompletionListener mOnCompletionListener;
    private OnPreparedListener mOnPreparedListener;

    public ManagedMediaPlayer() {
        super();
        // Registers itself through super because the overridden setters below only store the
        // caller's listener. This keeps the state update ahead of any caller's callback.
        super.setOnCompletionListener(this);
        super.setOnPreparedListener(this);
    }

    @Override
    public void reset() {
        super.reset();
        mState = Status.IDLE;
    }

    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        super.setDataSource(path);
        mState = Status.INITIALIZED;
    }

    @Override
    public void start() {
        super.start();
        // A start after a pause is a resume.
        mState = mState == Status.PAUSED ? Status.RESUME : Status.STARTED;
    }

    @Override
    public void pause() throws IllegalStateException {
        super.pause();
        mState = Status.PAUSED;
    }

    @Override
    public void stop() throws IllegalStateException {
        super.stop();
        mState = Status.STOPPED;
    }

    @Override
    public void release() {
        super.release();
        // Release also reports IDLE, the same state reset gives.
        mState = Status.IDLE;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The state is set before forwarding, so a listener that reads getState inside its
        // callback already sees COMPLETED.
        mState = Status.COMPLETED;
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(mp);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Likewise PREPARED is recorded first, so a listener that calls start() moves the state on
        // to STARTED.
        mState = Status.PREPARED;
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared(mp);
        }
    }

    public Status getState() {
        return mState;
    }
}
