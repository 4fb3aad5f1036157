package com.zallalor.androidlame.singsound.result;

/**
 * 评测结果基类: the overall score every evaluation answers, and the reference text that was read.
 */
public class BaseResultBean {

    private int overall;
    private String refText;

    public int getOverall() {
        return overall;
    }

    public void setOverall(int overall) {
        this.overall = overall;
    }

    public String getRefText() {
        return refText;
    }

    public void setRefText(String refText) {
        this.refText = refText;
    }

    @Override
    public String toString() {
        return "原文: " + refText + "\n总分: " + overall + "\n";
    }
}
