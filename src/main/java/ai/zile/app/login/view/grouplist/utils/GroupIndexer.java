package ai.zile.app.login.view.grouplist.utils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Sorts items by a Chinese sort key in pinyin order and gives each item its group: the first
 * letter of the key's pinyin ("#" for keys that start with no letter or Chinese character).
 */
public abstract class GroupIndexer<T> {
    /**
     * The first character of each pinyin initial from A to Z, in Chinese collation order: a key
     * sorting at or after one of them and before the next starts with that letter.
     */
    private static final String[] BOUNDARIES = {"阿", "芭", "擦", "搭", "蛾", "发", "噶", "哈", "击", "喀", "垃", "妈",
            "拿", "哦", "啪", "期", "然", "撒", "塌", "挖", "昔", "压", "匝"};
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private final Collator collator = Collator.getInstance(Locale.CHINA);

    public abstract String getSortKey(T data);

    public void sort(List<T> list) {
        Collections.sort(list, (a, b) -> collator.compare(getSortKey(a), getSortKey(b)));
    }

    /**
     * The group of every item, in list order (one entry per item).
     */
    public List<String> getGroups(List<T> list) {
        List<String> groups = new ArrayList<>();
        for (T data : list) {
            groups.add(groupOf(getSortKey(data)));
        }
        return groups;
    }

    private String groupOf(String key) {
        if (key == null || key.isEmpty()) {
            return "#";
        }
        char first = key.charAt(0);
        if (first < 0x80) {
            return Character.isLetter(first) ? String.valueOf(Character.toUpperCase(first)) : "#";
        }
        if (collator.compare(key, BOUNDARIES[0]) < 0) {
            return "#";
        }
        int i = BOUNDARIES.length - 1;
        while (i > 0 && collator.compare(key, BOUNDARIES[i]) < 0) {
            i--;
        }
        return String.valueOf(LETTERS.charAt(i));
    }
}
