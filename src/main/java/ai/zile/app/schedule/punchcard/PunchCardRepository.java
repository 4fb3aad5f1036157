/*
 * Wraps the network calls for sign-in details: fetching a detail, fetching share data, saving or
 * updating a detail, getting an upload address and uploading a file. Each method passes its
 * arguments unchanged to the matching static ScheduleApi2 call. It returns that call's Flowable of
 * BaseResult, except uploadFile, which hands on an OkHttp Callback. The class keeps no fields, so
 * one instance can serve any number of calls; PunchCardViewModel creates it and subscribes to the
 * streams it returns.
 */
package ai.zile.app.schedule.punchcard;

import io.reactivex.Flowable;

import ai.zile.app.base.bean.EditItemBean;
import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.schedule.api.ScheduleApi2;
import ai.zile.app.schedule.bean.PunchCardShareBean;
import ai.zile.app.schedule.bean.SignInDetailBean;
import ai.zile.app.schedule.bean.UploadUrlBean;

import java.util.List;

import okhttp3.Callback;

/**
 * Implements Marker so the view model base class can hold it as its repository; the view model
 * casts it back to this type before each call.
 */
public class PunchCardRepository implements Marker {

    /**
     * The view model subscribes to this stream and, when the detail's transform version is 0,
     * parses its HTML fields into item lists.
     */
    public Flowable<BaseResult<SignInDetailBean>> fetchSignInDetail(String clockId) {
        return ScheduleApi2.getSignInDetail(clockId);
    }

    /**
     * The request id goes unchanged to getPunchCardShare; this class does no filtering or checks
     * on the result.
     */
    public Flowable<BaseResult<PunchCardShareBean>> fetchPunchCardShare(int requestId) {
        return ScheduleApi2.getPunchCardShare(requestId);
    }

    /**
     * Takes the same ten values as updatePunchCard and passes them in the same order to
     * saveSignInDetail; each of the four lists holds the editor items of one section.
     */
    public Flowable<BaseResult<SignInDetailBean>> submitPunchCard(String pickWeek,
                                                             String weekAdvice,
                                                             String familyPlay,
                                                             String familyPlayBefore,
                                                             String voiceCard,
                                                             String explainVideo,
                                                             List<EditItemBean> listenParams,
                                                             List<EditItemBean> videoParams,
                                                             List<EditItemBean> familyFunParams,
                                                             List<EditItemBean> fieldTripParams) {
        return ScheduleApi2.saveSignInDetail(pickWeek, weekAdvice,
                familyPlay, familyPlayBefore, voiceCard, explainVideo,
                listenParams, videoParams, familyFunParams, fieldTripParams);
    }

    /**
     * Differs from submitPunchCard only in calling updateSignInDetail instead of saveSignInDetail.
     */
    public Flowable<BaseResult<SignInDetailBean>> updatePunchCard(String pickWeek,
                                                             String weekAdvice,
                                                             String familyPlay,
                                                             String familyPlayBefore,
                                                             String voiceCard,
                                                             String explainVideo,
                                                             List<EditItemBean> listenParams,
                                                             List<EditItemBean> videoParams,
                                                             List<EditItemBean> familyFunParams,
                                                             List<EditItemBean> fieldTripParams) {
        return ScheduleApi2.updateSignInDetail(pickWeek, weekAdvice,
                familyPlay, familyPlayBefore, voiceCard, explainVideo,
                listenParams, videoParams, familyFunParams, fieldTripParams);
    }

    /**
     * The type and suffix go unchanged to getUploadUrl.
     */
    public Flowable<BaseResult<UploadUrlBean>> fetchUploadUrl(int type, String suffix) {
        return ScheduleApi2.getUploadUrl(type, suffix);
    }

    /**
     * Returns nothing. The outcome reaches the caller only through the OkHttp Callback, which
     * uploadToAliOss receives together with the url, path, policy and signature.
     */
    public void uploadFile(String url, String path, String policy, String signature, Callback body) {
        ScheduleApi2.uploadToAliOss(url, path, policy, signature, body);
    }
}
