package ai.zile.app.course.bean;

import java.util.ArrayList;

/**
 * What the parent lesson's album screen shows in its head: the lesson's titles, cover and stars,
 * its album and id, and the videos already watched.
 */
public class ParentCourseDetailShowBean {
    private int id;
    private String imgURL;
    private ArrayList<Integer> alreadyItem;
    private int stars;
    private int albumId;
    private String title1;
    private String title2;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getImgURL() { return imgURL; }
    public void setImgURL(String imgURL) { this.imgURL = imgURL; }
    public ArrayList<Integer> getAlreadyItem() { return alreadyItem; }
    public void setAlreadyItem(ArrayList<Integer> alreadyItem) { this.alreadyItem = alreadyItem; }
    public int getStars() { return stars; }
    public void setStars(int stars) { this.stars = stars; }
    public int getAlbumId() { return albumId; }
    public void setAlbumId(int albumId) { this.albumId = albumId; }
    public String getTitle1() { return title1; }
    public void setTitle1(String title1) { this.title1 = title1; }
    public String getTitle2() { return title2; }
    public void setTitle2(String title2) { this.title2 = title2; }
}
