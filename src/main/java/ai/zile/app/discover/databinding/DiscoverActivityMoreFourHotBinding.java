/*
 * Declares the view references and bindable activity for the MoreFourHotActivity screen, whose
 * views are a ViewPager, a TabLayout, a title TextView and a FrameLayout container. The
 * constructor passes component, root and local field count to ViewDataBinding and stores each view
 * as given; a subclass finds the views and implements setActivity.
 */
package ai.zile.app.discover.databinding;

import ai.zile.app.discover.more.MoreFourHotActivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class DiscoverActivityMoreFourHotBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleView;

    /**
     * Null until setActivity is called; subclasses read it when the container is clicked.
     */
    @Bindable
    protected MoreFourHotActivity activity;

    protected DiscoverActivityMoreFourHotBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ViewPager viewPager
            , FrameLayout container
            , TabLayout tabLayout
            , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.container = container;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
    }

    public abstract void setActivity(@Nullable MoreFourHotActivity activity);

}
