/*
 * Declares the Retrofit endpoints for WeChat login, WeChat binding, SMS login, SMS code requests
 * and device binding; each returns a Flowable emitting the server's BaseResult wrapper, typed with
 * the payload where one is declared.
 */
package ai.zile.app.login.api;

import io.reactivex.Flowable;

import ai.zile.app.base.bean.BindDeviceResult;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.login.bean.WechatLogin;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginApi {

    /**
     * 微信登录
     */
    @GET("/account/api/v1/app/wxlogin")
    Flowable<BaseResult<WechatLogin>> wxLogin(@Query("platform") String platform, @Query("code") String code, @Query("appDeviceId") String utdid, @Query("wxAppId") String wxAppId);

    @POST("/account/api/v1/app/bind")
    Flowable<BaseResult<WechatLogin>> bindWechat(@Body Map<String, Object> body);

    @POST("/account/api/v1/app/login")
    Flowable<BaseResult<WechatLogin>> loginBySms(@Body Map<String, Object> body);

    /**
     * Uses a raw BaseResult, so callers get no typed payload back for the code request.
     */
    @POST("/account/api/v1/sms/sendcode")
    Flowable<BaseResult> sendSmsCode(@Body Map<String, Object> body);

    @POST("/wxapp/api/v1/device/bind")
    Flowable<BaseResult<BindDeviceResult>> bindDevice(@Body Map<String, String> body);

}
