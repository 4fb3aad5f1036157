/*
 * Lists the daily time ranges in which device use is allowed and lets the user add, edit or delete
 * them through a settings screen opened for a result. Two lists are kept: allowUseTimes is sent to
 * the server together with allowUse, and displayList is the sorted copy bound to the RecyclerView.
 * A result from the settings screen changes allowUseTimes first and saves it through the view
 * model. Only after a successful save is the same change applied to displayList.
 */
package ai.zile.app.device.indulge.timeduration;

import ai.zile.app.base.adapter.BindingViewHolder;
import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.adapter.ItemDecorator;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.Logger;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.device.R;
import ai.zile.app.device.bean.hw.AllCartoonControlEntity;
import ai.zile.app.device.databinding.DeviceActivityAllowUseTimeBinding;
import ai.zile.app.device.databinding.DeviceItemAllowUseTimeBinding;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * description:允许使用时间段
 */
@Route(path = "/device/device/indulge/timeduration/allowusetime")
public class AllowUseTimeActivity extends BaseActivity<AllowUseTimeViewModel, DeviceActivityAllowUseTimeBinding> implements ItemClickListener<Object>, ItemDecorator {
    private AllowTimeAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Kept sorted and read by adapter position; decorator and the change path both index into it.
     */
    ObservableArrayList displayList = new ObservableArrayList<>();

    @Autowired
    ArrayList<String> allowUseTimes;

    @Autowired
    boolean allowUse;

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_allow_use_time;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).keyboardEnable(false).init();
    }

    @Override
    protected void initView() {
        bindingView.setActivity(this);
        bindingView.setLifecycleOwner(this);

        layoutManager = new LinearLayoutManager(this);
        bindingView.recyclerView.setLayoutManager(layoutManager);
        adapter = new AllowTimeAdapter(mContext, displayList);
        adapter.setItemDecorator(this);
        adapter.setItemPresenter(this);
        bindingView.recyclerView.setAdapter(adapter);

        // When no list was passed in, an empty one is created so that later add, remove and the
        // click loop have a list to work on.
        if (allowUseTimes != null) {
            Collections.sort(allowUseTimes);
            displayList.addAll(allowUseTimes);
        } else {
            allowUseTimes = new ArrayList<>();
        }
        showContentView();
    }

    @Override
    public void onItemClick(View v, Object data) {
        Logger.logInfo("=========item" + data);
        // The settings screen receives every entry except the clicked one, plus the clicked time
        // and its display position, which comes back in the result for a change. Request code 1.
        ArrayList<String> list = new ArrayList<>();
        for (String item : allowUseTimes) {
            if (!item.equals(data)) {
                list.add(item);
            }
        }
        ARouter.getInstance().build("/device/device/indulge/timesetting/settingtime").withString("time", (String) data).withInt("position", displayList.indexOf(data))
                .withStringArrayList("allowUseTime", list).navigation(this, 1);
    }

    @Override
    public void decorator(BindingViewHolder<? extends ViewDataBinding> holder, int type, int modelType) {
        ViewDataBinding binding = holder.getBinding();
        // type is used as the row position into displayList, so each row shows the 每天 prefix
        // followed by that row's time string.
        if (binding instanceof DeviceItemAllowUseTimeBinding) {
            ((DeviceItemAllowUseTimeBinding) binding).durationText.setText("每天 " + displayList.get(type));
        }
    }

    public void navigateToAddTime() {
        ARouter.getInstance().build("/device/device/indulge/timesetting/settingtime").withBoolean("isAdd", true)
                .withStringArrayList("allowUseTime", allowUseTimes).navigation(this, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String option = data.getStringExtra("option");
            String time = data.getStringExtra("time");
            int position = data.getIntExtra("position", -1);
            if (("delete".equals(option))) {
                allowUseTimes.remove(time);
            } else if (("change").equals(option)) {
                // allowUseTimes can be in a different order from displayList, because adds append
                // to it unsorted, so the old string is found by value. For example, with
                // displayList [A, B] and allowUseTimes [B, A], position 1 finds B at index 0.
                if (position != -1 && position < displayList.size()) {
                    int index = allowUseTimes.indexOf(displayList.get(position));
                    if (index != -1) {
                        allowUseTimes.set(index, time);
                    }
                }
            } else if (("add").equals(option)) {
                if (!time.contains("未设置")) {
                    allowUseTimes.add(time);
                }
            }

            // Nothing is saved when the returned time contains 未设置. Otherwise the whole list is
            // sent with the current allowUse flag, and the outcome arrives through the observed
            // LiveData.
            if (!time.contains("未设置")) {
                viewModel.updateSetting(this, new AllCartoonControlEntity(allowUse, allowUseTimes)).observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean success) {
                        updateListAfterSave(option, time, position, success);
                    }
                });
            }
        }
    }

    private void updateListAfterSave(String option, String time, int position, Boolean success) {
        // On failure the displayed list is left as it was.
        if (success) {
            if (("delete".equals(option))) {
                // Removes by equal value rather than by position.
                displayList.remove(time);
            } else if (("change").equals(option)) {
                if (position != -1) {
                    displayList.set(position, time);
                }
                // Re-sorts after the edit so the list keeps its order and the positions handed to
                // the settings screen keep matching the rows shown.
                Collections.sort(displayList);
                adapter.notifyDataSetChanged();
            } else if (("add").equals(option)) {
                if (!time.contains("未设置")) {
                    displayList.add(time);
                }
                Collections.sort(displayList);
                adapter.notifyDataSetChanged();
            }
            // Posts code 15 with value 0 on RxBus after every successful save, so subscribers
            // elsewhere can react.
            RxBus.getInstance().post(15, 0);
        }
    }
}
