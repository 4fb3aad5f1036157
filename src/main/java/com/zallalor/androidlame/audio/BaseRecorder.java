/*
 * Base for recorders: subclasses supply init and onError, and by default the wav path comes from
 * the shared AudioRecordHelper.
 */
package com.zallalor.androidlame.audio;

import android.content.Context;

abstract class BaseRecorder {
    /**
     * Simple name of the runtime subclass, such as SingEvaluator.
     */
    protected final String tag = this.getClass().getSimpleName();

    protected abstract void init(Context context);

    protected abstract void onError(String error);

    /**
     * 返回录音生成的wav文件路径
     */
    public String getWavFilePath() {
        AudioRecordHelper helper = AudioRecordHelper.getInstance();
        String wavFilePath = helper.wavFilePath;
        return wavFilePath;
    }

}
