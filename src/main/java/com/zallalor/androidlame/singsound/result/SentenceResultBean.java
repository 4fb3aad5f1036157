/*
 * Gson target for the result object of a sentence-scoring reply, which SingEvaluator builds when
 * the request's coreType was en.sent.score. The fields and nested classes mirror the JSON keys.
 * Sentence-wide scores sit at the top, each word gets a DetailsBean with one PhoneBean per phone,
 * and per-phone totals go into StaticsBean. Keys missing from the JSON leave int fields at 0 and
 * object or list fields null. toString renders the scores as a multi-line text report.
 */
package com.zallalor.androidlame.singsound.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 评测结果转换实体类
 */
public class SentenceResultBean extends BaseResultBean {

    /**
     * rhythm : {"stress":1,"overall":84,"tone":1,"sense":89}
     * fluency : {"overall":100,"pause":1}
     * accuracy : 91
     * integrity : 100
     * details : [{"stressref":1,"liaisonref":1,"toneref":1,"char":"rt","score":84,"tonescore":84,"phone":[{"char":"r","pherr":0,"score":92},{"char":"t","pherr":-1,"score":76}],"end":1680,"senseref":1,"stressscore":71,"start":1430,"liaisonscore":0,"dur":250,"fluency":100,"sensescore":89},{"stressref":1,"liaisonref":1,"toneref":1,"char":"are","score":88,"tonescore":88,"phone":[{"char":"aa","pherr":-1,"score":89},{"char":"r","pherr":0,"score":87}],"end":1970,"senseref":1,"stressscore":98,"start":1680,"liaisonscore":0,"dur":290,"fluency":100,"sensescore":89},{"stressref":1,"liaisonref":1,"toneref":1,"char":"you","score":88,"tonescore":88,"phone":[{"char":"y","pherr":0,"score":99},{"char":"uw","pherr":-1,"score":78}],"end":2140,"senseref":1,"stressscore":98,"start":1970,"liaisonscore":0,"dur":170,"fluency":100,"sensescore":89},{"stressref":1,"liaisonref":1,"toneref":1,"char":"a","score":88,"tonescore":88,"phone":[{"char":"ah","pherr":0,"score":85}],"end":2300,"senseref":1,"stressscore":98,"start":2140,"liaisonscore":0,"dur":160,"fluency":100,"sensescore":89},{"stressref":1,"liaisonref":1,"toneref":1,"char":"fat","score":88,"tonescore":88,"phone":[{"char":"f","pherr":0,"score":98},{"char":"a","pherr":0,"score":79},{"char":"t","pherr":-1,"score":91}],"end":2580,"senseref":1,"stressscore":98,"start":2300,"liaisonscore":0,"dur":280,"fluency":100,"sensescore":89,"extraformatcos":0}]
     * statics : [{"score":86,"char":"aa","count":1},{"score":100,"char":"ah","count":1},{"score":94,"char":"r","count":3},{"score":77,"char":"t","count":2},{"score":92,"char":"uw","count":1},{"score":84,"char":"y","count":1},{"score":94,"char":"f","count":1},{"score":78,"char":"a","count":1},{"score":41,"char":"jh","count":1}]
     */

    private RhythmBean rhythm;
    /**
     * Object fields such as this stay null when the reply lacks the key.
     */
    private FluencyBean fluency;
    /**
     * An int score reads 0 both when the engine sent 0 and when the key was absent, and the two
     * cases cannot be told apart.
     */
    private int accuracy;
    private int integrity;
    /**
     * Kept in JSON order. In the sample above each word starts where the previous one ended, for
     * example rt ends at 1680 and are starts at 1680.
     */
    private List<DetailsBean> details;
    /**
     * Totals per phone across the sentence, stored exactly as the engine sends them; nothing here
     * recomputes them from details.
     */
    private List<StaticsBean> statics;

    public RhythmBean getRhythm() {
        return rhythm;
    }

    public void setRhythm(RhythmBean rhythm) {
        this.rhythm = rhythm;
    }

    public FluencyBean getFluency() {
        return fluency;
    }

    public void setFluency(FluencyBean fluency) {
        this.fluency = fluency;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getIntegrity() {
        return integrity;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public List<StaticsBean> getStatics() {
        return statics;
    }

    public void setStatics(List<StaticsBean> statics) {
        this.statics = statics;
    }


    /**
     * Holds the four rhythm values as sent; nothing in this class derives them.
     */
    public static class RhythmBean {
        /**
         * stress : 1
         * overall : 84
         * tone : 1
         * sense : 89
         */

        private int stress;
        private int overall;
        private int tone;
        private int sense;

        public int getStress() {
            return stress;
        }

        public void setStress(int stress) {
            this.stress = stress;
        }

        public int getOverall() {
            return overall;
        }

        public void setOverall(int overall) {
            this.overall = overall;
        }

        public int getTone() {
            return tone;
        }

        public void setTone(int tone) {
            this.tone = tone;
        }

        public int getSense() {
            return sense;
        }

        public void setSense(int sense) {
            this.sense = sense;
        }

    }

    /**
     * speed has no key in the sample above, so it reads 0 unless the engine sends it.
     */
    public static class FluencyBean {
        /**
         * overall : 100
         * pause : 1
         */

        private int overall;
        private int pause;
        private int speed;

        public int getPause() {
            return pause;
        }

        public void setPause(int pause) {
            this.pause = pause;
        }

        public int getOverall() {
            return overall;
        }

        public void setOverall(int overall) {
            this.overall = overall;
        }

        public int getSpeed() {
            return speed;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }
    }

    /**
     * One word of the sentence; its phone list breaks the word score down by phone.
     */
    public static class DetailsBean {
        /**
         * stressref : 1
         * liaisonref : 1
         * toneref : 1
         * char : rt
         * score : 84
         * tonescore : 84
         * phone : [{"char":"r","pherr":0,"score":92},{"char":"t","pherr":-1,"score":76}]
         * end : 1680
         * senseref : 1
         * stressscore : 71
         * start : 1430
         * liaisonscore : 0
         * dur : 250
         * fluency : 100
         * sensescore : 89
         */

        private int stressref;
        private int liaisonref;
        private int toneref;
        /**
         * Because char is a Java keyword, the field is named charX and this annotation maps the
         * JSON key onto it. Without the annotation Gson would look for a key named charX and leave
         * the field null.
         */
        @SerializedName("char")
        private String charX;
        private int score;
        private int tonescore;
        /**
         * start, end and dur agree in the sample: 1680 minus 1430 gives dur 250. Nothing here
         * checks or derives that relation.
         */
        private int end;
        private int senseref;
        private int stressscore;
        private int start;
        private int liaisonscore;
        private int dur;
        private int fluency;
        private int sensescore;
        /**
         * Null when a word has no phone key, and toString checks for that.
         */
        private List<PhoneBean> phone;

        public int getStressref() {
            return stressref;
        }

        public void setStressref(int stressref) {
            this.stressref = stressref;
        }

        public int getLiaisonref() {
            return liaisonref;
        }

        public void setLiaisonref(int liaisonref) {
            this.liaisonref = liaisonref;
        }

        public int getToneref() {
            return toneref;
        }

        public void setToneref(int toneref) {
            this.toneref = toneref;
        }

        public String getCharX() {
            return charX;
        }

        public void setCharX(String charX) {
            this.charX = charX;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getTonescore() {
            return tonescore;
        }

        public void setTonescore(int tonescore) {
            this.tonescore = tonescore;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public int getSenseref() {
            return senseref;
        }

        public void setSenseref(int senseref) {
            this.senseref = senseref;
        }

        public int getStressscore() {
            return stressscore;
        }

        public void setStressscore(int stressscore) {
            this.stressscore = stressscore;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getLiaisonscore() {
            return liaisonscore;
        }

        public void setLiaisonscore(int liaisonscore) {
            this.liaisonscore = liaisonscore;
        }

        public int getDur() {
            return dur;
        }

        public void setDur(int dur) {
            this.dur = dur;
        }

        public int getFluency() {
            return fluency;
        }

        public void setFluency(int fluency) {
            this.fluency = fluency;
        }

        public int getSensescore() {
            return sensescore;
        }

        public void setSensescore(int sensescore) {
            this.sensescore = sensescore;
        }

        public List<PhoneBean> getPhone() {
            return phone;
        }

        public void setPhone(List<PhoneBean> phone) {
            this.phone = phone;
        }

        /**
         * One phone of a word, with the score the engine gave it.
         */
        public static class PhoneBean {
            /**
             * char : r
             * pherr : 0
             * score : 92
             */

            @SerializedName("char")
            private String charX;
            /**
             * Kept as sent; the sample has both 0 and -1.
             */
            private int pherr;
            private int score;
            /**
             * Absent from the sample, so it stays null unless the engine sends it.
             */
            private String phid;     // 音标文本

            public String getPhid() {
                return phid;
            }

            public void setPhid(String phid) {
                this.phid = phid;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public String getCharX() {
                return charX;
            }

            public void setCharX(String charX) {
                this.charX = charX;
            }

            public int getPherr() {
                return pherr;
            }

            public void setPherr(int pherr) {
                this.pherr = pherr;
            }

        }

    }

    /**
     * One phone's total for the whole sentence.
     */
    public static class StaticsBean {
        /**
         * score : 86
         * char : aa
         * count : 1
         */

        private int score;
        /**
         * Same keyword mapping as in DetailsBean.
         */
        @SerializedName("char")
        private String charX;
        private int count;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getCharX() {
            return charX;
        }

        public void setCharX(String charX) {
            this.charX = charX;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * fluency must be non-null, because its overall score is read without a check. details and
     * statics may be null or empty and are then skipped.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());

        builder.append("精确度得分" + accuracy + "\n");
        builder.append("完整度得分" + integrity + "\n");
        builder.append("流利度得分" + fluency.getOverall() + "\n");
        if (details != null && details.size() > 0) {
            builder.append("\n[单词详情]\n");

            for (DetailsBean detailsBean : details) {
                // For the sample word rt this prints its score 84, followed by tab-indented lines
                // for r at 92 and t at 76.
                builder.append("单词[" + detailsBean.charX + "] ");
                builder.append("发音得分: " + detailsBean.score + "\n");
                if (detailsBean.getPhone() != null) {
                    for (DetailsBean.PhoneBean bean : detailsBean.getPhone()) {
                        // The outer class may read the private charX of its nested classes
                        // directly, as it does here.
                        builder.append("\t└音素[" + bean.charX + "]");
                        builder.append("发音得分: " + bean.getScore() + "\n");
                    }
                }
            }
        }

        if (statics != null && statics.size() > 0) {
            builder.append("\n[音素详情]\n");

            for (StaticsBean bean : statics) {
                builder.append("音素[" + bean.charX + "]");
                builder.append("发音得分: " + bean.score + "\n");
            }
        }
        return builder.toString();
    }
}
