// Stand-in for PageFlip's com.eschao.android.widget.pageflip.PageFlip (library not served): lays
// out one page, or two in landscape with auto page on, and runs the flip state machine from the
// finger events (asking the listener before a flip starts, timing the animation, ending with
// forward, backward or restore). It draws no OpenGL page curl: the fold shape and shadow settings
// and the draw calls have no effect.
package com.eschao.android.widget.pageflip;

import android.content.Context;
import android.os.SystemClock;

public class PageFlip {
    private int pixelsOfMesh = 10;
    private boolean autoPage;
    private boolean clickToFlip;
    private OnPageFlipListener listener;
    private int viewWidth, viewHeight;
    private Page firstPage, secondPage;
    private PageFlipState flipState = PageFlipState.END_FLIP;
    private PageFlipState endState;
    private float downX;
    private boolean animating;
    private long animateStart;
    private int animateDuration;

    public PageFlip(Context context) {
    }

    public PageFlip setSemiPerimeterRatio(float ratio) {
        return this;
    }

    public PageFlip setShadowWidthOfFoldEdges(float min, float max, float ratio) {
        return this;
    }

    public PageFlip setShadowWidthOfFoldBase(float min, float max, float ratio) {
        return this;
    }

    public PageFlip setPixelsOfMesh(int pixelsOfMesh) {
        this.pixelsOfMesh = pixelsOfMesh;
        return this;
    }

    public int getPixelsOfMesh() {
        return pixelsOfMesh;
    }

    /** Two pages in landscape when on; returns whether the setting changed. */
    public boolean enableAutoPage(boolean isAuto) {
        if (autoPage == isAuto) {
            return false;
        }
        autoPage = isAuto;
        createPages();
        return true;
    }

    /** A tap near a page's outer edge flips it forward. */
    public PageFlip enableClickToFlip(boolean enable) {
        clickToFlip = enable;
        return this;
    }

    public PageFlip setListener(OnPageFlipListener listener) {
        this.listener = listener;
        return this;
    }

    public void onSurfaceCreated() throws PageFlipException {
        flipState = PageFlipState.END_FLIP;
        animating = false;
    }

    public void onSurfaceChanged(int width, int height) throws PageFlipException {
        if (width <= 0 || height <= 0) {
            throw new PageFlipException("Invalid surface size " + width + "x" + height);
        }
        viewWidth = width;
        viewHeight = height;
        createPages();
    }

    private void createPages() {
        if (viewWidth == 0) {
            return;
        }
        if (autoPage && viewWidth > viewHeight) {
            firstPage = new Page(0, viewWidth / 2f, viewHeight, true);
            secondPage = new Page(viewWidth / 2f, viewWidth / 2f, viewHeight, false);
        } else {
            firstPage = new Page(0, viewWidth, viewHeight, false);
            secondPage = null;
        }
    }

    /** The touched page becomes the first page, the one that folds. */
    public boolean onFingerDown(float touchX, float touchY) {
        if (firstPage == null) {
            return false;
        }
        if (secondPage != null && !firstPage.contains(touchX)) {
            Page page = firstPage;
            firstPage = secondPage;
            secondPage = page;
        }
        downX = touchX;
        flipState = PageFlipState.BEGIN_FLIP;
        return true;
    }

    private boolean canFlipForward() {
        return listener == null || listener.canFlipForward();
    }

    /** Starts a flip once the finger has moved 5% of the width; true while a flip follows the finger. */
    public boolean onFingerMove(float touchX, float touchY) {
        if (firstPage == null) {
            return false;
        }
        float dx = touchX - downX;
        if (flipState == PageFlipState.BEGIN_FLIP && Math.abs(dx) > viewWidth * 0.05f) {
            boolean towardSpine = firstPage.isLeftPage() ? dx > 0 : dx < 0;
            if (towardSpine && canFlipForward()) {
                flipState = PageFlipState.FORWARD_FLIP;
            } else if (!towardSpine && (listener == null || listener.canFlipBackward())) {
                flipState = PageFlipState.BACKWARD_FLIP;
            } else {
                return false;
            }
        }
        return flipState == PageFlipState.FORWARD_FLIP || flipState == PageFlipState.BACKWARD_FLIP;
    }

    /** A forward flip whose finger has left the page can finish by itself. */
    public boolean canAnimate(float touchX, float touchY) {
        return flipState == PageFlipState.FORWARD_FLIP && !firstPage.contains(touchX);
    }

    /**
     * Starts the animation that ends the flip: it ends forward (or backward) when the finger is
     * released past the middle of the page, else the page is restored.
     */
    public boolean onFingerUp(float touchX, float touchY, int duration) {
        if (firstPage == null) {
            return false;
        }
        boolean nearSpine = Math.abs(touchX - firstPage.spineX()) < firstPage.width / 2;
        if (flipState == PageFlipState.BEGIN_FLIP && clickToFlip
                && Math.abs(touchX - firstPage.spineX()) > firstPage.width * 3 / 4 && canFlipForward()) {
            flipState = PageFlipState.FORWARD_FLIP;
            endState = PageFlipState.END_WITH_FORWARD;
        } else if (flipState == PageFlipState.FORWARD_FLIP) {
            endState = nearSpine ? PageFlipState.END_WITH_FORWARD : PageFlipState.END_WITH_RESTORE;
        } else if (flipState == PageFlipState.BACKWARD_FLIP) {
            endState = nearSpine ? PageFlipState.END_WITH_RESTORE : PageFlipState.END_WITH_BACKWARD;
        } else {
            flipState = PageFlipState.END_FLIP;
            return false;
        }
        if (endState == PageFlipState.END_WITH_RESTORE) {
            flipState = PageFlipState.RESTORE_FLIP;
        }
        animating = true;
        animateStart = SystemClock.uptimeMillis();
        animateDuration = duration;
        return true;
    }

    /** Advances the animation; once its time is up the flip takes its end state and this returns false. */
    public boolean animating() {
        if (animating && SystemClock.uptimeMillis() - animateStart >= animateDuration) {
            animating = false;
            flipState = endState;
        }
        return animating;
    }

    public boolean isAnimating() {
        return animating;
    }

    public PageFlipState getFlipState() {
        return flipState;
    }

    public Page getFirstPage() {
        return firstPage;
    }

    public Page getSecondPage() {
        return secondPage;
    }

    /** No GL textures are made, so none are left to delete. */
    public void deleteUnusedTextures() {
    }

    /** The page curl is not drawn by this stand-in. */
    public void drawFlipFrame() {
    }

    /** The still pages are not drawn by this stand-in. */
    public void drawPageFrame() {
    }
}
