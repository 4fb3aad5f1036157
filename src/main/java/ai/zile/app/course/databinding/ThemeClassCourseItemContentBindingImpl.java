/*
 * Fills a level row from a ThemeClassBean and forwards root clicks. setBean and setAdapter each OR
 * a bit into mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the
 * lock. It rewrites the icon, texts and lesson count when the bean bit or the full-invalidate bit
 * is set, and it attaches the click callback only on a full invalidate. A click reads mBean and
 * mAdapter at click time, so a later setBean or setAdapter takes effect for clicks without a
 * rebind.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.course.BR;
import ai.zile.app.course.R;
import ai.zile.app.course.bean.ThemeClassBean;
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

/**
 * Binds one level row: icon, names and lesson count come from the bean, and a root click goes to
 * the adapter with the bean.
 */
public class ThemeClassCourseItemContentBindingImpl extends ThemeClassCourseItemContentBinding
        implements ClickConsumer.ClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Wraps this binding, as a ClickConsumer.ClickAction, with callback id 1. It is created once
     * in the constructor.
     */
    @Nullable
    private final ViewClickConsumer mCallback1;
    /**
     * Bits: 0x1 means the bean was set, 0x2 means the adapter was set, and 0x4 means a full
     * invalidate.
     */
    private long mDirtyFlags = -1L;

    public ThemeClassCourseItemContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, icon at 1, name at 2, level at 3 and count at 4. With no id
        // table, the views are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ThemeClassCourseItemContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 watched local fields. Nothing here is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.countText.setTag(null);
        this.iconImage.setTag(null);
        this.levelText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickConsumer(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.bean == variableId) {
            setBean((ThemeClassBean) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((ItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable ThemeClassBean bean) {
        this.mBean = bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    public void setAdapter(@Nullable ItemClickListener adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            // Bit 0x2 falls in neither mask that executeBindings tests, so a new adapter changes
            // no view. onItemClick reads mAdapter directly instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeClassBean bean = mBean;
        java.lang.String beanIconUrl = null;
        java.lang.String beanLevelName = null;
        java.lang.String beanDisplayLevelName = null;
        int beanLessonCount = 0;
        java.lang.String countTextAndroidStringCourseThemeLessonCountBeanLessonCount = null;
        // Example: setBean gives flags 0x1, and 0x1 & 0x5 is nonzero, so all four views are
        // rewritten. With a null bean the strings stay null and the count stays 0, so the count
        // text is formatted with 0 and the other texts are set to null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (bean != null) {
                beanIconUrl = bean.getIconUrl();
                beanLevelName = bean.getLevelName();
                beanDisplayLevelName = bean.getDisplayLevelName();
                beanLessonCount = bean.getLessonCount();
            }
            // Formats course_theme_lesson_count with the lesson count as its argument, using the
            // resources of the count view's context.
            countTextAndroidStringCourseThemeLessonCountBeanLessonCount = countText.getResources().getString(R.string.course_theme_lesson_count, beanLessonCount);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.countText, countTextAndroidStringCourseThemeLessonCountBeanLessonCount);
            BindingAdapters.loadPlaceholderImage(this.iconImage, beanIconUrl);
            TextViewBindingAdapter.setText(this.levelText, beanDisplayLevelName);
            TextViewBindingAdapter.setText(this.nameText, beanLevelName);
        }
        // Only a full invalidate (0x4) attaches the click. mCallback1 is final, so attaching it
        // again on a bean change would add nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.bindViewOnClick(this.mboundView0, mCallback1);
        }
    }

    /**
     * The id argument is not read. With no adapter the click is dropped, and a null bean is passed
     * on as null.
     */
    @Override
    public final void onItemClick(int callbackArg_0, View view) {
        ThemeClassBean bean = mBean;
        ItemClickListener adapter = mAdapter;
        if (adapter != null) {
            adapter.onItemClick(view, bean);
        }
    }
}
