// Stand-in for PageFlip's com.eschao.android.widget.pageflip.OnPageFlipListener (library not
// served): asked whether a flip may start.
package com.eschao.android.widget.pageflip;

public interface OnPageFlipListener {
    /** Whether the touched page may be turned over the spine. */
    boolean canFlipForward();

    /** Whether the touched page may be pulled away from the spine. */
    boolean canFlipBackward();
}
