/*
 * Holds a level tagged LISTEN_CHOOSE as sections, each pairing one question (audio and text) with
 * a list of options (image and text), and carries that tree through an Android Parcel. The outer
 * bean writes the typed section list and then the level-type ordinal. Each section writes its
 * question with writeParcelable, then its typed option list. Every Parcel constructor reads in the
 * same order its writeToParcel wrote, so the two sides must change together.
 */
package ai.zile.app.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ListenChooseBean extends BaseLevelBean implements Parcelable {

    /**
     * Null until set; a null list is written as a marker and read back as null.
     */
    private List<SectionsBean> sections;

    public ListenChooseBean(Parcel in) {
        // LISTEN_CHOOSE is only the starting tag; the int read after the sections replaces it, and
        // -1 leaves it null.
        super(LevelType.LISTEN_CHOOSE);
        this.sections = in.createTypedArrayList(SectionsBean.CREATOR);
        int tmpMLevelType = in.readInt();
        this.mLevelType = tmpMLevelType == -1 ? null : LevelType.values()[tmpMLevelType];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sections first, tag second, the same sequence the Parcel constructor reads.
        dest.writeTypedList(this.sections);
        dest.writeInt(this.mLevelType == null ? -1 : this.mLevelType.ordinal());
    }

    public ListenChooseBean() {
        super(LevelType.LISTEN_CHOOSE);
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

    /**
     * Static CREATOR Android uses to rebuild ListenChooseBean; it calls the Parcel constructor.
     */
    public static final Parcelable.Creator<ListenChooseBean> CREATOR = new Parcelable.Creator<ListenChooseBean>() {
        @Override
        public ListenChooseBean createFromParcel(Parcel source) {
            return new ListenChooseBean(source);
        }

        @Override
        public ListenChooseBean[] newArray(int size) {
            return new ListenChooseBean[size];
        }
    };

    /**
     * One question with its answer choices; either part may be null and still round-trips.
     */
    public static class SectionsBean implements Parcelable {

        private QuestionBean question;
        private List<OptionsBean> options;

        public QuestionBean getQuestion() {
            return question;
        }

        public void setQuestion(QuestionBean question) {
            this.question = question;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable stores the object's class name ahead of its fields, so the reader
            // can find QuestionBean's CREATOR; a null question goes in as a null marker.
            dest.writeParcelable(this.question, flags);
            dest.writeTypedList(this.options);
        }

        public SectionsBean() {
        }

        protected SectionsBean(Parcel in) {
            // The loader passed here must be able to find QuestionBean by the class name written
            // earlier; QuestionBean's own loader is used.
            this.question = in.readParcelable(QuestionBean.class.getClassLoader());
            // Options follow the question in the stream, so this read must stay after
            // readParcelable.
            this.options = in.createTypedArrayList(OptionsBean.CREATOR);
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

        /**
         * The prompt of a section, made of an audio string and a text string.
         */
        public static class QuestionBean implements Parcelable {

            private String audio;
            private String text;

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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Audio then text; QuestionBean(Parcel) reads them in that same order.
                dest.writeString(this.audio);
                dest.writeString(this.text);
            }

            public QuestionBean() {
            }

            protected QuestionBean(Parcel in) {
                this.audio = in.readString();
                this.text = in.readString();
            }

            public static final Parcelable.Creator<QuestionBean> CREATOR = new Parcelable.Creator<QuestionBean>() {
                @Override
                public QuestionBean createFromParcel(Parcel source) {
                    return new QuestionBean(source);
                }

                @Override
                public QuestionBean[] newArray(int size) {
                    return new QuestionBean[size];
                }
            };
        }

        /**
         * One answer choice with image and text; unlike QuestionBean it carries no audio.
         */
        public static class OptionsBean implements Parcelable {

            private String image;
            private String text;

            public OptionsBean() {
            }

            /**
             * Reads image then text, matching the order writeToParcel below uses.
             */
            protected OptionsBean(Parcel in) {
                this.image = in.readString();
                this.text = in.readString();
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Image first, then text; changing this order means changing OptionsBean(Parcel)
                // too.
                dest.writeString(this.image);
                dest.writeString(this.text);
            }

            public static final Parcelable.Creator<OptionsBean> CREATOR = new Parcelable.Creator<OptionsBean>() {
                @Override
                public OptionsBean createFromParcel(Parcel source) {
                    return new OptionsBean(source);
                }

                @Override
                public OptionsBean[] newArray(int size) {
                    return new OptionsBean[size];
                }
            };
        }
    }
}
