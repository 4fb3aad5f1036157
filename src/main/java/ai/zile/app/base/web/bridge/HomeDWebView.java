package ai.zile.app.base.web.bridge;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The discover tab's WebView: tells a listener the page's vertical scroll position, so the host
 * can allow pull-to-refresh only at the top.
 */
public class HomeDWebView extends DWebView {
    private OnScrollListener onScrollListener;

    public HomeDWebView(Context context) {
        super(context);
    }

    public HomeDWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
