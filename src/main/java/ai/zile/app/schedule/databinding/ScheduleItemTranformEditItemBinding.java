/*
 * Declares the bindable EditItemBean and ItemClickListener for one edited paragraph row; the
 * implementation shows the row's text, picture or video cover from the bean. setItem and
 * setPresenter stay abstract, and the implementation records each change and rebinds.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * One edited paragraph of a check-in section: its text, picture or video cover.
 */
public abstract class ScheduleItemTranformEditItemBinding extends ViewDataBinding {

    @Bindable
    protected ai.zile.app.base.bean.EditItemBean item;

    @Bindable
    protected ItemClickListener presenter;

    protected ScheduleItemTranformEditItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable ai.zile.app.base.bean.EditItemBean item);

    public abstract void setPresenter(@Nullable ItemClickListener presenter);
}
