/*
 * Holds the views of a course fragment layout: a TabLayout, a ViewPager named scheduleViewPager
 * and an ImageView named courseEmpty. A subclass locates these views, and the constructor stores
 * each one once. No bindable variables are declared.
 */
package ai.zile.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class CourseFragmentLayoutBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView courseEmpty;
    @NonNull
    public final androidx.viewpager.widget.ViewPager scheduleViewPager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    protected CourseFragmentLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView courseEmpty
        , androidx.viewpager.widget.ViewPager scheduleViewPager
        , com.google.android.material.tabs.TabLayout tabLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.courseEmpty = courseEmpty;
        this.scheduleViewPager = scheduleViewPager;
        this.tabLayout = tabLayout;
    }

}
