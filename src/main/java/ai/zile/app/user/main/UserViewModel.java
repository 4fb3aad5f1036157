/*
 * Loads parent info, the first kid's info and the device bind status for the user screens and
 * publishes them through LiveData. Each load takes a stream from UserRepository, unwraps it with
 * ResultMap, applies the activity-bound RxRequestHelper transformer and is disposed with this view
 * model's AutoDispose scope. Failures go to the inherited error LiveData. The parent and baby
 * loads also set their own LiveData to null, so observers see that the data is gone.
 */
package ai.zile.app.user.main;

import ai.zile.app.base.bean.BindStatus;
import ai.zile.app.base.bean.QueryKidInfo;
import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.retrofit.TokenInvalideException;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.user.bean.BabyInfo;
import ai.zile.app.user.bean.ParentInfo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

public class UserViewModel extends BaseViewModel {

    /**
     * Both LiveData fields hold null after a failed load, so observers must handle null as well as
     * loaded values.
     */
    public MutableLiveData<BabyInfo> babyInfo = new MutableLiveData<>();
    public MutableLiveData<ParentInfo> parentInfo = new MutableLiveData<>();

    @Override
    protected Marker getRepository() {
        // The load methods cast repository to UserRepository, which matches what this returns; a
        // subclass overriding createRepository has to keep returning a UserRepository.
        return createRepository();
    }

    public UserViewModel(@NonNull Application application) {
        super(application);
    }


    public void loadParentInfo(FragmentActivity activity) {
        ((UserRepository) repository).getParentInfo()
                .map(new ResultMap<>())
                .compose(RxRequestHelper.createTransformer(activity))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onParentInfoLoaded, this::onParentInfoError);
    }

    private void onParentInfoLoaded(ParentInfo parentInfo) throws Exception {
        this.parentInfo.setValue(parentInfo);
    }

    private void onParentInfoError(Throwable e) throws Exception {
        error.setValue(e);
        this.parentInfo.setValue(null);
    }

    /**
     * The mapping to BabyInfo runs after the transformer, so an exception thrown in toBabyInfo
     * reaches onBabyInfoError just like a failed request.
     */
    public void loadBabyInfo(FragmentActivity activity) {
        ((UserRepository) repository).getKidInfo()
                .map(new ResultMap<>())
                .compose(RxRequestHelper.createTransformer(activity))
                .map(UserViewModel::toBabyInfo)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onBabyInfoLoaded, this::onBabyInfoError);
    }

    /**
     * Copies the first kid only; with kids [A, B], B is ignored, and an empty list makes get(0)
     * throw, which map routes to the error handler.
     */
    private static BabyInfo toBabyInfo(QueryKidInfo result) throws Exception {
        QueryKidInfo.KidsBean kids = result.getKids().get(0);
        BabyInfo babyInfo = new BabyInfo();
        babyInfo.setRelation(kids.getRelation());
        babyInfo.setGender(kids.getGender());
        babyInfo.setBirthday(kids.getBirthday());
        babyInfo.setName(kids.getName());
        babyInfo.setEnglishName(kids.getEnglishName());
        babyInfo.setAvatarUrl(kids.getAvatarUrl());
        babyInfo.setKidId(kids.getKidId());
        babyInfo.setUid(kids.getUid());
        return babyInfo;
    }

    private void onBabyInfoLoaded(BabyInfo babyInfo) throws Exception {
        this.babyInfo.setValue(babyInfo);
    }

    private void onBabyInfoError(Throwable e) throws Exception {
        // babyInfo is cleared before error is set, so an observer reacting to the error already
        // sees no baby data.
        this.babyInfo.setValue(null);
        this.error.setValue(e);
    }

    /**
     * Returns a new LiveData on every call, which later receives the server status string, "token"
     * or "error"; callers must observe the returned object.
     */
    public MutableLiveData<String> checkBindStatus(FragmentActivity activity) {
        MutableLiveData<String> result = new MutableLiveData<>();

        ((UserRepository) repository).getBindStatus()
                .compose(RxRequestHelper.createTransformer(activity))
                .map(new ResultMap<>())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(bindStatus -> onBindStatus(result, bindStatus), e -> onBindError(result, e));

        return result;
    }

    private static void onBindStatus(MutableLiveData<String> result, BindStatus bindStatus) throws Exception {
        // The device id is stored before the status is published, so an observer reacting to the
        // status can already read it from PrefUtils.
        PrefUtils.setDuyayaDeviceId(bindStatus.getDeviceId());
        result.setValue(bindStatus.getStatus());
    }

    private void onBindError(MutableLiveData<String> result, Throwable e) throws Exception {
        // An invalid token yields "token" and leaves the shared error LiveData untouched; any
        // other failure sets both error and "error".
        if (e instanceof TokenInvalideException) {
            result.setValue("token");
        } else {
            error.setValue(e);
            result.setValue("error");
        }
    }

    /**
     * The class has no fields, so every call returns a fresh, independent instance.
     */
    protected UserRepository createRepository() {
        return new UserRepository();
    }

}
