/*
 * Retrofit declarations for the cloud endpoints that CloudApi wraps. Each method returns an RxJava
 * Flowable of BaseResult. Every path starts with a slash, so it resolves against the host of the
 * Retrofit base URL and replaces any path that base URL has.
 */
package ai.zile.app.base.api;

import ai.zile.app.base.bean.BindDeviceResult;
import ai.zile.app.base.bean.BindStatus;
import ai.zile.app.base.bean.QueryKidInfo;
import ai.zile.app.base.bean.UploadUrlBean;
import ai.zile.app.base.retrofit.BaseResult;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface CloudService {

    //获取上传链接
    @POST("/aienglish-course/api/v1/report/userdata/uploadurl")
    Flowable<BaseResult<UploadUrlBean>> requestUploadUrl(@Body JsonObject obj, @Query("kidId") String kidId);

    /**
     * Sends each part exactly as supplied; CloudApi passes a single form part named file.
     */
    @Multipart
    @POST("/wxapp/api/v1/storage/upload/image")
    Flowable<BaseResult> uploadImage(@Part List<MultipartBody.Part> parts);

    @GET("/account/api/v1/kid")
    Flowable<BaseResult<QueryKidInfo>> queryKidInfo();

    //解绑设备
    @POST("/wxapp/api/v1/device/unbind")
    Flowable<BaseResult<BindDeviceResult>> unbindDevice(@Body Map<String, String> params);

    //unread review count
    @GET("/aienglish-course/api/v1/review/unread/count")
    Flowable<BaseResult<Integer>> queryUnreadCount(@Query("kidId") String kidId);

    //是否已经购买了课程
    @GET("/device/api/v1/bind/device/status/buycourse")
    Flowable<BaseResult<BindStatus>> queryBuyCourseStatus(@Query("kidId") String kidId);

}
