/*
 * Wraps a list of reading-history entries and answers questions about them by position. Any
 * position at or past the end is treated as an empty slot.
 */
package ai.zile.app.schedule.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PunchCardReadBean implements Serializable {
    private ArrayList<SignInDetailBean.ReadingHistoryBean> list = new ArrayList<>();

    public ArrayList<SignInDetailBean.ReadingHistoryBean> getList() {
        return list;
    }

    public void setList(ArrayList list) {
        this.list = list;
    }

    /**
     * Returns "" when position >= size, such as position 2 of a two-item list. A negative position
     * reaches get and throws.
     */
    public String getImg(int position) {
        return list.size() <= position ? "" : list.get(position).getCover_img();
    }

    /**
     * True only when getImg gives a non-empty string, so slots past the end report false.
     */
    public boolean ishow(int position) {
        return !getImg(position).equals("");
    }

    public boolean ishowCancel(int position){
        return list.size() <= position ? false : list.get(position).isIshowCancel();
    }
}
