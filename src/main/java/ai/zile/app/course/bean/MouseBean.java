/*
 * Holds a level tagged MOUSE as a list of sections, each an image string and an audio string. It
 * parcels the typed section list followed by the level-type ordinal. SectionsBean writes image
 * then audio, and its Parcel constructor reads them back in the same order.
 */
package ai.zile.app.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MouseBean extends BaseLevelBean implements Parcelable {

    /**
     * Null until set; a null list survives a parcel round trip as null.
     */
    private List<SectionsBean> sections;

    public MouseBean() {
        super(LevelType.MOUSE);
    }

    public MouseBean(Parcel in) {
        // The MOUSE tag passed to super is replaced by the int read after the sections, so the
        // parcelled tag wins.
        super(LevelType.MOUSE);
        this.sections = in.createTypedArrayList(SectionsBean.CREATOR);
        int tmpMLevelType = in.readInt();
        this.mLevelType = tmpMLevelType == -1 ? null : LevelType.values()[tmpMLevelType];
    }

    /**
     * Static CREATOR Android uses to rebuild MouseBean through the Parcel constructor.
     */
    public static final Creator<MouseBean> CREATOR = new Creator<MouseBean>() {
        @Override
        public MouseBean createFromParcel(Parcel source) {
            return new MouseBean(source);
        }

        @Override
        public MouseBean[] newArray(int size) {
            return new MouseBean[size];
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
        // Sections before the tag, matching the constructor's reads; swapping only one side shifts
        // the stream.
        dest.writeTypedList(this.sections);
        dest.writeInt(this.mLevelType == null ? -1 : this.mLevelType.ordinal());
    }

    /**
     * One section pairing an image string with an audio string, both nullable.
     */
    public static class SectionsBean implements Parcelable {

        private String image;
        private String audio;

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Image then audio; SectionsBean(Parcel) reads the same two strings in this order.
            dest.writeString(this.image);
            dest.writeString(this.audio);
        }

        public SectionsBean() {
        }

        protected SectionsBean(Parcel in) {
            this.image = in.readString();
            this.audio = in.readString();
        }

        public static final Parcelable.Creator<SectionsBean> CREATOR = new Parcelable.Creator<SectionsBean>() {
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
