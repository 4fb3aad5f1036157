/*
 * Declares the playlist row binding: three views and two variables, the row's data item and the
 * click listener it reports to. Both setters are left to the subclass.
 */
package com.example.business_player.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.bean.AudioPlayerListData;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * One row of the player's playlist: the audio's name and its remove button.
 */
public abstract class PlayerAudioListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView audioName;
    @NonNull
    public final TextView hide;
    @NonNull
    public final LinearLayout item;
    @Bindable
    protected AudioPlayerListData.ListBean mItem;
    @Bindable
    protected ItemClickListener mPresenter;

    /**
     * item is the root LinearLayout of the row (slot 0 in the subclass); audioName and hide sit
     * inside it.
     */
    protected PlayerAudioListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView audioName
            , TextView hide
            , LinearLayout item
    ) {
        super(bindingComponent, root, localFieldCount);
        this.audioName = audioName;
        this.hide = hide;
        this.item = item;
    }

    /**
     * No getters are declared; the stored values live in the protected fields above.
     */
    public abstract void setItem(@Nullable AudioPlayerListData.ListBean item);

    public abstract void setPresenter(@Nullable ItemClickListener presenter);
}
