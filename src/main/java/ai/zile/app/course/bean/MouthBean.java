/*
 * Holds one mouth-shape level's sections and carries it between components as a Parcelable.
 * writeToParcel writes the section list, each section through SectionsBean's own writeToParcel,
 * then the level type ordinal, and the Parcel constructor reads them back in that order.
 * SectionsBean writes and reads its five strings in a fixed order too. A field added to either
 * class must go into the write and the read at the same position, or every later value is read
 * from the wrong place.
 */
package ai.zile.app.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The mouth-shape word level: each section an animation, an image and an audio.
 * Parcel layout: sections, then the type ordinal or -1.
 */
public class MouthBean extends BaseLevelBean implements Parcelable {

    private List<SectionsBean> sections;

    public MouthBean() {
        super(LevelType.MOUTH);
    }

    public MouthBean(Parcel in) {
        // Both constructors fix the type to MOUTH; this one then overwrites it with the stored
        // value.
        super(LevelType.MOUTH);
        // A list written as null comes back null here, not empty.
        this.sections = in.createTypedArrayList(SectionsBean.CREATOR);
        int tmpMLevelType = in.readInt();
        // -1 restores null; any other value indexes LevelType.values(), so the enum order must
        // match between writer and reader.
        this.mLevelType = tmpMLevelType == -1 ? null : LevelType.values()[tmpMLevelType];
    }

    public static final Creator<MouthBean> CREATOR = new Creator<MouthBean>() {
        @Override
        public MouthBean createFromParcel(Parcel source) {
            return new MouthBean(source);
        }

        @Override
        public MouthBean[] newArray(int size) {
            return new MouthBean[size];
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
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.sections);
        dest.writeInt(this.mLevelType == null ? -1 : this.mLevelType.ordinal());
    }

    public static class SectionsBean implements Parcelable {

        /**
         * Any of the five strings may be null; writeString and readString carry null through.
         */
        private String anim;
        private String image;
        private String audio;
private String text;
private String video;

        public String getAnim() {
            return anim;
        }

        public void setAnim(String anim) {
            this.anim = anim;
        }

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

public String getVideo() {
    return video;
}

public void setVideo(String video) {
    this.video = video;
}

        public SectionsBean() {
        }

        /**
         * Reads anim, image, audio, text and video, the order that writeToParcel below uses.
         */
        protected SectionsBean(Parcel in) {
            this.anim = in.readString();
            this.image = in.readString();
            this.audio = in.readString();
    this.text = in.readString();
    this.video = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.anim);
            dest.writeString(this.image);
            dest.writeString(this.audio);
    dest.writeString(this.text);
    dest.writeString(this.video);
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
