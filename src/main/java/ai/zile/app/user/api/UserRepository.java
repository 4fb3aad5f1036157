package ai.zile.app.user.api;

import a.a.f_2;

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

import okhttp3.ab;
import okhttp3.ac;
import okhttp3.f;
import okhttp3.w;

/**
 * Static helpers that build UserApi calls from BaseApiClient. Every returned stream gets the io
 * scheduler through b and the ui scheduler through a, so callers add neither.
 */
public class UserRepository {

    //更新宝贝信息
    public static f_2<BaseResult<BabyInfo>> saveBabyInfo(BabyInfo kidsInfo) {
        Gson gson = new Gson();
        // The whole bean is serialized. Gson leaves out null fields by default, so a field left
        // null is not sent at all.
        String toJson = gson.toJson(kidsInfo);
        ac requestBody = ac.create(w.b("application/json; charset=utf-8"), toJson);
        return BaseApiClient.getInstance().create(UserApi.class)
                .updateBaby(requestBody)
                .b(RxSchedulers.INSTANCE.getIo())
                .a(RxSchedulers.INSTANCE.getUi());
    }

    //获取用户信息
    public static f_2<BaseResult<ParentInfo>> getUser() {
        return BaseApiClient.getInstance().create(UserApi.class)
                .getUser()
                .b(RxSchedulers.INSTANCE.getIo())
                .a(RxSchedulers.INSTANCE.getUi());
    }

    //更新家长信息
    public static f_2<BaseResult<ParentInfo>> saveParentInfo(ParentInfo parentInfo) {
        // Writes the stored kid id into the caller's object before serializing. Any kidId the
        // caller set is overwritten, and the change stays on the passed object.
        parentInfo.setKidId(PrefUtils.getKidId());
        Gson gson = new Gson();
        String toJson = gson.toJson(parentInfo);
        ac requestBody = ac.create(w.b("application/json; charset=utf-8"), toJson);
        return BaseApiClient.getInstance().create(UserApi.class)
                .updateUser(requestBody)
                .b(RxSchedulers.INSTANCE.getIo())
                .a(RxSchedulers.INSTANCE.getUi());
    }

    //获取预上传url
    public static f_2<BaseResult<UploadUrl>> getUploadUrl() {
        JsonObject jsonObject = null;
        try {
            // Asks for an upload address for a PNG. The type and suffix here must agree with the
            // "image/png" body that uploadImage sends.
            jsonObject = new JsonObject();
            jsonObject.addProperty("contentType", "image/png");
            jsonObject.addProperty("fileSuffix", ".png");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return BaseApiClient.getInstance().create(UserApi.class)
                .getUploadUrl(jsonObject)
                .b(RxSchedulers.INSTANCE.getIo())
                .a(RxSchedulers.INSTANCE.getUi());
    }

    //上传头像
    public static void uploadImage(String ossName, String uriTemp, f callback) {
        // The whole file is read into memory as the request body. The target URL comes from
        // OssPathUtils for ossName, not from BaseApiClient's host.
        ac body = ac.create(w.b("image/png"), FileUtils.readFileBytes(uriTemp));
        ab b = new ab.a_2()
                .a(OssPathUtils.getOssUrl(ossName, null))
                .a(body)
                .a();
        // Sent on AliApiClient's own client. The outcome reaches callback only, with no stream and
        // no scheduler applied here.
        AliApiClient.getInstance()
                .getOkhttpClient()
                .newCall(b)
                .a(callback);
    }

    //绑定微信，code为微信返回的
    public static f_2<BaseResult> bindWeChat(String wechatCode) {
        // The request body is the single JSON field {"code": wechatCode}.
        HashMap<String, String> map = new HashMap<>();
        map.put("code", wechatCode);
        Gson gson = new Gson();
        String toJson = gson.toJson(map);
        ac requestBody = ac.create(w.b("application/json; charset=utf-8"), toJson);
        return BaseApiClient.getInstance().create(UserApi.class)
                .bindWeChat(requestBody)
                .b(RxSchedulers.INSTANCE.getIo())
                .a(RxSchedulers.INSTANCE.getUi());
    }

    //获取收藏列表
    public static f_2<BaseResult<FavoriteListBean>> getFavoriteList(int type) {
        return BaseApiClient.getInstance().create(UserApi.class)
                .getFavoriteList(type, Integer.valueOf(PrefUtils.getKidId()))
                .b(RxSchedulers.INSTANCE.getIo())
                .a(RxSchedulers.INSTANCE.getUi());
    }

    //删除收藏
    public static f_2<BaseResult<FavoriteListBean>> bulkDislike(DislikeListBean data) {
        return BaseApiClient.getInstance().create(UserApi.class)
                .bulkDislike(data)
                .b(RxSchedulers.INSTANCE.getIo())
                .a(RxSchedulers.INSTANCE.getUi());
    }

    //收藏列表排序
    public static f_2<BaseResult<FavoriteListBean>> sortFavorites(ac body) {
        return BaseApiClient.getInstance().create(UserApi.class)
                .sortFavorites(body)
                .b(RxSchedulers.INSTANCE.getIo())
                .a(RxSchedulers.INSTANCE.getUi());
    }

    //移出收藏
    public static f_2<BaseResult<Integer>> dislike(FavoriteBean data) {
        return BaseApiClient.getInstance().create(UserApi.class)
                .dislike(data)
                .b(RxSchedulers.INSTANCE.getIo())
                .a(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 推送日程
     */
    public static f_2<BaseResult<DeviceShadowInfo>> pushSchedule(String sn, String pushType, String messageID, ScheduleControlEntity3 scheduleControlEntity3) {
        // sn becomes the deviceId path segment of the push URL.
        return BaseApiClient.getInstance().create(UserApi.class)
                .pushSchedule(sn, pushType, scheduleControlEntity3)
                .b(RxSchedulers.INSTANCE.getIo())
                .a(RxSchedulers.INSTANCE.getUi());
    }
}
