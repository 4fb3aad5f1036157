/*
 * Groups four string constants, and NONE matches the default memo of CoinRecordBean.
 */
package ai.zile.app.incentive.coin.bean;

public interface CoinScene {
    public static final String NONE = "none";
    public static final String GAME = "game";
    public static final String SHOWTIME = "showtime";
    public static final String REPORT = "report";
}
