package ai.zile.app.course.bean;

import java.util.List;

/**
 * A lesson's script: its version ("ver") and its levels, each a list of sections.
 */
public class LessonLevels {
    private int version;
    private List<List<BaseLevelBean>> levels;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public List<List<BaseLevelBean>> getLevels() {
        return levels;
    }

    public void setLevels(List<List<BaseLevelBean>> levels) {
        this.levels = levels;
    }
}
