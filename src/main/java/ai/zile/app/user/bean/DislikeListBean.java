/*
 * Holds a raw list of audio ids, created empty so that a new bean never carries a null list.
 */
package ai.zile.app.user.bean;

import java.util.ArrayList;

public class DislikeListBean {

    public ArrayList audioIds;

    public DislikeListBean(){
        audioIds = new ArrayList();
    }

    public ArrayList getAudioIds() {
        return audioIds;
    }

    public void setAudioIds(ArrayList audioIds) {
        this.audioIds = audioIds;
    }
}
