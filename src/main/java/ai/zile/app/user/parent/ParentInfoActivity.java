/*
 * Shows and edits the parent profile held in the view model's parentInfo LiveData. loadData
 * fetches it, fills nickname, phone, relation, WeChat state and a round avatar, and then starts
 * copying nickname edits into that ParentInfo. Changes are sent by saveParentInfo, which is
 * reached from the relation picker, a touch while the nickname input is active, a finished avatar
 * upload and back navigation. The avatar path runs from the picture dialog through a permission
 * request, album or camera, cropping in onActivityResult, an upload-URL request and an OkHttp
 * upload. WeChat binding sends an auth request and waits for an RxBus event whose data string goes
 * to viewModel.login.
 */
package ai.zile.app.user.parent;

import io.reactivex.functions.Consumer;

import ai.zile.app.base.bus.BusEvent;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.dialog.SelectTipsDialog;
import ai.zile.app.base.retrofit.ResultException;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.AlbumHelper;
import ai.zile.app.base.utils.AlbumUtils;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.NetworkUtils;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.utils.SettingsUtils;
import ai.zile.app.base.utils.ToastHelper;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.user.R;
import ai.zile.app.user.bean.ParentInfo;
import ai.zile.app.user.bean.UploadUrl;
import ai.zile.app.user.databinding.UserActivityParentInfoBinding;
import ai.zile.app.user.dialog.PicSelectDialogFragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uber.autodispose.AutoDispose;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.PatternSyntaxException;

import okhttp3.Response;
import okhttp3.Callback;

@Route(path = "/user/fragment/parentinfo")
public class ParentInfoActivity extends BaseActivity<ParentInfoModel, UserActivityParentInfoBinding> {

    /**
     * Filled from the launching intent by the generated ARouter injector.
     */
    @Autowired
    String from;

    /**
     * Built on the first showRelationPicker call and reused after that, together with
     * relationOptions.
     */
    private OptionsPickerView pickerView;
    /**
     * A new dialog is made for each showPicSelectDialog call and dropped once either choice is
     * clicked.
     */
    private PicSelectDialogFragment picSelectDialog;
    private IWXAPI wxApi;
    /**
     * The picker reports a selection by index, which is read back from this list in
     * onRelationSelected.
     */
    private List<String> relationOptions;
    /**
     * Created lazily and kept for the whole avatar flow, because it holds the camera Uri and the
     * crop file that later steps read.
     */
    private AlbumHelper imagePicker;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_parent_info;
    }

    @Override
    protected void initView() {
        // The API object is created and registered before requestWechatAuth can use it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        bindingView.setActivity(this);
        // With a lifecycle owner set, LiveData bound in the layout updates the views while the
        // activity is active.
        bindingView.setLifecycleOwner(this);

        // Listens for bus events with key 11; the subscription is disposed with the activity's
        // scope, so a closed screen no longer reacts.
        RxBus.getInstance()
                .observe(11, BusEvent.class)
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(this::onAuthEvent);
    }

    private void onAuthEvent(BusEvent busEvent) throws Exception {
        // The event data is assumed to be a String, and the cast throws otherwise.
        bindWechat((String) busEvent.getData());
    }

    private void bindWechat(String code) {
        // login returns a LiveData observed for the activity's lifetime; every bus event adds
        // another observer.
        viewModel.login(code).observe(this, this::onWechatBindResult);
    }

    private void onWechatBindResult(HashMap map) {
        String code = (String) map.get("code");
        // Success needs a non-empty code equal to "10000"; any other code, such as "10001", shows
        // the map's message instead.
        if (!TextUtils.isEmpty(code) && code.equals(String.valueOf(10000))) {
            String token = (String) map.get("accessToken");
            // This assumes parentInfo has already been loaded, because getValue() would be null
            // before that.
            viewModel.parentInfo.getValue().setIsBindWechat(true);
            PrefUtils.setAccessToken(token);
            refreshWechatStatus();
        } else {
            ToastHelper.showToast((String) map.get("message"));
        }
    }

    /**
     * 监听用户昵称
     */
    private void watchNickName() {
        bindingView.etNickName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is not copied, so clearing the field keeps the last non-empty
                // nickname in ParentInfo; saveParentInfo checks the field itself to catch this
                // case.
                if (!TextUtils.isEmpty(s.toString())) {
                    viewModel.parentInfo.getValue().setNickName(s.toString());
                }
            }
        });
    }

    /**
     * @description 校验昵称是否符合规则
     */
    public String filterNickName(String nickName) throws PatternSyntaxException {
        // Allows one or more ASCII letters, digits or CJK ideographs in U+4E00 to U+9FA5, so
        // "Tom2" passes while "Tom 2" fails on the space.
        final String regExp = "^[a-zA-Z0-9\\u4e00-\\u9fa5]+$";
        // Null and mismatching input both give "", which callers treat as invalid.
        return (nickName == null || !nickName.matches(regExp)) ? "" : nickName;
    }

    @Override
    protected void onDestroy() {
        // The keyboard is hidden before super.onDestroy, while the binding and its views are still
        // usable.
        hideKeyboard(bindingView.etNickName);
        super.onDestroy();
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is cleared on the nickname field whatever view v is, so it stops counting as
            // the active input for onTouchEvent.
            bindingView.etNickName.clearFocus();
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        }
    }

    public boolean isKeyboardActive(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Reports whether v is the view the input method is serving; onTouchEvent uses it to
        // decide whether to save.
        return imm.isActive(v);
    }

    public void focusNameInput() {
        // Focus and touch focus are both requested, so the field can take input before the
        // keyboard is shown.
        bindingView.etNickName.setFocusable(true);
        bindingView.etNickName.setFocusableInTouchMode(true);
        bindingView.etNickName.setCursorVisible(true);
        bindingView.etNickName.requestFocus();
        bindingView.etNickName.requestFocusFromTouch();
        showKeyboard(bindingView.etNickName);

        // 显示昵称，且将光标置于尾部
        if (!TextUtils.isEmpty(bindingView.etNickName.getText())) {
            // Putting the selection at the text length moves the cursor to the end, for example
            // index 3 for "abc".
            bindingView.etNickName.setSelection(bindingView.etNickName.getText().toString().length());
        }
    }

    public void requestWechatAuth() {
        // Without WeChat installed, a bottom toast is shown and no request is sent.
        if (wxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_bind";
            wxApi.sendReq(req);
        } else {
            ToastHelper.showToastWithGravity(Gravity.BOTTOM, getString(R.string.user_tips_not_install_wechat));
        }
    }

    @Override
    protected void loadData() {
        // The returned LiveData carries a Boolean, and the views are filled only when it is true.
        viewModel.fetchParentInfo(this).observe(this, this::onParentInfoShown);
    }

    private void onParentInfoShown(Boolean onNext) {
        if (onNext) {
            ParentInfo parentInfo = viewModel.parentInfo.getValue();
            // A null nickname is shown as empty, and a null relation shows the select prompt in
            // the default color.
            bindingView.etNickName.setText(parentInfo.getNickName() != null ? parentInfo.getNickName() : "");
            bindingView.tvPhone.setText(parentInfo.getPhone());
            bindingView.tvRelation.setText(parentInfo.getRelation() != null ? parentInfo.getRelation() : getString(R.string.user_plz_select));
            refreshWechatStatus();
            if (parentInfo.getRelation() != null) {
                bindingView.tvRelation.setTextColor(ContextCompat.getColor(this, R.color.public_text_color));
            }
            com.bumptech.glide.Glide.with(mContext).load(parentInfo.getAvatarUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(bindingView.ivAvatar);

            // The watcher is added after setText, so filling the field does not write back into
            // ParentInfo.
            watchNickName();
            showContentView();
        }
    }

    private void refreshWechatStatus() {
        ParentInfo parentInfo = viewModel.parentInfo.getValue();
        // Once bound, the label is made non-clickable; nothing in this class makes it clickable
        // again.
        bindingView.tvWechat.setText(getString(parentInfo.isIsBindWechat() ? R.string.user_hint_wechat_yes : R.string.user_hint_wechat_no));
        if (parentInfo.isIsBindWechat()) {
            bindingView.tvWechat.setClickable(false);
        }
    }

    @SuppressLint({"AutoDispose", "CheckResult"})
    private void requestUploadUrl() {
        // ResultMap unwraps the result into an UploadUrl, and a ResultException gets a different
        // toast from any other error.
        viewModel.createRepository().getUploadUrl()
                .map(new ResultMap<>())
                .subscribe((Consumer<UploadUrl>) this::uploadAvatarFile, ParentInfoActivity::onUploadUrlError);
    }

    private void uploadAvatarFile(final UploadUrl uploadUrl) throws Exception {
        // A null result does nothing; otherwise the cropped file is uploaded to the returned URL.
        if (uploadUrl != null) {
            viewModel.createRepository().uploadFile(uploadUrl.getUploadUrl(), imagePicker.getCropFile().getPath(), new Callback() {

                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    Logger.logError(e.getMessage());
                    // OkHttp calls back off the main thread, so UI work is posted with
                    // runOnUiThread.
                    runOnUiThread(() -> ToastHelper.showToast("\u7f51\u7edc\u5f02\u5e38"));
                }

                @Override
                public void onResponse(okhttp3.Call call, final Response response) throws IOException {
                    if (response.isSuccessful()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The mContext check skips the update when the activity's context
                                // has already been cleared.
                                if (mContext != null) {
                                    // 头像上传成功后更新头像地址字段，为保存信息使用
                                    viewModel.parentInfo.getValue().setAvatarUrl(uploadUrl.getAvatarUrl());
                                    // The avatar URL from the same upload response replaces the
                                    // one in ParentInfo, so the following save sends the new
                                    // picture.
                                    com.bumptech.glide.Glide.with((Activity) mContext).load(uploadUrl.getAvatarUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(bindingView.ivAvatar);

                                    // 更新用户头像
                                    saveParentInfo();
                                }
                            }
                        });
                    } else {
                        ToastHelper.showToast(response.message());
                    }
                    // The response is closed in both branches so its connection is released.
                    response.close();
                }
            });
        }
    }

    private static void onUploadUrlError(Throwable e) throws Exception {
        if (e instanceof ResultException) {
            ToastHelper.showToast("\u83b7\u53d6\u4e0a\u4f20\u5934\u50cfUrl\u5931\u8d25");
        } else {
            ToastHelper.showToast("\u7f51\u7edc\u5f02\u5e38");
        }
    }

    /**
     * Checks run in order: the field must not be empty, the data must be loaded, and the model's
     * nickname must pass filterNickName. For example, typing "Tom!" is copied by the watcher,
     * filtered to "" and stopped with a toast.
     */
    private void saveParentInfo() {
        if (TextUtils.isEmpty(bindingView.etNickName.getText().toString())) {
            ToastHelper.showToast(getString(R.string.user_hint_name));
            return;
        }
        if (viewModel.parentInfo.getValue() == null) {
            return;
        }
        // The filter reads the nickname in ParentInfo rather than the field text, which is why the
        // watcher keeps them in step.
        if (TextUtils.isEmpty(filterNickName(viewModel.parentInfo.getValue().getNickName()))) {
            ToastHelper.showToast("\u6635\u79f0\u586b\u5199\u5f02\u5e38\uff0c\u4ec5\u652f\u6301\u6570\u5b57\u3001\u6c49\u5b57\u3001\u5b57\u6bcd");
            return;
        }
        hideKeyboard(bindingView.etNickName);
        // Each save registers a new observer on the returned LiveData.
        viewModel.saveParentInfo(this).observe(this, this::onSaveResult);
    }

    private void onSaveResult(Boolean onNext) {
        if (onNext) {
            // On success the new avatar URL is cached under this key.
            PrefUtils.saveString("sp_cache_user_avatarurl", viewModel.parentInfo.getValue().getAvatarUrl(), true);
            ToastHelper.showToast("\u4fee\u6539\u4fe1\u606f\u6210\u529f");
        }
    }

    /**
     * @description 关闭输入法
     */
    private void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public void showRelationPicker() {
        hideInputMethod();
        if (pickerView == null) {
            // The custom layout supplies its own cancel and confirm buttons, which are wired up in
            // setupPickerButtons.
            pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> onRelationSelected(options1, options2, options3, v))
                    .setLayoutRes(R.layout.user_layout_select_relation, this::setupPickerButtons)
                    .setLineSpacingMultiplier(1.6f)
                    .setDividerColor(Color.parseColor("#EBEBEB"))
                    .build();

            // Eight fixed entries; their order decides which index maps to which relation.
            relationOptions = new ArrayList<>();
            relationOptions.add("\u7238\u7238");
            relationOptions.add("\u5988\u5988");
            relationOptions.add("\u7237\u7237");
            relationOptions.add("\u5976\u5976");
            relationOptions.add("\u5916\u5a46");
            relationOptions.add("\u59e5\u59e5");
            relationOptions.add("\u5916\u516c");
            relationOptions.add("\u59e5\u7237");

            pickerView.setPicker(relationOptions);
        }

        pickerView.show();
    }

    private void onRelationSelected(int options1, int options2, int options3, View v) {
        // Only the first option index is used, since the picker is given a single list.
        bindingView.tvRelation.setText(relationOptions.get(options1));
        bindingView.tvRelation.setTextColor(ContextCompat.getColor(this, R.color.public_text_color));
        viewModel.parentInfo.getValue().setRelation(relationOptions.get(options1));
        // A relation change is saved right away instead of waiting for back navigation.
        saveParentInfo();
    }

    private void setupPickerButtons(View v) {
        TextView tvCancel = (TextView) v.findViewById(R.id.screen_cancle);
        TextView tvSubmit = (TextView) v.findViewById(R.id.screen_sure);
        tvCancel.setOnClickListener(this::onPickerCancel);
        tvSubmit.setOnClickListener(this::onPickerConfirm);
    }

    @SensorsDataInstrumented
    private void onPickerCancel(View v) {
        pickerView.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onPickerConfirm(View v) {
        // returnData passes the current selection to the builder's listener, onRelationSelected,
        // before the picker closes.
        pickerView.returnData();
        pickerView.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * @description 选择头像对话框
     */
    public void showPicSelectDialog() {
        if (imagePicker == null) {
            // Kept across dialogs so the crop file from an earlier pick stays reachable for the
            // upload.
            imagePicker = new AlbumHelper(this);
        }
        picSelectDialog = new PicSelectDialogFragment(this::onPickFromAlbum, this::onTakePhotoClick);
        picSelectDialog.show(getSupportFragmentManager(), "PicSelectDialogFragment");
    }

    /**
     * 从相册中选择
     */
    @SensorsDataInstrumented
    private void onPickFromAlbum(View v) {
        // The dialog is dismissed and dropped before the permission request, and a new one is
        // built on the next showPicSelectDialog.
        picSelectDialog.dismiss();
        picSelectDialog = null;
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(this::onStoragePermission);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onStoragePermission(Boolean granted) throws Exception {
        // When the permission is granted, the album opens only if AlbumUtils reports one; when
        // refused, a dialog can send the user to the app settings.
        if (granted) {
            if (AlbumUtils.isAlbumAvailable()) {
                imagePicker.openAlbum();
            } else {
                ToastHelper.showToast("\u60a8\u7684\u76f8\u518c\u4e0d\u5b58\u5728");
            }
        } else {
            SelectTipsDialog.showSelectTipsWithButtons(
                    mContext,
                    "\u53bb\u8bbe\u7f6e",
                    "\u53d6\u6d88",
                    getResources().getString(R.string.base_permission_picture_title),
                    getResources().getString(R.string.base_permission_picture),
                    new SelectTipsDialog.DefaultSelectTipsListener() {
                        @Override
                        public void onConfirm() {
                            SettingsUtils.openAppSettings();
                        }
                    });
        }
    }

    /**
     * 拍照
     */
    @SensorsDataInstrumented
    private void onTakePhotoClick(View v) {
        picSelectDialog.dismiss();
        picSelectDialog = null;
        rxPermissions.request(Manifest.permission.CAMERA)
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(this::onCameraPermission);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onCameraPermission(Boolean granted) throws Exception {
        if (granted) {
            try {
                imagePicker.openCamera();
            } catch (ActivityNotFoundException ex) {
                ToastHelper.showToast("\u6444\u50cf\u5934\u672a\u51c6\u5907\u597d\uff01");
            }
        } else {
            SelectTipsDialog.showSelectTipsWithButtons(
                    mContext,
                    "\u53bb\u8bbe\u7f6e",
                    "\u53d6\u6d88",
                    getResources().getString(R.string.base_permission_camera_title),
                    getResources().getString(R.string.base_permission_camera),
                    new SelectTipsDialog.DefaultSelectTipsListener() {
                        @Override
                        public void onConfirm() {
                            SettingsUtils.openAppSettings();
                        }
                    });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An activity receives touches that no view consumed, so tapping blank space while the
        // nickname keyboard is active saves the profile.
        if (getCurrentFocus() != null) {
            // 软键盘处于激活状态时保存信息
            if (isKeyboardActive(bindingView.etNickName)) {
                saveParentInfo();
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen re-created while the album, camera or cropper was open has no helper yet.
        if (imagePicker == null) {
            imagePicker = new AlbumHelper(this);
        }
        // Non-OK results are ignored, so cancelling the cropper starts no upload. Request 202 with
        // data crops the picked Uri (flag false), 201 crops the camera Uri (flag true), and 203
        // requests the upload URL.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 202 && data != null) {
                imagePicker.cropImage(data.getData(), false);
            } else if (requestCode == 201) {
                imagePicker.cropImage(imagePicker.getCameraUri(), true);
            } else if (requestCode == 203) {
                requestUploadUrl();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When offline, or before the data has loaded, the screen closes without saving.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            super.onBackPressed();
            return;
        }
        if (viewModel.parentInfo.getValue() == null) {
            super.onBackPressed();
            return;
        }
        if (TextUtils.isEmpty(bindingView.etNickName.getText().toString())) {
            ToastHelper.showToast(getString(R.string.user_hint_name));
            // An empty nickname field blocks leaving the screen entirely until it is filled.
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("parentInfo", viewModel.parentInfo.getValue());
        // The caller gets result code 1 with the current ParentInfo, while the save started on the
        // next line finishes in the background.
        setResult(1, intent);
        saveParentInfo();
        super.onBackPressed();
    }

    @Override
    protected void initImmersionBar() {
        // Sets dark status-bar text so it stays readable on this screen's background.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

}
