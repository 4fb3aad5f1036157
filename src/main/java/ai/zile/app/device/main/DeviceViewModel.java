/*
 * Loads and saves device and child data for the device screens. Each public method builds a fresh
 * LiveData and subscribes the repository call through a request transformer tied to the activity.
 * ResultMap unwraps the server result, and AutoDispose binds the subscription to this view model's
 * lifecycle. The callbacks then post a value, and failures become a sentinel such as null, false
 * or a status string. The shared babyInfo field is filled by queryKidInfo and read by
 * saveBabyInfo.
 */
package ai.zile.app.device.main;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.bean.BindStatus;
import ai.zile.app.base.bean.QueryKidInfo;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.retrofit.TokenInvalideException;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.device.bean.BabyInfo;
import ai.zile.app.device.bean.BabyTermNo;
import ai.zile.app.device.bean.SkuStatus;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

public class DeviceViewModel extends BaseViewModel {

    /**
     * Child profile being edited; queryKidInfo sets it and saveBabyInfo sends whatever it holds,
     * which is null until a load succeeds or a caller sets it.
     */
    public MutableLiveData<BabyInfo> babyInfo = new MutableLiveData<>();

    public DeviceViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Delegates to createRepository so a subclass can supply another DeviceRepository; every load
     * method casts the inherited repository back to DeviceRepository.
     */
    @Override
    protected Marker getRepository() {
        return createRepository();
    }

    protected DeviceRepository createRepository() {
        return new DeviceRepository();
    }

    /**
     * Posts the bind status string from the server, or "token" when the token is rejected and
     * "error" for any other failure, so observers must tell these sentinels apart from real
     * statuses.
     */
    public MutableLiveData<String> loadBindStatus(FragmentActivity context) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        ((DeviceRepository) repository).fetchBindStatus().compose(RxRequestHelper.createTransformer(context)).map(new ResultMap<BindStatus>()).as(AutoDispose.autoDisposable(this)).subscribe(result -> onBindStatusLoaded(liveData, result), throwable -> this.onBindStatusError(liveData, throwable));
        return liveData;
    }

    private static void onBindStatusLoaded(MutableLiveData<String> liveData, BindStatus result) throws Exception {
        // The device id is stored in preferences before the status is posted, so an observer
        // reacting to the status can already read it.
        PrefUtils.setDuyayaDeviceId(result.getDeviceId());
        liveData.setValue(result.getStatus());
    }

    /**
     * Token failures skip the shared error LiveData, so only other errors reach the base class's
     * error observers.
     */
    private void onBindStatusError(MutableLiveData<String> liveData, Throwable t) throws Exception {
        if (t instanceof TokenInvalideException) {
            liveData.setValue("token");
        } else {
            error.setValue(t);
            liveData.setValue("error");
        }
    }

    /**
     * Failure posts null, so an observer receives null instead of a status when the request fails.
     */
    public MutableLiveData<SkuStatus> loadSkuStatus(FragmentActivity context) {
        MutableLiveData<SkuStatus> liveData = new MutableLiveData<>();
        ((DeviceRepository) repository).fetchSkuStatus().compose(RxRequestHelper.createTransformer(context)).map(new ResultMap<SkuStatus>()).as(AutoDispose.autoDisposable(this)).subscribe(result -> DeviceViewModel.onSkuStatusLoaded(liveData, result), throwable -> DeviceViewModel.onSkuStatusError(liveData, throwable));
        return liveData;
    }

    private static void onSkuStatusLoaded(MutableLiveData<SkuStatus> liveData, SkuStatus skuStatus) throws Exception {
        liveData.setValue(skuStatus);
    }

    private static void onSkuStatusError(MutableLiveData<SkuStatus> liveData, Throwable t) throws Exception {
        liveData.setValue(null);
    }

    /**
     * Works like loadSkuStatus: null on the returned LiveData stands for a failed request.
     */
    public MutableLiveData<BabyTermNo> loadBabyTermNo(FragmentActivity context) {
        MutableLiveData<BabyTermNo> liveData = new MutableLiveData<>();
        ((DeviceRepository) repository).fetchBabyTermNo().compose(RxRequestHelper.createTransformer(context)).map(new ResultMap<BabyTermNo>()).as(AutoDispose.autoDisposable(this)).subscribe(result -> DeviceViewModel.onBabyTermNoLoaded(liveData, result), throwable -> DeviceViewModel.onBabyTermNoError(liveData, throwable));
        return liveData;
    }

    private static void onBabyTermNoLoaded(MutableLiveData<BabyTermNo> liveData, BabyTermNo result) throws Exception {
        liveData.setValue(result);
    }

    private static void onBabyTermNoError(MutableLiveData<BabyTermNo> liveData, Throwable t) throws Exception {
        liveData.setValue(null);
    }

    /**
     * Unlike the other calls, ResultMap is applied before the request transformer here. Success
     * posts true. Failure shows the error message as a toast and posts false.
     */
    public MutableLiveData<Boolean> saveBabyInfo(FragmentActivity context) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        ((DeviceRepository) repository).saveBabyInfo(babyInfo.getValue()).map(new ResultMap<BabyInfo>()).compose(RxRequestHelper.createTransformer(context)).as(AutoDispose.autoDisposable(this)).subscribe(result -> DeviceViewModel.onSaveSucceeded(liveData, result), throwable -> DeviceViewModel.onSaveFailed(liveData, throwable));
        return liveData;
    }

    private static void onSaveSucceeded(MutableLiveData<Boolean> liveData, BabyInfo babyInfo) throws Exception {
        liveData.setValue(true);
    }

    private static void onSaveFailed(MutableLiveData<Boolean> liveData, Throwable t) throws Exception {
        ToastHelper.showToast(t.getMessage());
        liveData.setValue(false);
    }

    public MutableLiveData<Boolean> queryKidInfo(FragmentActivity context) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<Boolean>();
        // 取第一个孩子的信息转换为 BabyInfo
        ((DeviceRepository) repository).fetchKidInfo().compose(RxRequestHelper.createTransformer(context)).map(new ResultMap<QueryKidInfo>()).map(results -> {
            // Only the first child is used when several exist; an empty kids list makes get(0)
            // throw, and the stream then ends in onKidInfoError.
            QueryKidInfo.KidsBean kid = results.getKids().get(0);

            // Copies each profile field from the kid entry into a new BabyInfo so the same object
            // can later be sent by saveBabyInfo.
            BabyInfo babyInfo = new BabyInfo();
            babyInfo.setRelation(kid.getRelation());
            babyInfo.setGender(kid.getGender());
            babyInfo.setBirthday(kid.getBirthday());
            babyInfo.setName(kid.getName());
            babyInfo.setAvatarUrl(kid.getAvatarUrl());
            babyInfo.setKidId(kid.getKidId());
            babyInfo.setUid(kid.getUid());
            babyInfo.setEnglishName(kid.getEnglishName());
            babyInfo.setFullName(kid.getFullName());
            babyInfo.setProvince(kid.getProvince());
            babyInfo.setCity(kid.getCity());
            babyInfo.setArea(kid.getArea());
            babyInfo.setSemesterNo(kid.getSemesterNo());
            babyInfo.setStudentNo(kid.getStudentNo());
            return babyInfo;
        }).as(AutoDispose.autoDisposable(this)).subscribe(babyInfo -> onKidInfoLoaded(liveData, babyInfo), throwable -> onKidInfoError(liveData, throwable));
        return liveData;
    }

    private void onKidInfoLoaded(MutableLiveData<Boolean> liveData, BabyInfo babyInfo) throws Exception {
        if (babyInfo != null) {
            // The profile is stored before true is posted, so observers of the returned flag can
            // already read babyInfo.
            this.babyInfo.setValue(babyInfo);
            liveData.setValue(true);
        } else {
            ToastHelper.showToast("数据加载有误请重试0");
        }
    }

    /**
     * Failure reaches the shared error LiveData and posts false on the returned flag, along with a
     * toast.
     */
    private void onKidInfoError(MutableLiveData<Boolean> liveData, Throwable t) throws Exception {
        error.setValue(t);
        liveData.setValue(false);
        ToastHelper.showToast("数据加载有误请重试1");
    }

}
