/*
 * Holds one repeat-word level as a list of sections, each with an image, an audio and a text. The
 * bean and each section travel by Parcel; writeToParcel and the Parcel constructors must keep the
 * same order, since Parcel values carry no names and one mismatch shifts every later value.
 */
package ai.zile.app.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The repeat-the-word level: each section an image and an audio.
 * Parcel layout: sections, then the type ordinal or -1.
 */
public class RepeatWordBean extends BaseLevelBean implements Parcelable {

    /**
     * Null unless set; writeTypedList writes null as a -1 length, and createTypedArrayList reads
     * that back as null, not as an empty list.
     */
    private List<SectionsBean> sections;

    public RepeatWordBean() {
        super(LevelType.REPEAT_WORD);
    }

    /**
     * super sets REPEAT_WORD first, then the stored int replaces it: -1 gives a null type, and any
     * other value indexes LevelType.values(), so a value past the last constant throws
     * ArrayIndexOutOfBoundsException.
     */
    public RepeatWordBean(Parcel in) {
        super(LevelType.REPEAT_WORD);
        this.sections = in.createTypedArrayList(SectionsBean.CREATOR);
        int tmpMLevelType = in.readInt();
        this.mLevelType = tmpMLevelType == -1 ? null : LevelType.values()[tmpMLevelType];
    }

    public static final Creator<RepeatWordBean> CREATOR = new Creator<RepeatWordBean>() {
        @Override
        public RepeatWordBean createFromParcel(Parcel source) {
            return new RepeatWordBean(source);
        }

        @Override
        public RepeatWordBean[] newArray(int size) {
            return new RepeatWordBean[size];
        }
    };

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
        dest.writeTypedList(this.sections);
        // Stores the ordinal rather than the name, so the enum's constant order must match at
        // write and read; a null type becomes -1.
        dest.writeInt(this.mLevelType == null ? -1 : this.mLevelType.ordinal());
    }

    public static class SectionsBean implements Parcelable {

        private String image;
        private String audio;
/**
 * Written and read third, after audio, in both writeToParcel and the Parcel constructor.
 */
private String text;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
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

        protected SectionsBean(Parcel in) {
            this.image = in.readString();
            this.audio = in.readString();
    this.text = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.image);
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
