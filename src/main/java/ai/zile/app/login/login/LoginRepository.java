/*
 * Wraps three LoginRequests calls behind instance methods, each returning the request's Flowable
 * unchanged so callers choose threading and subscription.
 */
package ai.zile.app.login.login;

import io.reactivex.Flowable;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.login.api.LoginRequests;
import ai.zile.app.login.bean.WechatLogin;

public class LoginRepository implements Marker {

    /**
     * Forwards the phone number and SMS code to requestSmsCode, inserting the fixed value "3" as
     * the middle argument.
     */
    public Flowable<BaseResult> loginByVerifyCode(String phoneNumber, String smsCode) {
        return LoginRequests.requestSmsCode(phoneNumber, "3", smsCode);
    }

    public Flowable<BaseResult<WechatLogin>> loginByWechat(String code, String kidId, String phoneNumber, String bindCode) {
        return LoginRequests.requestBindWechat(code, kidId, phoneNumber, bindCode);
    }

    public Flowable<BaseResult<WechatLogin>> bindWechat(String code, String kidId, String phoneNumber) {
        return LoginRequests.requestLoginBySms(code, kidId, phoneNumber);
    }
}
