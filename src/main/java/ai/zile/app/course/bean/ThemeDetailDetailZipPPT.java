/*
 * Pairs one PPT detail with one video detail in a holder that is set once by the constructor and
 * only read through two getters.
 */
package ai.zile.app.course.bean;

public class ThemeDetailDetailZipPPT {
    private ThemeDetailDetailPPT ppt;
    private ThemeDetailDetailVideo video;

    public ThemeDetailDetailZipPPT(ThemeDetailDetailPPT ppt, ThemeDetailDetailVideo video) {
        this.ppt = ppt;
        this.video = video;
    }

    public ThemeDetailDetailPPT getPpt() {
        return ppt;
    }

    public ThemeDetailDetailVideo getVideo() {
        return video;
    }
}
