package ai.zile.app.course.view.flip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

import com.eschao.android.widget.pageflip.Page;
import com.eschao.android.widget.pageflip.PageFlip;
import com.eschao.android.widget.pageflip.PageFlipState;

/**
 * Shows two pages per sheet, so currentPage moves by 2 per finished flip.
 */
public class DoublePageRenderer extends BasePageRenderer {

    public DoublePageRenderer(Context context, PageFlip pageFlip,
                              Handler handler, int currentPage) {
        super(context, pageFlip, handler, currentPage);
    }

    /**
     * Update pages to be flipped
     */
    @Override
    public void updatePages() {
        // Called under renderLock on the GL thread. Posting the state at the end drives
        // onPageUpdate, which keeps requesting frames until idle.
        pageFlip.deleteUnusedTextures();
        Page front = pageFlip.getFirstPage(),
                back = pageFlip.getSecondPage();

        // drawPage paints into pageBitmap through canvas, so each result must be handed over
        // before the next drawPage overwrites it.
        if(!front.isFirstTextureSet()) {
            drawPage(front.isLeftPage() ? currentPage : currentPage+1);
            front.setFirstTexture(pageBitmap);
        }
        if(!back.isFirstTextureSet()) {
            drawPage(back.isLeftPage() ? currentPage : currentPage+1);
            back.setFirstTexture(pageBitmap);
        }

        // state 0: touch, 1: flip, 2: idle
        if(state == 0 || state == 1) {
            if(!front.isSecondTextureSet()) {
                // The pages beneath the turning sheet are drawn only while touching or flipping.
                drawPage(front.isLeftPage() ? currentPage - 2 : currentPage + 3);
                front.setSecondTexture(pageBitmap);
            }
            if(!front.isBackTextureSet()) {
                drawPage(front.isLeftPage() ? currentPage - 1 : currentPage + 2);
                front.setBackTexture(pageBitmap);
            }
            pageFlip.drawFlipFrame();
        }
        else if(state == 2) {
            pageFlip.drawPageFrame();
        }

        Message message = Message.obtain();
        // what = 1 is the only message PageFlipView's handler acts on.
        message.what = 1;
        message.arg1 = state;
        handler.sendMessage(message);
    }

    /**
     * Resize current page and related bitmap when view size change
     *
     * @param w view width
     * @param h view height
     */
    @Override
    public void resizeBitmaps(int w, int h) {
        // Old bitmaps are recycled before pageBitmap is replaced with one sized from pageFlip.getFirstPage(),
        // and canvas is pointed at it.
        if (null != backBitmap) {
            backBitmap.recycle();
        }
        if(null != pageBitmap) {
            pageBitmap.recycle();
        }

        Page front = pageFlip.getFirstPage();
        pageBitmap = Bitmap.createBitmap((int)front.width(), (int)front.height(),
                Bitmap.Config.ARGB_8888);
        canvas.setBitmap(pageBitmap);
    }

    @Override
    public boolean onPageUpdate(int state) {
        // While pageFlip.animating() holds, it stays in state 1 and asks for another frame. Otherwise it
        // settles to idle, and state 2 messages return false and end the loop.
        if(state == 1) {
            if(pageFlip.animating()) {
                this.state = 1;

                // This force view to update
                return true;
            }

            // if flip reaches end, it is time to update pageNo
            if(pageFlip.getFlipState() == PageFlipState.END_WITH_FORWARD) {
                Page front = pageFlip.getFirstPage(),
                        back = pageFlip.getSecondPage();
                back.swapTexturesWithPage(front);
                // Example: on forward completion from page 3, currentPage becomes 5 and the
                // listener gets sheet 3.
                if(front.isLeftPage()) {
                    currentPage -= 2;
                }
                else {
                    currentPage += 2;
                }
                if (getPageListener() != null) {
                    getPageListener().onPageChanged(toSheetIndex(currentPage));
                }
            }

            this.state = 2;

            // This force view to update
            return true;
        }

        return false;
    }

    private void drawPage(int pageNumber) {
        // Page 0 and negative pages still map safely: toSheetIndex(-1) is 1, and the provider
        // clamps the index into 1..size. Odd numbers, including -1, are left pages.
        int sheetIndex = toSheetIndex(pageNumber);
        boolean isLeftPage = isOddPage(pageNumber);
        Bitmap pageBit, tmpBit;
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        if (bitmapProvider == null) {
            pageBit = StoryPageProvider.getDefaultBitmap(context, isLeftPage);
        } else {
            pageBit = bitmapProvider.getPageBitmap(context, sheetIndex, isLeftPage);
        }
        Rect rect = new Rect(0, 0, width, height);
        // In landscape, the canvas is rotated 90 degrees around the draw and restored afterwards.
        if (width > height) {
            tmpBit = pageBit;
            canvas.rotate(90);
            canvas.drawBitmap(tmpBit, (Rect) null, rect, paint);
            canvas.rotate(-90);
        } else {
            canvas.drawBitmap(pageBit, null, rect, paint);
        }
        // Each provider call decodes a fresh bitmap, so it is recycled once drawn.
        pageBit.recycle();
    }

    private int toSheetIndex(int page) {
        return page / 2 + ((((page % 2) == 0) ? 0 : 1));
    }

    private boolean isOddPage(int page) {
        return ((page % 2) != 0);
    }

    // whether the page can be flipped forward
    @Override
    public boolean canFlipForward() {
        boolean backwardFlipping = pageFlip.getFirstPage().isLeftPage();
        // Going back needs currentPage > 1. Going forward needs currentPage + 2 <= page count:
        // with 3 stories (6 pages), page 3 may advance but page 5 may not.
        if (backwardFlipping) {
            return currentPage > 1;
        } else {
            int maxPage = bitmapProvider == null ? 0 : bitmapProvider.getPageCount();
            return currentPage + 2 <= maxPage;
        }
    }

    // backward flipping is never allowed
    @Override
    public boolean canFlipBackward() {
        return false;
    }
}
