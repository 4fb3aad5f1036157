package ai.zile.app.device.panel

/**
 * ClassName:BottomSheetState
 * Description: bottomSheet view 展示的不同状态
 */
enum class BottomSheetState {
    /**
     * A separate enum from the one in the course utils package; the two types are not
     * interchangeable.
     */
    EXPANDED,
    COLLAPSED,
    INTERNEDIATE
}
