/*
 * Holds one show-time level: a title, audio and cover for the whole level plus a list of sections,
 * each a left image, a right image, an audio and a text. The bean and its sections are both
 * Parcelable, written field by field in a fixed order that the Parcel constructors read back in
 * the same order.
 */
package ai.zile.app.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The show-time level: each section a left and right image and an audio.
 * Parcel layout: sections, then the type ordinal or -1.
 */
public class ShowTimeBean extends BaseLevelBean implements Parcelable {

    /**
     * Null when unset; a Parcel round trip keeps null as null rather than an empty list, because
     * writeTypedList marks it with a -1 length.
     */
    private List<SectionsBean> sections;
    private String title;
    private String audio;
    private String cover;

    public ShowTimeBean() {
        super(LevelType.SHOW_TIME);
    }

    /**
     * Reads sections, title, audio, cover and the type in writeToParcel's order. super sets
     * SHOW_TIME, then the stored int replaces it: -1 yields null, and other values index
     * LevelType.values().
     */
    public ShowTimeBean(Parcel in) {
        super(LevelType.SHOW_TIME);
        this.sections = in.createTypedArrayList(SectionsBean.CREATOR);
        this.title = in.readString();
        this.audio = in.readString();
        this.cover = in.readString();
        int tmpMLevelType = in.readInt();
        this.mLevelType = tmpMLevelType == -1 ? null : LevelType.values()[tmpMLevelType];
    }

    public static final Creator<ShowTimeBean> CREATOR = new Creator<ShowTimeBean>() {
        @Override
        public ShowTimeBean createFromParcel(Parcel source) {
            return new ShowTimeBean(source);
        }

        @Override
        public ShowTimeBean[] newArray(int size) {
            return new ShowTimeBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<SectionsBean> getSections() {
        return sections;
    }

    public void setSections(List<SectionsBean> sections) {
        this.sections = sections;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The full order is sections, title, audio, cover, type; a new field must go in at the
        // same place here and in the Parcel constructor.
        dest.writeTypedList(this.sections);
        dest.writeString(this.title);
        dest.writeString(this.audio);
        dest.writeString(this.cover);
        // Writes the ordinal: a null type is written as -1 and read back as null, even though the
        // Parcel constructor set SHOW_TIME first.
        dest.writeInt(this.mLevelType == null ? -1 : this.mLevelType.ordinal());
    }

    public static class SectionsBean implements Parcelable {

        private String imageL;
        private String imageR;
        private String audio;
        private String text;

        public String getImageL() {
            return imageL;
        }

        public void setImageL(String imageL) {
            this.imageL = imageL;
        }

        public String getImageR() {
            return imageR;
        }

        public void setImageR(String imageR) {
            this.imageR = imageR;
        }

        public String getAudio() {
            return audio;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public SectionsBean() {
        }

        /**
         * Reads imageL, imageR, audio, text, matching the section's writeToParcel; a reordered
         * read would swap the left and right images without any error.
         */
        protected SectionsBean(Parcel in) {
            this.imageL = in.readString();
            this.imageR = in.readString();
            this.audio = in.readString();
            this.text = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.imageL);
            dest.writeString(this.imageR);
            dest.writeString(this.audio);
            dest.writeString(this.text);
        }

        public static final Creator<SectionsBean> CREATOR = new Creator<SectionsBean>() {
            @Override
            public SectionsBean createFromParcel(Parcel source) {
                return new SectionsBean(source);
            }

            @Override
            public SectionsBean[] newArray(int size) {
                return new SectionsBean[size];
            }
        };
    }
}
