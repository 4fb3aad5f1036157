/*
 * Feeds the playlist dialog with AudioPlayerListData.ListBean items held in an
 * ObservableArrayList, through PlayerBindingViewAdapter. It registers a single view type mapped to
 * the player_audio_list_item layout, and getViewType reports that type for every item, so all rows
 * share one layout.
 */
package ai.zile.app.player.dialog;

import ai.zile.app.base.bean.AudioPlayerListData;
import ai.zile.app.player.adapter.PlayerBindingViewAdapter;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

import com.example.business_player.R;

/**
 * 播放列表适配器
 */
public class AudioListDialogAdapter extends PlayerBindingViewAdapter<AudioPlayerListData.ListBean> {
    public static final int ITEM_CONTENT = 1;

    public AudioListDialogAdapter(Context context, ObservableArrayList<AudioPlayerListData.ListBean> list) {
        super(context, list);
        addViewTypeToLayoutMap(ITEM_CONTENT, R.layout.player_audio_list_item);
    }

    @Override
    public int getViewType(Object item) {
        return ITEM_CONTENT;
    }


}
