/*
 * A thin adapter that gives the user-module ViewModels one object to hold. Each method forwards
 * directly to a static UserRepository call and returns its Flowable, or for uploads passes the
 * OkHttp callback through.
 */
package ai.zile.app.user.parent;

import io.reactivex.Flowable;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.user.api.UserRepository;
import ai.zile.app.user.bean.ParentInfo;
import ai.zile.app.user.bean.UploadUrl;

import okhttp3.Callback;

public class ParentRepository implements Marker {
    public Flowable<BaseResult<ParentInfo>> getParentInfo() {
        return UserRepository.getUser();
    }

    public Flowable<BaseResult<UploadUrl>> getUploadUrl() {
        return UserRepository.getUploadUrl();
    }

    public void uploadFile(String url, String contentType, Callback image) {
        UserRepository.uploadImage(url, contentType, image);
    }

    public Flowable<BaseResult<ParentInfo>> updateParentInfo(ParentInfo parentInfo) {
        return UserRepository.saveParentInfo(parentInfo);
    }

    /**
     * The login code is sent to bind WeChat, not for a plain login.
     */
    public Flowable<BaseResult> login(String loginCode) {
        return UserRepository.bindWeChat(loginCode);
    }

}
