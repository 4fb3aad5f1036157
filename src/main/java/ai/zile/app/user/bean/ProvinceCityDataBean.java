package ai.zile.app.user.bean;

import java.util.List;

/**
 * The region list the child's city picker offers: provinces, their cities and each city's areas.
 */
public class ProvinceCityDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String name;
        private List<CityBean> city;

        public String getName() { return name; }
        public List<CityBean> getCity() { return city; }

        public static class CityBean {
            private String name;
            private List<String> area;

            public String getName() { return name; }
            public List<String> getArea() { return area; }
        }
    }
}
