/*
 * Read-only course record for the shop list. It has only getters; id and stage are ints, and
 * everything else is text or a flag.
 */
package ai.zile.app.discover.bean;

/**
 * A course on sale in the course shop. courseType "体验课" marks a trial course; h5Url is its
 * detail page.
 */
public class CourseInfo {
    private int id;
    private String title;
    private String description;
    private String label;
    private String courseType;
    private int stage;
    private String salesVolume;
    /**
     * Prices and sales volume are kept as strings, so they are shown as given and are not parsed
     * or compared as numbers here.
     */
    private String sellingPrice;
    private String originalPrice;
    /**
     * sellOut is a plain flag; nothing here ties it to salesVolume.
     */
    private boolean sellOut;
    private String h5Url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLabel() {
        return label;
    }

    public String getCourseType() {
        return courseType;
    }

    public int getStage() {
        return stage;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public boolean isSellOut() {
        return sellOut;
    }

    public String getH5Url() {
        return h5Url;
    }
}
