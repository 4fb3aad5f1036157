/*
 * Read-only holder for the activation status, the bilingual flag and the bilingual intro video
 * URL. The fields have no setters and default to 0, false and null.
 */
package ai.zile.app.device.bean;

/**
 * The kid's course (SKU) activation: status 1 means activated.
 */
public class SkuStatus {
    private int status;
    private boolean isBilingual;
    private String bilingualIntroductionVideoUrl;

    public int getStatus() {
        return status;
    }

    public boolean isIsBilingual() {
        return isBilingual;
    }

    public String getBilingualIntroductionVideoUrl() {
        return bilingualIntroductionVideoUrl;
    }
}
