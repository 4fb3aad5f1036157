/*
 * Wraps a public list of video-history entries. It returns each entry's cover image or name by
 * position, or "" for any position at or past the end of the list.
 */
package ai.zile.app.schedule.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PunchCardVideoBean implements Serializable {
    public ArrayList<SignInDetailBean.VideoHistoryBean> list = new ArrayList<>();

    public ArrayList<SignInDetailBean.VideoHistoryBean> getList() {
        return list;
    }

    public void setList(ArrayList list) {
        this.list = list;
    }

    public String getImg(int position) {
        return list.size() <= position ? "" : list.get(position).getAvCoverImg();
    }

    /**
     * Uses the same bounds rule as getImg; a negative position reaches get and throws.
     */
    public String getName(int position) {
        return list.size() <= position ? "" : list.get(position).getAvName();
    }
}
