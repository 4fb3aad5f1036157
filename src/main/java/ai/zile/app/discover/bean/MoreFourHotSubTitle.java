package ai.zile.app.discover.bean;

/**
 * A tab of the "four hot" page: its title and the type or field id its list loads.
 */
public class MoreFourHotSubTitle {
    private final String name;
    private final int id;

    public MoreFourHotSubTitle(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
