/*
 * Declares the baby-info screen's binding type. It holds twelve view references that the subclass
 * constructor pulls from the inflated layout, plus the bindable activity variable. Callers reach
 * the views through the public final fields and supply the activity through setActivity, which the
 * generated subclass implements with dirty-flag tracking and a rebind.
 */
package ai.zile.app.user.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UserActivityBabyInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.EditText editName;
    @NonNull
    public final android.widget.EditText editNameSecond;
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final android.widget.TextView tvAction;
    @NonNull
    public final android.widget.RadioButton radioBoy;
    @NonNull
    public final android.widget.RadioButton radioGirl;
    @NonNull
    public final android.widget.RadioGroup radioGroupSex;
    @NonNull
    public final android.widget.FrameLayout layoutBack;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.TextView tvNext;
    @NonNull
    public final android.widget.TextView tvHeader;
    @Bindable
    protected ai.zile.app.user.baby.BabyInfoActivity activity;

    protected UserActivityBabyInfoBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
                , android.widget.Button btnSubmit
                , android.widget.EditText editName
                , android.widget.EditText editNameSecond
                , android.widget.ImageView imgBack
                , android.widget.TextView tvAction
                , android.widget.RadioButton radioBoy
                , android.widget.RadioButton radioGirl
                , android.widget.RadioGroup radioGroupSex
                , android.widget.FrameLayout layoutBack
                , android.widget.TextView tvSave
                , android.widget.TextView tvNext
                , android.widget.TextView tvHeader
    ) {
        // _localFieldCount sets how many observable objects the binding can watch; the subclass
        // passes 1 for its LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.editName = editName;
        this.editNameSecond = editNameSecond;
        this.imgBack = imgBack;
        this.tvAction = tvAction;
        this.radioBoy = radioBoy;
        this.radioGirl = radioGirl;
        this.radioGroupSex = radioGroupSex;
        this.layoutBack = layoutBack;
        this.tvSave = tvSave;
        this.tvNext = tvNext;
        this.tvHeader = tvHeader;
    }

    /**
     * The implementation stores the value and schedules a rebind; null is allowed, and clicks then
     * do nothing.
     */
    public abstract void setActivity(@Nullable ai.zile.app.user.baby.BabyInfoActivity Activity);
}
