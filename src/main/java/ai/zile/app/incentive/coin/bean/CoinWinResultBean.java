package ai.zile.app.incentive.coin.bean;

/**
 * Answer of /incentive/api/v1/coin/aienglish/win: the kid's coin balance after the win.
 */
public class CoinWinResultBean {
    private int coinCount;

    public int getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }
}
