/*
 * Binds one page-section bean to a row holding a title text and an image, and sends row clicks to
 * an item adapter. setPageSection and setAdapter store their value, set a dirty bit under the
 * binding's lock and request a rebind. executeBindings then takes and clears those bits, hides
 * each view whose source string is null or empty, and loads the image URL and the description
 * text. The click consumer built in the constructor calls onItemClick, which passes the current
 * page section to the adapter when one is set.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.course.BR;
import ai.zile.app.course.bean.ThemeDetailDetailPPT;
import ai.zile.app.course.listener.ClickConsumer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.blankj.utilcode.util.StringUtils;

/**
 * Implementing ClickConsumer.ClickAction lets the click consumer created in the constructor call
 * back into onItemClick on this binding.
 */
public class ThemeClassCourseDetailDetailPptItemContentBindingImpl extends ThemeClassCourseDetailDetailPptItemContentBinding
        implements ClickConsumer.ClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Built once per binding. It is attached to the root view only on the initial-bind pass.
     */
    @Nullable
    private final ViewClickConsumer mCallback1;
    // dirty bits: 0x1 page section, 0x2 adapter, 0x4 initial bind
    private long mDirtyFlags = -1L;

    public ThemeClassCourseDetailDetailPptItemContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three tagged views into an array: index 0 is the root, 1 the
        // title and 2 the image. Both static tables are null because this layout has no included
        // layouts and no views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ThemeClassCourseDetailDetailPptItemContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is watched, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        // Clearing these tags removes the markers that mapBindings used to find the views.
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickConsumer(this, 1);
        // Sets the initial-bind bit, so the first pass fills the page-section views and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assigns rather than ORs. Bit 0x4 on its own is enough, because it falls
                    // inside both masks that executeBindings tests.
                    mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id selects one setter. Any other id returns false. A value of the wrong type fails
        // at the cast.
        if (BR.bean == variableId) {
            setPageSection((ThemeDetailDetailPPT.PptDataBean.PageListBean.PageSectionsBean) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPageSection(@Nullable ThemeDetailDetailPPT.PptDataBean.PageListBean.PageSectionsBean pageSection) {
        this.mPageSection = pageSection;
        synchronized(this) {
            // Uses the same lock that executeBindings uses to read and clear the flags, so a
            // change made during a bind pass survives into the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    public void setAdapter(@Nullable ItemClickListener adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            // Bit 0x2 appears in no mask in executeBindings, so a new adapter changes no view.
            // onItemClick reads mAdapter at the moment of the click instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. The views are then updated from local
        // copies outside the lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeDetailDetailPPT.PptDataBean.PageListBean.PageSectionsBean pageSection = mPageSection;
        ItemClickListener adapter = mAdapter;
        java.lang.String pageSectionResourceUrl = null;
        int imagevisibility = 0;
        java.lang.String pageSectionResourceDescription = null;
        boolean pageSectionResourceUrlIsEmpty = false;
        boolean pageSectionResourceDescriptionIsEmpty = false;
        int titlevisibility = 0;

        // Mask 0x5 is a new page section (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null page section both strings stay null, which later hides both views.
                if (pageSection != null) {
                    // read pageSection.resourceUrl
                    pageSectionResourceUrl = pageSection.getResourceUrl();
                    // read pageSection.resourceDescription
                    pageSectionResourceDescription = pageSection.getResourceDescription();
                }

                pageSectionResourceUrlIsEmpty = StringUtils.isEmpty((CharSequence) (pageSectionResourceUrl));
                pageSectionResourceDescriptionIsEmpty = StringUtils.isEmpty((CharSequence) (pageSectionResourceDescription));
            if((dirtyFlags & 0x5L) != 0) {
                if(pageSectionResourceUrlIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(pageSectionResourceDescriptionIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // StringUtils.isEmpty is true for null or zero length. For example, resourceUrl ""
                // with description "Intro" gives imageView GONE and titleView VISIBLE.
                imagevisibility = pageSectionResourceUrlIsEmpty ? View.GONE : View.VISIBLE;
                titlevisibility = pageSectionResourceDescriptionIsEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.imageView.setVisibility(imagevisibility);
            BindingAdapters.loadPlaceholderImage(this.imageView, pageSectionResourceUrl);
            TextViewBindingAdapter.setText(this.titleView, pageSectionResourceDescription);
            this.titleView.setVisibility(titlevisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The callback object never changes, so it is bound once on the initial pass and not
            // again on each page-section change.
            BindingAdapters.bindViewOnClick(this.mboundView0, mCallback1);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, View view) {
        // Both fields are read when the click happens, so the adapter gets the latest page section
        // even if a rebind is still pending.
        ThemeDetailDetailPPT.PptDataBean.PageListBean.PageSectionsBean pageSection = mPageSection;
        boolean adapterJavaLangObjectNull = false;
        ItemClickListener adapter = mAdapter;



        adapterJavaLangObjectNull = (adapter) != (null);
        // With no adapter set, the click is ignored. A null page section is still passed on.
        if (adapterJavaLangObjectNull) {


            adapter.onItemClick(view, pageSection);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }
}
