/*
 * Base for speech evaluators: it holds the caller's listener and reference text and, unless a
 * subclass overrides it, starts recording through the shared AudioRecordHelper.
 */
package com.zallalor.androidlame.audio;

import android.content.Context;

import java.lang.ref.SoftReference;

/**
 * 使用此评测工具请一定要调用{@link #setEvaluatorListener(EvaluatorListener)}，以接收录制的状态和结果
 */
public abstract class AbstractEvaluator extends BaseRecorder {

    /**
     * Held softly, so the garbage collector may clear it if the caller keeps no other reference,
     * and callbacks are then dropped.
     */
    protected SoftReference<EvaluatorListener> listenerRef;
    protected String refText;

    public AbstractEvaluator(Context context) {
        // Runs the subclass's init before the subclass's field initializers and constructor body.
        init(context);
    }

    /**
     * 设置跟录制相关的状态、数据监听
     */
    public void setEvaluatorListener(EvaluatorListener listener) {
        listenerRef = new SoftReference<>(listener);
    }

    /**
     * 设置录音的字或语句
     */
    public void setRefText(String refText) {
        this.refText = refText;
    }

    /**
     * 开始录音，此处只负责录制数据，评分等其他结果交给子类实现
     */
    public void startRecording() {
        AudioRecordHelper helper = AudioRecordHelper.getInstance();
        helper.startRecording();
    }

    /**
     * 异常回调
     */
    @Override
    protected void onError(String error) {
        // Error text reaches the listener through onTextSet, not onError.
        EvaluatorListener listener = getListener();
        if (listener != null)
            listener.onTextSet(error);
    }

    /**
     * Null before a listener is set and after the soft reference is cleared.
     */
    protected EvaluatorListener getListener() {
        if (listenerRef != null) {
            return listenerRef.get();
        }
        return null;
    }

    /**
     * 用于接收录音相关的监听
     */
    public interface EvaluatorListener {
        void onError(String msg);

        void onResult(Object o);

        void onRecordStop();

        void onTextSet(String text);
    }

}
