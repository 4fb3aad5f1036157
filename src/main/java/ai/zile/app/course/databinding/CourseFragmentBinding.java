/*
 * Holds the two buttons of a course fragment layout, btnHitMole and btnLevel, which the
 * constructor stores once from views a subclass locates. It declares no bindable variables.
 */
package ai.zile.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class CourseFragmentBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.Button btnHitMole;
    @NonNull
    public final android.widget.Button btnLevel;

    protected CourseFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.Button btnHitMole
        , android.widget.Button btnLevel
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnHitMole = btnHitMole;
        this.btnLevel = btnLevel;
    }

}
