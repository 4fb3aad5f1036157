package ai.zile.app.user.bean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The header row of a favourites page: its title, the song/story type and the count text.
 */
public class FavoriteItemHeadBean {
    public String name;
    public int type;
    public String total;
    public HashMap<String, String> map = new HashMap<>();
    public ArrayList<Integer> audioIds = new ArrayList<>();

    public String getName() { return name; }
    public int getType() { return type; }
    public String getTotal() { return total; }
}
