/*
 * Wraps a string-to-string map named audioIds that starts empty; setMap takes a raw HashMap
 * without type checks.
 */
package ai.zile.app.user.bean;

import java.util.HashMap;

public class ResortBean {

    HashMap<String, String> audioIds;

    public ResortBean(){
        audioIds = new HashMap<>();
    }

    public HashMap<String, String> getMap() {
        return audioIds;
    }

    public void setMap(HashMap audioIds) {
        this.audioIds = audioIds;
    }
}
