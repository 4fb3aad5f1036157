// Stand-in for PageFlip's com.eschao.android.widget.pageflip.PageFlipException (library not
// served): thrown when PageFlip cannot be set up for a surface.
package com.eschao.android.widget.pageflip;

public class PageFlipException extends Exception {
    public PageFlipException(String message) {
        super(message);
    }
}
