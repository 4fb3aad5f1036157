/*
 * Abstract view holder for the course shop head layout. It exposes the banner and the two entry
 * rows as final fields and declares two bindable variables, item and presenter, whose setters a
 * concrete subclass supplies.
 */
package ai.zile.app.discover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The course shop head: banner, "how to learn" and "connect service" entries; their clicks go to the presenter.
 */
public abstract class DiscoverItemCourseHeadBinding extends ViewDataBinding {
    @NonNull
    public final ai.zile.app.discover.view.banner.BGABanner banner;
    @NonNull
    public final android.widget.LinearLayout linearHowToLearn;
    @NonNull
    public final android.widget.LinearLayout linearConnectService;
    /**
     * Held as a plain Object; the click handlers pass it to the presenter unchanged.
     */
    @Bindable
    protected java.lang.Object item;
    @Bindable
    protected ai.zile.app.base.adapter.ItemClickListener presenter;

    /**
     * Receives the views the subclass has already looked up; localFieldCount is the number of
     * observable fields the binding watches.
     */
    protected DiscoverItemCourseHeadBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ai.zile.app.discover.view.banner.BGABanner banner
            , android.widget.LinearLayout linearHowToLearn
            , android.widget.LinearLayout linearConnectService
    ) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.linearHowToLearn = linearHowToLearn;
        this.linearConnectService = linearConnectService;
    }

    public abstract void setItem(@Nullable java.lang.Object item);

    public abstract void setPresenter(@Nullable ai.zile.app.base.adapter.ItemClickListener presenter);
}
