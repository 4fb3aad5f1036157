// Stand-in for PageFlip's com.eschao.android.widget.pageflip.Page (library not served): one page
// of the view, left or right of the spine, with its size in pixels and which of its three
// textures (first: the page, second: the page under it, back: its reverse side) are set. No GL
// texture is made; only whether each is set is kept.
package com.eschao.android.widget.pageflip;

import android.graphics.Bitmap;

public class Page {
    final float left;
    final float width;
    final float height;
    private final boolean leftPage;
    private boolean firstSet, secondSet, backSet;

    Page(float left, float width, float height, boolean leftPage) {
        this.left = left;
        this.width = width;
        this.height = height;
        this.leftPage = leftPage;
    }

    public boolean isLeftPage() {
        return leftPage;
    }

    public float width() {
        return width;
    }

    public float height() {
        return height;
    }

    /** The x of the page's edge at the spine: a single page is bound at its left edge. */
    float spineX() {
        return leftPage ? left + width : left;
    }

    boolean contains(float x) {
        return x >= left && x <= left + width;
    }

    public boolean isFirstTextureSet() {
        return firstSet;
    }

    public boolean isSecondTextureSet() {
        return secondSet;
    }

    public boolean isBackTextureSet() {
        return backSet;
    }

    public void setFirstTexture(Bitmap b) {
        firstSet = b != null;
    }

    public void setSecondTexture(Bitmap b) {
        secondSet = b != null;
    }

    public void setBackTexture(Bitmap b) {
        backSet = b != null;
    }

    /**
     * After page turned forward over the spine onto this page: this page now shows the turned
     * page's back, page shows what lay under it, and page's other textures are dropped.
     */
    public void swapTexturesWithPage(Page page) {
        firstSet = page.backSet;
        page.firstSet = page.secondSet;
        page.secondSet = false;
        page.backSet = false;
    }
}
