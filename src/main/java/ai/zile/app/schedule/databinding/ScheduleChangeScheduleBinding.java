/*
 * Declares the binding contract for the schedule event editor. Its state is a long list of public
 * final view references, each assigned once by the constructor from the argument of the same name.
 * It also holds one bindable variable for the editing activity, which is set through the abstract
 * setter. A concrete binding locates the views and passes them in the constructor's parameter
 * order. Many parameters share a type, so swapping two of the same type still compiles but stores
 * each view in the other's field.
 */
package ai.zile.app.schedule.databinding;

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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * The schedule event editor: name and switch, function type, content with its play count, loop and stop settings, start time, repeat days, date, the reminder text, delete and save.
 */
public abstract class ScheduleChangeScheduleBinding extends ViewDataBinding {

    /**
     * Like every view field here, this is final and annotated non-null, so it can be held for the
     * binding's lifetime without re-reading it or checking for null.
     */
    @NonNull
    public final ConstraintLayout layoutDate;

    @NonNull
    public final ConstraintLayout repeatRow;

    /**
     * The three radio buttons are held apart from the radio group rgFuncType, so code can reach
     * one button directly or go through the group.
     */
    @NonNull
    public final RadioButton a001;

    @NonNull
    public final RadioButton a002;

    @NonNull
    public final RadioButton a003;

    /**
     * There are three separate play containers: layoutPlayCount and layoutPlaySettings are
     * LinearLayout, and layoutPlayMode is RelativeLayout. Code that adds or lays out children must
     * use the LayoutParams type that matches each one.
     */
    @NonNull
    public final LinearLayout layoutPlayCount;

    /**
     * Save and delete are plain TextView fields, and no click listener is attached in this class,
     * so any click handling is set up elsewhere.
     */
    @NonNull
    public final TextView btnSave;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final ImageView ivContentEmpty;

    @NonNull
    public final ImageView createScheduleAlbumIcon;

    @NonNull
    public final ImageView createScheduleCalendarIcon;

    @NonNull
    public final ImageView createScheduleCycleIcon;

    @NonNull
    public final ImageView createScheduleDateIcon;

    @NonNull
    public final ImageView createScheduleNameIcon;

    @NonNull
    public final ImageView createSchedulePlayerIcon;

    @NonNull
    public final ImageView createScheduleStayIcon;

    @NonNull
    public final ImageView createScheduleTimeIcon;

    /**
     * Both edit fields are EditText, so their current text is read from the views themselves; no
     * bindable variable mirrors it.
     */
    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etReminder;

    @NonNull
    public final ImageView imageArrowDecorate;

    @NonNull
    public final ImageView imageArrowDecorate1;

    @NonNull
    public final ImageView imageArrowDecorate2;

    @NonNull
    public final ImageView imageView0;

    @NonNull
    public final ImageView ivRepeatArrow;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageViewGo;

    @NonNull
    public final ImageView ivContentType;

    @NonNull
    public final ImageView ivCover;

    /**
     * The switch is the SwitchButton widget from the kyleduo library, not a platform Switch, so
     * code using it goes through that library's API.
     */
    @NonNull
    public final SwitchButton scheduleSwitch;

    @NonNull
    public final LinearLayout layoutPlaySettings;

    @NonNull
    public final RelativeLayout relativeBack;

    /**
     * rootLayout is a named RelativeLayout field. The binding's own root, returned by getRoot, is
     * the view passed to the constructor and need not be this one.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final RelativeLayout layoutPlayMode;

    /**
     * The radio group's checked state lives only in the view, because no variable here records it.
     */
    @NonNull
    public final RadioGroup rgFuncType;

    @NonNull
    public final TextView tvContentName;

    /**
     * This is a TextView of its own, so it changes only when code sets it; nothing here updates it
     * as etReminder changes.
     */
    @NonNull
    public final TextView tvReminderCount;

    /**
     * Although this field is named title, it is a ConstraintLayout; the heading text view is
     * tvTitle.
     */
    @NonNull
    public final ConstraintLayout title;

    @NonNull
    public final TextView tvContentEmpty;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvFuncType;

    @NonNull
    public final TextView tvSongRepeat;

    @NonNull
    public final TextView tvAllRepeat;

    @NonNull
    public final TextView tvRepeat;

    @NonNull
    public final TextView tvScheduleDateTips;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvScheduleTimeTips;

    @NonNull
    public final TextView tvScheduleType;

    /**
     * Despite its prefix, this field is an ImageView, so text setters do not apply to it.
     */
    @NonNull
    public final ImageView tvScheduleVoiceTips;

    @NonNull
    public final TextView tvStopIndex;

    @NonNull
    public final TextView tvRepeatTitle;

    @NonNull
    public final TextView tvSegmentCount;

    @NonNull
    public final TextView tvStay;

    @NonNull
    public final TextView tvTitle;

    /**
     * Divider views are typed only as View, so only base View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View viewDivider0;

    @NonNull
    public final View viewDivider1;

    @NonNull
    public final View viewDivider3;

    @NonNull
    public final View viewDivider31;

    @NonNull
    public final View viewDivider32;

    @NonNull
    public final View viewDivider33;

    @NonNull
    public final View repeatDividerBottom;

    @NonNull
    public final View repeatDividerTop;

    @NonNull
    public final View viewDivider6;

    @NonNull
    public final View viewDivider7;

    @NonNull
    public final View viewDivider9;

    @Bindable
    protected ai.zile.app.schedule.change.ChangeScheduleActivity activity;

    protected ScheduleChangeScheduleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout layoutDate, ConstraintLayout repeatRow, RadioButton a001, RadioButton a002, RadioButton a003, LinearLayout layoutPlayCount, TextView btnSave, TextView btnDelete, ImageView ivContentEmpty, ImageView createScheduleAlbumIcon, ImageView createScheduleCalendarIcon, ImageView createScheduleCycleIcon, ImageView createScheduleDateIcon, ImageView createScheduleNameIcon, ImageView createSchedulePlayerIcon, ImageView createScheduleStayIcon, ImageView createScheduleTimeIcon, EditText etName, EditText etReminder, ImageView imageArrowDecorate, ImageView imageArrowDecorate1, ImageView imageArrowDecorate2, ImageView imageView0, ImageView ivRepeatArrow, ImageView imageView3, ImageView imageViewGo, ImageView ivContentType, ImageView ivCover, SwitchButton scheduleSwitch, LinearLayout layoutPlaySettings, RelativeLayout relativeBack, RelativeLayout rootLayout, ConstraintLayout layoutContent, RelativeLayout layoutPlayMode, RadioGroup rgFuncType, TextView tvContentName, TextView tvReminderCount, ConstraintLayout title, TextView tvContentEmpty, TextView tvDate, TextView tvFuncType, TextView tvSongRepeat, TextView tvAllRepeat, TextView tvRepeat, TextView tvScheduleDateTips, TextView tvStartTime, TextView tvScheduleTimeTips, TextView tvScheduleType, ImageView tvScheduleVoiceTips, TextView tvStopIndex, TextView tvRepeatTitle, TextView tvSegmentCount, TextView tvStay, TextView tvTitle, View viewDivider0, View viewDivider1, View viewDivider3, View viewDivider31, View viewDivider32, View viewDivider33, View repeatDividerBottom, View repeatDividerTop, View viewDivider6, View viewDivider7, View viewDivider9) {
        super(bindingComponent, root, localFieldCount);
        this.layoutDate = layoutDate;
        this.repeatRow = repeatRow;
        this.a001 = a001;
        this.a002 = a002;
        this.a003 = a003;
        this.layoutPlayCount = layoutPlayCount;
        this.btnSave = btnSave;
        this.btnDelete = btnDelete;
        this.ivContentEmpty = ivContentEmpty;
        this.createScheduleAlbumIcon = createScheduleAlbumIcon;
        this.createScheduleCalendarIcon = createScheduleCalendarIcon;
        this.createScheduleCycleIcon = createScheduleCycleIcon;
        this.createScheduleDateIcon = createScheduleDateIcon;
        this.createScheduleNameIcon = createScheduleNameIcon;
        this.createSchedulePlayerIcon = createSchedulePlayerIcon;
        this.createScheduleStayIcon = createScheduleStayIcon;
        this.createScheduleTimeIcon = createScheduleTimeIcon;
        this.etName = etName;
        this.etReminder = etReminder;
        this.imageArrowDecorate = imageArrowDecorate;
        this.imageArrowDecorate1 = imageArrowDecorate1;
        this.imageArrowDecorate2 = imageArrowDecorate2;
        this.imageView0 = imageView0;
        this.ivRepeatArrow = ivRepeatArrow;
        this.imageView3 = imageView3;
        this.imageViewGo = imageViewGo;
        this.ivContentType = ivContentType;
        this.ivCover = ivCover;
        this.scheduleSwitch = scheduleSwitch;
        this.layoutPlaySettings = layoutPlaySettings;
        this.relativeBack = relativeBack;
        this.rootLayout = rootLayout;
        this.layoutContent = layoutContent;
        this.layoutPlayMode = layoutPlayMode;
        this.rgFuncType = rgFuncType;
        this.tvContentName = tvContentName;
        this.tvReminderCount = tvReminderCount;
        this.title = title;
        this.tvContentEmpty = tvContentEmpty;
        this.tvDate = tvDate;
        this.tvFuncType = tvFuncType;
        this.tvSongRepeat = tvSongRepeat;
        this.tvAllRepeat = tvAllRepeat;
        this.tvRepeat = tvRepeat;
        this.tvScheduleDateTips = tvScheduleDateTips;
        this.tvStartTime = tvStartTime;
        this.tvScheduleTimeTips = tvScheduleTimeTips;
        this.tvScheduleType = tvScheduleType;
        this.tvScheduleVoiceTips = tvScheduleVoiceTips;
        this.tvStopIndex = tvStopIndex;
        this.tvRepeatTitle = tvRepeatTitle;
        this.tvSegmentCount = tvSegmentCount;
        this.tvStay = tvStay;
        this.tvTitle = tvTitle;
        this.viewDivider0 = viewDivider0;
        this.viewDivider1 = viewDivider1;
        this.viewDivider3 = viewDivider3;
        this.viewDivider31 = viewDivider31;
        this.viewDivider32 = viewDivider32;
        this.viewDivider33 = viewDivider33;
        this.repeatDividerBottom = repeatDividerBottom;
        this.repeatDividerTop = repeatDividerTop;
        this.viewDivider6 = viewDivider6;
        this.viewDivider7 = viewDivider7;
        this.viewDivider9 = viewDivider9;
    }

    public abstract void setActivity(@Nullable ai.zile.app.schedule.change.ChangeScheduleActivity activity);
}
