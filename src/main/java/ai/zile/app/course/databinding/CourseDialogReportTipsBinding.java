/*
 * Holds the five views of a report-tips dialog layout so callers can reach them directly: a
 * confirm button, a back image, a content container and title and content texts. It declares no
 * bindable variables. A subclass locates the views and passes them to the constructor, which
 * stores each once.
 */
package ai.zile.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class CourseDialogReportTipsBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.ImageView imageViewBack;
    @NonNull
    public final android.widget.LinearLayout linearContent;
    @NonNull
    public final android.widget.TextView textViewContent;
    @NonNull
    public final android.widget.TextView textViewTitle;

    protected CourseDialogReportTipsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.Button btnConfirm
        , android.widget.ImageView imageViewBack
        , android.widget.LinearLayout linearContent
        , android.widget.TextView textViewContent
        , android.widget.TextView textViewTitle
        ) {
        // The subclass passes 0 here, so no observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.imageViewBack = imageViewBack;
        this.linearContent = linearContent;
        this.textViewContent = textViewContent;
        this.textViewTitle = textViewTitle;
    }

}
