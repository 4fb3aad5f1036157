package ai.zile.app.base.utils;

public class AspectUtils {

    /**
     * 获取宽除以高( aspectRatioWH ) 的比例
     * @return 宽除以高( aspectRatioWH ) 的比例
     */
    public static float getAspectRatio(){
        // Width over height is 0.625, so a view 200 wide is 320 high.
        return 2f/3.2f;
    }
}
