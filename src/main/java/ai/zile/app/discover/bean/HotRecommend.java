/*
 * Wraps one Albums list, passed through unchanged by its getter and setter.
 */
package ai.zile.app.discover.bean;

import java.util.List;

public class HotRecommend {
    private List<Albums> list;

    public List<Albums> getList() {
        return list;
    }

    public void setList(List<Albums> list) {
        this.list = list;
    }
}
