package ai.zile.app.course.utils

/**
 * ClassName:BottomSheetState
 * Description: bottomSheet view 展示的不同状态
 */
enum class BottomSheetState {
    /**
     * A separate enum from the one in the device panel package, despite sharing its name.
     */
    EXPANDED,
    COLLAPSED,
    INTERNEDIATE
}
