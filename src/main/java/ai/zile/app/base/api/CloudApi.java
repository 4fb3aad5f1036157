/*
 * Static helpers that obtain CloudService from the shared BaseApiClient and return Flowables for
 * upload URLs, image upload, child info, device binding, unread counts and bind status. Calls that
 * need the child id read it from PrefUtils at call time, so it must be stored there before they
 * run. Audio upload takes a different path: it bypasses Retrofit and sends a PUT through the
 * AliApiClient OkHttp client to a URL the caller supplies, reporting back through an OkHttp
 * Callback.
 */
package ai.zile.app.base.api;

import ai.zile.app.base.bean.BindDeviceResult;
import ai.zile.app.base.bean.BindStatus;
import ai.zile.app.base.bean.QueryKidInfo;
import ai.zile.app.base.bean.UploadUrlBean;
import ai.zile.app.base.retrofit.AliApiClient;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.utils.FileUtils;
import ai.zile.app.base.utils.OssPathUtils;
import ai.zile.app.base.utils.PrefUtils;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Static wrappers over CloudService. Every call that returns a Flowable is handed the io scheduler
 * first and the UI scheduler second; keep that order when adding calls.
 */
public class CloudApi {
    /**
     * Asks for an upload URL for an mp3 file: the JSON body declares content type audio/mp3 and
     * suffix .mp3, and the stored kid id goes in the query.
     */
    public static Flowable<BaseResult<UploadUrlBean>> requestUploadUrl() {
        JsonObject jsonObject = null;
        try {
            jsonObject = new JsonObject();
            jsonObject.addProperty("contentType", "audio/mp3");
            jsonObject.addProperty("fileSuffix", ".mp3");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return BaseApiClient.getInstance().create(CloudService.class)
                .requestUploadUrl(jsonObject, PrefUtils.getKidId())
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * Reads the whole file into memory, wraps it as an audio/mp3 body and PUTs it to the address
     * returned by OssPathUtils.buildUrl with a null second argument. The call is queued on
     * OkHttp's dispatcher, so the callback runs on a background thread, not the UI thread.
     */
    public static void uploadAudio(String url, String filePath, Callback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("audio/mp3"), FileUtils.readFileBytes(filePath));
        Request request = new Request
                .Builder()
                .url(OssPathUtils.buildUrl(url, null))
                .put(body)
                .build();
        AliApiClient.getInstance().getOkhttpClient().newCall(request).enqueue(callback);
    }

    /**
     * Wraps the file as one form part named "file" carrying the file's name; the file contents are
     * read when the request is sent, not here.
     */
    public static Flowable<BaseResult> uploadImage(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String MEDIA_TYPE_RAW = "multipart/form-data";
        RequestBody body = RequestBody.create(MediaType.parse(MEDIA_TYPE_RAW), file);
        builder.addFormDataPart("file", file.getName(), body);
        // The MultipartBody is built only to get its parts list, which is what the service method
        // takes; the body itself is dropped.
        List<MultipartBody.Part> parts = builder.build().parts();
        return BaseApiClient.getInstance().create(CloudService.class).uploadImage(
                parts
        ).subscribeOn(
                RxSchedulers.INSTANCE.getIo()
        ).observeOn(
                RxSchedulers.INSTANCE.getUi()
        );
    }

    public static Flowable<BaseResult<QueryKidInfo>> queryKidInfo() {
        return BaseApiClient.getInstance().create(CloudService.class)
                .queryKidInfo()
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * Unlike the other calls, the kid id comes from the caller, not PrefUtils, and is sent with
     * the device id as a map body under keys kidId and deviceId.
     */
    public static Flowable<BaseResult<BindDeviceResult>> bindDevice(String openKidId, String deviceId) {
        Map<String, String> params = new HashMap<>();
        params.put("kidId", openKidId);
        params.put("deviceId", deviceId);
        return BaseApiClient.getInstance().create(CloudService.class)
                .unbindDevice(params)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }
  
    public static Flowable<BaseResult<Integer>> queryUnreadCount() {
        return BaseApiClient.getInstance().create(CloudService.class)
                .queryUnreadCount(PrefUtils.getKidId())
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * Queries the bind/buy-course status endpoint for the stored kid id, with the response mapped
     * into BindStatus.
     */
    public static Flowable<BaseResult<BindStatus>> queryBindStatus() {
        return BaseApiClient.getInstance().create(CloudService.class).queryBuyCourseStatus(PrefUtils.getKidId()).subscribeOn(RxSchedulers.INSTANCE.getIo()).observeOn(RxSchedulers.INSTANCE.getUi());
    }
}
