/*
 * Edits a child's profile: Chinese and English names, gender, birthday, relation to the child,
 * region and avatar. Every edit is written into the view model's babyInfo LiveData value and set
 * back. Its observer then re-renders the form and sets saveState, whose own observer restyles the
 * submit button. The birthday, relation and region pickers are built on first use and reused, and
 * their layouts' confirm buttons call returnData so each picker's listener stores the choice. An
 * avatar goes from choice dialog to permission, album or camera, crop in onActivityResult, then
 * upload, and fromPage decides where back and a successful save lead.
 */
package ai.zile.app.user.baby;

import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.dialog.SelectTipsDialog;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.ActivityStack;
import ai.zile.app.base.utils.AlbumHelper;
import ai.zile.app.base.utils.AlbumUtils;
import ai.zile.app.base.utils.SettingsUtils;
import ai.zile.app.base.utils.ToastHelper;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.user.R;
import ai.zile.app.user.bean.BabyInfo;
import ai.zile.app.user.bean.ProvinceCityData;
import ai.zile.app.user.bean.ProvinceCityDataBean;
import ai.zile.app.user.databinding.UserActivityBabyInfoBinding;
import ai.zile.app.user.dialog.PicSelectDialogFragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.uber.autodispose.AutoDispose;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * bindingView, viewModel, mContext and rxPermissions, used throughout, come from BaseActivity.
 */
@Route(path = "/user/baby/babyinfo")
public class BabyInfoActivity extends BaseActivity<BabyInfoModel, UserActivityBabyInfoBinding> {

    @Autowired(name = "bindCode")
    String bindCode;

    @Autowired(name = "kidId")
    String kidId;

    /**
     * Routing key: "MainActivity" hides the back button and makes back close every activity, and
     * "user" makes save return the info to the caller. Any other value, including a missing extra,
     * sends both save and back to the "/app/main/" route.
     */
    @Autowired(name = "from")
    String fromPage;

    /**
     * Each picker is built on its first show and reused for the rest of the activity's life.
     */
    private TimePickerView datePicker;
    private OptionsPickerView relationPicker;

    /**
     * Null until the birthday picker first opens, which sets it to today; afterwards it holds the
     * last confirmed date.
     */
    private Calendar selectedBirthday;
    /**
     * Replaced on each avatar prompt and set to null as soon as either option is tapped.
     */
    private PicSelectDialogFragment picSelectDialog;
    private OptionsPickerView addressPicker;
    /**
     * The same instance must serve open, crop and upload, because it supplies getCameraImageUri
     * and getCroppedImage between those steps.
     */
    private AlbumHelper photoHelper;
    /**
     * Filled in the same block that builds relationPicker, so it is set whenever that picker's
     * listener runs.
     */
    private List<String> relationOptions;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_baby_info;
    }

    /**
     * 初始化布局
     */
    @Override
    protected void initView() {
        // Exposes this activity to the layout's bindings; the lifecycle owner lets those bindings
        // observe LiveData.
        bindingView.setActivity(this);
        bindingView.setLifecycleOwner(this);
        bindingView.tvHeader.setText(getResources().getString(R.string.user_baby_info));
        bindingView.radioGroupSex.setOnCheckedChangeListener((radioGroup, id) -> onGenderChecked(radioGroup, id));

        //来自于首页，没有后退
        if ("MainActivity".equals(fromPage)) {
            bindingView.layoutBack.setVisibility(View.GONE);
        }
        bindingView.editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end, including after bindBabyInfo replaces the whole
                // text.
                bindingView.editName.setSelection(s.toString().length());
                BabyInfo babyInfo = viewModel.babyInfo.getValue();
                // The equality check breaks the loop observer, bindBabyInfo, setText, this
                // watcher, setValue: when the text already equals the stored name nothing is set.
                // The + "" turns a null name into "null", so the comparison never throws. Empty
                // text is never copied, so clearing the field keeps the old name in babyInfo;
                // saveBabyInfo checks the field itself for that case.
                if (!TextUtils.isEmpty(s.toString()) && babyInfo != null && !s.toString().equals(babyInfo.getName() + "")) {
                    babyInfo.setName(s.toString());
                    viewModel.babyInfo.setValue(babyInfo);
                }
            }
        });
        bindingView.editNameSecond.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                bindingView.editNameSecond.setSelection(s.toString().length());
                BabyInfo babyInfo = viewModel.babyInfo.getValue();
                // Same guard as the name watcher, applied to the English name.
                if (babyInfo != null && !TextUtils.isEmpty(s.toString()) && !s.toString().equals(babyInfo.getEnglishName() + "")) {
                    babyInfo.setEnglishName(s.toString());
                    viewModel.babyInfo.setValue(babyInfo);
                }
            }
        });
        // Two instances from the same resource, so each radio button's checked state drives its
        // own drawable. setCompoundDrawables draws with the drawable's bounds, so the 15dp square
        // is set first.
        Drawable drawableBoy = getResources().getDrawable(R.drawable.checkbox_drawable);
        int rawPx = (int) getResources().getDimension(R.dimen.dp_15);

        drawableBoy.setBounds(0, 0, rawPx, rawPx);
        Drawable drawableGirl = getResources().getDrawable(R.drawable.checkbox_drawable);
        drawableGirl.setBounds(0, 0, rawPx, rawPx);
        bindingView.radioBoy.setCompoundDrawables(drawableBoy, null, null, null);
        bindingView.radioGirl.setCompoundDrawables(drawableGirl, null, null, null);
        // filterNameInput drops any inserted chunk that is not wholly made of allowed characters,
        // then LengthFilter caps the name at 10 chars.
        final InputFilter inputFilter = BabyInfoActivity::filterNameInput;
        bindingView.editName.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(10)});
        viewModel.saveState.observe(this, state -> {
            updateSubmitButton(state);
        });
        viewModel.babyInfo.observe(this, babyInfo -> {
            onBabyInfoChanged(babyInfo);
        });
        // Starts the submit button in its inactive style until loaded data fills the required
        // fields.
        viewModel.saveState.setValue(false);
        // Any fromPage other than "user", null included, reports page source 2.
        if (!"user".equals(fromPage)) {
            ServiceFacade.getQuaternaryService().setPageSource(2);
        } else {
            ServiceFacade.getQuaternaryService().setPageSource(1);
        }
    }

    /**
     * The boy radio id maps to gender 1 and any other id to 2, for both analytics and babyInfo.
     * Without an avatar URL, the header image falls back to a boy or girl placeholder by that
     * gender. Setting the value re-runs bindBabyInfo, which checks the same button again.
     */
    @SensorsDataInstrumented
    private void onGenderChecked(RadioGroup radioGroup, int id) {
        BabyInfo babyInfo = viewModel.babyInfo.getValue();
        ServiceFacade.getQuaternaryService().setBabyGender(id == R.id.radionButtonBoy ? 1 : 2);
        babyInfo.setGender(id == R.id.radionButtonBoy ? 1 : 2);
        viewModel.babyInfo.setValue(babyInfo);
        if (TextUtils.isEmpty(babyInfo.getAvatarUrl())) {
            bindingView.imgBack.setImageResource(babyInfo.getGender() == 1 ? R.mipmap.user_ic_head_boy : R.mipmap.user_ic_head_girl);
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, id);
    }

    /**
     * @param source    :      source        要输入的字符串
     * @param start     :      start         开始坐标，包括该坐标
     * @param end       :      end           结束坐标，不包括该坐标
     * @param dest      :      dest          要修改的字符串
     * @param dstart    :      dstart        dest 的开始坐标，包括该坐标
     * @param dend      :      dend          dest 的结束坐标，不包括该坐标
     */
    private static CharSequence filterNameInput(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend) {
        // Returning "" drops the whole insertion and null keeps it, per InputFilter: a paste of
        // "Tom1" passes, while "Tom!" is dropped entirely. A deletion has an empty source, which
        // fails the + match and returns "", the same empty replacement, so deleting still works.
        Pattern emojiFilter = Pattern.compile("[0-9a-zA-Z|\u4e00-\u9fa5]+");
        Matcher emojiMatcher = emojiFilter.matcher(source.toString());
        if (!emojiMatcher.matches()) {
            return "";
        } else {
            return null;
        }
    }

    private void updateSubmitButton(Boolean state) {
        if (state) {
            bindingView.btnSubmit.setBackgroundResource(R.mipmap.user_bg_round_red);
            bindingView.btnSubmit.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            bindingView.btnSubmit.setBackgroundResource(R.drawable.shape_login_button_unclickable);
            bindingView.btnSubmit.setTextColor(getResources().getColor(R.color.login_text_tips_color));
        }
    }

    /**
     * Re-renders the form on every babyInfo change, then marks the data savable only when name,
     * birthday and relation are all non-empty. English name and region are checked later, in
     * saveBabyInfo.
     */
    private void onBabyInfoChanged(BabyInfo babyInfo) {
        if (babyInfo != null) {
            bindBabyInfo(babyInfo);
            if (TextUtils.isEmpty(babyInfo.getName()) || TextUtils.isEmpty(babyInfo.getBirthday()) ||
                    TextUtils.isEmpty(babyInfo.getRelation())) {
                //如果配置信息不全，则设置数据无法提交
                viewModel.saveState.setValue(false);
            } else {
                viewModel.saveState.setValue(true);
            }

        }
    }
    /**
     * 填写孩子信息
     */
    private void bindBabyInfo(BabyInfo babyInfo) {
        // A null relation or birthday shows a prompt in the hint color; an empty but non-null
        // string is shown as it is.
        if (babyInfo.getRelation() == null) {
            bindingView.tvNext.setText(getString(R.string.user_plz_select));
            bindingView.tvNext.setTextColor(getResources().getColor(R.color.login_text_tips_color));
        } else {
            bindingView.tvNext.setText(babyInfo.getRelation());
            bindingView.tvNext.setTextColor(getResources().getColor(R.color.user_text_userinfo));
        }
        if (babyInfo.getBirthday() == null) {
            bindingView.tvSave.setText(getString(R.string.user_select_baby_birthday));
            bindingView.tvSave.setTextColor(getResources().getColor(R.color.login_text_tips_color));
        } else {
            bindingView.tvSave.setText(babyInfo.getBirthday());
            bindingView.tvSave.setTextColor(getResources().getColor(R.color.user_text_userinfo));
        }
        bindingView.editName.setText(babyInfo.getName() == null ? "" : babyInfo.getName());
        bindingView.editNameSecond.setText(babyInfo.getEnglishName() == null ? "" : babyInfo.getEnglishName());
        // Region prints as "province, city, area", the format onAddressSelected writes, but only
        // once a province is set.
        bindingView.tvAction.setText(babyInfo.getProvince() == null ? "" : babyInfo.getProvince() + ", " + babyInfo.getCity() + ", " + babyInfo.getArea());
        // Gender 1 checks child 0, the boy button; any other value checks child 1.
        if (babyInfo.getGender() == 1) {
            RadioButton boy = (RadioButton) bindingView.radioGroupSex.getChildAt(0);
            boy.setChecked(true);
        } else {
            RadioButton girl = (RadioButton) bindingView.radioGroupSex.getChildAt(1);
            girl.setChecked(true);
        }
        // With no avatar URL, the current image, such as the gender placeholder, is left as it is.
        if (!TextUtils.isEmpty(babyInfo.getAvatarUrl())) {
            Glide.with(mContext).load(babyInfo.getAvatarUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(bindingView.imgBack);
        }
    }

    @Override
    protected void loadData() {
        // queryBabyInfo yields a success flag. Content is revealed only on true, and nothing here
        // reacts to false.
        viewModel.queryBabyInfo(this).observe(this, data -> {
            onDataLoaded(data);
        });
    }

    private void onDataLoaded(Boolean result) {
        if (result) {
            showContentView();
        }
    }

    /**
     * 生日选择
     */
    public void showBirthdayPicker() {
        //时间选择器 ，自定义布局
        Calendar now = Calendar.getInstance();

        final Calendar startDate = Calendar.getInstance();
        // The range runs from 2010-01-01 to today, since Calendar months start at 0 for January.
        // The builder reads the range and the initial date only when the picker is first built.
        startDate.set(2010, 0, 1);
        final Calendar endDate = Calendar.getInstance();
        endDate.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // The first open preselects today.
        if (selectedBirthday == null){
            selectedBirthday = Calendar.getInstance();
            selectedBirthday.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH),now.get(Calendar.DAY_OF_MONTH));
        }

        if (datePicker == null){
            // Built once with a custom layout whose confirm button calls returnData, which passes
            // the wheel's date to onBirthdaySelected. The type flags show year, month and day and
            // hide hour, minute and second.
            datePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(mContext, (date, v) -> {
                onBirthdaySelected(date, v);
            }).setTextColorCenter(Color.BLACK).setLineSpacingMultiplier(1.6f)
                    .setDate(selectedBirthday)
                    .setRangDate(startDate, endDate)
                    .setLayoutRes(R.layout.user_layout_select_date, view -> {
                        bindDatePickerButtons(view);
                    }).setType(new boolean[]{true, true, true, false, false, false}).setDividerColor(Color.parseColor("#EBEBEB")).build();

        }
        datePicker.show();

    }

    private void onBirthdaySelected(Date date, View v) {
        // Remembers the choice and stores it as yyyy-MM-dd, so 5 March 2018 becomes "2018-03-05".
        // Setting babyInfo then re-runs bindBabyInfo, which writes the same text again.
        selectedBirthday.setTime(date);
        String birthday = new SimpleDateFormat("yyyy-MM-dd").format(date);
        bindingView.tvSave.setText(birthday);
        bindingView.tvSave.setTextColor(getResources().getColor(R.color.public_text_color));
        BabyInfo babyInfo = viewModel.babyInfo.getValue();
        babyInfo.setBirthday(birthday);
        viewModel.babyInfo.setValue(babyInfo);
    }

    private void bindDatePickerButtons(View v) {
        // The custom layout must contain views with these cancel and confirm ids.
        TextView ivCancel = v.findViewById(R.id.screen_cancle);
        TextView ivSubmit = (TextView) v.findViewById(R.id.screen_sure);
        ivSubmit.setOnClickListener(view -> onDateConfirm(view));
        ivCancel.setOnClickListener(view -> onDateCancel(view));
    }

    @SensorsDataInstrumented
    private void onDateConfirm(View view){
        // returnData hands the current wheel date to the builder's listener; cancel only
        // dismisses, so nothing is stored.
        datePicker.returnData();
        datePicker.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDateCancel(View view){
        datePicker.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 关系选择
     */
    public void showRelationPicker() {
        if (relationPicker == null) {
            // Single-column picker: only options1 is used, as an index into relationOptions.
            relationPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
                onRelationSelected(options1, options2, options3, v);
            }).setLayoutRes(R.layout.user_layout_select_relation, view -> {
                bindRelationPickerButtons(view);
            }).setLineSpacingMultiplier(1.6f).setDividerColor(Color.parseColor("#EBEBEB")).build();
            relationOptions = new ArrayList<>();

            // The chosen label itself, not its index, is stored as the relation string.
            relationOptions.add("爸爸");
            relationOptions.add("妈妈");
            relationOptions.add("爷爷");
            relationOptions.add("奶奶");
            relationOptions.add("外婆");
            relationOptions.add("姥姥");
            relationOptions.add("外公");
            relationOptions.add("姥爷");
            relationPicker.setPicker(relationOptions);
        }
        relationPicker.show();
    }

    private void onRelationSelected(int options1, int options2, int options3, View v) {
        // options1 indexes the list given to setPicker, so index 1 gives the second label.
        bindingView.tvNext.setText(relationOptions.get(options1));
        bindingView.tvNext.setTextColor(getResources().getColor(R.color.public_text_color));
        BabyInfo babyInfo = viewModel.babyInfo.getValue();
        babyInfo.setRelation(relationOptions.get(options1));
        viewModel.babyInfo.setValue(babyInfo);
    }

    private void bindRelationPickerButtons(View v) {
        TextView ivCancel = v.findViewById(R.id.screen_cancle);
        TextView ivSubmit = (TextView) v.findViewById(R.id.screen_sure);
        ivCancel.setOnClickListener(view -> onRelationCancel(view));
        ivSubmit.setOnClickListener(view -> onRelationConfirm(view));
    }

    @SensorsDataInstrumented
    private void onRelationCancel(View view) {
        relationPicker.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRelationConfirm(View view) {
        relationPicker.returnData();
        relationPicker.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Opens a fresh choice dialog each time; the helper is created once and kept for the crop and
     * upload steps.
     */
    public void showAvatarPicker() {
        if (photoHelper == null) {
            photoHelper = new AlbumHelper(this);
        }
        picSelectDialog = new PicSelectDialogFragment(view -> onAlbumClick(view), view -> onCameraClick(view));
        picSelectDialog.show(getSupportFragmentManager(), "PicSelectDialogFragment");
    }


    @SensorsDataInstrumented
    private void onAlbumClick(View view){
        // The dialog is dismissed and dropped before the permission prompt, so the next prompt
        // builds a new one.
        picSelectDialog.dismiss();
        picSelectDialog = null;
        // AutoDispose ties the subscription to the activity's scope, so a result arriving after
        // that scope ends is not delivered.
        rxPermissions.request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(granted -> onStoragePermissionResult(granted));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * When granted and an album exists, the album opens and its pick comes back as request 202. A
     * denial shows a dialog whose confirm opens the app's settings.
     */
    private void onStoragePermissionResult(Boolean granted) throws Exception {
        if (granted) {
            if (AlbumUtils.isAlbumAvailable()) {
                photoHelper.openAlbum();
            } else {
                ToastHelper.showToast("您的相册不存在");
            }
        } else {
            SelectTipsDialog.showSelectTipsWithButtons(mContext, "去设置", "取消", getResources().getString(R.string.base_permission_picture_title), getResources().getString(R.string.base_permission_picture), new SelectTipsDialog.DefaultSelectTipsListener() {
                @Override
                public void onConfirm() {
                    SettingsUtils.openAppSettings();
                }
            });
        }
    }

    @SensorsDataInstrumented
    private void onCameraClick(View view) {
        picSelectDialog.dismiss();
        picSelectDialog = null;
        rxPermissions.request(new String[]{Manifest.permission.CAMERA})
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(granted -> onCameraPermissionResult(granted));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * openCamera throws ActivityNotFoundException when nothing handles the capture; that case
     * becomes a toast instead of a crash. The shot comes back as request 201.
     */
    private void onCameraPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            try {
                photoHelper.openCamera();
            } catch (ActivityNotFoundException e) {
                ToastHelper.showToast("摄像头未准备好！");
            }
        } else {
            SelectTipsDialog.showSelectTips(mContext, getResources().getString(R.string.base_permission_camera_title), getResources().getString(R.string.base_permission_camera), new SelectTipsDialog.DefaultSelectTipsListener() {
                @Override
                public void onConfirm() {
                    SettingsUtils.openAppSettings();
                }
            });
        }
    }

    /**
     * 地区选择
     */
    public void showAddressPicker() {
        // Hides the keyboard first, so one left open by the name fields does not stay up over the
        // picker.
        hideKeyboard();
        // These lists are made on every call but filled only on the first, and the listener
        // captures that first call's lists; later calls' lists stay empty and unused.
        ArrayList<String> provinceOptions = new ArrayList<>();
        ArrayList<ArrayList<String>> citOptions = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> distOptions = new ArrayList<>();
        if (addressPicker == null) {
            addressPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
                onAddressSelected(provinceOptions, citOptions, distOptions, options1, options2, options3, v);
            }).setLayoutRes(R.layout.user_layout_select_relation, view -> {
                bindAddressPickerButtons(view);
            }).setLineSpacingMultiplier(1.6f).setDividerColor(Color.parseColor("#EBEBEB")).build();

            Gson gson = new Gson();
            // Parses the bundled JSON into three parallel levels, provinceOptions[i],
            // citOptions[i][j] and distOptions[i][j][k], so the picker's three indexes address the
            // same province, city and district.
            ProvinceCityDataBean data = gson.fromJson(ProvinceCityData.data, ProvinceCityDataBean.class);
            for (ProvinceCityDataBean.DataBean datum : data.getData()) {
                provinceOptions.add(datum.getName());

                ArrayList<String> cityList = new ArrayList<>();
                ArrayList<ArrayList<String>> areaList = new ArrayList<>();
                for (ProvinceCityDataBean.DataBean.CityBean cityBean : datum.getCity()) {
                    cityList.add(cityBean.getName());
                    ArrayList<String> cityAreaList = new ArrayList<>();
                    for (String area : cityBean.getArea()) {
                        cityAreaList.add(area);
                    }
                    areaList.add(cityAreaList);
                }
                citOptions.add(cityList);
                distOptions.add(areaList);
            }
            addressPicker.setPicker(provinceOptions, citOptions, distOptions);
        }
        addressPicker.show();

    }

    private void onAddressSelected(ArrayList<String> provinceOptions, ArrayList<ArrayList<String>> citOptions,
                                   ArrayList<ArrayList<ArrayList<String>>> distOptions, int options1, int options2, int options3, View v) {
        // Indexes (i, j, k) pick one entry from each level, and the text becomes "province, city,
        // district", matching bindBabyInfo's region format.
        String province = provinceOptions.get(options1);
        String city = citOptions.get(options1).get(options2);
        String district = distOptions.get(options1).get(options2).get(options3);
        bindingView.tvAction.setText(province + ", " + city + ", " + district);

        BabyInfo babyInfo = viewModel.babyInfo.getValue();
        babyInfo.setProvince(province);
        babyInfo.setCity(city);
        babyInfo.setArea(district);
        viewModel.babyInfo.setValue(babyInfo);
    }

    private void bindAddressPickerButtons(View v) {
        TextView ivCancel = v.findViewById(R.id.screen_cancle);
        TextView ivSubmit = (TextView) v.findViewById(R.id.screen_sure);
        ivCancel.setOnClickListener(view -> onAddressCancel(view));
        ivSubmit.setOnClickListener(view -> onAddressConfirm(view));
    }

    @SensorsDataInstrumented
    private void onAddressCancel(View view) {
        addressPicker.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAddressConfirm(View view) {
        addressPicker.returnData();
        addressPicker.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // Uses the decor view's token, so the keyboard hides whichever field holds focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen re-created while the album, camera or cropper was open has no helper yet.
        if (photoHelper == null) {
            photoHelper = new AlbumHelper(this);
        }
        // A cancelled result at any step stops the chain.
        if (resultCode == Activity.RESULT_OK) {
            // 202: 相册选图，201: 拍照，203: 裁剪完成
            if (requestCode == 202 && data != null) {
                // Album results carry the picked image's uri in data, hence the null check; camera
                // results are read from the helper's own camera uri instead.
                Uri uri = data.getData();
                photoHelper.cropImage(uri, false);
            } else if (requestCode == 201) {
                photoHelper.cropImage(photoHelper.getCameraImageUri(), false);
            } else if (requestCode == 203) {
                // 203 follows a crop started by one of the branches above, which wrote the
                // helper's crop file.
                uploadAvatar();
            }
        }
    }

    private void uploadAvatar() {
        // getCroppedImage is the file the 203 crop produced. onAvatarUploaded treats an empty
        // result as a failed upload.
        viewModel.uploadAvatar(photoHelper.getCroppedImage()).observe(this, avatar -> {
            onAvatarUploaded(avatar);
        });
    }

    private void onAvatarUploaded(String avatar) {
        if (!TextUtils.isEmpty(avatar)) {
            // The URL is set on the current value in place, without setValue, so the form is not
            // re-rendered. The image is loaded here instead, and the URL goes out with the next
            // save.
            viewModel.babyInfo.getValue().setAvatarUrl(avatar);
            Glide.with(mContext).load(avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(bindingView.imgBack);
        } else {
            ToastHelper.showToast("头像上传失败");
        }
    }

    /**
     * 过滤名称，不合法时返回空字符串
     */
    public String filterName(String name) throws PatternSyntaxException {
        if (name == null) {
            return "";
        }
        // 只允许字母、数字和中文
        String regEx = "^[a-zA-Z0-9\\u4e00-\\u9fa5]+$";
        // Compiled on each call. The anchors make the whole string match: "Tom1" passes, while
        // "Tom Li" fails on the space.
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(name);
        if (m.matches()) {
            return name;
        } else {
            return "";
        }
    }

    public void saveBabyInfo() {
        ServiceFacade.getQuaternaryService().onSaveBabyInfoClick();
        // The click is reported before any check. Checks then run in order and stop at the first
        // failure: name field, English name field, region text, then the stored name through
        // filterName; only after all of them is the view model asked to save.
        if (bindingView.editName.getText() == null || bindingView.editName.getText().toString().length() == 0) {
            ToastHelper.showToast("宝宝昵称不可以为空噢~");
        } else if (bindingView.editNameSecond.getText() == null || bindingView.editNameSecond.getText().toString().length() == 0) {
            ToastHelper.showToast("宝宝英文名不可以为空噢~");
        } else if(bindingView.tvAction.getText() == null || bindingView.tvAction.getText().toString().length() == 0){
            ToastHelper.showToast("所在地区不可以为空噢~");
        } else if (!TextUtils.isEmpty(filterName(viewModel.babyInfo.getValue().getName()))) {
            viewModel.saveBabyInfo(this).observe(this, saved -> onSaveResult(saved));
        } else {
            ToastHelper.showToast("昵称填写异常，仅支持数字、汉字、字母");
        }
    }

    private void onSaveResult(Boolean result) {
        // A false result does nothing here.
        if (result) {
            ToastHelper.showToast("保存宝宝信息成功");
            // Outside the user flow, saving finishes every other activity, opens the main route
            // and finishes this one. From the user screen it instead returns result code 1 with
            // babyInfo under "babyInfo".
            if (!"user".equals(fromPage)) {
                ActivityStack.getInstance().finishAllExcept("ai.zile.app.user.baby.BabyInfoActivity");
                ARouter.getInstance().build("/app/main/").navigation();
                BabyInfoActivity.this.finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("babyInfo", viewModel.babyInfo.getValue());
                setResult(1, intent);
                BabyInfoActivity.this.finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the home entry point closes every activity in the stack. Other non-"user"
        // sources go to the main route, as after a save, and "user" gets normal back.
        if ("MainActivity".equals(fromPage)) {
            ActivityStack.getInstance().finishAll();
        } else if (!"user".equals(fromPage)) {
            ActivityStack.getInstance().finishAllExcept("ai.zile.app.user.baby.BabyInfoActivity");
            ARouter.getInstance().build("/app/main/").navigation();
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 初始化状态栏
     */
    @Override
    protected void initImmersionBar() {
        // Sets dark status-bar text and icons through ImmersionBar.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }
}
