package ai.zile.app.course.view.flip;

import ai.zile.app.course.bean.StoryBean;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;

import com.eschao.android.widget.pageflip.PageFlip;
import com.eschao.android.widget.pageflip.PageFlipException;
import com.eschao.android.widget.pageflip.PageFlipState;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GL surface that is its own renderer. The UI thread (touch, handler) and the GL thread
 * (onDrawFrame) both reach the renderer, so every such access holds renderLock.
 */
public class PageFlipView extends GLSurfaceView implements GLSurfaceView.Renderer {

    private BasePageRenderer.PageListener pageListener = null;
    private StoryPageProvider bitmapProvider = null;

    // Page flip
    PageFlip pageFlip;

    // Renderer
    BasePageRenderer renderer;

    // Lock
    ReentrantLock renderLock;

    // Handler for listening render message
    Handler handler;

    // Animate duration
    int animateDuration = 500;

    // current page, start from 1
    int currentPage;

    public PageFlipView(Context context) {
        super(context);
        init(context, 0, 0, null);
    }

    /**
     * Preloads the page provider with the given stories before the renderer is built.
     */
    public PageFlipView(Context context, int bookId, int lessonId, List<StoryBean.StoriesBean> stories) {
        super(context);
        init(context, bookId, lessonId, stories);
    }

    public PageFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, 0, 0, null);
    }

    /**
     * Set page flip listener for monitoring flip events
     *
     * @param pageListener page flip listener
     */
    public void setPageListener(BasePageRenderer.PageListener pageListener) {
        this.pageListener = pageListener;
        if (renderer != null) {
            renderer.setPageListener(pageListener);
        }
    }

    /**
     * bitmapProvider is created in init before any call, so it is never null here. A null list
     * keeps the old stories but still replaces both ids.
     */
    public void setStories(int bookId, int lessonId, List<StoryBean.StoriesBean> stories) {
        bitmapProvider.setStories(bookId, lessonId, stories);
    }

    private void init(Context context, int bookId, int lessonId, List<StoryBean.StoriesBean> stories) {
        // The handler must exist before the renderer is built, because the renderer keeps the
        // handler reference it is given and posts to it after each frame.
        initHandler();
        bitmapProvider = new StoryPageProvider();
        if (stories != null) {
            this.setStories(bookId, lessonId, stories);
        }
        // 1. create page flip
        pageFlip = new PageFlip(context);
        pageFlip.setSemiPerimeterRatio(0.8f)
                .setShadowWidthOfFoldEdges(5f, 60f, 0.30f)
                .setShadowWidthOfFoldBase(5f, 80f, 0.40f)
                .setPixelsOfMesh(10)
                .enableAutoPage(true);
        pageFlip.enableClickToFlip(true);

        // 2. set GL Version
        setEGLContextClientVersion(2);

        // 3. initialize renderer
        currentPage = 1;
        renderLock = new ReentrantLock();

        renderer = new DoublePageRenderer(context, pageFlip, handler, currentPage);

        // set page provider
        renderer.setBitmapProvider(bitmapProvider);
        renderer.setPageListener(pageListener);
        // GLSurfaceView requires setEGLContextClientVersion before setRenderer, so step 2 must
        // stay ahead of this call.
        setRenderer(this);
        // Frames are drawn only on requestRender(), so every path that changes renderer state must
        // request one.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Get animate duration
     *
     * @return animate duration
     */
    public int getAnimateDuration() {
        return animateDuration;
    }

    /**
     * Set animate duration
     *
     * @param animateDuration animate duration
     */
    public void setAnimateDuration(int animateDuration) {
        this.animateDuration = animateDuration;
    }

    /**
     * Get mesh rectangle number per page side
     *
     * @return total mesh number
     */
    public int getPixelsOfMesh() {
        return pageFlip.getPixelsOfMesh();
    }

    /**
     * Call when finger press down and the point locates page edge
     *
     * @param x x axis
     * @param y y axis
     */
    public void onFingerDown(float x, float y) {
        if (!pageFlip.isAnimating() && null != pageFlip.getFirstPage()) {
            pageFlip.onFingerDown(x, y);
        }
    }

    /**
     * Call when finger move after press down in page edge area
     *
     * @param x x axis
     * @param y y axis
     */
    public void onFingerMove(float x, float y) {
        if (!pageFlip.isAnimating()) {
            // When pageFlip.canAnimate(x, y) holds, the move is finished as a finger-up at the same point.
            if (pageFlip.canAnimate(x, y)) {
                this.onFingerUp(x, y);
                return;
            }
            if (pageFlip.onFingerMove(x, y)) {
                try {
                    renderLock.lock();
                    // The renderer's onFingerDown sets state 0 and always returns true, so a frame
                    // is requested whenever pageFlip.onFingerMove(x, y) holds.
                    if (null != renderer && renderer.onFingerDown(x, y)) {
                        requestRender();
                    }
                } finally {
                    renderLock.unlock();
                }
            }
        }
    }

    /**
     * Call when finger up after press down in page edge area
     *
     * @param x x axis
     * @param y y axis
     */
    public void onFingerUp(float x, float y) {
        if(!pageFlip.isAnimating()) {
            pageFlip.onFingerUp(x, y, animateDuration);
            try {
                renderLock.lock();
                // renderer.onFingerMove switches to state 1 only when pageFlip.animating() holds. The
                // listener hears only BACKWARD_FLIP or FORWARD_FLIP, with forward being the
                // negation of pageFlip.getFirstPage().isLeftPage().
                if(null != renderer && renderer.onFingerMove(x, y)) {
                    PageFlipState state = pageFlip.getFlipState();
                    if(null != pageListener && (state == PageFlipState.BACKWARD_FLIP || state == PageFlipState.FORWARD_FLIP)) {
                        pageListener.onPageTurned(toSheetIndex(renderer.currentPage), !pageFlip.getFirstPage().isLeftPage());
                    }
                    requestRender();
                }
            }
            finally {
                renderLock.unlock();
            }
        }
    }

    /**
     * Two pages per sheet, rounding up: pages 1 and 2 give sheet 1, and page 5 gives 5/2 + 1 = 3.
     */
    private int toSheetIndex(int page) {
        return page / 2 + ((((page % 2) == 0) ? 0 : 1));
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Runs on the GL thread. The lock stops touch or handler code on the UI thread from
        // changing the renderer mid-update.
        try {
            renderLock.lock();
            if(null != renderer) {
                renderer.updatePages();
            }
        }
        finally {
            renderLock.unlock();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int w, int h) {
        try {
            pageFlip.onSurfaceChanged(w, h);

            // switch to double page render in landscape when the second page exists
            int nowPage = renderer.getCurrentPage();
            if(null != pageFlip.getSecondPage() && w > h && !(renderer instanceof DoublePageRenderer)) {
                renderer.release();
                renderer = new DoublePageRenderer(getContext(), pageFlip, handler, nowPage);
                renderer.setBitmapProvider(bitmapProvider);
                renderer.setPageListener(pageListener);
            }
            renderer.resizeBitmaps(w, h);
        }
        catch (PageFlipException e) {
            Log.e("PageFlipView", "Failed to run PageFlipFlipRender:onSurfaceChanged");
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        try {
            pageFlip.onSurfaceCreated();
        }
        catch (PageFlipException e) {
            Log.e("PageFlipView", "Failed to run PageFlipFlipRender:onSurfaceCreated");
        }
    }

    private void initHandler() {
        // The no-argument Handler binds to the Looper of the thread that builds the view.
        // DoublePageRenderer posts what == 1 with the state in arg1 from the GL thread, so the
        // message is handled here under the lock.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    try {
                        renderLock.lock();
                        if (null != renderer &&
                                renderer.onPageUpdate(msg.arg1)) {
                            requestRender();
                        }
                    } finally {
                        renderLock.unlock();
                    }
                }
            }
        };
    }

    /**
     * Play flip demo
     */
    public void playFlipDemo() {
        // Integer division happens before widening: a width of 1000 gives down at 750 and move/up
        // at 500. Before measuring, both are 0.
        float downX = this.getMeasuredWidth() / 4 * 3, downY = this.getMeasuredHeight() / 2;
        this.onFingerDown(downX, downY);
        float moveX = this.getMeasuredWidth() / 4 * 2;
        this.onFingerMove(moveX, downY);
        this.onFingerUp(moveX, downY);
    }
}
