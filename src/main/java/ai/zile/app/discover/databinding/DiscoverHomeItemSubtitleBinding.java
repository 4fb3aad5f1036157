package ai.zile.app.discover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The recommended-fields subtitle row of discover home: a horizontal list of field names.
 */
public abstract class DiscoverHomeItemSubtitleBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerSubtitle;
    @Bindable
    protected ai.zile.app.discover.bean.ContentRecommend contentRecommend;
    @Bindable
    protected ai.zile.app.base.adapter.ItemClickListener listener;

    protected DiscoverHomeItemSubtitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerSubtitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerSubtitle = recyclerSubtitle;
    }

    public abstract void setContentRecommend(@Nullable ai.zile.app.discover.bean.ContentRecommend contentRecommend);

    public abstract void setListener(@Nullable ai.zile.app.base.adapter.ItemClickListener listener);
}
