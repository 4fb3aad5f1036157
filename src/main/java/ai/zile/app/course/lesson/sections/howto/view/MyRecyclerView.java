/*
 * A RecyclerView with the three standard view constructors, so it can be inflated from a layout,
 * plus a setter that keeps a FlipCardAdapter reference.
 */
package ai.zile.app.course.lesson.sections.howto.view;

import ai.zile.app.course.lesson.sections.game.flip.adapter.FlipCardAdapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The card grid of the flip-card game: a RecyclerView that knows its flip-card adapter.
 */
public class MyRecyclerView extends RecyclerView {
    private FlipCardAdapter flipCardAdapter;

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only stores the reference. It does not install the adapter on the list.
     */
    public void setFlipCardAdapter(FlipCardAdapter flipCardAdapter) {
        this.flipCardAdapter = flipCardAdapter;
    }
}
