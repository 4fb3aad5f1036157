/*
 * Searches the area list for a keyword on the worker thread that Android's Filter provides. An
 * entry matches if the keyword is a case-insensitive prefix of its Chinese name, then of its
 * pinyin initials, then of its full pinyin, checked in that order. publishResults runs on the UI
 * thread and hands the list to the ResultListener, and does nothing if no listener is set. An
 * empty keyword returns the source list object itself rather than a copy.
 */
package ai.zile.app.login.device.area.adapter;

import ai.zile.app.base.utils.Logger;
import ai.zile.app.login.bean.AreaInfo;

import android.text.TextUtils;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AreaSearchFilter extends Filter {

    private List<AreaInfo> areaList;

    public AreaSearchFilter(List<AreaInfo> areaList) {
        this.areaList = areaList;
    }

    private ResultListener resultListener;

    public interface ResultListener {
        void onFiltered(List<AreaInfo> filteredList);
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
        Logger.logDebugTagged("AreaSearchFilter", "performFiltering begin------------------------------");

        FilterResults results = new FilterResults();

        // A null or empty keyword yields the whole source list, and a count of 0 when the source
        // is null.
        if (TextUtils.isEmpty(charSequence)) {
            results.values = areaList;
            results.count = areaList != null ? areaList.size() : 0;
        } else {
            List<AreaInfo> filteredList = new ArrayList<>();

            for (int i = 0; i < areaList.size(); i++) {
                AreaInfo areaInfo = areaList.get(i);

                // Each check ends with continue, so an entry that matches in more than one way is
                // added only once.
                if (matchesChinese((String) charSequence, areaInfo)) {
                    Logger.logDebugTagged("AreaSearchFilter", areaInfo + " matched Chinese, keyword is:" + charSequence);
                    filteredList.add(areaInfo);
                    continue;
                }

                if (matchesFirstSpell((String) charSequence, areaInfo)) {
                    Logger.logDebugTagged("AreaSearchFilter", areaInfo + " matched first spell, keyword is:" + charSequence);
                    filteredList.add(areaInfo);
                    continue;
                }

                if (matchesPinyin((String) charSequence, areaInfo)) {
                    Logger.logDebugTagged("AreaSearchFilter", areaInfo + " matched pinyin, keyword is:" + charSequence);
                    filteredList.add(areaInfo);
                    continue;
                }
            }

            results.values = filteredList;
            results.count = filteredList.size();
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence keyword, FilterResults filterResults) {
        Logger.logDebugTagged("AreaSearchFilter", "publishResults keyword:" + keyword + " find " + filterResults.count + " results");

        // Only a List result is passed on. When the keyword was empty and the source was null,
        // values is null and the listener is not called.
        if (filterResults.values != null && filterResults.values instanceof List) {
            List<AreaInfo> filteredList = (List) filterResults.values;
            Logger.logDebugTagged("AreaSearchFilter", filteredList.toString());
            Logger.logDebugTagged("AreaSearchFilter", "performFiltering end------------------------------");

            if (null != resultListener) {
                resultListener.onFiltered(filteredList);
            }
        }
    }

    /**
     * 中文匹配
     */
    private boolean matchesChinese(String keyword, AreaInfo areaInfo) {
        // Tests for a prefix: find() returns the leftmost occurrence, so requiring start() == 0
        // means the name begins with the keyword. Pattern.quote makes regex characters in the
        // keyword match literally. For example, "中" matches "中国". A keyword longer than the name
        // cannot match, so it is rejected without compiling a pattern.
        if (areaInfo == null || TextUtils.isEmpty(keyword) || TextUtils.isEmpty(areaInfo.getChinese())) {
            return false;
        }

        if (keyword.length() <= areaInfo.getChinese().length()) {
            Pattern pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE);

            Matcher matcher = pattern.matcher(areaInfo.getChinese());
            return matcher.find() && matcher.start() == 0;
        }

        return false;
    }

    /**
     * 首字母
     */
    private boolean matchesFirstSpell(String keyword, AreaInfo areaInfo) {
        // Works like the Chinese check but runs on the initials, ignoring case, so initials "zg"
        // match the keywords "Z" and "zG".
        if (areaInfo == null || TextUtils.isEmpty(keyword) || TextUtils.isEmpty(areaInfo.getPinyinFirstChars())) {
            return false;
        }

        if (keyword.length() <= areaInfo.getPinyinFirstChars().length()) {
            Pattern pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(areaInfo.getPinyinFirstChars());
            return matcher.find() && matcher.start() == 0;
        }

        return false;
    }

    /**
     * 拼音
     */
    private boolean matchesPinyin(String keyword, AreaInfo areaInfo) {
        if (areaInfo == null || TextUtils.isEmpty(keyword) || TextUtils.isEmpty(areaInfo.getPinyin())) {
            return false;
        }

        String pinyin = areaInfo.getPinyin();

        // Matches in both directions. If the pinyin is at least as long as the keyword, the
        // keyword must be a prefix of the pinyin. Otherwise the pinyin itself is compiled,
        // unquoted, as a pattern that must match at the start of the keyword. So pinyin "zhongguo"
        // matches the keyword "zhong" and also the keyword "zhongguoren".
        if (pinyin.length() >= keyword.length()) {

            Pattern pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(pinyin);
            return matcher.find() && matcher.start() == 0;
        } else {
            Pattern pattern = Pattern.compile(pinyin, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(keyword);
            return matcher.find() && matcher.start() == 0;
        }
    }
}
