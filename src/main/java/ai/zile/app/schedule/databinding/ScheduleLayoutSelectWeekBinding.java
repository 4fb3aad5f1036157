/*
 * Holds the views of a week-repeat picker. There is a no-repeat row and one row per weekday, each
 * a RelativeLayout paired with a CheckBox, plus cancel and confirm text views and a LinearLayout
 * time picker. The subclass fills all nineteen view fields from its mapped view array, and a
 * bindable field holds a SelectWeekDialog set through the subclass.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.dialog.SelectWeekDialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleLayoutSelectWeekBinding extends ViewDataBinding {

    /**
     * Within each view type the parameters are in alphabetical order by name, not layout order
     * (the Fri checkbox comes before Mon). The subclass must pass array slots in exactly this
     * order: swapping two views of the same type would still compile and bind the wrong day.
     */
    protected ScheduleLayoutSelectWeekBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CheckBox checkBoxFri2, CheckBox checkBoxMon2, CheckBox checkBoxNoRepeat2, CheckBox checkBoxSat2, CheckBox checkBoxSun2, CheckBox checkBoxThur2, CheckBox checkBoxTues2, CheckBox checkBoxWed2, RelativeLayout relativeFri2, RelativeLayout relativeMon2, RelativeLayout relativeNoRepeat2, RelativeLayout relativeSat2, RelativeLayout relativeSun2, RelativeLayout relativeThur2, RelativeLayout relativeTues2, RelativeLayout relativeWed2, TextView cancelView2, TextView confirmView2, LinearLayout timePicker2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBoxFri = checkBoxFri2;
        this.checkBoxMon = checkBoxMon2;
        this.checkBoxNoRepeat = checkBoxNoRepeat2;
        this.checkBoxSat = checkBoxSat2;
        this.checkBoxSun = checkBoxSun2;
        this.checkBoxThur = checkBoxThur2;
        this.checkBoxTues = checkBoxTues2;
        this.checkBoxWed = checkBoxWed2;
        this.relativeFri = relativeFri2;
        this.relativeMon = relativeMon2;
        this.relativeNoRepeat = relativeNoRepeat2;
        this.relativeSat = relativeSat2;
        this.relativeSun = relativeSun2;
        this.relativeThur = relativeThur2;
        this.relativeTues = relativeTues2;
        this.relativeWed = relativeWed2;
        this.cancelView = cancelView2;
        this.confirmView = confirmView2;
        this.timePicker = timePicker2;
    }
    /**
     * Set through setSelection in the subclass, which stores it without scheduling a rebind.
     */
    @Bindable
    protected SelectWeekDialog selection;
    @NonNull
    public final CheckBox checkBoxFri;
    @NonNull
    public final CheckBox checkBoxMon;
    @NonNull
    public final CheckBox checkBoxNoRepeat;
    @NonNull
    public final CheckBox checkBoxSat;
    @NonNull
    public final CheckBox checkBoxSun;
    @NonNull
    public final CheckBox checkBoxThur;
    @NonNull
    public final CheckBox checkBoxTues;
    @NonNull
    public final CheckBox checkBoxWed;
    @NonNull
    public final RelativeLayout relativeFri;
    @NonNull
    public final RelativeLayout relativeMon;
    @NonNull
    public final RelativeLayout relativeNoRepeat;
    @NonNull
    public final RelativeLayout relativeSat;
    @NonNull
    public final RelativeLayout relativeSun;
    @NonNull
    public final RelativeLayout relativeThur;
    @NonNull
    public final RelativeLayout relativeTues;
    @NonNull
    public final RelativeLayout relativeWed;
    @NonNull
    public final TextView cancelView;
    @NonNull
    public final TextView confirmView;
    /**
     * Unlike the other views, this one is a LinearLayout container rather than a text or checkbox
     * view.
     */
    @NonNull
    public final LinearLayout timePicker;
}
