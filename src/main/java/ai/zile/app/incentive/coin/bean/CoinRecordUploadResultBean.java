/*
 * Holds the reply to a batch upload: two index arrays and a coin count.
 */
package ai.zile.app.incentive.coin.bean;

public class CoinRecordUploadResultBean {
    private int[] successIndices;
    private int[] failedIndices;
    private int coinCount;

    /**
     * Only coinCount gets a default; both index arrays stay null until set, so readers must check
     * for null before iterating.
     */
    public CoinRecordUploadResultBean() {
        this.coinCount = 0;
    }

    public int[] getSuccessIndices() {
        return successIndices;
    }

    public void setSuccessIndices(int[] successIndices) {
        this.successIndices = successIndices;
    }

    public int[] getFailedIndices() {
        return failedIndices;
    }

    public void setFailedIndices(int[] failedIndices) {
        this.failedIndices = failedIndices;
    }

    public int getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }
}
