package ai.zile.app.base.bean;

import java.util.List;

/**
 * Coupons handed to the user on the discover screen.
 */
public class Coupon {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
