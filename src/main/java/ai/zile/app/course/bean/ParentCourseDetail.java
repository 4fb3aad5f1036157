/*
 * Wraps the video list of a parent lesson; each ListBean carries a video id and name plus three
 * client-side fields. index and isAlreadyRead are transient yet still go through the Parcel, while
 * recentStudy is never written, so a ListBean rebuilt from a Parcel keeps its position and read
 * mark but always starts with recentStudy false.
 */
package ai.zile.app.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableBoolean;

import java.util.List;

/**
 * Videos of a parent lesson (/content/api/v1/bilingual/course/{type}/list). ListBean goes to the
 * video player as a Parcelable list.
 */
public class ParentCourseDetail {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }
    public void setList(List<ListBean> list) { this.list = list; }

    public static class ListBean implements Parcelable {
        private int videoId;
        private String videoName;
        /**
         * transient keeps these two out of Java serialization, but writeToParcel still writes
         * them, so they survive a Parcel round trip.
         */
        private transient int index;
        private transient boolean isAlreadyRead;
        // the row shown as the one last watched
        private final transient ObservableBoolean recentStudy = new ObservableBoolean();

        public ListBean() {
        }

        /**
         * Reads videoId, videoName, index, then one byte where any non-zero value means read: a
         * written 1 gives true and 0 gives false. recentStudy is not read and keeps the fresh
         * false instance.
         */
        protected ListBean(Parcel in) {
            videoId = in.readInt();
            videoName = in.readString();
            index = in.readInt();
            isAlreadyRead = in.readByte() != 0;
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(videoId);
            dest.writeString(videoName);
            dest.writeInt(index);
            dest.writeByte((byte) (isAlreadyRead ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getVideoId() { return videoId; }
        public void setVideoId(int videoId) { this.videoId = videoId; }
        public String getVideoName() { return videoName; }
        public void setVideoName(String videoName) { this.videoName = videoName; }
        public int getIndex() { return index; }
        public void setIndex(int index) { this.index = index; }
        public boolean isAlreadyRead() { return isAlreadyRead; }
        public void setAlreadyRead(boolean alreadyRead) { isAlreadyRead = alreadyRead; }
        public ObservableBoolean getRecentStudy() { return recentStudy; }
    }
}
