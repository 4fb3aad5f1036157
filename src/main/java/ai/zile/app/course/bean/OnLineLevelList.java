/*
 * Holds a level list as plain getters and setters around one List of ListBean. Each ListBean
 * carries three int ids, a type String, a script kept as a String, and a ResourceConfigBean. Only
 * ResourceConfigBean is Parcelable; ListBean and the outer class are not, so of these types only
 * the resource config can be written to a Parcel.
 */
package ai.zile.app.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The level list the level-map page hands over (updateLevelList): one entry per level, in the
 * order of the level map, with its online section id, type, script and opening resources.
 */
public class OnLineLevelList {
    /**
     * Null until setList is called; getList returns this same List object, not a copy, so a caller
     * that changes it changes this bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Not Parcelable, unlike its ResourceConfigBean; unset ints read as 0 and unset Strings as
     * null.
     */
    public static class ListBean {
        private int id;
        private int levelId;
        private int lessonId;
        private String type;
        /**
         * Kept as a String; nothing in this class parses it.
         */
        private String scriptJson;
        private ResourceConfigBean resourceConfig;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLevelId() {
            return levelId;
        }

        public void setLevelId(int levelId) {
            this.levelId = levelId;
        }

        public int getLessonId() {
            return lessonId;
        }

        public void setLessonId(int lessonId) {
            this.lessonId = lessonId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getScriptJson() {
            return scriptJson;
        }

        public void setScriptJson(String scriptJson) {
            this.scriptJson = scriptJson;
        }

        public ResourceConfigBean getResourceConfig() {
            return resourceConfig;
        }

        public void setResourceConfig(ResourceConfigBean resourceConfig) {
            this.resourceConfig = resourceConfig;
        }

        /**
         * The level's opening: an icon animation, its audio, and how long it shows.
         */
        public static class ResourceConfigBean implements Parcelable {
            private String animationIcon;
            private String animationAudio;
            private int duration;

            /**
             * Leaves both Strings null and duration 0.
             */
            public ResourceConfigBean() {
            }

            /**
             * Reads icon, audio, then duration, the same order writeToParcel writes them; swapping
             * the two string reads would put the audio into the icon field.
             */
            protected ResourceConfigBean(Parcel in) {
                animationIcon = in.readString();
                animationAudio = in.readString();
                duration = in.readInt();
            }

            public String getAnimationIcon() {
                return animationIcon;
            }

            public void setAnimationIcon(String animationIcon) {
                this.animationIcon = animationIcon;
            }

            public String getAnimationAudio() {
                return animationAudio;
            }

            public void setAnimationAudio(String animationAudio) {
                this.animationAudio = animationAudio;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            @Override
            public int describeContents() {
                // 0 because the bean holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(animationIcon);
                dest.writeString(animationAudio);
                dest.writeInt(duration);
            }

            /**
             * Parcel readers use this to rebuild the config; newArray only allocates a null-filled
             * array of the asked size.
             */
            public static final Creator<ResourceConfigBean> CREATOR = new Creator<ResourceConfigBean>() {
                @Override
                public ResourceConfigBean createFromParcel(Parcel in) {
                    return new ResourceConfigBean(in);
                }

                @Override
                public ResourceConfigBean[] newArray(int size) {
                    return new ResourceConfigBean[size];
                }
            };
        }
    }
}
