// Stand-in for ZzHorizontalProgressBar's me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar
// (library not served): the SDK's horizontal ProgressBar.
package me.zhouzhuo.zzhorizontalprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ZzHorizontalProgressBar extends ProgressBar {
    public ZzHorizontalProgressBar(Context context) {
        this(context, null);
    }

    /**
     * The library's own color and shape attributes go unread here.
     */
    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
