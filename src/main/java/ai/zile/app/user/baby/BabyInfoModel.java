/*
 * Loads, edits and saves the baby profile through BabyRepository and keeps the current profile in
 * the babyInfo LiveData. queryBabyInfo fills babyInfo from the first kid in the server response.
 * saveBabyInfo later sends whatever babyInfo holds, so a query or the caller's own setValue must
 * come first. Each request method returns a fresh LiveData that receives one result, and
 * AutoDispose ties every subscription to this view model's scope.
 */
package ai.zile.app.user.baby;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.bean.QueryKidInfo;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.user.bean.BabyInfo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.uber.autodispose.AutoDispose;

import java.io.File;

public class BabyInfoModel extends BaseViewModel {
    public MutableLiveData<Boolean> saveState = new MutableLiveData<>();
    /**
     * Shared profile state: a successful query writes it and saveBabyInfo reads it; if nothing was
     * loaded, its null value is what gets passed to the repository.
     */
    public MutableLiveData<BabyInfo> babyInfo = new MutableLiveData<>();
    @Override
    public Marker getRepository() {
        return createRepository();
    }

    public BabyInfoModel(@NonNull Application application) {
        super(application);

    }

    public BabyRepository createRepository() {
        return new BabyRepository();
    }


    /**
     * Emits true once the server accepts the profile, or false after a toast with the error
     * message; the copy the server returns is not put back into babyInfo.
     */
    public MutableLiveData<Boolean> saveBabyInfo(FragmentActivity context){
        MutableLiveData<Boolean> r=new MutableLiveData<>();
        ((BabyRepository) repository).saveBabyInfo(babyInfo.getValue())
                .map(new ResultMap<>())
                .compose(RxRequestHelper.createTransformer(context))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(baseModel -> onSaveSuccess(r,baseModel),throwable -> onSaveError(r,throwable));
        return r;
    }
    private static void onSaveSuccess(MutableLiveData<Boolean> value,BabyInfo baseModel) throws Exception {
        value.setValue(true);
    }
    private static void onSaveError(MutableLiveData<Boolean> value,Throwable throwable) throws Exception {
        ToastHelper.showToast(throwable.getMessage());
        value.setValue(false);
    }


    /**
     * On success babyInfo is replaced and true is emitted; on failure the inherited error LiveData
     * gets the throwable, false is emitted and the message is shown as a toast.
     */
    public MutableLiveData<Boolean> queryBabyInfo(FragmentActivity context){
        MutableLiveData<Boolean> r=new MutableLiveData<>();
        ((BabyRepository) repository).queryKidInfo()
                .compose(RxRequestHelper.createTransformer(context))
                .map(new ResultMap<>())
                .map(BabyInfoModel::convertToBabyInfo)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(baseModel -> onQuerySuccess(r,baseModel),throwable -> onQueryError(r,throwable));
        return r;
    }
    private static BabyInfo convertToBabyInfo(QueryKidInfo baseModel){
        // Only the first kid is used; an empty kids list makes get throw, and the stream delivers
        // that to onQueryError.
        QueryKidInfo.KidsBean bean = baseModel.getKids().get(0);
        BabyInfo babyInfo=new BabyInfo();
        babyInfo.setRelation(bean.getRelation());
        babyInfo.setGender(bean.getGender());
        babyInfo.setBirthday(bean.getBirthday());
        babyInfo.setName(bean.getName());
        babyInfo.setEnglishName(bean.getEnglishName());
        babyInfo.setAvatarUrl(bean.getAvatarUrl());
        babyInfo.setKidId(bean.getKidId());
        babyInfo.setUid(bean.getUid());
        babyInfo.setFullName(bean.getFullName());
        babyInfo.setProvince(bean.getProvince());
        babyInfo.setCity(bean.getCity());
        babyInfo.setArea(bean.getArea());
        return babyInfo;
    }
    private void onQuerySuccess(MutableLiveData<Boolean> value,BabyInfo baseModel) throws Exception {
        if (baseModel!=null){
            babyInfo.setValue(baseModel);
            value.setValue(true);
        }else {
            ToastHelper.showToast("数据加载有误请重试");
        }
    }
    private void onQueryError(MutableLiveData<Boolean> value,Throwable throwable) throws Exception {
        error.setValue(throwable);
        value.setValue(false);
        ToastHelper.showToast(throwable.getMessage());
    }

    /**
     * Emits the uploaded image address, or null on any upload failure, so observers treat null as
     * the error case.
     */
    public MutableLiveData<String> uploadAvatar(File file){
        MutableLiveData<String> r=new MutableLiveData<>();
        ((BabyRepository) repository).uploadAvatar(file)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(baseModel -> onUploadSuccess(r,baseModel),throwable -> onUploadError(r,throwable));
        return r;
    }
    private static void onUploadSuccess(MutableLiveData<String> value,BaseResult baseModel) throws Exception {
        Gson gson=new Gson();
        Logger.logDebug(gson.toJson(baseModel.getData()));
        // Serialises the untyped data back to JSON with Gson, then parses it with fastjson to read
        // imageUrl; getString gives null when that key is absent.
        String s=JSONObject.parseObject(gson.toJson(baseModel.getData())).getString("imageUrl");
        value.setValue(s);
    }
    private static void onUploadError(MutableLiveData<String> value,Throwable throwable) throws Exception {
        value.setValue(null);
    }
}
