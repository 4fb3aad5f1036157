/*
 * Exposes the views of a course-on-sale row: a type icon and seven TextViews for title, label,
 * stage, description, sales and the two prices. The subclass constructor assigns them once. The
 * bindable item (CourseInfo) and presenter (ItemClickListener) are set through setItem and
 * setPresenter, and the subclass's rebind wires the row's click to the presenter.
 */
package ai.zile.app.discover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A course on sale: title, label, type icon, stage, description, sales and prices; a click goes to the presenter.
 */
public abstract class DiscoverItemCourseContentBinding extends ViewDataBinding {
    /**
     * The only ImageView; the other seven view fields are TextViews.
     */
    @NonNull
    public final android.widget.ImageView imageCourseType;
    @NonNull
    public final android.widget.TextView textTitle;
    @NonNull
    public final android.widget.TextView textLabel;
    @NonNull
    public final android.widget.TextView textStage;
    @NonNull
    public final android.widget.TextView textDescription;
    @NonNull
    public final android.widget.TextView textSalesVolume;
    @NonNull
    public final android.widget.TextView textSellingPrice;
    @NonNull
    public final android.widget.TextView textOriginalPrice;
    /**
     * Registered as BR.item; it is passed to the presenter when the row is clicked.
     */
    @Bindable
    protected ai.zile.app.discover.bean.CourseInfo item;
    /**
     * Registered as BR.presenter; when it is null, row clicks are ignored.
     */
    @Bindable
    protected ai.zile.app.base.adapter.ItemClickListener presenter;

    protected DiscoverItemCourseContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.ImageView imageCourseType
            , android.widget.TextView textTitle
            , android.widget.TextView textLabel
            , android.widget.TextView textStage
            , android.widget.TextView textDescription
            , android.widget.TextView textSalesVolume
            , android.widget.TextView textSellingPrice
            , android.widget.TextView textOriginalPrice
    ) {
        // The eight view fields are final and assigned once here.
        super(bindingComponent, root, localFieldCount);
        this.imageCourseType = imageCourseType;
        this.textTitle = textTitle;
        this.textLabel = textLabel;
        this.textStage = textStage;
        this.textDescription = textDescription;
        this.textSalesVolume = textSalesVolume;
        this.textSellingPrice = textSellingPrice;
        this.textOriginalPrice = textOriginalPrice;
    }

    /**
     * The subclass stores the item, sets the dirty flag, notifies BR.item and requests a rebind.
     */
    public abstract void setItem(@Nullable ai.zile.app.discover.bean.CourseInfo item);

    /**
     * Stores the presenter and requests a rebind, like setItem, but under BR.presenter.
     */
    public abstract void setPresenter(@Nullable ai.zile.app.base.adapter.ItemClickListener presenter);
}
