/*
 * Static helpers that build request bodies for the login endpoints and call create(LoginApi.class)
 * on the shared client instance on every call. Each returns a Flowable that runs the HTTP call on
 * the io scheduler and emits on the ui scheduler. Nothing is sent until a caller subscribes, and
 * the methods keep no state between calls.
 */
package ai.zile.app.login.api;

import io.reactivex.Flowable;

import ai.zile.app.base.bean.BindDeviceResult;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.utils.AppUtils;
import ai.zile.app.login.bean.WechatLogin;

import java.util.HashMap;
import java.util.Map;

public class LoginRequests {

    /**
     * 发送验证码
     */
    public static Flowable<BaseResult> requestSmsCode(String phone, String type, String countryCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        // If countryCode is null, empty or not an integer, parseInt throws, the stack trace is
        // printed and the body goes out without a telephoneCode key; "86" is sent as the number
        // 86.
        try {
            map.put("telephoneCode", Integer.parseInt(countryCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // subscribeOn moves the network call to the io scheduler; observeOn delivers the
        // BaseResult on the ui scheduler so subscribers can update views.
        return BaseApiClient.getInstance().create(LoginApi.class)
                .sendSmsCode(map)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 微信登录
     */

    public static Flowable<BaseResult<WechatLogin>> requestWechatLogin(String code) {
        // Platform and device id are filled in here, so only the WeChat authorization code varies
        // between calls.
        return BaseApiClient.getInstance().create(LoginApi.class)
                .wxLogin("android", code, AppUtils.getUtdid(), "YOUR_WECHAT_APP_ID")
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 短信登录
     */
    public static Flowable<BaseResult<WechatLogin>> requestLoginBySms(String phone, String smsCode, String countryCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("smsCode", smsCode);
        map.put("platform", "android");
        // Same countryCode handling as requestSmsCode: an unparsable code drops the telephoneCode
        // key instead of failing the request.
        try {
            map.put("telephoneCode", Integer.parseInt(countryCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("deviceId", AppUtils.getUtdid());
        return BaseApiClient.getInstance().create(LoginApi.class)
                .loginBySms(map)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 绑定微信
     */
    public static Flowable<BaseResult<WechatLogin>> requestBindWechat(String bindCode, String phone, String smsCode, String countryCode) {
        // Same body as requestLoginBySms plus bindCode, with the same countryCode handling.
        Map<String, Object> map = new HashMap<>();
        map.put("bindCode", bindCode);
        map.put("phone", phone);
        map.put("smsCode", smsCode);
        try {
            map.put("telephoneCode", Integer.parseInt(countryCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("platform", "android");
        map.put("deviceId", AppUtils.getUtdid());
        return BaseApiClient.getInstance().create(LoginApi.class)
                .bindWechat(map)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 绑定设备
     */
    public static Flowable<BaseResult<BindDeviceResult>> requestBindDevice(String bindCode, String kidId) {
        // A String-valued map, so kidId is sent as given; a null argument is stored as a null
        // entry.
        Map<String, String> map = new HashMap<>();
        map.put("bindCode", bindCode);
        map.put("kidId", kidId);
        return BaseApiClient.getInstance().create(LoginApi.class)
                .bindDevice(map)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }
}
