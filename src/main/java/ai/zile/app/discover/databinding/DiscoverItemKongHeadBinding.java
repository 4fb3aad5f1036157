/*
 * Base binding for a header layout that exposes no views and no bindable variables; it only passes
 * the component, the root and the observed-field count to ViewDataBinding.
 */
package ai.zile.app.discover.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DiscoverItemKongHeadBinding extends ViewDataBinding {
    protected DiscoverItemKongHeadBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
