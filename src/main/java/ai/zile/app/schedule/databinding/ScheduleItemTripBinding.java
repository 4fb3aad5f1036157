/*
 * Holds the two views of a field-trip row as public fields, stored by the constructor: a WebView
 * for the day's trip page and a TextView for when there is none. The bindable ItemClickListener
 * adapter and PunchCardTripBean trip have no setters here. Any code that assigns them must sit in
 * a subclass or in this package.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.schedule.bean.PunchCardTripBean;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A field-trip row of the check-in: the page of the day's trip and the text shown when there is none.
 */
public abstract class ScheduleItemTripBinding extends ViewDataBinding {
    @NonNull
    public final TextView notAnything;
    @NonNull
    public final WebView showdiarys;

    @Bindable
    protected ItemClickListener adapter;
    @Bindable
    protected PunchCardTripBean trip;

    protected ScheduleItemTripBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      TextView notAnything, WebView showdiarys) {
        super(bindingComponent, root, localFieldCount);
        this.notAnything = notAnything;
        this.showdiarys = showdiarys;
    }
}
