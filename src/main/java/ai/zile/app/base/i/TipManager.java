/*
 * Plays one audio tip at a time through the shared SoundPlayer, choosing between requests by tip
 * id and priority and holding transient music-stream audio focus. Each play request first stores
 * its callback under its id. It is then refused if the id matches the current tip, focus is
 * denied, or its priority is lower, or else admitted: any running tip is interrupted and the new
 * one becomes current. currentTipId, currentPriority, playerType and playing are shared by every
 * path. End, error, pause, resume and stop notices go to the callback stored under currentTipId.
 */
package ai.zile.app.base.i;

import ai.zile.app.base.BaseApp;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.SoundPlayer;

import android.content.Context;
import android.media.AudioManager;

import java.util.HashMap;
import java.util.Map;

/**
 * TTS播报控制
 */
public class TipManager {

    private static final String TAG = "d";

    private AudioManager audioManager;
    /**
     * Entries are added by every play call, refused or not, and removed only by
     * unRegisterTipCallback.
     */
    private Map<Long, TipCallback> tipCallbacks;
    /**
     * Id of the last admitted tip. resetInitialState leaves it unchanged, so once a tip ends, a
     * new request with that same id is still refused as the current one.
     */
    private long currentTipId;
    private long tipIdCounter;
    /**
     * Holds the ordinal of the running tip's priority, or NONE's 0 when idle. So while nothing
     * plays, a NORMAL (1) or HIGHT (2) request passes the >= check.
     */
    private int currentPriority;
    /**
     * Stays null until the first reset or admitted play. Every check compares against
     * MEDIA_PLAYER, so null acts like NONE.
     */
    private PlayerType playerType;

    /**
     * Focus changes only reach the logging method below, so losing focus neither pauses nor stops
     * a tip. Request and abandon must pass this same instance, because AudioManager matches the
     * abandon to the request by its listener.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = focusChange -> onAudioFocusChange(focusChange);

    /**
     * SoundPlayer calls this when a tip finishes. It releases focus and clears state before
     * notifying. currentTipId survives the reset, so the finished tip's own callback gets
     * onPlayEnd, or onPlayFailure with a null message.
     */
    private SoundPlayer.SoundCallback focusCallback = new SoundPlayer.SoundCallback() {
        @Override
        public void onComplete() {
            abandonAudioFocus();
            resetInitialState();
            notifyTipCallbackEnd();
        }

        @Override
        public void onError() {
            abandonAudioFocus();
            resetInitialState();
            notifyTipCallbackFailure(currentTipId, null);
        }
    };

    /**
     * True only while audio runs. A paused tip has playing false while playerType stays
     * MEDIA_PLAYER.
     */
    private boolean playing = false;

    /**
     * Only logs. Focus values without a case, such as transient gains, get the first log line
     * only.
     */
    private static void onAudioFocusChange(int focusChange) {
        Logger.logDebugTagged(TAG, "onAudioFocusChange state:" + focusChange);
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN: {
                Logger.logDebugTagged(TAG, "AUDIOFOCUS_GAIN");
                break;
            }
            case AudioManager.AUDIOFOCUS_LOSS: {
                Logger.logDebugTagged(TAG, "AUDIOFOCUS_LOSS");
                break;
            }
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: {
                Logger.logDebugTagged(TAG, "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                break;
            }
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: {
                Logger.logDebugTagged(TAG, "AUDIOFOCUS_LOSS_TRANSIENT");
                break;
            }
        }
    }

    /**
     * Holder idiom: the JVM builds the instance once, on the first getInstance call.
     */
    private static class InstanceHolder {
        private static TipManager INSTANCE = new TipManager();
    }

    public static TipManager getInstance() {
        return TipManager.InstanceHolder.INSTANCE;
    }

    private TipManager() {
        currentTipId = 0;
        tipIdCounter = 0;
        currentPriority = TipPriority.NONE.ordinal();
        // BaseApp must already be set up before the first getInstance call, because the
        // AudioManager is fetched from its application context here.
        audioManager = (AudioManager) BaseApp.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        tipCallbacks = new HashMap<>();
    }

    /**
     * The counter starts at 0 and is pre-incremented, so successive calls return 1, 2, 3 and so
     * on.
     */
    public long nextTipId() {
        if (tipIdCounter + 1 > Long.MAX_VALUE) {
            tipIdCounter = 0;
        }
        return ++tipIdCounter;
    }

    /**
     * 取消注册播放监听
     */
    public void unRegisterTipCallback(long tipId) {
        Logger.logDebugTagged(TAG, "unRegisterTipCallback tipId=" + tipId);
        // An unknown id is only logged. If the running tip's id is removed, its later end or
        // interrupt notices are silently skipped.
        if (tipCallbacks.containsKey(tipId)) {
            tipCallbacks.remove(tipId);
            Logger.logDebugTagged(TAG, "unRegisterTipCallback ok");
        } else {
            Logger.logDebugTagged(TAG, "unRegisterTipCallback: no such tip callback");
        }
    }

    public void playAssetFile(long tipId, String assetFile, TipCallback tipCallback) {
        Logger.logDebugTagged(TAG, "实际tipId是：" + tipId);
        // Delegates with NORMAL, ordinal 1. That ties with a running NORMAL tip and so replaces
        // it, but loses to a running HIGHT tip.
        playAssetFile(tipId, assetFile, TipPriority.NORMAL.ordinal(), tipCallback);
    }

    public void playAssetFile(long tipId, String assetFile, int priority, TipCallback tipCallback) {
        Logger.logDebugTagged(TAG, "playAssetFile assetFile=" + assetFile + " priority=" + priority
                + " tipCallback=" + tipCallback);
        // Stored before any check, so rejected requests still get their failure notice and, unless
        // the id is the running tip's, stay in the map until unregistered.
        TipCallback previousCallback = tipCallbacks.put(tipId, tipCallback);
        // currentTipId persists after a tip ends, so this branch also refuses an id replayed after
        // completion, and id 0 before anything has played.
        if (tipId == currentTipId) {
            Logger.logDebugTagged(TAG, "playTTS tip id is the same as current tip id.");
            boolean active = playerType == PlayerType.MEDIA_PLAYER;
            releaseIfIdle();
            // The failure goes to the callback stored just above. If the tip is still playing or
            // paused, the earlier callback is put back, so later notices reach it and not the
            // refused caller. If there was no earlier callback, a null entry is stored and those
            // notices are skipped.
            notifyTipCallbackFailure(tipId, "playTTS tip id is the same as current tip id.");
            if (active) {
                tipCallbacks.put(tipId, previousCallback);
            }
            return;
        }

        // Focus is requested before the priority check and released again on rejection paths when
        // no tip is active.
        boolean grantAudioFocus = requestAudioFocus();
        if (!grantAudioFocus) {
            Logger.logWarnTagged(TAG, "Not grant music stream audio focus !");
            releaseIfIdle();
            notifyTipCallbackFailure(tipId, "Not grant music stream audio focus !");
            return;
        }
        // Example: a running HIGHT (2) beats a new NORMAL (1). When idle, currentPriority is 0, so
        // any NORMAL or HIGHT request passes. Equal priorities also pass, and the newer tip
        // replaces the older.
        if (priority >= this.currentPriority) {
            Logger.logDebugTagged(TAG, "priority ok, ready to play");
            // Must run before currentTipId changes, because interruptPlay sends onInterrupt to the
            // tip under currentTipId, which here is still the old one. Does nothing when idle.
            forceStopPlayTip();
            currentTipId = tipId;
            currentPriority = priority;
            playerType = PlayerType.MEDIA_PLAYER;
            playing = true;
            // onPlayStart is sent before SoundPlayer is started, so it always comes before that
            // tip's completion or error notice.
            notifyTipCallbackBegin();
            // focusCallback later ends this tip: it releases focus, resets state and notifies the
            // tip under currentTipId.
            SoundPlayer.getInstance().playAsset(assetFile, focusCallback);
            return;
        }
        // 操作失败，先取消audio获取，抛出onPlayFailure操作。
        Logger.logDebugTagged(TAG, "priority failed");
        // If a tip is running, releaseIfIdle keeps its state and the focus. A negative priority
        // passed to the int overload fails even when idle; then focus is dropped and state reset.
        releaseIfIdle();
        notifyTipCallbackFailure(tipId, "priority is lower than current");
    }


    public void playExtralStorageFile(long tipId, String absolutePath, TipCallback tipCallback) {
        Logger.logDebugTagged(TAG, "实际tipId是：" + tipId);
        // Delegates with NORMAL priority, as the asset variant does.
        playExtralStorageFile(tipId, absolutePath, TipPriority.NORMAL.ordinal(), tipCallback);
    }

    /**
     * Takes the same admission steps as the priority overload of playAssetFile; only the source
     * differs, an absolute path handed to SoundPlayer.playFile.
     */
    public void playExtralStorageFile(long tipId, String absolutePath, int priority, TipCallback tipCallback) {
        Logger.logDebugTagged(TAG, "playExtralStorageFile absolutePath=" + absolutePath + " priority=" + priority
                + " tipCallback=" + tipCallback);
        TipCallback previousCallback = tipCallbacks.put(tipId, tipCallback);
        if (tipId == currentTipId) {
            Logger.logDebugTagged(TAG, "playTTS tip id is the same as current tip id.");
            boolean active = playerType == PlayerType.MEDIA_PLAYER;
            releaseIfIdle();
            notifyTipCallbackFailure(tipId, "playTTS tip id is the same as current tip id.");
            if (active) {
                tipCallbacks.put(tipId, previousCallback);
            }
            return;
        }

        boolean grantAudioFocus = requestAudioFocus();
        if (!grantAudioFocus) {
            Logger.logWarnTagged(TAG, "Not grant music stream audio focus !");
            releaseIfIdle();
            notifyTipCallbackFailure(tipId, "Not grant music stream audio focus !");
            return;
        }
        if (priority >= this.currentPriority) {
            Logger.logDebugTagged(TAG, "priority ok, ready to play");
            forceStopPlayTip();
            currentTipId = tipId;
            currentPriority = priority;
            playerType = PlayerType.MEDIA_PLAYER;
            playing = true;
            notifyTipCallbackBegin();
            SoundPlayer.getInstance().playFile(absolutePath, focusCallback);
            return;
        }
        // 操作失败，先取消audio获取，抛出onPlayFailure操作。
        Logger.logDebugTagged(TAG, "priority failed");
        releaseIfIdle();
        notifyTipCallbackFailure(tipId, "priority is lower than current");
    }


    public void playAudioUrl(long tipId, String audioUrl, TipCallback tipCallback) {
        playAudioUrl(tipId, audioUrl, TipPriority.NORMAL.ordinal(), tipCallback);
    }

    /**
     * Takes the same admission steps as the priority overload of playAssetFile, with the URL
     * handed to SoundPlayer.play.
     */
    public void playAudioUrl(long tipId, String audioUrl, int priority, TipCallback tipCallback) {
        Logger.logDebugTagged(TAG, "playAudioUrl audioUrl=" + audioUrl + " priority=" + priority
                + " tipCallback=" + tipCallback);
        TipCallback previousCallback = tipCallbacks.put(tipId, tipCallback);
        if (tipId == currentTipId) {
            Logger.logDebugTagged(TAG, "playTTS tip id is the same as current tip id.");
            boolean active = playerType == PlayerType.MEDIA_PLAYER;
            releaseIfIdle();
            notifyTipCallbackFailure(tipId, "playTTS tip id is the same as current tip id.");
            if (active) {
                tipCallbacks.put(tipId, previousCallback);
            }
            return;
        }

        boolean grantAudioFocus = requestAudioFocus();
        if (!grantAudioFocus) {
            Logger.logWarnTagged(TAG, "Not grant music stream audio focus !");
            releaseIfIdle();
            notifyTipCallbackFailure(tipId, "Not grant music stream audio focus !");
            return;
        }
        if (priority >= this.currentPriority) {
            Logger.logDebugTagged(TAG, "priority ok, ready to play");
            forceStopPlayTip();
            currentTipId = tipId;
            currentPriority = priority;
            playerType = PlayerType.MEDIA_PLAYER;
            playing = true;
            notifyTipCallbackBegin();
            SoundPlayer.getInstance().play(audioUrl, focusCallback);
            return;
        }
        // 操作失败，先取消audio获取，抛出onPlayFailure操作。
        Logger.logDebugTagged(TAG, "priority failed");
        releaseIfIdle();
        notifyTipCallbackFailure(tipId, "priority is lower than current");
    }

    public void pausePlayTip(long tipId) {
        Logger.logDebugTagged(TAG, "pausePlayTip tip id=" + tipId);
        // Pauses only a running tip whose id matches. A paused tip or another id is only logged,
        // and no callback fires.
        if (playing && tipId == currentTipId) {
            Logger.logDebugTagged(TAG, "isPlaying=" + playing);
            pauseMediaPlay();
            return;
        }
        Logger.logDebugTagged(TAG, "isPlaying=" + playing);
    }

    public void resumePlayTip(long tipId) {
        Logger.logDebugTagged(TAG, "resumePlayTip tip id=" + tipId);
        // Resumes only a paused tip whose id matches: playing false with playerType still
        // MEDIA_PLAYER. When idle, the playerType test fails.
        if (!playing && playerType == PlayerType.MEDIA_PLAYER && tipId == currentTipId) {
            Logger.logDebugTagged(TAG, "isPlaying=" + playing);
            resumeMediaPlay();
            return;
        }
        Logger.logDebugTagged(TAG, "isPlaying=" + playing);
    }

    public void stopPlayTip(long tipId) {
        Logger.logDebugTagged(TAG, "stopPlayTip tip id=" + tipId);
        // Acts only while a tip is playing or paused and the id matches; otherwise it only logs.
        if (playerType == PlayerType.MEDIA_PLAYER && tipId == currentTipId) {
            Logger.logDebugTagged(TAG, "isPlaying=" + playing);
            interruptPlay();
            return;
        }
        Logger.logDebugTagged(TAG, "isPlaying=" + playing);
    }

    /**
     * Stops whichever tip is current, whatever its id, and sends the interrupt notice to that
     * tip's callback.
     */
    public void stopPlay() {
        Logger.logDebugTagged(TAG, "stopPlay");
        if (playerType == PlayerType.MEDIA_PLAYER) {
            Logger.logDebugTagged(TAG, "isPlaying=" + playing);
            interruptPlay();
            return;
        }
        Logger.logDebugTagged(TAG, "isPlaying=" + playing);
    }

    /**
     * Called only from the play methods' admission path, before the new tip becomes current.
     */
    private void forceStopPlayTip() {
        Logger.logDebugTagged(TAG, "forceStopPlayTip");
        if (playerType == PlayerType.MEDIA_PLAYER) {
            Logger.logDebugTagged(TAG, "isPlaying=" + playing);
            interruptPlay();
            return;
        }
        Logger.logDebugTagged(TAG, "isPlaying=" + playing);
    }

    private void interruptPlay() {
        Logger.logDebugTagged(TAG, "interruptPlay");
        // All three callers check MEDIA_PLAYER first, so the player is always stopped here.
        if (playerType == PlayerType.MEDIA_PLAYER) {
            stopMediaPlayer();
        }
        // Focus and state are cleared before the callback runs, so an onInterrupt handler that
        // starts a new tip finds the manager idle. currentTipId still holds the stopped tip's id,
        // so the notice reaches it.
        abandonAudioFocus();
        resetInitialState();
        notifyTipCallbackInterrupt();
    }

    private void pauseMediaPlay() {
        Logger.logDebugTagged(TAG, "interruptPlay");
        if (playerType == PlayerType.MEDIA_PLAYER) {
            // playing is cleared first, which is what lets resumePlayTip accept this tip later.
            playing = false;
            SoundPlayer.getInstance().pause();
        }
        notifyTipCallbackPause();
    }

    private void resumeMediaPlay() {
        Logger.logDebugTagged(TAG, "interruptPlay");
        if (playerType == PlayerType.MEDIA_PLAYER) {
            playing = true;
            SoundPlayer.getInstance().resume();
        }
        notifyTipCallbackResume();
    }

    private void stopMediaPlayer() {
        Logger.logDebugTagged(TAG, "stopMediaPlayerPlay");
        SoundPlayer.getInstance().stop();
    }

    /**
     * After a refused request: releases focus and resets the state, unless a tip is still playing
     * or paused.
     */
    private void releaseIfIdle() {
        if (playerType != PlayerType.MEDIA_PLAYER) {
            abandonAudioFocus();
            resetInitialState();
        }
    }

    private void resetInitialState() {
        Logger.logDebugTagged(TAG, "resetInitialState");
        playing = false;
        // currentTipId is not cleared here, so end and interrupt notices sent after the reset
        // still find the finished tip's callback.
        currentPriority = TipPriority.NONE.ordinal();
        playerType = PlayerType.NONE;
    }

    private void notifyTipCallbackBegin() {
        // Reads currentTipId, so it must run after the new id has been stored.
        TipCallback mTipCallback = tipCallbacks.get(currentTipId);
        Logger.logDebugTagged(TAG, "notifyTipCallbackBegin mTipCallback:" + (mTipCallback == null ? "null" : mTipCallback));
        if (mTipCallback != null) {
            mTipCallback.onPlayStart(currentTipId);
        }
    }

    private void notifyTipCallbackEnd() {
        TipCallback mTipCallback = tipCallbacks.get(currentTipId);
        Logger.logDebugTagged(TAG, "notifyTipCallbackEnd mTipCallback:" + (mTipCallback == null ? "null" : mTipCallback));
        if (mTipCallback != null) {
            mTipCallback.onPlayEnd(currentTipId);
        }
    }

    private void notifyTipCallbackFailure(long tipId, String failureError) {
        // Unlike the other notifiers, this one takes an explicit id, because a refused request
        // never becomes current.
        TipCallback mTipCallback = tipCallbacks.get(tipId);
        Logger.logDebugTagged(TAG, "notifyTipCallbackFailure mTipCallback:" + (mTipCallback == null ? "null" : mTipCallback));
        if (mTipCallback != null) {
            mTipCallback.onPlayFailure(tipId, failureError);
        }
    }

    private void notifyTipCallbackInterrupt() {
        TipCallback mTipCallback = tipCallbacks.get(currentTipId);
        Logger.logDebugTagged(TAG, "notifyTipCallbackInterrupt mTipCallback:" + (mTipCallback == null ? "null" : mTipCallback));
        if (mTipCallback != null) {
            mTipCallback.onInterrupt(currentTipId);
        }
    }

    private void notifyTipCallbackPause() {
        TipCallback mTipCallback = tipCallbacks.get(currentTipId);
        Logger.logDebugTagged(TAG, "notifyTipCallbackPause mTipCallback:" + (mTipCallback == null ? "null" : mTipCallback));
        if (mTipCallback != null) {
            mTipCallback.onPause(currentTipId);
        }
    }

    private void notifyTipCallbackResume() {
        TipCallback mTipCallback = tipCallbacks.get(currentTipId);
        Logger.logDebugTagged(TAG, "notifyTipCallbackResume mTipCallback:" + (mTipCallback == null ? "null" : mTipCallback));
        if (mTipCallback != null) {
            mTipCallback.onResume(currentTipId);
        }
    }

    private boolean requestAudioFocus() {
        // Uses the stream-based AudioManager call: transient focus on STREAM_MUSIC with ducking
        // allowed, so other audio may keep playing more quietly.
        int result = audioManager.requestAudioFocus(audioFocusListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
        Logger.logDebugTagged(TAG, "requestAudioFocus result: " + result);
        // Only AUDIOFOCUS_REQUEST_GRANTED counts; any other result refuses the play request.
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    private boolean abandonAudioFocus() {
        int result = audioManager.abandonAudioFocus(audioFocusListener);
        Logger.logDebugTagged(TAG, "abandonAudioFocus result: " + result);
        // Callers ignore this result; state is reset whether or not the abandon succeeds.
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }
}
