/*
 * Wraps the UserApi endpoints for profile, kid, avatar, WeChat binding, favorites and schedule
 * push calls in static helpers. Each Flowable helper creates a UserApi proxy from BaseApiClient,
 * runs the request on the io scheduler and delivers the result on the ui scheduler. Bodies are
 * either beans handed to Retrofit as they are or JSON strings built with Gson and wrapped in a
 * RequestBody. For avatars, getUploadUrl asks the server for PNG upload details, and uploadImage
 * PUTs a local file straight to an OSS URL through a separate OkHttp client with a caller-supplied
 * callback.
 */
package ai.zile.app.user.api;

import io.reactivex.Flowable;

import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.retrofit.AliApiClient;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.utils.FileUtils;
import ai.zile.app.base.utils.OssPathUtils;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.user.bean.BabyInfo;
import ai.zile.app.user.bean.DislikeListBean;
import ai.zile.app.user.bean.FavoriteBean;
import ai.zile.app.user.bean.FavoriteListBean;
import ai.zile.app.user.bean.ParentInfo;
import ai.zile.app.user.bean.ScheduleControlEntity3;
import ai.zile.app.user.bean.UploadUrl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Callback;
import okhttp3.MediaType;

public class UserRepository {

    //更新宝贝信息
    public static Flowable<BaseResult<BabyInfo>> saveBabyInfo(BabyInfo kidsInfo) {
        // Gson writes the bean's fields as JSON; the text is then sent with a UTF-8 JSON content
        // type.
        Gson gson = new Gson();
        String toJson = gson.toJson(kidsInfo);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toJson);
        // A new UserApi proxy is created on each call; the request runs on the io scheduler and
        // results arrive on the ui scheduler, the same chain every Flowable helper here uses.
        return BaseApiClient.getInstance().create(UserApi.class)
                .updateBaby(requestBody)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    //获取用户信息
    public static Flowable<BaseResult<ParentInfo>> getUser() {
        return BaseApiClient.getInstance().create(UserApi.class)
                .getUser()
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    //更新家长信息
    public static Flowable<BaseResult<ParentInfo>> saveParentInfo(ParentInfo parentInfo) {
        // The stored kid id is written into the caller's ParentInfo before serializing, so the
        // object passed in is changed and the body carries the kid id held in preferences.
        parentInfo.setKidId(PrefUtils.getKidId());
        Gson gson = new Gson();
        String toJson = gson.toJson(parentInfo);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toJson);
        return BaseApiClient.getInstance().create(UserApi.class)
                .updateUser(requestBody)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    //获取预上传url
    public static Flowable<BaseResult<UploadUrl>> getUploadUrl() {
        // The body always asks for a PNG upload with a .png suffix, matching the image/png type
        // that uploadImage sends.
        JsonObject jsonObject = null;
        try {
            jsonObject = new JsonObject();
            jsonObject.addProperty("contentType", "image/png");
            jsonObject.addProperty("fileSuffix", ".png");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return BaseApiClient.getInstance().create(UserApi.class)
                .getUploadUrl(jsonObject)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    //上传头像
    public static void uploadImage(String ossName, String uriTemp, Callback callback) {
        // The whole file at uriTemp is read into memory and sent as one image/png body.
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), FileUtils.readFileBytes(uriTemp));
        // The upload is a PUT straight to the OSS URL built from ossName, not a call through
        // UserApi.
        Request b = new Request.Builder()
                .url(OssPathUtils.getOssUrl(ossName, null))
                .put(body)
                .build();
        // Uses the AliApiClient OkHttp client and enqueues the call asynchronously, so callback
        // runs on an OkHttp worker thread rather than on the ui scheduler used elsewhere.
        AliApiClient.getInstance()
                .getOkhttpClient()
                .newCall(b)
                .enqueue(callback);
    }

    //绑定微信，code为微信返回的
    public static Flowable<BaseResult> bindWeChat(String wechatCode) {
        // The code from WeChat is sent as a one-field JSON object under the key "code".
        HashMap<String, String> map = new HashMap<>();
        map.put("code", wechatCode);
        Gson gson = new Gson();
        String toJson = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toJson);
        return BaseApiClient.getInstance().create(UserApi.class)
                .bindWeChat(requestBody)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    //获取收藏列表
    public static Flowable<BaseResult<FavoriteListBean>> getFavoriteList(int type) {
        // Favorites are always fetched for the kid id held in preferences, together with the
        // requested type.
        return BaseApiClient.getInstance().create(UserApi.class)
                .getFavoriteList(type, Integer.valueOf(PrefUtils.getKidId()))
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    //删除收藏
    public static Flowable<BaseResult<FavoriteListBean>> bulkDislike(DislikeListBean data) {
        return BaseApiClient.getInstance().create(UserApi.class)
                .bulkDislike(data)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    //收藏列表排序
    public static Flowable<BaseResult<FavoriteListBean>> sortFavorites(RequestBody body) {
        return BaseApiClient.getInstance().create(UserApi.class)
                .sortFavorites(body)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    //移出收藏
    public static Flowable<BaseResult<Integer>> dislike(FavoriteBean data) {
        return BaseApiClient.getInstance().create(UserApi.class)
                .dislike(data)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 推送日程
     */
    public static Flowable<BaseResult<DeviceShadowInfo>> pushSchedule(String sn, String kidId, String familyId, ScheduleControlEntity3 scheduleControlEntity3) {
        // The sn argument becomes the deviceId path segment and kidId becomes a query parameter.
        return BaseApiClient.getInstance().create(UserApi.class)
                .pushSchedule(sn, kidId, scheduleControlEntity3)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }
}
