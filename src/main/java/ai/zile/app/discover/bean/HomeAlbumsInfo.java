package ai.zile.app.discover.bean;

import java.util.List;

/**
 * A recommended field shown as a row of albums on discover home.
 */
public class HomeAlbumsInfo {
    private int id;
    private String name;
    private List<Albums> albums;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Albums> getAlbums() {
        return albums;
    }

    public void setAlbums(List<Albums> albums) {
        this.albums = albums;
    }
}
