/*
 * Holds a level tagged FLIP_CARD as a list of sections, each a list of cards with image, text and
 * audio strings, and moves the whole tree through an Android Parcel. The outer bean writes the
 * typed section list and then the level-type ordinal. Each SectionsBean writes only its card list,
 * and each CardsBean writes its three strings. Every Parcel constructor reads in exactly its
 * writer's order, so a change on one side must be mirrored on the other.
 */
package ai.zile.app.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FlipCardBean extends BaseLevelBean implements Parcelable {

    /**
     * Null until set; writeTypedList marks a null list, and createTypedArrayList turns that mark
     * back into null.
     */
    private List<SectionsBean> sections;

    public FlipCardBean() {
        super(LevelType.FLIP_CARD);
    }

    public FlipCardBean(Parcel in) {
        // The fixed FLIP_CARD tag is only a starting value, because the int read last overwrites
        // it with whatever tag was parcelled.
        super(LevelType.FLIP_CARD);
        this.sections = in.createTypedArrayList(SectionsBean.CREATOR);
        int tmpMLevelType = in.readInt();
        this.mLevelType = tmpMLevelType == -1 ? null : LevelType.values()[tmpMLevelType];
    }

    /**
     * Static CREATOR that Android looks up to rebuild FlipCardBean; it simply calls the Parcel
     * constructor.
     */
    public static final Creator<FlipCardBean> CREATOR = new Creator<FlipCardBean>() {
        @Override
        public FlipCardBean createFromParcel(Parcel source) {
            return new FlipCardBean(source);
        }

        @Override
        public FlipCardBean[] newArray(int size) {
            return new FlipCardBean[size];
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
        // Sections are written before the tag because the Parcel constructor reads them first;
        // reordering only one side shifts every later read.
        dest.writeTypedList(this.sections);
        dest.writeInt(this.mLevelType == null ? -1 : this.mLevelType.ordinal());
    }


    /**
     * One group of cards; parcels nothing but its card list, so it round-trips as long as
     * CardsBean does.
     */
    public static class SectionsBean implements Parcelable {
        private List<CardsBean> cards;

        public List<CardsBean> getCards() {
            return cards;
        }

        public void setCards(List<CardsBean> cards) {
            this.cards = cards;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.cards);
        }

        public SectionsBean() {
        }

        protected SectionsBean(Parcel in) {
            this.cards = in.createTypedArrayList(CardsBean.CREATOR);
        }

        /**
         * Used both by FlipCardBean's createTypedArrayList call and by Android when rebuilding a
         * section alone.
         */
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
         * A single card of three strings, any of which may be null and still parcels.
         */
        public static class CardsBean implements Parcelable {

            private String audio;
            private String image;
            private String text;

            public String getAudio() {
                return audio;
            }

            public void setAudio(String audio) {
                this.audio = audio;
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
                // Writes image, text, audio, which is not the field declaration order;
                // CardsBean(Parcel) reads the same sequence, so the two must change together.
                dest.writeString(this.image);
                dest.writeString(this.text);
                dest.writeString(this.audio);
            }

            public CardsBean() {
            }

            protected CardsBean(Parcel in) {
                this.image = in.readString();
                this.text = in.readString();
                this.audio = in.readString();
            }

            public static final Parcelable.Creator<CardsBean> CREATOR = new Parcelable.Creator<CardsBean>() {
                @Override
                public CardsBean createFromParcel(Parcel source) {
                    return new CardsBean(source);
                }

                @Override
                public CardsBean[] newArray(int size) {
                    return new CardsBean[size];
                }
            };
        }
    }
}
