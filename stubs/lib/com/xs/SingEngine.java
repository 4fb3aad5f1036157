// Stand-in for the SingSound evaluation SDK's SingEngine (com.xs), which is not served: the scoring
// engine is an outside service, so the score is worked out from the recording's loudness: the share of
// 20 ms frames that carry voice (non-silent) out of all recorded frames, 0-100, given to every word.
// The answer has the SDK's form: {params (the start config), refText, result{overall, ...}}.
package com.xs;

import android.content.Context;

import com.constraint.AudioTypeEnum;
import com.constraint.CoreProvideTypeEnum;
import com.constraint.OffLineSourceEnum;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SingEngine extends BaseSingEngine {
    private CoreProvideTypeEnum serverType = CoreProvideTypeEnum.NATIVE;
    private AudioTypeEnum audioType = AudioTypeEnum.WAV;
    private OffLineSourceEnum offLineSource = OffLineSourceEnum.SOURCE_EN;
    private String nativeZip;
    private String vadResource;
    private JSONObject initCfg;
    private JSONObject startCfg;

    private SingEngine(Context context) {
    }

    public static SingEngine newInstance(Context context) {
        return new SingEngine(context);
    }

    public void setServerType(CoreProvideTypeEnum type) {
        serverType = type;
    }

    public void setOffLineSource(OffLineSourceEnum source) {
        offLineSource = source;
    }

    public void setNativeZip(String zipName) {
        nativeZip = zipName;
    }

    public void setAudioType(AudioTypeEnum type) {
        audioType = type;
    }

    /** With VAD on, the recording ends by itself after the voice is followed by silence. */
    public void setOpenVad(boolean open, String resource) {
        openVad = open;
        vadResource = resource;
    }

    public JSONObject buildInitJson(String appKey, String secretKey) throws JSONException {
        return new JSONObject()
                .put("appKey", appKey)
                .put("secretKey", secretKey)
                .put("coreProvideType", serverType.getValue())
                .put("native", nativeZip)
                .put("offLineSource", offLineSource.name())
                .put("vad", openVad ? vadResource : null);
    }

    public void setNewCfg(JSONObject cfg) {
        initCfg = cfg;
    }

    /** Nothing to load for the loudness score: the engine is ready at once. */
    public void createEngine() {
        if (listener != null) {
            listener.onReady();
        }
    }

    public JSONObject buildStartJson(String userId, JSONObject request) throws JSONException {
        return new JSONObject()
                .put("coreProvideType", serverType.getValue())
                .put("app", new JSONObject().put("userId", userId).put("applicationId", initCfg == null ? null : initCfg.opt("appKey")))
                .put("audio", new JSONObject().put("audioType", audioType.getValue()).put("channel", 1)
                        .put("sampleBytes", 2).put("sampleRate", SAMPLE_RATE))
                .put("request", request);
    }

    public void setStartCfg(JSONObject cfg) {
        startCfg = cfg;
    }

    @Override
    protected JSONObject buildResult(int frames, int loudFrames) throws JSONException {
        JSONObject request = startCfg.getJSONObject("request");
        String refText = request.optString("refText");
        int score = frames == 0 ? 0 : Math.round(100f * loudFrames / frames);
        JSONArray details = new JSONArray();
        for (String word : refText.trim().split("\\s+")) {
            details.put(new JSONObject().put("char", word).put("score", score));
        }
        JSONObject result = new JSONObject().put("overall", score).put("details", details);
        if ("en.sent.score".equals(request.optString("coreType"))) {
            result.put("accuracy", score).put("integrity", score)
                    .put("fluency", new JSONObject().put("overall", score));
        }
        return new JSONObject()
                .put("params", startCfg)
                .put("refText", refText)
                .put("result", result)
                .put("eof", 1);
    }
}
