/*
 * Exposes the eight child views of a schedule event row as public fields, together with the
 * bindable item and presenter. This lets the code that holds the binding fill the cover, icons,
 * texts and mask views directly.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A custom schedule event row: start time, type icon and name, and the content's cover, media type and name, with a mask when switched off.
 */
public abstract class ScheduleItemLoginScheduleContentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView mediaNameText;

    @NonNull
    public final ImageView mediaTypeIcon;

    @NonNull
    public final TextView mediaTypeText;

    @NonNull
    public final View offMaskView;

    @NonNull
    public final TextView startTimeText;

    @NonNull
    public final ImageView typeIcon;

    @NonNull
    public final TextView typeText;

    /**
     * item is an Object. The implementation writes only typeText, and only when item is a
     * ScheduleEventListBean, so every other field here is left to the code that holds the binding.
     */
    @Bindable
    protected java.lang.Object item;

    @Bindable
    protected ai.zile.app.base.adapter.ItemClickListener presenter;

    /**
     * The child views arrive in the same order in which the implementation takes them from its
     * binding slots 1 to 8, so this parameter list and that slot order must change together.
     */
    protected ScheduleItemLoginScheduleContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView coverImage, TextView mediaNameText, ImageView mediaTypeIcon, TextView mediaTypeText, View offMaskView, TextView startTimeText, ImageView typeIcon, TextView typeText) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.mediaNameText = mediaNameText;
        this.mediaTypeIcon = mediaTypeIcon;
        this.mediaTypeText = mediaTypeText;
        this.offMaskView = offMaskView;
        this.startTimeText = startTimeText;
        this.typeIcon = typeIcon;
        this.typeText = typeText;
    }

    public abstract void setItem(@Nullable java.lang.Object item);

    public abstract void setPresenter(@Nullable ai.zile.app.base.adapter.ItemClickListener presenter);
}
