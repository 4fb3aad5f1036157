/*
 * Declares the mole game screen's handles: four MoleItemView fields, three plain views named
 * center, left and right, and bindable activity and view-model slots that the subclass sets.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.word.mole.WordMoleActivity;
import ai.zile.app.course.lesson.sections.word.mole.WordMoleViewModel;
import ai.zile.app.course.lesson.sections.word.mole.view.MoleItemView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivityWordMoleBinding extends ViewDataBinding {
    // bind variable
    @Bindable
    protected WordMoleActivity activity;
    @Bindable
    protected WordMoleViewModel viewModel;
    // bind views UI
    @NonNull
    public final MoleItemView moleView1;
    @NonNull
    public final MoleItemView moleView2;
    @NonNull
    public final MoleItemView moleView3;
    @NonNull
    public final MoleItemView moleView4;
    @NonNull
    public final View viewRelativeCenter;
    @NonNull
    public final View viewRelativeLeft;
    @NonNull
    public final View viewRelativeRight;

    /**
     * The last three parameters run center, left, right; the subclass feeds them slots 2, 4 and 3,
     * matching the ids center=2, left=4, right=3 in its table, so a reorder here must be mirrored
     * there.
     */
    protected CourseActivityWordMoleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , MoleItemView moleView1, MoleItemView moleView2, MoleItemView moleView3, MoleItemView moleView4
            , View viewRelativeCenter, View viewRelativeLeft, View viewRelativeRight) {
        super(bindingComponent, root, localFieldCount);
        this.moleView1 = moleView1;
        this.moleView2 = moleView2;
        this.moleView3 = moleView3;
        this.moleView4 = moleView4;
        this.viewRelativeCenter = viewRelativeCenter;
        this.viewRelativeLeft = viewRelativeLeft;
        this.viewRelativeRight = viewRelativeRight;
    }

    /**
     * Implementations store the activity under the moleActivity variable id and request a rebind;
     * the back button reads it when tapped.
     */
    public abstract void setActivity(@Nullable WordMoleActivity activity);
    public abstract void setViewModel(@Nullable WordMoleViewModel viewModel);
}
