/*
 * Wraps the SingEngine offline evaluator as a process-wide singleton that scores English
 * pronunciation of the reference text. init builds the engine on a background thread, and until
 * that finishes, startRecording, stopRecording and cancel do nothing. startRecording picks word or
 * sentence scoring from refText and starts the engine, which records and calls resultListener.
 * resultListener parses results into beans and posts them to the listener on the main thread. The
 * volatile recording flag is raised on start and lowered by stop, cancel, onEnd, the back-silence
 * timeout, audio errors and start failures.
 */
package com.zallalor.androidlame.singsound;

import ai.zile.app.base.BaseApp;
import ai.zile.app.base.utils.AppUtils;
import ai.zile.app.base.utils.FileUtils;
import ai.zile.app.base.utils.Logger;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.constraint.AudioTypeEnum;
import com.constraint.CoreProvideTypeEnum;
import com.constraint.OffLineSourceEnum;
import com.google.gson.Gson;
import com.zallalor.androidlame.audio.AbstractEvaluator;
import com.zallalor.androidlame.singsound.result.BaseResultBean;
import com.zallalor.androidlame.singsound.result.SSIseResult;
import com.zallalor.androidlame.singsound.result.SentenceResultBean;
import com.zallalor.androidlame.singsound.result.WordResultBean;
import com.xs.BaseSingEngine;
import com.xs.SingEngine;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SingSound离线语音评测，评测结果解析后回调给监听
 */
public class SingEvaluator extends AbstractEvaluator {
    /**
     * Handler bound to the main looper; runOnMainThread posts through it, so the listener calls in
     * onResult and in the audio error callback run on the UI thread.
     */
    private Handler mainHandler;
    private final static String TAG = "a";


    /**
     * The background thread in init assigns this. It stays null until then, and is reset to null
     * if setup fails, so start, stop and cancel do nothing without it.
     */
    private volatile SingEngine engine;
    /**
     * Volatile because engine callback threads write it and isRecording reads it from the caller's
     * thread.
     */
    private volatile boolean recording;
    private Gson gson;

    private SingEvaluator() {
        super(BaseApp.getInstance());
        init(BaseApp.getInstance());
    }

    /**
     * 单例模式，静态内部类实现
     */
    public static SingEvaluator getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    protected void init(final Context context) {
        // Logs every frame of the current call stack under the SSIse tag, which shows which caller
        // triggered initialization.
        StackTraceElement[] elements = new Exception().getStackTrace();
        for (int i = 0; i < elements.length; i++)
            Logger.logWarnTagged("SSIse", elements[i].getClassName() + "->" + elements[i].getMethodName() + ":" + elements[i].getLineNumber());

        mainHandler = new Handler(Looper.getMainLooper());
        gson = new Gson();
        // 创建部分耗时，使用异步线程
        new Thread() {
            public void run() {
                try {
                    //获取实例
                    engine = SingEngine.newInstance(context);
                    engine.setListener(resultListener);
                    // An audio error takes two paths. It posts a main-thread task that lowers the
                    // flag and sends a generic onError, and at once, on the callback's own thread,
                    // it sends the numbered message through onError, which reaches the listener's
                    // onTextSet.
                    engine.setAudioErrorCallback(new BaseSingEngine.AudioErrorCallback() {
                        @Override
                        public void onAudioError(int i) {
                            runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    recording = false;
                                    EvaluatorListener listener = getListener();
                                    if (listener != null) {
                                        listener.onError("onAudioError");
                                    }
                                }
                            });
                            onError("音频初始化错误：" + i);
                        }
                    });
                    // 设置语音评测引擎
                    engine.setServerType(CoreProvideTypeEnum.NATIVE);
                    // 离线评测资源设置
                    engine.setOffLineSource(OffLineSourceEnum.SOURCE_EN);
                    // 离线资源包设置
                    engine.setNativeZip("2.0.4_resources_en.zip");
                    // 设置音频输出格式
                    engine.setAudioType(AudioTypeEnum.WAV);
                    // 设置是否使用尾点检测
                    engine.setOpenVad(true, "vad.0.1.bin");

                    if (AppUtils.isDevelopBuild() || AppUtils.isDebugBuild()) {
                    }

                    JSONObject jsonInit = engine.buildInitJson("YOUR_APP_KEY", "YOUR_SECRET_KEY");
                    engine.setNewCfg(jsonInit);
                    // 创建离线语音引擎，初始化引擎
                    engine.createEngine();
                } catch (Exception e) {
                    e.printStackTrace();
                    engine = null;
                    // This message reaches the listener's onTextSet on this background thread, not
                    // on the main thread.
                    onError("引擎初始化错误：" + e);
                }
            }
        }.start();
    }

    @Override
    public void startRecording() {
        // Before the background setup finishes, or after it failed, the call returns silently and
        // the listener hears nothing.
        if (engine == null) {
            return;
        }
        // Each recording gets a fresh path from FileUtils, and getWavFilePath later reads it back
        // from the engine.
        engine.setWavPath(FileUtils.newRecordFilePath());
        try {

            JSONObject jsonObject = new JSONObject();

            String coreType;
            // A space selects sentence scoring with phone output, e.g. "good morning" gives
            // en.sent.score and "apple" gives en.word.score. A null refText throws here, the
            // listener is told, and nothing starts.
            if (refText.contains(" ")) {
                coreType = "en.sent.score";
                jsonObject.put("outputPhones", 1);
                jsonObject.put("phdet", 1);
            } else {
                coreType = "en.word.score";
            }
            jsonObject.put("coreType", coreType);
            jsonObject.put("refText", refText);
            jsonObject.put("rank", 100);
            jsonObject.put("feedback", 1);

            // 评测开始
            JSONObject jsonStart = engine.buildStartJson("guest", jsonObject);
            Gson gson = new Gson();
            Logger.logDebugTagged(TAG, gson.toJson(jsonStart));
            engine.setStartCfg(jsonStart);
            // Raised before engine.start; the catch below lowers it again if start throws.
            recording = true;
            engine.start();

        } catch (Exception e) {
            e.printStackTrace();
            recording = false;
            EvaluatorListener listener = getListener();
            if (listener != null) {
                listener.onError("start failed: " + e);
            }
        }
    }

    /**
     * Lowers the flag at once without waiting for onEnd. It then sends the wav path through
     * onError, so the listener receives it in onTextSet.
     */
    public void stopRecording() {
        if (engine != null) {
            engine.stop();
            recording = false;
            onError("WavPath: " + engine.getWavPath());
        }
    }

    @Override
    public String getWavFilePath() {
        // Null until the engine exists; after that it is the path startRecording set for the
        // latest recording.
        String wavPath = null;
        if (engine != null) {
            wavPath = engine.getWavPath();
            Logger.logWarnTagged(TAG, "getRecordFilePath:" + wavPath);
            wavPath = engine.getWavPath();
        }
        return wavPath;
    }

    /**
     * Differs from cancelQuietly only in the engine call it makes; both lower the flag.
     */
    public void cancel() {
        if (engine != null) {
            engine.cancel();
            recording = false;
        }
    }

    public void cancelQuietly() {
        if (engine != null) {
            engine.cancelQuiet();
            recording = false;
        }
    }

    /**
     * Only onResult posts to the main thread; the other callbacks call the listener directly on
     * whatever thread the engine uses.
     */
    private BaseSingEngine.OnRealTimeResultListener resultListener = new BaseSingEngine.OnRealTimeResultListener() {
        /**
         * 解析评测结果，并在主线程回调给监听
         */
        @Override
        public void onResult(JSONObject jsonObject) {
            Logger.logDebugTagged(TAG, "threadId: " + Thread.currentThread().getId() + "  onResult: " + jsonObject.toString());
            // The whole message is parsed once to read the requested coreType and refText. Its
            // nested result object is then parsed again into the bean that matches that coreType.
            final SSIseResult result = gson.fromJson(jsonObject.toString(), SSIseResult.class);
            JSONObject json = null;
            try {
                json = jsonObject.getJSONObject("result");
            } catch (JSONException e) {
                Logger.logWarnTagged(TAG, "Get 'result' json object failed! " + e);
            }
            BaseResultBean resultBean = null;
            // The bean stays null if the result object is missing, if the outer parse fails, or if
            // the coreType is neither sentence nor word scoring; the raw JSON is then passed on.
            if (result != null && json != null) {
                String coreType = result.getParams().getRequest().getCoreType();
                if ("en.sent.score".equals(coreType)) {
                    resultBean = gson.fromJson(json.toString(), SentenceResultBean.class);
                } else if ("en.word.score".equals(coreType)) {
                    resultBean = gson.fromJson(json.toString(), WordResultBean.class);
                }
                if (resultBean != null) {
                    resultBean.setRefText(result.getRefText());//将原句返给调用页面
                }
            }
            // 解析成功时回调结果实体，否则回调原始数据
            final BaseResultBean finalResultBean = resultBean;
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    EvaluatorListener listener = getListener();
                    if (finalResultBean != null) {
                        if (listener != null)
                            listener.onResult(finalResultBean);
                        return;
                    }
                    Logger.logErrorTagged(TAG, "Transform result error !!!");
                    if (listener != null)
                        listener.onResult(jsonObject);
                }
            });
        }

        // 结束回调
        @Override
        public void onEnd(final int i, String s) {
            Logger.logDebugTagged(TAG, "threadId: " + Thread.currentThread().getId() + "  onEnd: " + i);// 返回编码
            recording = false;
            // Zero is a normal end; any other code sends the engine's message to onError on the
            // callback thread.
            if (i != 0) {
                EvaluatorListener listener = getListener();
                if (listener != null) {
                    listener.onError(s);
                }
            }
        }

        // 前置静音过长
        @Override
        public void onFrontVadTimeOut() {
            Logger.logDebugTagged(TAG, "threadId: " + Thread.currentThread().getId() + "  onFrontVadTimeOut: " + "前置超时");
        }

        // 后置静音过长
        @Override
        public void onBackVadTimeOut() {
            Logger.logDebugTagged(TAG, "threadId: " + Thread.currentThread().getId() + "  onBackVadTimeOut: " + "后置超时");
            // Only this back timeout lowers the flag; the front timeout above only logs.
            recording = false;
        }

        // 实时评测结果回调
        @Override
        public void onRealTimeEval(JSONObject jsonObject) {
            Logger.logWarnTagged(TAG, "onRealTimeEval:" + jsonObject.toString());
        }

        // 返回实时音量信息
        @Override
        public void onUpdateVolume(int i) {
        }

        // 在引擎初始化后调用返回ready
        @Override
        public void onReady() {
            Logger.logDebugTagged(TAG, "threadId: " + Thread.currentThread().getId() + "  onReady");
        }

        @Override
        public void onPlayCompeleted() {
            Logger.logDebugTagged(TAG, "threadId: " + Thread.currentThread().getId() + "  onPlayCompeleted");
        }

        @Override
        public void onRecordingBuffer(byte[] bytes, int i) {
        }

        @Override
        public void onBegin() {
            Logger.logDebugTagged(TAG, "onBegin");
        }

        // 录音机结束回调
        @Override
        public void onRecordStop() {
            Logger.logDebugTagged(TAG, "threadId: " + Thread.currentThread().getId() + "  onRecordStop");
            EvaluatorListener listener = getListener();
            if (listener != null) {
                listener.onRecordStop();
            }
        }

        // 录音超时，超过最长录音时间
        @Override
        public void onRecordLengthOut() {
            Logger.logDebugTagged(TAG, "threadId: " + Thread.currentThread().getId() + "  onRecordLengthOut: " + "录音超时");
            // Stops the engine when the maximum recording length is exceeded; the flag is not
            // touched here.
            engine.stop();

        }

    };

    /**
     * Relies on mainHandler, which init assigns.
     */
    private void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Reports only the flag, which stays false when the engine was never created.
     */
    public boolean isRecording() {
        return recording;
    }


    //声明一个静态内部类实现单例模式
    private static class SingletonHolder {
        /**
         * The JVM initializes this holder once, on the first getInstance call, and does so
         * thread-safely.
         */
        private static SingEvaluator instance = new SingEvaluator();
    }

}
