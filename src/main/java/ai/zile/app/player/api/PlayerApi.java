/*
 * Wraps IPlayerApi in static methods that turn each endpoint into a Flowable. Each request runs on
 * the IO scheduler and its results are delivered on the UI scheduler. Every method builds the
 * service anew from the BaseApiClient singleton, so this class holds no state and needs no setup.
 * Most methods pass their arguments straight through. isLike fills in the kid id from stored
 * preferences, and reportAudio assembles its JSON body by hand.
 */
package ai.zile.app.player.api;

import io.reactivex.Flowable;

import ai.zile.app.base.bean.AudioPlayerListData;
import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.event.ScheduleControlEntityFromTask;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.player.bean.AudioStreamUrl;
import ai.zile.app.player.bean.AudioUrl;
import ai.zile.app.player.bean.FavoriteBean;
import ai.zile.app.player.bean.IsLikeBean;
import ai.zile.app.player.bean.ScheduleControlEntity2;
import ai.zile.app.player.bean.ScheduleControlEntity3;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class PlayerApi {

    /**
     * subscribeOn moves the network call onto the IO pool, and observeOn brings emissions back to
     * the UI thread so subscribers can touch views directly. The same pair ends every method
     * below.
     */
    public static Flowable<BaseResult<AudioPlayerListData>> getAudioList(int albumId) {
        return BaseApiClient.getInstance().create(IPlayerApi.class)
                .getAudioList(albumId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    public static Flowable<BaseResult<AudioUrl>> getAudioResource(int audioId) {
        return BaseApiClient.getInstance().create(IPlayerApi.class)
                .getAudioResource(audioId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    public static Flowable<BaseResult<AudioStreamUrl>> getAudioStream(int audioId) {
        return BaseApiClient.getInstance().create(IPlayerApi.class)
                .getAudioStream(audioId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * deviceId goes into the path and kidId into the query string, while the entity is serialized
     * as the request body.
     */
    public static Flowable<BaseResult<DeviceShadowInfo>> controlDevice2(String deviceId, String kidId, String portal, ScheduleControlEntity2 scheduleControlEntity) {
        return BaseApiClient.getInstance().create(IPlayerApi.class)
                .controlDevice2(deviceId, kidId, scheduleControlEntity)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    public static Flowable<BaseResult<DeviceShadowInfo>> controlDevice3(String deviceId, String kidId, String portal, ScheduleControlEntity3 scheduleControlEntity) {
        return BaseApiClient.getInstance().create(IPlayerApi.class)
                .controlDevice3(deviceId, kidId, scheduleControlEntity)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    public static Flowable<BaseResult<DeviceShadowInfo>> controlDeviceFromTask(String deviceId, String kidId, String portal, ScheduleControlEntityFromTask scheduleControlEntityFromTask) {
        return BaseApiClient.getInstance().create(IPlayerApi.class)
                .controlDeviceFromTask(deviceId, kidId, scheduleControlEntityFromTask)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * The kid id is read from PrefUtils rather than passed in. It is converted with
     * Integer.valueOf to fit the int path parameter, so the answer reflects whichever kid is
     * currently stored.
     */
    public static Flowable<BaseResult<IsLikeBean>> isLike(int audioId) {
        return BaseApiClient.getInstance().create(IPlayerApi.class)
                .isLike(Integer.valueOf(PrefUtils.getKidId()), audioId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    public static Flowable<BaseResult<Boolean>> like(FavoriteBean likeBean) {
        return BaseApiClient.getInstance().create(IPlayerApi.class)
                .like(likeBean)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    public static Flowable<BaseResult<Integer>> dislike(FavoriteBean dislikeBean) {
        return BaseApiClient.getInstance().create(IPlayerApi.class)
                .dislike(dislikeBean)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * Sends one playback event. type and channel are fixed at 0, while contentId and event come
     * from the arguments.
     */
    public static Flowable<BaseResult> reportAudio(int contentId, int state, int taskId) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 0);
        map.put("contentId", contentId);
        map.put("event", state);
        map.put("channel", 0);
        // Both -1 and 0 mean no task, so taskId is left out of the JSON entirely. For example,
        // contentId 12, state 1 and taskId 0 yield type 0, contentId 12, event 1, channel 0 and no
        // taskId.
        if (taskId != -1 && taskId != 0) {
            map.put("taskId", taskId);
        }
        // org.json serializes the map into a JSON string, which is wrapped as a UTF-8 JSON
        // RequestBody to match the headers declared on the endpoint.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
        return BaseApiClient.getInstance().create(IPlayerApi.class)
                .reportAudio(body)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }
}
