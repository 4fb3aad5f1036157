/*
 * Exposes three Flowable sources for the user screens: parent info from the user module's API
 * repository, and kid info and bind status from CloudApi, each wrapped in a BaseResult.
 */
package ai.zile.app.user.main;

import io.reactivex.Flowable;

import ai.zile.app.base.api.CloudApi;
import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.bean.BindStatus;
import ai.zile.app.base.bean.QueryKidInfo;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.user.api.UserApi;
import ai.zile.app.user.bean.ParentInfo;

public class UserRepository implements Marker {

    public Flowable<BaseResult<ParentInfo>> getParentInfo() {
        // The name is fully qualified because this class already uses the simple name
        // UserRepository.
        return ai.zile.app.user.api.UserRepository.getUser();
    }

    public Flowable<BaseResult<QueryKidInfo>> getKidInfo() {
        return CloudApi.queryKidInfo();
    }

    public Flowable<BaseResult<BindStatus>> getBindStatus() {
        return CloudApi.queryBindStatus();
    }

}
