/*
 * Wires the change-schedule screen's tappable views to a ChangeScheduleActivity. The constructor
 * resolves the layout's views into one array and passes them to the parent binding. It then
 * creates nine PositionClickListener instances that all call back into this object, each with its
 * own source id. The first executeBindings pass attaches each listener to its view, and later taps
 * arrive in onItemViewClick, which reads the current activity and dispatches on the id. One
 * dirtyFlags word, guarded by synchronizing on this object, records pending work between
 * setActivity, invalidateAll and executeBindings.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.callback.PositionClickListener;
import ai.zile.app.schedule.change.ChangeScheduleActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;

public class ScheduleChangeScheduleBindingImpl extends ScheduleChangeScheduleBinding implements PositionClickListener.ViewClickHandler {

    /**
     * The layout has no included sub-layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 10 to 64 are filled by id lookup;
     * slots 0 to 9 are not listed here and are found by mapBindings from the layout's binding
     * tags.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title,10);
        viewsWithIds.put(R.id.tvTitle,11);
        viewsWithIds.put(R.id.viewDivider0,12);
        viewsWithIds.put(R.id.create_schedule_name_icon,13);
        viewsWithIds.put(R.id.editTextScheduleName,14);
        viewsWithIds.put(R.id.ivScheduleStatus,15);
        viewsWithIds.put(R.id.viewDivider1,16);
        viewsWithIds.put(R.id.create_schedule_calendar_icon,17);
        viewsWithIds.put(R.id.tvScheduleType,18);
        viewsWithIds.put(R.id.tvRealScheduleType,19);
        viewsWithIds.put(R.id.selectTask,20);
        viewsWithIds.put(R.id.a001,21);
        viewsWithIds.put(R.id.a002,22);
        viewsWithIds.put(R.id.a003,23);
        viewsWithIds.put(R.id.viewDivider3,24);
        viewsWithIds.put(R.id.relativevScheduleContent,25);
        viewsWithIds.put(R.id.imageViewGo,26);
        viewsWithIds.put(R.id.barrier,27);
        viewsWithIds.put(R.id.create_schedule_add_icon,28);
        viewsWithIds.put(R.id.imageViewSchedulePic,29);
        viewsWithIds.put(R.id.imageViewMediaType,30);
        viewsWithIds.put(R.id.CLScheduleContentCycle,31);
        viewsWithIds.put(R.id.viewDivider31,32);
        viewsWithIds.put(R.id.create_schedule_player_icon,33);
        viewsWithIds.put(R.id.tvSegmentCount,34);
        viewsWithIds.put(R.id.imageArrowDecorate,35);
        viewsWithIds.put(R.id.viewDivider32,36);
        viewsWithIds.put(R.id.create_schedule_album_icon,37);
        viewsWithIds.put(R.id.tvAlbumCount,38);
        viewsWithIds.put(R.id.imageArrowDecorate1,39);
        viewsWithIds.put(R.id.viewDivider33,40);
        viewsWithIds.put(R.id.create_schedule_stay_icon,41);
        viewsWithIds.put(R.id.tvStay,42);
        viewsWithIds.put(R.id.imageArrowDecorate2,43);
        viewsWithIds.put(R.id.viewDivider7,44);
        viewsWithIds.put(R.id.create_schedule_time_icon,45);
        viewsWithIds.put(R.id.tvScheduleTimeTips,46);
        viewsWithIds.put(R.id.imageView0,47);
        viewsWithIds.put(R.id.viewDivider5,48);
        viewsWithIds.put(R.id.create_schedule_cycle_icon,49);
        viewsWithIds.put(R.id.tvScheduleWeekTips,50);
        viewsWithIds.put(R.id.imageView1,51);
        viewsWithIds.put(R.id.CLDate,52);
        viewsWithIds.put(R.id.viewDivider6,53);
        viewsWithIds.put(R.id.create_schedule_date_icon,54);
        viewsWithIds.put(R.id.tvScheduleDateTips,55);
        viewsWithIds.put(R.id.imageView3,56);
        viewsWithIds.put(R.id.viewDivider4,57);
        viewsWithIds.put(R.id.tvScheduleVoiceTips,58);
        viewsWithIds.put(R.id.relatviewVoice,59);
        viewsWithIds.put(R.id.editTextVoice,60);
        viewsWithIds.put(R.id.textViewVoiceTextCount,61);
        viewsWithIds.put(R.id.viewDivider9,62);
        viewsWithIds.put(R.id.linearButton,63);
        viewsWithIds.put(R.id.btnConfirm,64);
    }

    // click listeners, each tagged with the source id passed to onItemViewClick
    @Nullable
    private final ViewClickConsumer listenerA002;
    @Nullable
    private final ViewClickConsumer listenerA001;
    @Nullable
    private final ViewClickConsumer listenerVoiceTimeClickDelete;
    @Nullable
    private final ViewClickConsumer listenerVoicePlayCount;
    @Nullable
    private final ViewClickConsumer listenerSetScheduleCycle;
    @Nullable
    private final ViewClickConsumer listenerNextSharePlayCount;
    @Nullable
    private final ViewClickConsumer listenerContent;
    @Nullable
    private final ViewClickConsumer listenerSetScheduleDate;
    @Nullable
    private final ViewClickConsumer listenerSelectScheduleTime;

    /**
     * Bit 0x1 marks a new activity and bit 0x2 a full invalidation. Starting at -1, with all bits
     * set, makes hasPendingBindings report true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ScheduleChangeScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 65 covers slots 0 to 64, the highest index used both in viewsWithIds
        // and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, includedLayouts, viewsWithIds));
    }

    private ScheduleChangeScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange has nothing to handle.
        // Each slot is cast to a fixed widget type, so the layout's view types must match or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[52]
                , (ConstraintLayout) bindings[31]
                , (RadioButton) bindings[21]
                , (RadioButton) bindings[22]
                , (RadioButton) bindings[23]
                , (LinearLayout) bindings[27]
                , (TextView) bindings[64]
                , (TextView) bindings[9]
                , (ImageView) bindings[28]
                , (ImageView) bindings[37]
                , (ImageView) bindings[17]
                , (ImageView) bindings[49]
                , (ImageView) bindings[54]
                , (ImageView) bindings[13]
                , (ImageView) bindings[33]
                , (ImageView) bindings[41]
                , (ImageView) bindings[45]
                , (EditText) bindings[14]
                , (EditText) bindings[60]
                , (ImageView) bindings[35]
                , (ImageView) bindings[39]
                , (ImageView) bindings[43]
                , (ImageView) bindings[47]
                , (ImageView) bindings[51]
                , (ImageView) bindings[56]
                , (ImageView) bindings[26]
                , (ImageView) bindings[30]
                , (ImageView) bindings[29]
                , (SwitchButton) bindings[15]
                , (LinearLayout) bindings[63]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[0]
                , (ConstraintLayout) bindings[25]
                , (RelativeLayout) bindings[59]
                , (RadioGroup) bindings[20]
                , (TextView) bindings[2]
                , (TextView) bindings[61]
                , (ConstraintLayout) bindings[10]
                , (TextView) bindings[38]
                , (TextView) bindings[4]
                , (TextView) bindings[19]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[55]
                , (TextView) bindings[6]
                , (TextView) bindings[46]
                , (TextView) bindings[18]
                , (ImageView) bindings[58]
                , (TextView) bindings[7]
                , (TextView) bindings[50]
                , (TextView) bindings[34]
                , (TextView) bindings[42]
                , (TextView) bindings[11]
                , (View) bindings[12]
                , (View) bindings[16]
                , (View) bindings[24]
                , (View) bindings[32]
                , (View) bindings[36]
                , (View) bindings[40]
                , (View) bindings[57]
                , (View) bindings[48]
                , (View) bindings[53]
                , (View) bindings[44]
                , (View) bindings[62]
        );
        // Clears the binding tags on the root layout and on the views that get click bindings, now
        // that those views sit in the array.
        btnDelete.setTag(null);
        relativeBack.setTag(null);
        rootLayout.setTag(null);
        tvDate.setTag(null);
        tvAllRepeat.setTag(null);
        tvSongRepeat.setTag(null);
        tvStopIndex.setTag(null);
        tvContentName.setTag(null);
        tvStartTime.setTag(null);
        tvRepeat.setTag(null);
        // Registers this binding on the root view.
        setRootTag(root);// listeners
        // The ids 1 to 9 must stay distinct and must match the cases in onItemViewClick; for
        // example, id 9 reaches onDeleteClick.
        this.listenerA002 = new PositionClickListener(this, 9);
        this.listenerA001 = new PositionClickListener(this, 3);
        this.listenerVoiceTimeClickDelete = new PositionClickListener(this, 6);
        this.listenerVoicePlayCount = new PositionClickListener(this, 8);
        this.listenerSetScheduleCycle = new PositionClickListener(this, 7);
        this.listenerNextSharePlayCount = new PositionClickListener(this, 1);
        this.listenerContent = new PositionClickListener(this, 4);
        this.listenerSetScheduleDate = new PositionClickListener(this, 2);
        this.listenerSelectScheduleTime = new PositionClickListener(this, 5);
        // Sets bit 0x2 and schedules the first bind, which is the pass that attaches all nine
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped; only 0x2 drives any work
            // in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen here.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the activity variable is accepted, and any other id returns false. An object that
        // is not a ChangeScheduleActivity fails the cast with ClassCastException, while null
        // passes through.
        if (BR.activity == variableId) {
            setActivity((ChangeScheduleActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable ChangeScheduleActivity Activity) {
        // The listeners read this.activity at tap time, so the new value takes effect on the next
        // tap and no view needs rebinding for it.
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change made during this pass raises its bit
        // again for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChangeScheduleActivity activity = this.activity;
        // Listeners are attached only on a full invalidation (0x2). A new activity (0x1) alone
        // needs no view work.
        if ((dirtyFlags & 0x2L) != 0) {
            // View to handler, by source id: btnDelete 9 onDeleteClick, relativeBack 1 finish,
            // tvDate 2 showDatePicker, tvAllRepeat 4 showPlayCountPicker(2), tvSongRepeat 3
            // showPlayCountPicker(1), tvStopIndex 5 showStopIndexPicker, tvContentName 8
            // onContentClick, tvStartTime 6 showTimePicker, tvRepeat 7 showRepeatPicker.
            BindingAdapters.bindViewOnClick(this.btnDelete, this.listenerA002);
            BindingAdapters.bindViewOnClick(this.relativeBack, this.listenerNextSharePlayCount);
            BindingAdapters.bindViewOnClick(this.tvDate, this.listenerSetScheduleDate);
            BindingAdapters.bindViewOnClick(this.tvAllRepeat, this.listenerContent);
            BindingAdapters.bindViewOnClick(this.tvSongRepeat, this.listenerA001);
            BindingAdapters.bindViewOnClick(this.tvStopIndex, this.listenerSelectScheduleTime);
            BindingAdapters.bindViewOnClick(this.tvContentName, this.listenerVoicePlayCount);
            BindingAdapters.bindViewOnClick(this.tvStartTime, this.listenerVoiceTimeClickDelete);
            BindingAdapters.bindViewOnClick(this.tvRepeat, this.listenerSetScheduleCycle);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemViewClick(int sourceId, View callbackArg) {
        // The activity is read when the tap happens. With no activity set the tap does nothing, as
        // it also does for an id with no case.
        ChangeScheduleActivity activity = this.activity;
        if (activity != null) {
            switch (sourceId) {
                case 9:
                    activity.onDeleteClick();
                    break;
                case 3:
                    // Ids 3 and 4 both open showPlayCountPicker and differ only in the argument:
                    // tvSongRepeat passes 1 and tvAllRepeat passes 2.
                    activity.showPlayCountPicker(1);
                    break;
                case 6:
                    activity.showTimePicker();
                    break;
                case 8:
                    activity.onContentClick();
                    break;
                case 7:
                    activity.showRepeatPicker();
                    break;
                case 1:
                    // A tap on relativeBack, id 1, closes the activity.
                    activity.finish();
                    break;
                case 5:
                    activity.showStopIndexPicker();
                    break;
                case 4:
                    activity.showPlayCountPicker(2);
                    break;
                case 2:
                    activity.showDatePicker();
                    break;
            }
        }
    }

}
