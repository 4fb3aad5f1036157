/*
 * Loads and saves the parent's profile and sends a WeChat login code for binding, each as one Rx
 * request through a ParentRepository. Each request method returns a fresh LiveData that gets one
 * result, so callers must observe the returned object. Loaded profile data stays in parentInfo,
 * which saveParentInfo later sends back, so parentInfo needs a value before a save.
 */
package ai.zile.app.user.parent;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.user.bean.ParentInfo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.uber.autodispose.AutoDispose;

import java.util.HashMap;

/**
 * 家长信息ViewModel
 * */
public class ParentInfoModel extends BaseViewModel {

    /**
     * 家长信息
     * */
    public MutableLiveData<ParentInfo> parentInfo = new MutableLiveData<>();

    public ParentInfoModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns a new ParentRepository on each call; the request methods cast the inherited
     * repository to ParentRepository.
     */
    @Override
    public Marker getRepository() {
        return createRepository();
    }

    public ParentRepository createRepository() {
        return new ParentRepository();
    }

    /**
     * 获取家长信息
     * */
    public MutableLiveData<Boolean> fetchParentInfo(FragmentActivity activity) {
        // ResultMap unwraps the BaseResult into the ParentInfo that the success handler takes, and
        // AutoDispose ends the subscription with this ViewModel's scope.
        MutableLiveData<Boolean> state = new MutableLiveData<>();
        ((ParentRepository)repository).getParentInfo()
                .map(new ResultMap<>())
                .compose(RxRequestHelper.createTransformer(activity))
                .as(AutoDispose.autoDisposable(this))
                .subscribe((info) -> {
                    onParentInfoLoaded(state, info);
                }, (error) -> {
                    onParentInfoError(state, error);
                });
        return state;
    }

    private void onParentInfoLoaded(MutableLiveData<Boolean> state, ParentInfo info) throws Exception {
        // The profile is set before the flag, so an observer reacting to true already finds it in
        // parentInfo.
        parentInfo.setValue(info);
        state.setValue(true);
    }

    private void onParentInfoError(MutableLiveData<Boolean> state, Throwable error) throws Exception {
        // Failures reach the shared error LiveData inherited from BaseViewModel as well as the
        // per-call flag.
        this.error.setValue(error);
        state.setValue(false);
    }

    /**
     * 保存家长信息
     * */
    public MutableLiveData<Boolean> saveParentInfo(FragmentActivity activity) {
        // Sends parentInfo's current value, which is null if it was never set; the object the
        // server returns is not written back into parentInfo.
        MutableLiveData<Boolean> state = new MutableLiveData<>();
        ((ParentRepository)repository).updateParentInfo(parentInfo.getValue())
                .map(new ResultMap<>())
                .compose(RxRequestHelper.createTransformer(activity))
                .as(AutoDispose.autoDisposable(this))
                .subscribe((info) -> {
                    onSaveSuccess(state, info);
                }, (error) -> {
                    onSaveError(state, error);
                });
        return state;
    }

    private static void onSaveSuccess(MutableLiveData<Boolean> state, ParentInfo info) throws Exception {
        state.setValue(true);
    }

    private static void onSaveError(MutableLiveData<Boolean> state, Throwable error) throws Exception {
        // Unlike a fetch failure, a save failure is only shown as a toast and is not posted to the
        // shared error LiveData.
        ToastHelper.showToast(error.getMessage());
        state.setValue(false);
    }

    public MutableLiveData<HashMap<String,String>> login(String loginCode) {
        MutableLiveData<HashMap<String,String>> state = new MutableLiveData<>();
        // There is no ResultMap here, so the raw BaseResult reaches onLoginResult and its code is
        // checked there.
        HashMap<String,String> loginResult = new HashMap<>();
        ((ParentRepository)repository).login(loginCode)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(result -> {
                    onLoginResult(loginResult,state,result);
                }, error -> {
                    onLoginError(state,loginResult,error);
                });
        return state;
    }

    private static void onLoginResult(HashMap<String,String> loginResult, MutableLiveData<HashMap<String, String>> state, BaseResult result) throws Exception {
        // The code is always stored; code 10000 then adds accessToken, and any other code, say
        // 401, adds the server message instead.
        loginResult.put("code",String.valueOf(result.getCode()));
        if (result.getCode() == 10000) {
            Gson gson = new Gson();
            // The data is untyped, so it goes through Gson to JSON text and back through fastjson
            // to read accessToken by name.
            JSONObject bean = JSONObject.parseObject(gson.toJson(result.getData()));
            loginResult.put("accessToken",bean.getString("accessToken"));
        } else {
            loginResult.put("message",result.getMessage());
        }
        state.setValue(loginResult);
    }

    /**
     * Adds a non-success "code" and the error's "message", so callers see the failure.
     */
    private static void onLoginError(MutableLiveData<HashMap<String, String>> state, HashMap<String, String> tokenResult, Throwable error) throws Exception {
        tokenResult.put("code", "-1");
        tokenResult.put("message", error.getMessage());
        state.setValue(tokenResult);
    }
}
