/*
 * Holds one story level: a title, cover and audio for the story, and a list of pages, each with a
 * left and a right image, an audio, a textEN and a textCN. The bean and each page are Parcelable;
 * nothing is derived, and the Parcel constructors must read in exactly the order writeToParcel
 * writes.
 */
package ai.zile.app.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The story level: a title, cover and audio, and its pages (left and right image, audio).
 * Parcel layout: title, cover, audio, stories, then the type ordinal or -1.
 */
public class StoryBean extends BaseLevelBean implements Parcelable {

    private String title;
    private String cover;
    private String audio;
    /**
     * Null when unset; it stays null after a Parcel round trip, since writeTypedList writes a -1
     * length that createTypedArrayList reads back as null.
     */
    private List<StoriesBean> stories;

    public StoryBean() {
        super(LevelType.STORY);
    }

    /**
     * Unlike in ShowTimeBean, the list comes after the three Strings here. super sets STORY, then
     * the stored int replaces it: -1 leaves the type null, and any other value picks the
     * LevelType.values() entry at that index.
     */
    public StoryBean(Parcel in) {
        super(LevelType.STORY);
        this.title = in.readString();
        this.cover = in.readString();
        this.audio = in.readString();
        this.stories = in.createTypedArrayList(StoriesBean.CREATOR);
        int tmpMLevelType = in.readInt();
        this.mLevelType = tmpMLevelType == -1 ? null : LevelType.values()[tmpMLevelType];
    }

    public static final Creator<StoryBean> CREATOR = new Creator<StoryBean>() {
        @Override
        public StoryBean createFromParcel(Parcel source) {
            return new StoryBean(source);
        }

        @Override
        public StoryBean[] newArray(int size) {
            return new StoryBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public List<StoriesBean> getStories() {
        return stories;
    }

    public void setStories(List<StoriesBean> stories) {
        this.stories = stories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.cover);
        dest.writeString(this.audio);
        dest.writeTypedList(this.stories);
        // In ordinal form a null type goes out as -1; the enum's constant order must be the same
        // on both sides of the Parcel.
        dest.writeInt(this.mLevelType == null ? -1 : this.mLevelType.ordinal());
    }

    public static class StoriesBean implements Parcelable {

        private String imageL;
        private String imageR;
        private String audio;
/**
 * textEN and textCN are written and read after audio, textEN first; both orders must change
 * together.
 */
private String textEN;
private String textCN;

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

public String getTextEN() {
    return textEN;
}

public void setTextEN(String textEN) {
    this.textEN = textEN;
}

public String getTextCN() {
    return textCN;
}

public void setTextCN(String textCN) {
    this.textCN = textCN;
}

        public StoriesBean() {
        }

        /**
         * Reads imageL, imageR, audio, textEN, textCN, so a page written in that order comes back
         * field for field.
         */
        protected StoriesBean(Parcel in) {
            this.imageL = in.readString();
            this.imageR = in.readString();
            this.audio = in.readString();
    this.textEN = in.readString();
    this.textCN = in.readString();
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
    dest.writeString(this.textEN);
    dest.writeString(this.textCN);
        }

        /**
         * Lets createTypedArrayList rebuild each page; newArray just allocates a null-filled array
         * of the given size.
         */
        public static final Creator<StoriesBean> CREATOR = new Creator<StoriesBean>() {
            @Override
            public StoriesBean createFromParcel(Parcel source) {
                return new StoriesBean(source);
            }

            @Override
            public StoriesBean[] newArray(int size) {
                return new StoriesBean[size];
            }
        };
    }
}
