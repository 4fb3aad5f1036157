/*
 * Abstract binding for the check-in item editor screen. It gives direct access to the paragraph
 * list and title text and holds the NewEditorActivity variable that drives the clicks. The
 * generated Impl supplies setActivity and all binding work.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.punchcard.editor.NewEditorActivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The check-in item editor: its title and the list of text, picture and video paragraphs.
 */
public abstract class ScheduleActivityNewEditBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

    @Bindable
    protected NewEditorActivity activity;

    protected ScheduleActivityNewEditBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                             RecyclerView recyclerView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    /**
     * Implementations store the activity and schedule a rebind. A null activity is allowed, and
     * the click handlers then do nothing.
     */
    public abstract void setActivity(@Nullable NewEditorActivity activity);
}
