/*
 * A plain holder of playback settings: a per-song and a whole-list repeat count, a stop index, a
 * tips string and an attached LessenListBean.
 */
package ai.zile.app.schedule.bean;

public class ScheduleParams {

    /**
     * Both repeat counts start at 1, while stopIndex starts at 0 and tips and ext start as null
     * until a setter runs.
     */
    private int songRepeat = 1;
    private int allRepeat = 1;
    private int stopIndex;
    private String tips;
    private LessenListBean ext;

    public int getSongRepeat() {
        return songRepeat;
    }

    public void setSongRepeat(int songRepeat) {
        this.songRepeat = songRepeat;
    }

    public int getAllRepeat() {
        return allRepeat;
    }

    public void setAllRepeat(int allRepeat) {
        this.allRepeat = allRepeat;
    }

    public int getStopIndex() {
        return stopIndex;
    }

    public void setStopIndex(int stopIndex) {
        this.stopIndex = stopIndex;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public LessenListBean getExt() {
        return ext;
    }

    public void setExt(LessenListBean ext) {
        this.ext = ext;
    }
}
