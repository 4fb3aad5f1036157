/*
 * Gives BabyInfoModel one object to call for saving, querying and avatar upload; each call goes
 * straight to UserRepository or CloudApi, and their Flowables come back unchanged.
 */
package ai.zile.app.user.baby;

import io.reactivex.Flowable;

import ai.zile.app.base.api.CloudApi;
import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.bean.QueryKidInfo;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.user.api.UserRepository;
import ai.zile.app.user.bean.BabyInfo;

import java.io.File;

public class BabyRepository implements Marker {
    public Flowable<BaseResult<BabyInfo>> saveBabyInfo(BabyInfo info){
        return UserRepository.saveBabyInfo(info);
    }
    public Flowable<BaseResult<QueryKidInfo>> queryKidInfo(){
        return CloudApi.queryKidInfo();
    }

    /**
     * Returns an untyped BaseResult; the caller reads the image address out of its data.
     */
    public Flowable<BaseResult> uploadAvatar(File file){
        return  CloudApi.uploadImage(file);
    }

}
