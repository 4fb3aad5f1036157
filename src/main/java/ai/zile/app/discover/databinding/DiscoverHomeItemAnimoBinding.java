/*
 * Declares the abstract binding for a home Animo item. It exposes a name TextView and an action
 * TextView, and holds a click listener and a HomeAnimoInfo as bindable fields for a subclass to
 * bind.
 */
package ai.zile.app.discover.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.discover.bean.HomeAnimoInfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DiscoverHomeItemAnimoBinding extends ViewDataBinding {

    @Bindable
    protected ItemClickListener listener;
    @Bindable
    protected HomeAnimoInfo animoInfo;

    @NonNull
    public final TextView nameText;
    /**
     * DiscoverHomeItemAnimoBindingImpl attaches the click handler to this TextView.
     */
    @NonNull
    public final TextView actionText;

    protected DiscoverHomeItemAnimoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView nameText
            , TextView actionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.actionText = actionText;
    }

}
