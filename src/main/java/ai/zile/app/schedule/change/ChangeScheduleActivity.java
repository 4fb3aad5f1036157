/*
 * Screen for creating or editing one schedule entry. initView reads the intent, picks add or edit
 * mode by type, and mirrors each user edit (name, reminder, date, time, repeat, switch, picked
 * content) into the single schedule bean, then republishes it through appointmentSchedule. The
 * observer on that LiveData rechecks the required fields on every publish and swaps the save
 * button between a saving handler and one that only toasts the first missing field. save first
 * folds the play-count fields into the params JSON, then adds or updates through the view model,
 * or hands the bean straight back as the activity result when isSingleEdit is set. Content choices
 * come back through onActivityResult, which also rewrites funcType and so the visible rows.
 */
package ai.zile.app.schedule.change;

import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.h5.H5Urls;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.ToastHelper;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.BilingualContent;
import ai.zile.app.schedule.bean.LoginSchedule;
import ai.zile.app.schedule.bean.LoginSchedule.ScheduleEventListBean;
import ai.zile.app.schedule.bean.SelectWeekData;
import ai.zile.app.schedule.databinding.ScheduleChangeScheduleBinding;
import ai.zile.app.schedule.dialog.CycleCountDialog;
import ai.zile.app.schedule.dialog.DeleteScheduleDialog;
import ai.zile.app.schedule.dialog.PlayLimitDialog;
import ai.zile.app.schedule.dialog.SelectWeekDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.uber.autodispose.AutoDispose;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

@Route(path = "/schedule/change/schedule")
public class ChangeScheduleActivity extends BaseActivity<ChangeScheduleViewModel, ScheduleChangeScheduleBinding> implements DialogInterface.OnDismissListener {

    /**
     * Zero selects add mode; any other value selects edit mode.
     */
    @Autowired
    public int type;
    @Autowired
    public boolean isLogin;
    /**
     * 3 makes date, time and repeat read-only and hides the repeat row. 2 or 3 blocks content
     * picking. 1 makes edit mode show the start time rather than the live time.
     */
    @Autowired
    public int isSystemSchedule;
    @Autowired
    public LoginSchedule.ScheduleEventListBean schedule;
    /**
     * Set only in edit mode, from the bean's id. The switch handler parses it with
     * Integer.valueOf, so there it must be a decimal integer string.
     */
    public String scheduleId;
    private TimePickerView pvTime;
    /**
     * Calendar for the time picker, created on first open and kept, so a later open starts from
     * the last pick when the start time can't be parsed.
     */
    private Calendar selectedDate;
    private SelectWeekDialog selectWeekDlg;
    private CycleCountDialog cycleCountDlg;
    private PlayLimitDialog playLimitDlg;

    /**
     * Both flags come from intent extras. In add mode either one hides the function radio group
     * and prefills the name.
     */
    public boolean fromJs = false;
    public boolean fromFavorite = false;
    @Autowired
    public String funcType = "bilingual";

    /**
     * Always holds the same schedule object. Each mutation is followed by setValue so that the
     * observer re-evaluates the save button.
     */
    public MutableLiveData<ScheduleEventListBean> appointmentSchedule = new MutableLiveData<>();
    /**
     * From the isInitialSchedule extra. When set, save, delete and the switch return the bean as
     * the activity result without calling the view model.
     */
    private boolean isSingleEdit = false;
    /**
     * The three play settings live outside the bean and reach it only when buildParams writes them
     * into params. stopIndex 0 means play everything.
     */
    private int songRepeat = 1;
    private int allRepeat = 1;
    private int stopIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_change_schedule;
    }

    @Autowired
    public String formImageUrl;
    @Autowired
    public String formTitle;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {

        // The extras are read again here with explicit defaults, so these values replace whatever
        // autowiring stored in the same fields.
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0); //0 新增 1 编辑
        isLogin = intent.getBooleanExtra("isLogin", false);
        fromFavorite = intent.getBooleanExtra("isFromFavorite", false);
        fromJs = intent.getBooleanExtra("isFromJs", false);
        isSingleEdit = intent.getBooleanExtra("isInitialSchedule", false);
        isSystemSchedule = intent.getIntExtra("isSystemSchedule", 0);

        // A favorite passes the bean as JSON text under its own key instead of as a Serializable.
        // Either path can yield null, which the check below replaces with an empty bean.
        if (fromFavorite) {
            String str = intent.getStringExtra("scheduleEventListBeanstr");
            schedule = new Gson().fromJson(str, ScheduleEventListBean.class);
        } else {
            schedule = (ScheduleEventListBean) intent.getSerializableExtra("scheduleEventListBean");
        }

        bindingView.setActivity(this);
        bindingView.setLifecycleOwner(this);

        if (schedule == null) {
            schedule = new ScheduleEventListBean();
        }

        appointmentSchedule.setValue(schedule);

        // Registered after the first setValue. LiveData still delivers that value once the
        // activity becomes active, so the save button gets its initial state from the observer.
        observeSchedule();

        if (type == 0) {
            initAddMode();
        } else {
            initEditMode();
        }

        // Also runs after every publish from inside the observer.
        updateFuncVisibility();

        // The watchers are attached after the mode setup, so the setText calls there do not fire
        // them or republish the bean.
        initReminderWatchers();

        // Event 13 carries the week selection. AutoDispose ties the subscription to the activity's
        // scope provider.
        RxBus.getInstance().observe(13, SelectWeekData.class).as(AutoDispose.autoDisposable(getScopeProvider())).subscribe(this::updateRepeat);

        showContentView();
    }

    /**
     * Stores the dialog's post value as the repeat code and republishes. The observer then shows
     * the date row only when that code is no-repeat.
     */
    private void updateRepeat(SelectWeekData data) throws Exception {
        bindingView.tvRepeat.setText(data.getShowText());
        schedule.setRepeat(data.getPostValue());
        appointmentSchedule.setValue(schedule);
    }

    /**
     * 按功能类型显示或隐藏相关设置行
     */
    private void updateFuncVisibility() {
        // Only an exact "alarm" hides the three rows. Any value containing "video", such as
        // "video-album", hides only the play-count row and leaves the other rows as they were.
        // Everything else, such as "bilingual-audio", shows all four rows.
        Log.e("taylor", "funcType=" + funcType);
        if ("alarm".equals(funcType)) {
            bindingView.layoutPlayMode.setVisibility(View.GONE);
            bindingView.layoutContent.setVisibility(View.GONE);
            bindingView.layoutPlayCount.setVisibility(View.GONE);
        } else if (funcType.contains("video")) {
            bindingView.layoutPlayCount.setVisibility(View.GONE);
        } else {
            bindingView.layoutPlaySettings.setVisibility(View.VISIBLE);
            bindingView.layoutPlayMode.setVisibility(View.VISIBLE);
            bindingView.layoutContent.setVisibility(View.VISIBLE);
            bindingView.layoutPlayCount.setVisibility(View.VISIBLE);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initEditMode() {
        // The id is captured here because the edit and delete calls need it, and add mode never
        // sets it.
        scheduleId = schedule.getId();
        // The button starts styled as enabled with the save handler. The observer's first delivery
        // restyles it from the actual field state.
        bindingView.btnSave.setTextColor(getResources().getColor(R.color.device_unbind_text_color));
        bindingView.btnSave.setBackgroundResource(R.drawable.base_bg_yellow_button);
        bindingView.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                save();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        applyVisibilityRules();

        // Only album and alarm types get a label here. Other types keep whatever text the layout
        // holds.
        if (funcType.contains("album")) {
            bindingView.tvFuncType.setText("自选专辑");
        } else if (funcType.contains("alarm")) {
            bindingView.tvFuncType.setText("语音闹钟");
        }

        bindingView.tvTitle.setText("编辑日程");

        initSwitch();

        bindingView.etName.setText(schedule.getName());

        // The three keys are parsed one after another. A null or malformed params string throws on
        // the first, leaving the current values of the fields. A missing stopIndex key reads as 0.
        try {
            songRepeat = new JSONObject(schedule.getParams()).optInt("songRepeat", 1);
            allRepeat = new JSONObject(schedule.getParams()).optInt("allRepeat", 1);
            stopIndex = new JSONObject(schedule.getParams()).optInt("stopIndex", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These texts show the parsed values, or the defaults 1, 1 and 0 when parsing failed.
        bindingView.tvSongRepeat.setText("播放" + songRepeat + "次");
        bindingView.tvAllRepeat.setText("循环" + allRepeat + "次");
        updateStopText(stopIndex);

        bindingView.tvDate.setText(schedule.getDate());

        // isSystemSchedule 不为 1 且 isCourse 为 3 时显示直播时间
        int scheduleType = schedule.isCourse();
        // Example: isSystemSchedule 0 with isCourse 3 shows getLiveTime; isSystemSchedule 1 or any
        // other isCourse shows getStartAt.
        bindingView.tvStartTime.setText(isSystemSchedule == 1 || scheduleType != 3 ? schedule.getStartAt() : schedule.getLiveTime());
        updateRepeatText();

        bindingView.etReminder.setText(schedule.getReminderText());

        final ScheduleEventListBean.AlbumDetailBean albumDetail = schedule.getAlbumDetail();
        // Always reveals the cover views first. The branches below only choose what the cover
        // shows.
        updateCover();
        // Types 6 and 7 show the schedule's own name with a fixed song icon, and the content row
        // is made non-clickable. onContentClick also returns early for them.
        if (schedule.getType() == 6
                || schedule.getType() == 7) {
            bindingView.tvContentName.setText(schedule.getName());
            Glide.with(mContext).load(getDrawable(R.mipmap.schedule_icon_song)).apply(bitmapTransform(new RoundedCorners(10))).into(bindingView.ivCover);
            bindingView.tvContentName.setClickable(false);
        } else {
            if (albumDetail != null) {
                bindingView.tvContentName.setText(albumDetail.getAlbumName());
                Glide.with(mContext).load(albumDetail.getImageUrl()).apply(bitmapTransform(new RoundedCorners(10))).into(bindingView.ivCover);
            } else if (schedule.getType() == 1 || schedule.getType() == 4) {
                Glide.with(mContext).load(R.mipmap.schedule_ic_image_defualt).apply(bitmapTransform(new RoundedCorners(10))).into(bindingView.ivCover);
            }
        }
    }

    /**
     * Any funcType containing neither "album" nor "alarm" leaves the group's current check
     * unchanged.
     */
    private void checkFuncRadio() {
        if (funcType.contains("album")) {
            bindingView.rgFuncType.check(R.id.a002);
        } else if (funcType.contains("alarm")) {
            bindingView.rgFuncType.check(R.id.a003);
        }
    }

    /**
     * Runs only while the save button is in its disabled state. It repeats the observer's checks
     * in the same order and toasts the first one that fails. It never saves.
     */
    private void validateInput() {
        if (TextUtils.isEmpty(schedule.getName())) {
            ToastUtils.showShort("请填写主题");
            return;
        }
        if (TextUtils.isEmpty(schedule.getStartAt())) {
            ToastUtils.showShort("请选择播放时间");
            return;
        }
        if (TextUtils.isEmpty(schedule.getRepeat()) && TextUtils.isEmpty(schedule.getDate())) {
            ToastUtils.showShort("请选择重复模式");
            return;
        }
        // A one-off schedule needs an explicit date, because no-repeat has no weekday pattern.
        if ("no-repeat".equals(schedule.getRepeat()) && TextUtils.isEmpty(schedule.getDate())) {
            ToastUtils.showShort("请选择日期日程");
            return;
        }
        if (TextUtils.isEmpty(schedule.getReminderText())) {
            ToastUtils.showShort("填写杜丫丫提示");
            return;
        }
        switch (funcType) {
            case "alarm":
                break;
            case "album":
            case "audio-album":
            case "video-album":

                // Types 6 and 7 carry their own content, so only other types need an album id and
                // a shown content name.
                if (schedule.getType() != 6
                        && schedule.getType() != 7) {
                    if (schedule.getAlbumId() == 0) {
                        ToastUtils.showShort("请选择内容");
                    } else if (TextUtils.isEmpty(bindingView.tvContentName.getText())) {
                        ToastUtils.showShort("请选择内容");
                    }
                }
                break;
        }
    }

    // 监听日程的变化 判定是否允许保存
    private void observeSchedule() {
        // The lambda parameter shadows the field, but both refer to the same bean because only
        // that object is ever published.
        appointmentSchedule.observe(this, schedule -> {
            // Any missing required field disables save before funcType is looked at. The repeat
            // rule accepts either a repeat code or a date, except that no-repeat also needs the
            // date.
            if (TextUtils.isEmpty(schedule.getStartAt()) || TextUtils.isEmpty(schedule.getName()) || (TextUtils.isEmpty(schedule.getRepeat()) && TextUtils.isEmpty(schedule.getDate())) || ("no-repeat".equals(schedule.getRepeat()) && TextUtils.isEmpty(schedule.getDate())) || TextUtils.isEmpty(schedule.getReminderText())) {
                updateSaveButton(false);
            } else {
                switch (funcType) {
                    case "alarm":
                        updateSaveButton(true);
                        break;
                    case "bilingual":
                    case "bilingual-audio":
                    case "bilingual-video":
                        // Bilingual types are valid with types 6 or 7, or once a content title is
                        // shown. Example: "bilingual-audio", type 2 and an empty content name
                        // leave save disabled.
                        updateSaveButton(schedule.getType() == 6 || schedule.getType() == 7 || !TextUtils.isEmpty(bindingView.tvContentName.getText()));
                        break;
                    case "album":
                    case "audio-album":
                    case "video-album":
                        if (schedule.getType() != 6
                                && schedule.getType() != 7) {
                            if (schedule.getAlbumId() == 0) {
                                updateSaveButton(false);
                            } else if (TextUtils.isEmpty(bindingView.tvContentName.getText())) {
                                updateSaveButton(false);
                            } else {
                                updateSaveButton(true);
                            }
                        } else {
                            updateSaveButton(true);
                        }
                        break;
                    // Any funcType not listed above, for instance one set from an intent extra,
                    // keeps save disabled.
                    default:
                        updateSaveButton(false);
                        break;
                }
            }
            updateFuncVisibility();
        });
    }


    /**
     * getRepeat must be non-null, because a switch on a null String throws NullPointerException.
     */
    private void updateRepeatText() {
        String result = "";
        switch (schedule.getRepeat()) {
            case "repeat-everyday":
                result = "每日重复";
                break;
            case "repeat-workday":
                result = "工作日重复";
                break;
            case "no-repeat":
                result = "不重复";
                break;
        }

        // Any other code is read as weekday numbers 1 to 7, where 1 maps to Monday's label.
        // Example: "1,3,5" becomes "周一/周三/周五", and "7" alone becomes "周日". An empty string, a
        // non-number or a value outside 1 to 7 throws.
        if (TextUtils.isEmpty(result)) {
            String[] array = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
            if (schedule.getRepeat().contains(",")) {
                StringBuilder stringBuilder = new StringBuilder();
                String[] tmparray = schedule.getRepeat().split(",");
                for (int i = 0; i < tmparray.length; i++) {
                    stringBuilder.append(array[Integer.parseInt(tmparray[i]) - 1]);
                    stringBuilder.append("/");
                }
                // Drops the trailing slash left by the loop.
                result = stringBuilder.substring(0, stringBuilder.length() - 1);
            } else {
                result = array[Integer.parseInt(schedule.getRepeat()) - 1];
            }
        }
        bindingView.tvRepeat.setText(result);
    }

    private void applyVisibilityRules() {
        // The function type cannot be changed while editing. Only add mode uses the radio group.
        bindingView.rgFuncType.setVisibility(View.GONE);
        if (isLogin) {
            bindingView.btnDelete.setVisibility(View.VISIBLE);
        } else {
            bindingView.btnDelete.setVisibility(View.GONE);
        }

        // System schedules of kind 3 have no editable repeat, so the whole repeat row and its
        // dividers are hidden.
        if (isSystemSchedule == 3) {
            bindingView.tvRepeatTitle.setVisibility(View.GONE);
            bindingView.tvRepeat.setVisibility(View.GONE);
            bindingView.ivRepeatArrow.setVisibility(View.GONE);
            bindingView.repeatDividerTop.setVisibility(View.GONE);
            bindingView.repeatDividerBottom.setVisibility(View.GONE);
            bindingView.repeatRow.setVisibility(View.GONE);
        }
    }

    private void initSwitch() {
        // The initial state is set before the listener is attached, so loading the bean does not
        // trigger a status update.
        bindingView.scheduleSwitch.setChecked(schedule.isSwitchOn());
        bindingView.scheduleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                hideKeyboard();

                // Analytics receives 1 for on and 2 for off.
                ServiceFacade.getQuinaryService().onScheduleSwitched(isChecked ? 1 : 2);

                schedule.setSwitchOn(isChecked);
                appointmentSchedule.setValue(schedule);
                // In isSingleEdit mode the change only goes back to the caller. Otherwise the
                // server is updated first, and the result is set and event 19 is posted only when
                // the call reports true.
                if (isSingleEdit) {
                    ToastHelper.showToast("修改成功");

                    Intent intent = new Intent();
                    intent.putExtra("data", schedule);
                    setResult(RESULT_OK, intent);
                } else {
                    viewModel.updateScheduleStatus(ChangeScheduleActivity.this, Integer.valueOf(scheduleId), schedule.isSwitchOn()).observe(ChangeScheduleActivity.this, aBoolean -> {
                        if (aBoolean) {
                            ToastHelper.showToast("修改成功");

                            Intent intent = new Intent();
                            intent.putExtra("data", schedule);
                            setResult(RESULT_OK, intent);
                            RxBus.getInstance().post(19, 0);
                        }
                    });
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initAddMode() {
        // Types 6 and 7 start with fixed content. Otherwise content is prefilled only when both
        // the image URL and the title extras are present.
        if (schedule.getType() == 6 || schedule.getType() == 7) {
            bindingView.tvContentName.setText(schedule.getName());
            Glide.with(mContext).load(getDrawable(R.mipmap.schedule_icon_song)).apply(bitmapTransform(new RoundedCorners(10))).into(bindingView.ivCover);
            bindingView.tvContentName.setClickable(false);
            updateCover();
        } else if (!TextUtils.isEmpty(formImageUrl) && !TextUtils.isEmpty(formTitle)) {
            bindingView.tvContentName.setText(formTitle);
            Glide.with(mContext).load(formImageUrl).into(bindingView.ivCover);
            updateCover();
        }


        bindingView.tvTitle.setText("添加日程");
        bindingView.scheduleSwitch.setVisibility(View.GONE);
        // The switch is hidden, and consuming every touch also stops it from toggling.
        bindingView.scheduleSwitch.setOnTouchListener((v, event) -> true);
        checkFuncRadio();
        bindingView.btnDelete.setVisibility(View.GONE);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bindingView.btnSave.getLayoutParams();
        layoutParams.leftMargin = 0;
        bindingView.btnSave.setLayoutParams(layoutParams);

        // 来自收藏或 js 调用时隐藏功能选择
        if (fromFavorite || fromJs) {
            bindingView.rgFuncType.setVisibility(View.GONE);
            bindingView.etName.setText(schedule.getName());
        }
        // These check calls run before the listener below is attached, so they do not clear the
        // bean's content fields.
        if (!funcType.contains("alarm")) {
            bindingView.rgFuncType.check(R.id.a002);
        }

        bindingView.rgFuncType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton btn = (RadioButton) bindingView.rgFuncType.findViewById(checkedId);
                String title = btn.getText().toString();
                // The branch is chosen by the button's label text. Any other label keeps the
                // current funcType but still clears the content below.
                switch (title) {
                    case "自选专辑":
                        funcType = "album";
                        bindingView.layoutContent.setVisibility(View.VISIBLE);
                        setCoverVisible(false);
                        break;
                    case "语音闹钟":
                        funcType = "alarm";
                        bindingView.layoutContent.setVisibility(View.GONE);
                        setCoverVisible(false);
                        break;
                }

                // Switching function type discards the previous content choice and params, so a
                // stale album cannot be saved under the new type.
                schedule.setParams(null);
                schedule.setAlbumDetail(null);
                schedule.setAlbumId(0);
                schedule.setFuncType(funcType);
                appointmentSchedule.setValue(schedule);

                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
    }

    private void updateSaveButton(boolean valid) {
        // Every publish passes through here, so the date row's visibility tracks the repeat code
        // continuously.
        if ("no-repeat".equals(schedule.getRepeat())) {
            bindingView.layoutDate.setVisibility(View.VISIBLE);
        } else {
            bindingView.layoutDate.setVisibility(View.GONE);
        }

        // The click listener is replaced on every publish. Only the valid state's handler saves;
        // the other only explains what is missing.
        if (valid) {
            bindingView.btnSave.setTextColor(getResources().getColor(R.color.device_unbind_text_color));
            bindingView.btnSave.setBackgroundResource(R.drawable.base_bg_yellow_button);
            bindingView.btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    save();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            bindingView.btnSave.setTextColor(getResources().getColor(R.color.schedule_gray_text_color));
            bindingView.btnSave.setBackgroundResource(R.drawable.schedule_change_btn_bg);
            bindingView.btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    validateInput();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    private void initReminderWatchers() {
        bindingView.etReminder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    // Shows the character count against 30, for example "12/30". An empty field
                    // shows "0/30".
                    bindingView.tvReminderCount.setText(s.toString().length() + "/30");
                } else {
                    bindingView.tvReminderCount.setText("0/30");
                }
                // Every keystroke republishes the bean, so save becomes enabled as soon as the
                // last required field is filled.
                schedule.setReminderText(s.toString());
                appointmentSchedule.setValue(schedule);
            }
        });

        bindingView.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                schedule.setName(s.toString());
                appointmentSchedule.setValue(schedule);
            }
        });

    }

    public void onContentClick() {

        // Types 6 and 7 return before the analytics call. The system-schedule and type 1 or 4
        // checks below return after it has been logged.
        if (schedule.getType() == 6
                || schedule.getType() == 7) {
            return;
        }
        hideKeyboard();
        ServiceFacade.getQuinaryService().onContentClicked();
        if (isSystemSchedule == 2 || isSystemSchedule == 3) {
            return;
        }
        if (schedule.getType() == 1 || schedule.getType() == 4) {
            return;
        }

        // Only type 1 opens existing content. Add mode and any other type value go straight to the
        // library.
        if (type == 1) {
            String url = "";
            int id = schedule.getAlbumId();
            if (id != 0) {
                // Example: album id 42 with a video funcType opens baseUrl +
                // "videoList?id=42&type=1&pageType=1". A funcType containing neither "video" nor
                // "audio" leaves the URL empty and falls back to the library.
                if (funcType.contains("video")) {
                    url = H5Urls.PageUrls.baseUrl + "videoList?id=" + id + "&type=1" + "&pageType=1";
                } else if (funcType.contains("audio")) {
                    url = H5Urls.PageUrls.baseUrl + "audioList?id=" + id + "&type=1" + "&pageType=0";
                }
                if (TextUtils.isEmpty(url)) {
                    openAlbumLibrary();
                } else {
                    ARouter.getInstance().build("/schedule/web/webview").withString("url", url).navigation();
                }
            } else {
                if (schedule.getContentListItemsBean() != null) {
                    // A missing or unparsable params string, or one without contentListId, leaves
                    // 0 and so leads to the library.
                    int contentId = 0;
                    try {
                        contentId = new JSONObject(schedule.getParams()).optInt("contentListId");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (contentId == 0) {
                        openAlbumLibrary();
                    } else {
                        ARouter.getInstance().build("/schedule/task/detail").withInt("contentListId", contentId).withBoolean("isLocal", false).withString("scheduleName", bindingView.tvContentName.getText().toString()).navigation();
                    }
                } else {
                    openAlbumLibrary();
                }
            }
        } else {
            openAlbumLibrary();
        }
    }

    private void openAlbumLibrary() {
        // Both branches open the same albumLib page with request code 1. onActivityResult reads
        // the album JSON that this request returns.
        if (funcType.contains("album")) {
            String url = H5Urls.PageUrls.baseUrl + "albumLib";
            ARouter.getInstance().build("/schedule/web/webview").withString("url", url).navigation(this, 1);
        } else {
            String url = H5Urls.PageUrls.baseUrl + "albumLib";
            ARouter.getInstance().build("/schedule/web/webview").withString("url", url).navigation(this, 1);
        }
    }

    private TimePickerView pvCustomLunar;
    private Calendar selectedTime;

    public void showDatePicker() {
        hideKeyboard();

        if (isSystemSchedule == 3) {
            return;
        }

        //当前日期
        Calendar selectedDate = Calendar.getInstance();
        //开始日期
        Calendar startDate = Calendar.getInstance();
        // The selectable range runs from 2010-01-01 to December 31 two years after the current
        // year.
        startDate.set(2010, 0, 1);
        //结束日期
        Calendar endDate = Calendar.getInstance();
        endDate.set(selectedDate.get(Calendar.YEAR) + 2, 11, 31);

        //初始化默认时间为系统时间
        if (selectedTime == null) {
            selectedTime = Calendar.getInstance();
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Only the month and day are taken from the stored date, and the year is forced to the
            // current one. Example: "2021-06-15" opens on June 15 of this year. A null or
            // malformed date keeps the previous selection.
            Date date = simpleDateFormat.parse(schedule.getDate());
            selectedTime.set(selectedDate.get(Calendar.YEAR), date.getMonth(), date.getDate());
        } catch (Exception e) {
            e.printStackTrace();
        }

        pvCustomLunar = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectedTime.setTime(date);
                String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
                bindingView.tvDate.setText(dateStr);
                bindingView.tvDate.setTextColor(getResources().getColor(R.color.public_text_color));
                // Stored as yyyy-MM-dd, the same format that is parsed above when the picker
                // reopens.
                schedule.setDate(dateStr);
                appointmentSchedule.setValue(schedule);
            }
        }).setTextColorCenter(Color.BLACK).setLineSpacingMultiplier(1.6F).setDate(selectedTime).setRangDate(startDate, endDate).setLayoutRes(R.layout.schedule_layout_select_date, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                TextView tvSure = (TextView) v.findViewById(R.id.screen_sure);
                TextView tvCancel = (TextView) v.findViewById(R.id.screen_cancle);
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        // returnData makes the picker deliver its current value to onTimeSelect.
                        // Cancel only dismisses, so the bean stays untouched.
                        pvCustomLunar.returnData();
                        pvCustomLunar.dismiss();

                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {

                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        pvCustomLunar.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setDividerColor(Color.parseColor("#EBEBEB")).setDecorView(bindingView.rootLayout).build();
        pvCustomLunar.show();
        ImmersionBar.with(this).keyboardEnable(true).init();
    }

    public void showTimePicker() {
        hideKeyboard();
        if (isSystemSchedule == 3) {
            return;
        }

        Calendar startTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();

        if (selectedDate == null) {
            selectedDate = Calendar.getInstance();
        }

        try {
            // The start time is expected as "HH:mm". A null value, a missing colon or a non-number
            // keeps the previous calendar value.
            String hour = schedule.getStartAt().split(":")[0];
            String minute = schedule.getStartAt().split(":")[1];
            selectedDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
            selectedDate.set(Calendar.MINUTE, Integer.parseInt(minute));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The range is today from 00:00 to 23:59. Only the hour and minute matter, because those
        // are the only wheels shown.
        startTime.set(Calendar.HOUR_OF_DAY, 0);
        startTime.set(Calendar.MINUTE, 0);
        endTime.set(Calendar.HOUR_OF_DAY, 23);
        endTime.set(Calendar.MINUTE, 59);

        pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {


            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                selectedDate.setTime(date);
                // Example: 7:05 is stored as "07:05", which the parsing above reads back when the
                // picker reopens.
                String startAt = new SimpleDateFormat("HH:mm").format(date);
                bindingView.tvStartTime.setText(startAt);
                bindingView.tvStartTime.setTextColor(getResources().getColor(R.color.public_text_color));
                schedule.setStartAt(startAt);
                appointmentSchedule.setValue(schedule);

            }
        }).setTextColorCenter(Color.BLACK).setLineSpacingMultiplier(1.6F).setDate(selectedDate).setRangDate(startTime, endTime).setLayoutRes(R.layout.schedule_layout_select_time, new CustomListener() {

            @Override
            public void customLayout(final View v) {
                TextView tvSure = (TextView) v.findViewById(R.id.screen_sure);
                TextView tvCancel = (TextView) v.findViewById(R.id.screen_cancle);
                tvSure.setOnClickListener(new View.OnClickListener() {

                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        pvTime.returnData();
                        pvTime.dismiss();

                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {

                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        pvTime.dismiss();

                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }).setType(new boolean[]{false, false, false, true, true, false}).setDividerColor(Color.parseColor("#EBEBEB")).setDecorView(bindingView.rootLayout).build();
        pvTime.show();
        ImmersionBar.with(this).keyboardEnable(true).init();
    }

    public void showRepeatPicker() {
        hideKeyboard();

        // Kind 3 system schedules have their repeat row hidden, and this guard keeps the dialog
        // from opening anyway.
        if (isSystemSchedule==3){
            return;
        }
        // The dialog is built once with the repeat text shown at that moment, and later opens
        // reuse it. A selection is applied by the event 13 subscription set up in initView.
        if (selectWeekDlg == null) {
            selectWeekDlg = SelectWeekDialog.create(mContext, bindingView.tvRepeat.getText().toString().trim());
        }

        // The activity is the shared dismiss listener, which tears down the immersion bar set up
        // on the next lines.
        selectWeekDlg.setOnDismissListener(this);
        if (!selectWeekDlg.isShowing()) {
            selectWeekDlg.show();
            ImmersionBar.with(this, selectWeekDlg).keyboardEnable(true).init();
        }
    }

    /**
     * The parameter shadows the type field. It only picks which count the dialog edits: 1 is the
     * per-song repeat, and any other value is the whole-list repeat.
     */
    public void showPlayCountPicker(int type) {
        hideKeyboard();
        if (cycleCountDlg == null) {
            cycleCountDlg = CycleCountDialog.create(mContext, (type1, value) -> {
                if (type1 == 1) {
                    songRepeat = value;
                    bindingView.tvSongRepeat.setText("播放" + songRepeat + "次");
                } else {
                    allRepeat = value;
                    bindingView.tvAllRepeat.setText("循环" + allRepeat + "次");
                }
                // The counts live in fields, not in the bean. The republish only refreshes the
                // observer, and buildParams copies the counts into params at save time.
                appointmentSchedule.setValue(schedule);
            });
        }
        cycleCountDlg.setCycleCount(type);
        cycleCountDlg.setOnDismissListener(this);
        if (!cycleCountDlg.isShowing()) {
            cycleCountDlg.show();
            ImmersionBar.with(this, cycleCountDlg).keyboardEnable(true).init();
        }
    }

    public void showStopIndexPicker() {
        hideKeyboard();
        if (playLimitDlg == null) {
            // The callback created on first open is reused for every later selection.
            playLimitDlg = PlayLimitDialog.create(mContext, value -> {
                updateStopText(value);
                stopIndex = value;
                appointmentSchedule.setValue(schedule);
            });
        }
        playLimitDlg.setOnDismissListener(this);
        if (!playLimitDlg.isShowing()) {
            playLimitDlg.show();
            ImmersionBar.with(this, playLimitDlg).keyboardEnable(true).init();
        }
    }

    private void updateStopText(int value) {
        // 0 means no limit. Example: 3 reads as "播放3集后停止".
        if (value == 0) {
            bindingView.tvStopIndex.setText("全部播完后停止");
        } else {
            bindingView.tvStopIndex.setText("播放" + value + "集后停止");
        }
    }

    public void save() {
        // Must run before either branch, so that the add, update or returned bean carries the
        // current counts in params.
        buildParams();
        if (type == 0) {
            ServiceFacade.getQuinaryService().onScheduleAdded();
            viewModel.saveScheduleEvent(this, schedule).observe(this, aBoolean -> {
                if (aBoolean) {
                    ToastHelper.showToast("添加成功");

                    // When the screen was opened with the form image and title extras, success
                    // navigates to the main route and posts events 5 and 25 without finishing.
                    // Otherwise it posts event 19 and finishes. A false result does nothing.
                    if (!TextUtils.isEmpty(formImageUrl) && !TextUtils.isEmpty(formTitle)) {
                        // 添加成功要直接到首页
                        ARouter.getInstance().build("/app/main/").navigation();
                        RxBus.getInstance().post(5, 2);
                        RxBus.getInstance().post(25, 0);
                    } else {
                        RxBus.getInstance().post(19, 0);

                        finish();
                    }

                }
            });
        } else {
            ServiceFacade.getQuinaryService().onScheduleEdited();
            // In isSingleEdit mode the edited bean goes back only as the activity result, with no
            // server call.
            if (isSingleEdit) {
                Intent intent = new Intent();
                intent.putExtra("data", schedule);
                setResult(RESULT_OK, intent);
                RxBus.getInstance().post(19, 0);
                finish();

            } else {
                // Success only posts event 19, returns the bean and finishes. A false result keeps
                // the screen open.
                viewModel.updateScheduleEvent(this, scheduleId, schedule).observe(this, aBoolean -> {
                    if (aBoolean) {
                        RxBus.getInstance().post(19, 0);

                        Intent intent = new Intent();
                        intent.putExtra("data", schedule);
                        setResult(RESULT_OK, intent);

                        finish();
                    }
                });
            }
        }
    }

    private void buildParams() {
        if ("alarm".equals(funcType)) {
            // JSONObject.quote escapes the reminder text. Example: Say "hi" becomes {"tips":"Say
            // \"hi\""}. Any other keys the params held are replaced.
            schedule.setParams("{\"tips\":" + JSONObject.quote(bindingView.etReminder.getText().toString()) + "}");
            schedule.setReminderText(bindingView.etReminder.getText().toString());
        } else {
            schedule.setFuncType(funcType);
            // 已选过内容
            int contentId = 0;

            try {
                // Keeps a previously chosen content list. Unparsable or missing params give 0.
                contentId = new JSONObject(schedule.getParams()).optInt("contentListId");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Example: contentListId 12 with counts 2, 3 and 0 gives
            // {"contentListId":12,"songRepeat":2,"allRepeat":3,"stopIndex":0}. Keys other than
            // these, such as tips, are dropped.
            if (contentId == 0) {
                schedule.setParams("{" + "\"songRepeat\":" + songRepeat + "," + "\"allRepeat\":" + allRepeat + "," + "\"stopIndex\":" + stopIndex + "}");
            } else {
                schedule.setParams("{\"contentListId\":" + contentId + "," + "\"songRepeat\":" + songRepeat + "," + "\"allRepeat\":" + allRepeat + "," + "\"stopIndex\":" + stopIndex + "}");
            }
        }
    }

    public void onDeleteClick() {
        ServiceFacade.getQuinaryService().onScheduleDeleteClicked();
        // deleteSchedule is passed as the dialog's callback, so this method itself deletes
        // nothing.
        DeleteScheduleDialog.show(mContext, this::deleteSchedule);
    }

    private void deleteSchedule() {
        // Either path returns option "delete" to the caller. The server path does so only when
        // switchSchedule reports true.
        if (isSingleEdit) {
            ToastHelper.showToast("删除成功");

            Intent intent = new Intent();
            intent.putExtra("option", "delete");
            setResult(RESULT_OK, intent);
            finish();
        } else {
            viewModel.switchSchedule(ChangeScheduleActivity.this, scheduleId).observe(ChangeScheduleActivity.this, aBoolean -> {
                if (aBoolean) {
                    ToastHelper.showToast("删除成功");

                    Intent intent = new Intent();
                    intent.putExtra("option", "delete");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

    }

    private void updateCover() {
        // A funcType containing neither "video" nor "audio" keeps the current type icon but still
        // reveals the cover.
        if (funcType.contains("video")) {
            bindingView.ivContentType.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.schedule_ic_video, null));
        } else if (funcType.contains("audio")) {
            bindingView.ivContentType.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.schedule_ic_voice, null));
        }
        setCoverVisible(true);
    }

    private void setCoverVisible(boolean show) {
        if (show) {
            bindingView.ivContentEmpty.setVisibility(View.GONE);
            bindingView.ivCover.setVisibility(View.VISIBLE);
            bindingView.ivContentType.setVisibility(View.VISIBLE);
            bindingView.tvContentEmpty.setVisibility(View.GONE);
        } else {
            // Hiding the cover also clears the content name. The content checks read that name, so
            // save is disabled until new content is picked.
            bindingView.tvContentName.setText("");
            bindingView.ivContentEmpty.setVisibility(View.VISIBLE);
            bindingView.tvContentEmpty.setVisibility(View.VISIBLE);
            bindingView.ivCover.setVisibility(View.GONE);
            bindingView.ivContentType.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK, the result intent is dereferenced without a null check, so requests 1
        // and 3 must return JSON under the "data" key.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                String str = data.getStringExtra("data");
                ScheduleEventListBean.AlbumDetailBean bean = new Gson().fromJson(str, ScheduleEventListBean.AlbumDetailBean.class);
                schedule.setAlbumDetail(bean);
                // funcType is changed after this publish. The final setValue below re-runs the
                // observer with the new type.
                schedule.setAlbumId(bean.getAlbumId());
                appointmentSchedule.setValue(schedule);
                bindingView.tvContentName.setText(bean.getAlbumName());
                Glide.with(mContext).load(bean.getImageUrl()).into(bindingView.ivCover);
                // Album type 0 becomes an audio album, and any other value becomes a video album.
                if (bean.getType() == 0) {
                    funcType = "audio-album";
                    schedule.setFuncType("audio-album");
                } else {
                    funcType = "video-album";
                    schedule.setFuncType("video-album");
                }
            } else if (requestCode == 3) {
                String str = data.getStringExtra("data");
                BilingualContent.BilingualContentListsBean album = new Gson().fromJson(str, BilingualContent.BilingualContentListsBean.class);

                // Params now hold only contentListId, but the count fields remain, so buildParams
                // adds them back at save time.
                schedule.setParams("{\"contentListId\": " + album.getId() + "}");
                schedule.setAlbum("{\"albumName\": " + JSONObject.quote(album.getTitle()) + "}");

                appointmentSchedule.setValue(schedule);
                bindingView.tvContentName.setText(album.getTitle());
                Glide.with(mContext).load(album.getCoverUrl()).into(bindingView.ivCover);
                // Any type other than "audio" is treated as video. A null type throws here.
                if (album.getType().equals("audio")) {
                    funcType = "bilingual-audio";
                    schedule.setFuncType("bilingual-audio");
                } else {
                    funcType = "bilingual-video";
                    schedule.setFuncType("bilingual-video");
                }
            } else if (requestCode == 5) {
                RxBus.getInstance().post(19, 0);
            }

            // Runs for every successful result code, including 5 and codes not listed, which only
            // restyle the cover and republish.
            updateCover();
            appointmentSchedule.setValue(schedule);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // One listener serves all three dialogs. It releases the immersion bar for every dialog
        // that has been created, not only the one being dismissed.
        if (selectWeekDlg != null) {
            ImmersionBar.destroy(this, selectWeekDlg);
        }
        if (playLimitDlg != null) {
            ImmersionBar.destroy(this, playLimitDlg);
        }
        if (cycleCountDlg != null) {
            ImmersionBar.destroy(this, cycleCountDlg);
        }
    }

    @Override
    protected void initImmersionBar() {
        // Keyboard handling is off for the screen itself, and each picker enables it while it is
        // shown.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).keyboardEnable(false).init();
    }

    /**
     * Each picker and toggle calls this first, so the soft keyboard does not cover the picker.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
