/*
 * Declares the word flip-card screen's view handles, a custom recycler view and two text views,
 * plus two bindable slots, the activity and the view model, that the subclass fills through the
 * abstract setters.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.game.flip.WordFlipCardActivity;
import ai.zile.app.course.lesson.sections.game.flip.WordFlipCardViewModel;
import ai.zile.app.course.lesson.sections.howto.view.MyRecyclerView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivityWordFlipCardBinding extends ViewDataBinding {
    // bind variable
    @Bindable
    protected WordFlipCardActivity activity;
    @Bindable
    protected WordFlipCardViewModel viewModel;
    // bind views UI
    @NonNull
    public final MyRecyclerView recyclerView;
    @NonNull
    public final TextView goldText;
    @NonNull
    public final TextView progressText;

    /**
     * The subclass passes slot 4 as recyclerView, slot 3 as goldText and slot 2 as progressText,
     * so the argument order here must stay in step with those casts.
     */
    protected CourseActivityWordFlipCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , MyRecyclerView recyclerView, TextView goldText, TextView progressText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.goldText = goldText;
        this.progressText = progressText;
    }

    public abstract void setActivity(@Nullable WordFlipCardActivity activity);

    public abstract void setViewModel(@Nullable WordFlipCardViewModel viewModel);
}
