package ai.zile.app.discover.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An animation type on discover home: its name and first few animations.
 */
public class HomeAnimoInfo implements Serializable {
    private int type;
    private String name;
    private List<AnimoBean> animations;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<AnimoBean> getAnimations() {
        return animations;
    }

    /**
     * One animation; every field goes into the push content under its own name.
     */
    public static class AnimoBean extends ContentAnimo.ListBean {
    }
}
