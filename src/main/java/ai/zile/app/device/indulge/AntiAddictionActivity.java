/*
 * Lets a parent view and edit the device's anti-addiction settings. The settings are time windows
 * for course and cartoon content, plus a use/lock duration limit, and are saved back to the
 * device. loadData fetches the JSON through AntiAddictionModel and parses it into setting.
 * rebuildItems then flattens setting into the row list that WallowSettingAdapter shows, and
 * decorator binds each row. Every edit (toggle, add, change or delete a segment, pick minutes)
 * changes setting first, then shows the save button and rebuilds the rows. Nothing is sent until
 * saveSetting posts the whole setting object.
 */
package ai.zile.app.device.indulge;

import ai.zile.app.base.adapter.BindingViewHolder;
import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.adapter.ItemDecorator;
import ai.zile.app.base.bean.DeviceSettingBean;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.ToastHelper;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.device.R;
import ai.zile.app.device.bean.hw.DeviceControlEntity;
import ai.zile.app.device.databinding.DeviceActivityAntiDdictionBinding;
import ai.zile.app.device.databinding.DeviceSettingWallowAddtimeItemBinding;
import ai.zile.app.device.databinding.DeviceSettingWallowMinuteItemBinding;
import ai.zile.app.device.databinding.DeviceSettingWallowTimeSegmentItemBinding;
import ai.zile.app.device.databinding.DeviceSettingWallowTitleSwitchItemBinding;

import android.content.DialogInterface;
import android.text.format.Time;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.uber.autodispose.AutoDispose;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is both the adapter's click presenter and its row decorator, so list binding and
 * row clicks both come back into this class.
 */
@Route(path = "/device/antiaddiction")
public class AntiAddictionActivity extends BaseActivity<AntiAddictionModel, DeviceActivityAntiDdictionBinding>
        implements ItemClickListener<Object>, ItemDecorator {
    /**
     * Backing list handed to the adapter. rebuildItems clears and refills it from setting after
     * every change, so a row's index never outlives one rebuild.
     */
    ObservableArrayList<Object> items = new ObservableArrayList<>();
    WallowSettingAdapter adapter;

    /**
     * The one editable model for the screen. It starts empty and is replaced by each successful
     * load. saveSetting sends it exactly as it stands, including any defaults rebuildItems filled
     * in.
     */
    DeviceControlEntity.WallowSetting setting = new DeviceControlEntity.WallowSetting();

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_anti_ddiction;
    }

    @Override
    protected void initView() {
        bindingView.setActivity(this);
        bindingView.setLifecycleOwner(this);
        adapter = new WallowSettingAdapter(this, items);
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Registering this activity as decorator routes every row bind through decorator(), which
        // fills the row's views.
        adapter.setItemDecorator(this);
        adapter.setItemPresenter(this);
        bindingView.recyclerView.setAdapter(adapter);

        // Local edits only change setting in memory; this button is the only path that pushes them
        // to the device.
        bindingView.saveButton.setOnClickListener(this::onSaveClicked);

        // bus code 15 asks this screen to reload its settings
        RxBus.getInstance().observe(15, Integer.class)
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(this.getScopeProvider()))
                .subscribe(this::onReloadEvent);
    }

    @SensorsDataInstrumented
    private void onSaveClicked(View view) {
        // Tracking runs after the save has been started; the save result arrives later through
        // LiveData.
        saveSetting();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onReloadEvent(Integer i) throws Exception {
        loadData();
    }

    /**
     * Called after every local change, so the button becomes visible once the user has edited
     * something.
     */
    public void showSaveButton() {
        bindingView.saveButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 保存设置
     */
    protected void saveSetting() {
        // Each call gets a fresh LiveData from the model, observed for this activity's lifetime,
        // so repeated taps each get their own result toast.
        viewModel.saveWallowSetting(AntiAddictionActivity.this, setting).observe(AntiAddictionActivity.this, (deviceSettingBean) -> {
            showSaveResult(deviceSettingBean);
        });
    }

    /**
     * A non-null bean means the request succeeded. The model posts null on a request error, which
     * lands on the failure toast below.
     */
    private static void showSaveResult(@Nullable DeviceSettingBean bean) {
        if (bean != null) {
            bean.getBeanString();
            try {
                ToastHelper.showToast("保存成功");
                return;
            } catch (Exception e) {
            }
        }
        ToastHelper.showToast("保存失败");
    }

    /**
     * Row order is: course switch, then (if enabled) its add row and one row per course segment;
     * cartoon switch with the same pattern; limit switch, then (if enabled) the use-minutes and
     * lock-minutes rows. Turning a switch off hides its rows but keeps its segments in setting.
     */
    protected void rebuildItems() {
        items.clear();
        items.add(setting.getCourseWapper());
        if (setting.enableCourse) {
            items.add(setting.getAddCourseTimeWapper());
            // A missing segment list is treated as empty, so an enabled section with no data shows
            // only its add row.
            for (DeviceControlEntity.WallowSetting.TimeSegment segment : setting.courseTimeSegment != null ? setting.courseTimeSegment : new ArrayList<DeviceControlEntity.WallowSetting.TimeSegment>()) {
                DeviceControlEntity.WallowSetting.TimeSegmentWapper wapper = new DeviceControlEntity.WallowSetting.TimeSegmentWapper(segment, DeviceControlEntity.WallowSetting.WallowType.COURSE);
                items.add(wapper);
            }
        }
        items.add(setting.getCartoonWapper());
        if (setting.enableCartoon) {
            items.add(setting.getAddCartoonTimeWapper());
            for (DeviceControlEntity.WallowSetting.TimeSegment segment : setting.cartoonTimeSegment != null ? setting.cartoonTimeSegment : new ArrayList<DeviceControlEntity.WallowSetting.TimeSegment>()) {
                DeviceControlEntity.WallowSetting.TimeSegmentWapper wapper = new DeviceControlEntity.WallowSetting.TimeSegmentWapper(segment, DeviceControlEntity.WallowSetting.WallowType.CARTOON);
                items.add(wapper);
            }
        }
        // Missing limit data gets 30 and 30 minutes. This writes into setting itself, so the next
        // save sends these values even if the user never touched them.
        if (setting.useTimeLimit==null){
            setting.useTimeLimit = new DeviceControlEntity.WallowSetting.UseTimeLimit();
            setting.useTimeLimit.useLong=30;
            setting.useTimeLimit.lockLong=30;
        }
        items.add(setting.getLimitTimeWapper());
        if (setting.enableUseTimeLimit) {
            items.add(setting.getUseTimeWapper());
            items.add(setting.getLockTimeWapper());
        }
    }

    @Override
    protected void loadData() {
        // On a failed request the model leaves this LiveData empty, so onSettingLoaded is not
        // called for that load.
        viewModel.loadWallowSetting(AntiAddictionActivity.this).observe(AntiAddictionActivity.this, (deviceSettingBean) -> {
            onSettingLoaded(deviceSettingBean);
        });
    }

    /**
     * Replaces setting with the parsed JSON and rebuilds the rows. If parsing or rebuilding
     * throws, the screen returns to the exact state it had before.
     */
    private void onSettingLoaded(@Nullable DeviceSettingBean bean) {
        if (bean != null) {
            String beanJsonStr = bean.getBeanString();
            DeviceControlEntity.WallowSetting previousSetting = setting;
            // Copied because rebuildItems clears items first. An exception partway through would
            // otherwise leave a half-built list with nothing to restore from.
            List<Object> previousItems = new ArrayList<>(items);
            //解析数据
            try {
                setting = new Gson().fromJson(beanJsonStr, DeviceControlEntity.WallowSetting.class);
                // If parsing yields null, a fresh default setting is used so rebuildItems can
                // still run.
                if (setting == null) {
                    setting = new DeviceControlEntity.WallowSetting();
                }
                rebuildItems();
            } catch (Exception e) {
                // Both the model and the rows are restored, so the two stay consistent with each
                // other.
                setting = previousSetting;
                items.clear();
                items.addAll(previousItems);
            }
        }
        // Runs whether the bean was null or not, so the content view replaces the loading state
        // after any delivered result.
        showContentView();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }


    /**
     * Only the positive button changes data. Cancel just records the dialog click.
     */
    public void showDeleteConfirm(View view, Object wapper) {
        new AlertDialog.Builder(this)
                .setTitle("确定要删除吗")
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    confirmDelete(wapper, dialogInterface, i);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dismissDialog(dialog, which);
                })
                .show();
    }

    @SensorsDataInstrumented
    private static void dismissDialog(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private void confirmDelete(Object wapper, DialogInterface dialogInterface, int i) {
        // Only segment rows can be deleted. The segment is removed from the list matching its type
        // (first element equal to it), then the rows are rebuilt from setting.
        if (wapper instanceof DeviceControlEntity.WallowSetting.TimeSegmentWapper) {
            DeviceControlEntity.WallowSetting.TimeSegmentWapper sw =
                    (DeviceControlEntity.WallowSetting.TimeSegmentWapper) wapper;
            if (sw.type == DeviceControlEntity.WallowSetting.WallowType.COURSE) {
                setting.courseTimeSegment.remove(sw.segment);
            } else if (sw.type == DeviceControlEntity.WallowSetting.WallowType.CARTOON) {
                setting.cartoonTimeSegment.remove(sw.segment);
            }
            showSaveButton();
            rebuildItems();
        }
        // Tracking runs for every confirm, including the case where the item was not a segment
        // row.
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }

    @Override
    public void onItemClick(View view, Object item) {
        if (item instanceof DeviceControlEntity.WallowSetting.Wapper) {
            DeviceControlEntity.WallowSetting.Wapper wapper = (DeviceControlEntity.WallowSetting.Wapper) item;
        }
        if (item instanceof DeviceControlEntity.WallowSetting.AddWapper) {
            DeviceControlEntity.WallowSetting.AddWapper wapper = (DeviceControlEntity.WallowSetting.AddWapper) item;
            Time time = new Time();
            time.setToNow();
            // The current time is packed as hour*100+minute, the same form used for segment times.
            // For example, 14:05 becomes 1405.
            int timeInt = time.hour * 100 + time.minute;
            switch (wapper.type) {
                case COURSE:
                    // Start and stop are both preset to now. Because the picker rejects stop <=
                    // start, the user must move at least one of them before confirming.
                    showTimeSegmentPicker(timeInt, timeInt, (start, stop) -> addCourseSegment(start, stop));
                    break;
                case CARTOON:
                    showTimeSegmentPicker(timeInt, timeInt, (start, stop) -> addCartoonSegment(start, stop));
                    break;
            }
        }
        if (item instanceof DeviceControlEntity.WallowSetting.MinuteWapper) {
            DeviceControlEntity.WallowSetting.MinuteWapper minuteWapper = (DeviceControlEntity.WallowSetting.MinuteWapper) item;
            // Both minute pickers offer fixed choices and preselect the current value as a string.
            // The listener parses the chosen string back into setting.
            if (minuteWapper.type == DeviceControlEntity.WallowSetting.WallowType.USELONG) {
                List<String> dataList = new ArrayList<>();
                dataList.add("5");
                dataList.add("10");
                dataList.add("15");
                dataList.add("20");
                dataList.add("30");
                dataList.add("40");
                dataList.add("60");

                new SingleSelPickerDialog()
                        .setItems(dataList)
                        .setSelected("" + minuteWapper.getTime())
                        .setListener((selData) -> setUseLongMinutes(selData))
                        .create(this, R.layout.dialog_single_sel_picker)
                        .show();
            } else if (minuteWapper.type == DeviceControlEntity.WallowSetting.WallowType.LOCKLONG) {
                List<String> dataList = new ArrayList<>();
                dataList.add("10");
                dataList.add("20");
                dataList.add("30");
                dataList.add("45");

                new SingleSelPickerDialog()
                        .setItems(dataList)
                        .setSelected("" + minuteWapper.getTime())
                        .setListener((selData) -> setLockLongMinutes(selData))
                        .create(this, R.layout.dialog_single_sel_picker)
                        .show();
            }
        }
        if (item instanceof DeviceControlEntity.WallowSetting.TimeSegmentWapper) {
            DeviceControlEntity.WallowSetting.TimeSegmentWapper wapper = (DeviceControlEntity.WallowSetting.TimeSegmentWapper) item;
            // Tapping an existing segment opens the picker with its current times. The update
            // callbacks check overlap against every other segment of the same type.
            if (wapper.type == DeviceControlEntity.WallowSetting.WallowType.COURSE) {
                showTimeSegmentPicker(wapper.segment.startTime, wapper.segment.stopTime, (start, stop) -> updateCourseSegment(wapper, start, stop));
            } else if (wapper.type == DeviceControlEntity.WallowSetting.WallowType.CARTOON) {
                showTimeSegmentPicker(wapper.segment.startTime, wapper.segment.stopTime, (start, stop) -> updateCartoonSegment(wapper, start, stop));
            }
        }
    }

    /**
     * Rejects the new window if any existing course segment crosses it. Otherwise it inserts the
     * window in place, shows the save button and rebuilds. Returning false keeps the picker open
     * with the overlap toast.
     */
    private boolean addCourseSegment(int start, int stop) {
        DeviceControlEntity.WallowSetting.TimeSegment segment = new DeviceControlEntity.WallowSetting.TimeSegment(start, stop);
        if (setting.courseTimeSegment == null) {
            // Creates the list on first add so segments can be added even when the loaded setting
            // had none.
            setting.courseTimeSegment = new ArrayList<DeviceControlEntity.WallowSetting.TimeSegment>();
        }
        for (DeviceControlEntity.WallowSetting.TimeSegment item : setting.courseTimeSegment) {
            if (item.isCross(segment)) {
                return false;
            }
        }
        // Inserts before the first existing segment that reports greater than the new one, or at
        // the end. A list already ordered by greater stays ordered.
        int index = 0;
        while (index < setting.courseTimeSegment.size()) {
            if (setting.courseTimeSegment.get(index).greater(segment)) {
                break;
            }
            index++;
        }
        setting.courseTimeSegment.add(index, segment);
        showSaveButton();
        rebuildItems();
        return true;
    }

    /**
     * Same rules as addCourseSegment, applied to the cartoon list.
     */
    private boolean addCartoonSegment(int start, int stop) {
        DeviceControlEntity.WallowSetting.TimeSegment segment = new DeviceControlEntity.WallowSetting.TimeSegment(start, stop);
        if (setting.cartoonTimeSegment == null) {
            setting.cartoonTimeSegment = new ArrayList<DeviceControlEntity.WallowSetting.TimeSegment>();
        }
        for (DeviceControlEntity.WallowSetting.TimeSegment item : setting.cartoonTimeSegment) {
            if (item.isCross(segment)) {
                return false;
            }
        }
        int index = 0;
        while (index < setting.cartoonTimeSegment.size()) {
            if (setting.cartoonTimeSegment.get(index).greater(segment)) {
                break;
            }
            index++;
        }
        setting.cartoonTimeSegment.add(index, segment);
        showSaveButton();
        rebuildItems();
        return true;
    }

    /**
     * The string always comes from the fixed numeric option lists in onItemClick, so parseInt
     * receives digits.
     */
    private void setUseLongMinutes(String data) { //分钟
        setting.useTimeLimit.useLong = Integer.parseInt(data);
        showSaveButton();
        rebuildItems();
    }

    private void setLockLongMinutes(String data) { //分钟
        setting.useTimeLimit.lockLong = Integer.parseInt(data);
        showSaveButton();
        rebuildItems();
    }

    /**
     * The overlap check skips the edited segment itself, by reference, so a window can be moved
     * within its own old range. The old object is then removed and the new one is inserted at its
     * sorted place.
     */
    private boolean updateCourseSegment(DeviceControlEntity.WallowSetting.TimeSegmentWapper wapper,
                                        int start, int stop) {
        DeviceControlEntity.WallowSetting.TimeSegment segment = new DeviceControlEntity.WallowSetting.TimeSegment(start, stop);
        for (DeviceControlEntity.WallowSetting.TimeSegment item : setting.courseTimeSegment) {
            if (wapper.segment != item && item.isCross(segment)) {
                return false;
            }
        }
        // Removing before searching for the index makes the new times decide the position, not the
        // old ones.
        setting.courseTimeSegment.remove(wapper.segment);
        int index = 0;
        if (setting.courseTimeSegment != null) {
            while (index < setting.courseTimeSegment.size()) {
                if (setting.courseTimeSegment.get(index).greater(segment)) {
                    break;
                }
                index++;
            }
        }
        setting.courseTimeSegment.add(index, segment);
        showSaveButton();
        rebuildItems();
        return true;
    }

    /**
     * Same rules as updateCourseSegment, applied to the cartoon list.
     */
    private boolean updateCartoonSegment(DeviceControlEntity.WallowSetting.TimeSegmentWapper wapper,
                                         int start, int stop) {
        DeviceControlEntity.WallowSetting.TimeSegment segment = new DeviceControlEntity.WallowSetting.TimeSegment(start, stop);
        for (DeviceControlEntity.WallowSetting.TimeSegment item : setting.cartoonTimeSegment) {
            if (wapper.segment != item && item.isCross(segment)) {
                return false;
            }
        }
        setting.cartoonTimeSegment.remove(wapper.segment);
        int index = 0;
        if (setting.cartoonTimeSegment != null) {
            while (index < setting.cartoonTimeSegment.size()) {
                if (setting.cartoonTimeSegment.get(index).greater(segment)) {
                    break;
                }
                index++;
            }
        }
        setting.cartoonTimeSegment.add(index, segment);
        showSaveButton();
        rebuildItems();
        return true;
    }

    @Override
    public void decorator(BindingViewHolder<? extends ViewDataBinding> holder, int position, int viewType) {
        if (holder.getBinding() instanceof DeviceSettingWallowTitleSwitchItemBinding) {
            DeviceSettingWallowTitleSwitchItemBinding bind = (DeviceSettingWallowTitleSwitchItemBinding) holder.getBinding();
            // The cast by position depends on the adapter's getViewType sending each wrapper class
            // to its matching layout binding. The binding type tested here therefore implies the
            // item type.
            DeviceControlEntity.WallowSetting.Wapper item = (DeviceControlEntity.WallowSetting.Wapper) items.get(position);
            bind.setWallowSetting(item);
            bind.titleView.setText(item.title);
            // Any earlier listener is cleared and the checked state is set before this item's
            // listener is attached, so binding never reaches a toggle handler.
            bind.switchView.setOnCheckedChangeListener(null);
            bind.switchView.setCheckedImmediately(item.enable);
            bind.switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onWapperToggled(item, buttonView, isChecked);
            });
        }
        if (holder.getBinding() instanceof DeviceSettingWallowAddtimeItemBinding) {
            DeviceSettingWallowAddtimeItemBinding bind = (DeviceSettingWallowAddtimeItemBinding) holder.getBinding();
            DeviceControlEntity.WallowSetting.AddWapper item = (DeviceControlEntity.WallowSetting.AddWapper) items.get(position);
            bind.setAddTime(item);
        }
        if (holder.getBinding() instanceof DeviceSettingWallowTimeSegmentItemBinding) {
            DeviceSettingWallowTimeSegmentItemBinding bind = (DeviceSettingWallowTimeSegmentItemBinding) holder.getBinding();
            DeviceControlEntity.WallowSetting.TimeSegmentWapper item = (DeviceControlEntity.WallowSetting.TimeSegmentWapper) items.get(position);
            bind.setTimeSegment(item);
            bind.startView.setText(item.segment.timeStr1());
            bind.stopView.setText(item.segment.timeStr2());
            // A long press opens the delete confirmation for this segment; plain taps go through
            // onItemClick to edit it.
            bind.rootLayout.setOnLongClickListener((v) -> onSegmentLongClick(item, v));
        }
        if (holder.getBinding() instanceof DeviceSettingWallowMinuteItemBinding) {
            DeviceSettingWallowMinuteItemBinding bind = (DeviceSettingWallowMinuteItemBinding) holder.getBinding();
            DeviceControlEntity.WallowSetting.MinuteWapper item = (DeviceControlEntity.WallowSetting.MinuteWapper) items.get(position);
            bind.titleView.setText(item.title);
            bind.minuteView.setText(String.valueOf(item.time));
            bind.setMinute(item);
        }
    }

    /**
     * Callback from the segment picker. Returning true closes the dialog; returning false shows
     * the overlap toast and leaves it open for another try.
     */
    public interface TimeSegmentUpdater {
        boolean updateTimeSegment(int start, int stop);
    }

    @SensorsDataInstrumented
    private void onWapperToggled(DeviceControlEntity.WallowSetting.Wapper item, CompoundButton b, boolean isChecked) {
        // Any type other than course or cartoon, such as the limit switch, lands in the default
        // branch and controls enableUseTimeLimit.
        switch (item.type) {
            case COURSE:
                setting.enableCourse = isChecked;
                break;
            case CARTOON:
                setting.enableCartoon = isChecked;
                break;
            default:
                setting.enableUseTimeLimit = isChecked;
                break;
        }
        showSaveButton();
        // Rebuilding adds or removes that switch's section rows right away.
        rebuildItems();
        SensorsDataAutoTrackHelper.trackViewOnClick(b);
    }

    private boolean onSegmentLongClick(DeviceControlEntity.WallowSetting.TimeSegmentWapper item, View v) {
        showDeleteConfirm(v, item);

        // Returning true consumes the long press, so the row does not also handle it as a normal
        // click.
        return true;
    }

    /**
     * The picker shows the given preset times. Confirm validates the order of the times and passes
     * valid pairs to updater.
     */
    protected void showTimeSegmentPicker(int start, int stop, TimeSegmentUpdater updater) {
        TimeSegmentPickerDialog pickerDialog = new TimeSegmentPickerDialog(this);
        pickerDialog.setLayoutId(R.layout.dialog_time_segment_picker)
                .setListener(new TimeSegmentPickerDialog.OnTimeSegmentListener() {
                    @Override
                    public void onCancel() {
                        pickerDialog.dismiss();
                    }

                    @Override
                    public void onConfirm(int start, int stop) {
                        // Equal times are rejected too. For example, start 900 and stop 900 fails
                        // here and the dialog stays open.
                        if (stop <= start) {
                            ToastHelper.showToast("结束时间小于开始时间");
                        } else {
                            // With a null updater a valid confirm does nothing and the dialog
                            // stays open.
                            if (updater != null) {
                                if (updater.updateTimeSegment(start, stop)) {
                                    pickerDialog.dismiss();
                                } else {
                                    ToastHelper.showToast("添加的时间有重叠，请重新设置");
                                }
                            }
                        }
                    }
                })
                .setPresetTime(start, stop)
                .build()
                .show();
    }

}
