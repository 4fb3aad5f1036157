// Stand-in for PageFlip's com.eschao.android.widget.pageflip.PageFlipState (library not served):
// the stages of a flip.
package com.eschao.android.widget.pageflip;

public enum PageFlipState {
    BEGIN_FLIP,
    FORWARD_FLIP,
    BACKWARD_FLIP,
    RESTORE_FLIP,
    END_FLIP,
    END_WITH_FORWARD,
    END_WITH_BACKWARD,
    END_WITH_RESTORE
}
