/*
 * Declares the head of the listening section. The edit text view is a typed field, and an untyped
 * item and an ItemClickListener presenter are bindable variables. The implementation hands the
 * item and the clicked view to the presenter when the edit view is clicked.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The head of the check-in's listening section, with its edit button.
 */
public abstract class ScheduleItemAudioHeadBinding extends ViewDataBinding {

    /**
     * The implementation attaches a click callback to this view, and the callback forwards to the
     * presenter.
     */
    @NonNull
    public final TextView listenEditor;

    /**
     * It is typed as Object, so any value may be set. It is only passed through to the presenter
     * on a click.
     */
    @Bindable
    protected java.lang.Object item;

    @Bindable
    protected ItemClickListener presenter;

    protected ScheduleItemAudioHeadBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView listenEditor) {
        super(bindingComponent, root, localFieldCount);
        this.listenEditor = listenEditor;
    }

    public abstract void setItem(@Nullable java.lang.Object item);

    public abstract void setPresenter(@Nullable ItemClickListener presenter);
}
