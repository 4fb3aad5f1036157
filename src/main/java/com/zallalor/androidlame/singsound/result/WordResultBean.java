/*
 * Adds a score for each word to the base result, and toString prints the base lines followed by
 * one line per word.
 */
package com.zallalor.androidlame.singsound.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 单词评测结果: the overall score and each word's score.
 */
public class WordResultBean extends BaseResultBean {

    private List<DetailsBean> details;

    public List<DetailsBean> getDetails() {
        return details;
    }

    public static class DetailsBean {
        /**
         * Gson reads the JSON key "char" into charX, because char is a Java keyword and cannot be
         * a field name.
         */
        @SerializedName("char")
        private String charX;
        private int score;

        public String getCharX() {
            return charX;
        }

        public int getScore() {
            return score;
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(super.toString());
        // details is null when the JSON has no such key; only the base lines print then. For
        // example, overall 80 with word "cat" scoring 90 appends "单词[cat] 发音得分: 90".
        if (details != null) {
            for (DetailsBean bean : details) {
                builder.append("单词[").append(bean.charX).append("] 发音得分: ").append(bean.score).append("\n");
            }
        }
        return builder.toString();
    }
}
