/*
 * Data holder for a device's reported state: battery and charging, wifi, volume, screen and lock
 * settings, content settings, and nested snapshots of the audio player and the video-list player.
 * Most methods are plain getters and setters. isLower318 is the only computed value: it parses the
 * firmware version string and reports whether it falls below a threshold. Any version it cannot
 * parse counts as lower.
 */
package ai.zile.app.base.bean;

import java.util.List;

public class DeviceShadowInfo {
    private String deviceState;
    private int battery; //电池电量
    private boolean charge; //是否在充电
    private String deviceId;
    private String wifi;
    private int lockTime;
    private int volume; //音量
    /**
     * isLower318 reads this string. The text after the first '(' must hold dot-separated numbers;
     * if there is no '(', the whole string is used.
     */
    private String firmwareVer; //固件版本
    private String appVersion; //应用版本
    private String sleepModeTime; //休眠时间
    private boolean dnd; //防打扰模式
    private int brightness; //亮度级别
    private int screenOnTime; //自动息屏时间
    private boolean allowCartoon; //卡通模式
    private boolean lockScreen; //锁屏
    private boolean lock;
    private boolean microphone;
    private boolean distanceReminder;
    private boolean blueRay;
    /**
     * Nothing here creates these nested objects, so both are null until set, and callers must
     * check before reading them.
     */
    private PlayerStateBean playerState;
    private VideoListPlayerStateBean videoListPlayerState;
    /**
     * Held by reference: the getter returns this same list and the setter stores the caller's
     * list, so a change on either side is seen by the other.
     */
    private List<String> allowCartoonTime; // 卡通模式允许时间段

    public boolean isAllowCartoon() {
        return allowCartoon;
    }

    public void setAllowCartoon(boolean allowCartoon) {
        this.allowCartoon = allowCartoon;
    }

    public List<String> getAllowCartoonTime() {
        return allowCartoonTime;
    }

    public void setAllowCartoonTime(List<String> allowCartoonTime) {
        this.allowCartoonTime = allowCartoonTime;
    }

    public String getAppVersion() {
        return appVersion;
    }
    /**
     * Compares only the second and third dot-separated parts. For example, 3.0.9 gives true
     * because 0 < 1, 3.1.7 gives true because 7 < 8, and 3.1.8, 3.2.0 and 2.5.0 all give false.
     */
    public boolean isLower318(){
        try {
            // indexOf returns -1 when there is no '(', so adding 1 starts the substring at 0. Any
            // trailing ')' stays attached to the last part.
            String[] split = firmwareVer.substring(firmwareVer.indexOf("(")+1).split("\\.");
            if (Integer.parseInt(split[1]) < 1) {
                return true;
            }
            // Only when the second part is exactly 1 is the third part read, so 3.2 returns false,
            // while 3.1 throws on split[2] and lands in the catch.
            if (Integer.parseInt(split[1]) == 1) {
                if (Integer.parseInt(split[2]) < 8) {
                    return true;
                }
            }
            return false;
        }catch (Exception e){
            return true;
        }

    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public boolean isDistanceReminder() {
        return distanceReminder;
    }

    public void setDistanceReminder(boolean distanceReminder) {
        this.distanceReminder = distanceReminder;
    }

    public String getWifi() {
        return wifi;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }

    public boolean isCharge() {
        return charge;
    }

    public void setCharge(boolean charge) {
        this.charge = charge;
    }

    public int getScreenOnTime() {
        return screenOnTime;
    }

    public void setScreenOnTime(int screenOnTime) {
        this.screenOnTime = screenOnTime;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String getFirmwareVer() {
        return firmwareVer;
    }

    public void setFirmwareVer(String firmwareVer) {
        this.firmwareVer = firmwareVer;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getLockTime() {
        return lockTime;
    }

    public void setLockTime(int lockTime) {
        this.lockTime = lockTime;
    }

    public boolean isLockScreen() {
        return lockScreen;
    }

    public void setLockScreen(boolean lockScreen) {
        this.lockScreen = lockScreen;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public String getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(String deviceState) {
        this.deviceState = deviceState;
    }

    public boolean isDnd() {
        return dnd;
    }

    public void setDnd(boolean dnd) {
        this.dnd = dnd;
    }

    public String getSleepModeTime() {
        return sleepModeTime;
    }

    public void setSleepModeTime(String sleepModeTime) {
        this.sleepModeTime = sleepModeTime;
    }

    public PlayerStateBean getPlayerState() {
        return playerState;
    }

    public void setPlayerState(PlayerStateBean playerState) {
        this.playerState = playerState;
    }

    public VideoListPlayerStateBean getVideoListPlayerState() {
        return videoListPlayerState;
    }

    public void setVideoListPlayerState(VideoListPlayerStateBean videoListPlayerState) {
        this.videoListPlayerState = videoListPlayerState;
    }

    public boolean isMicrophone() {
        return microphone;
    }

    public void setMicrophone(boolean microphone) {
        this.microphone = microphone;
    }

    public boolean isBlueRay() {
        return blueRay;
    }

    public void setBlueRay(boolean blueRay) {
        this.blueRay = blueRay;
    }

    /**
     * Audio playback snapshot. Times are kept both as strings (currentTime, totalTime) and as the
     * int duration, and nothing here converts between them or keeps them consistent.
     */
    public static class PlayerStateBean {
        private int albumId;
        private int audioId;
        private String audioName;
        private String audioType;
        private String currentTime;
        private int duration;
        private String imageUrl;
        private boolean isPlaying;
        private int playMode;
        private int position;
        private String totalTime;

        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        /**
         * The accessor reads isIsPlaying because the field name itself begins with "is".
         */
        public boolean isIsPlaying() {
            return isPlaying;
        }

        public void setIsPlaying(boolean isPlaying) {
            this.isPlaying = isPlaying;
        }

        public String getAudioName() {
            return audioName;
        }

        public void setAudioName(String audioName) {
            this.audioName = audioName;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

        public int getAudioId() {
            return audioId;
        }

        public void setAudioId(int audioId) {
            this.audioId = audioId;
        }

        public String getAudioType() {
            return audioType;
        }

        public void setAudioType(String audioType) {
            this.audioType = audioType;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getAlbumId() {
            return albumId;
        }

        public void setAlbumId(int albumId) {
            this.albumId = albumId;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getPlayMode() {
            return playMode;
        }

        public void setPlayMode(int playMode) {
            this.playMode = playMode;
        }
    }

    /**
     * Video-list playback snapshot. videoPlayIndexInList and videoListCount are stored
     * independently, and nothing here checks the index against the count.
     */
    public static class VideoListPlayerStateBean {
        private boolean isVideoPlaying;
        private String videoUrl;
        private String videoName;
        private String imageUrl;
        private int videoPlayIndexInList;
        private int albumId;
        private int videoListCount;
        private int videoId;
        private String videoVendor;

        public String getVideoVendor() {
            return videoVendor;
        }

        public void setVideoVendor(String videoVendor) {
            this.videoVendor = videoVendor;
        }

        public boolean isIsVideoPlaying() {
            return isVideoPlaying;
        }

        public void setIsVideoPlaying(boolean isVideoPlaying) {
            this.isVideoPlaying = isVideoPlaying;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getVideoPlayIndexInList() {
            return videoPlayIndexInList;
        }

        public void setVideoPlayIndexInList(int videoPlayIndexInList) {
            this.videoPlayIndexInList = videoPlayIndexInList;
        }

        public int getAlbumId() {
            return albumId;
        }

        public void setAlbumId(int albumId) {
            this.albumId = albumId;
        }

        public int getVideoListCount() {
            return videoListCount;
        }

        public void setVideoListCount(int videoListCount) {
            this.videoListCount = videoListCount;
        }

        public int getVideoId() {
            return videoId;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }
    }

}
