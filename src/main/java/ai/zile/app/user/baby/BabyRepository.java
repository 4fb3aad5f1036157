package ai.zile.app.user.baby;

import a.a.f_2;

import ai.zile.app.base.api.CloudApi;
import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.bean.QueryKidInfo;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.user.api.UserRepository;
import ai.zile.app.user.bean.BabyInfo;

import java.io.File;

/**
 * Pass-through to the shared request methods with no caching or mapping of its own.
 */
public class BabyRepository implements Marker {
    public f_2<BaseResult<BabyInfo>> saveBabyInfo(BabyInfo info){
        return UserRepository.saveBabyInfo(info);
    }
    public f_2<BaseResult<QueryKidInfo>> queryKidInfo(){
        return CloudApi.queryKidInfo();
    }

    /**
     * Returns the untyped result, so callers read the data field themselves.
     */
    public f_2<BaseResult> uploadAvatar(File file){
        return  CloudApi.uploadImage(file);
    }

}
