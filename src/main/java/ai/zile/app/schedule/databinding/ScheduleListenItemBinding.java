/*
 * Abstract binding for a list item that shows a WebView and holds two bindable values, an
 * ItemClickListener and a PunchListeningBeanParams, which the subclass's setters store. No
 * expression in the subclass reads either value, and the WebView is the only public view.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.schedule.bean.PunchListeningBeanParams;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleListenItemBinding extends ViewDataBinding {

    @Bindable
    protected ItemClickListener mAdapter;

    @NonNull
    public final WebView webView;

    @Bindable
    protected PunchListeningBeanParams punchListeningBeanParams;

    protected ScheduleListenItemBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount,
                                        WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

}
