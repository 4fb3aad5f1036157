package ai.zile.app.course.view.flip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;

import com.eschao.android.widget.pageflip.OnPageFlipListener;
import com.eschao.android.widget.pageflip.PageFlip;

/**
 * Shared renderer state. state is 0 touch, 1 flip or 2 idle, and starts idle.
 */
public abstract class BasePageRenderer implements OnPageFlipListener {

    // Application context
    Context context;

    // PageFlip
    PageFlip pageFlip;

    // current page, starts from 1
    int currentPage;

    // Current State: 0 touch, 1 flip, 2 idle
    int state;

    // Page bitmap show on PageView
    Bitmap pageBitmap;

    // Back Bitmap
    Bitmap backBitmap;

    // Canvas to draw page bitmap
    Canvas canvas;

    // StoryPageProvider
    StoryPageProvider bitmapProvider;

    // Message handler
    Handler handler;

    /**
     * A listener to monitor page flip event
     * <p>
     * onPageChanged() is called when current page already turned
     * onPageTurned() is called when current page starts turning
     */
    public interface PageListener {
        /**
         * Called when current page already turned
         *
         * @param newPage new page index, start from 1
         */
        void onPageChanged(int newPage);

        /**
         * Called when current page starts turning
         *
         * @param currentPage currently page index, start from 1
         * @param forward     true, animation is flipping forward, otherwise flipping backward
         */
        void onPageTurned(int currentPage, boolean forward);
    }

    // Listener for monitoring page flip
    private PageListener pageListener = null;

    /**
     * Create renderer
     *
     * @param context     application context
     * @param pageFlip    page flip
     * @param handler     handler to send widget update message
     * @param currentPage current page number
     */
    public BasePageRenderer(Context context, PageFlip pageFlip,
                            Handler handler, int currentPage) {
        // initial
        this.context = context;
        this.pageFlip = pageFlip;
        this.currentPage = currentPage;
        this.state = 2;

        canvas = new Canvas();

        // set callback
        this.pageFlip.setListener(this);

        this.handler = handler;
    }

    /**
     * Set Bitmap Provider of page bitmaps
     *
     * @param bitmapProvider the instance of StoryPageProvider
     */
    public void setBitmapProvider(StoryPageProvider bitmapProvider) {
        this.bitmapProvider = bitmapProvider;
    }

    /**
     * Set page flip listener to monitor page that is turning.
     *
     * @param pageListener page flip listener
     */
    public void setPageListener(PageListener pageListener) {
        // The listener receives sheet indices from toSheetIndex, two pages per index, not page
        // numbers.
        this.pageListener = pageListener;
    }

    /**
     * Get page flip listener
     *
     * @return page flip listener
     */
    public PageListener getPageListener() {
        return pageListener;
    }

    /**
     * Get current page number
     *
     * @return current page number
     */
    public int getCurrentPage() {
        // Read when a renderer is replaced, so the page carries over.
        return currentPage;
    }

    /**
     * Release all resources
     */
    public void release() {
        // After release, canvas is null and drawPage would fail, so the renderer must be discarded
        // as onSurfaceChanged does.
        if (null != pageBitmap) {
            pageBitmap.recycle();
            pageBitmap = null;
        }
        pageFlip.setListener(null);
        canvas = null;
        backBitmap = null;
    }

    /**
     * Handle finger down event to decide if need to flip page
     *
     * @param x x-axis
     * @param y y-axis
     * @return true need to update
     */
    public boolean onFingerDown(float x, float y) {
        // Always true, so the caller always requests a frame.
        state = 0;
        return true;
    }

    /**
     * Handle finger move event after finger pressed in page edge area
     *
     * @param x x-axis
     * @param y y-axis
     * @return true need to update
     */
    public boolean onFingerMove(float x, float y) {
        // If pageFlip.animating() is false, state is left unchanged and no frame is requested.
        if (pageFlip.animating()) {
            state = 1;

            // This forces pageView to render
            return true;
        }
        return false;
    }

    /**
     * Update pages before PageFlipView render current state, it is invoked inside
     * {@link PageFlipView#onDrawFrame}
     * <p>
     * While the page is touched or flipping, the pages under the flipping page are drawn too.
     */
    abstract void updatePages();

    /**
     * Resize current page and related bitmaps when view size change
     *
     * @param w view width
     * @param h view height
     */
    abstract void resizeBitmaps(int w, int h);

    /**
     * Invoked when the handler receives a render message
     *
     * @param state message state
     * @return true if call requestRender() to render next state of page flip
     */
    abstract boolean onPageUpdate(int state);
}
