/*
 * Declares the feedback screen's binding type, with five public view references and two bindable
 * variables, an activity and a model. Only setActivity is abstract here; the generated subclass
 * adds setViewModel and the rebind logic.
 */
package ai.zile.app.user.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UserActivityFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnSave;
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.FrameLayout layoutBack;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvTitle;
    @Bindable
    protected ai.zile.app.user.feedback.FeedbackActivity activity;
    @Bindable
    protected ai.zile.app.user.feedback.FeedbackModel viewModel;

    protected UserActivityFeedbackBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
                , android.widget.Button btnSave
                , android.widget.EditText etContent
                , android.widget.FrameLayout layoutBack
                , android.widget.TextView tvCount
                , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.etContent = etContent;
        this.layoutBack = layoutBack;
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
    }

    public abstract void setActivity(@Nullable ai.zile.app.user.feedback.FeedbackActivity Activity);
}
