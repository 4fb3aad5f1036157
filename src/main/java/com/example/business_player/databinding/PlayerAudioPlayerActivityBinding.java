/*
 * Declares the audio player screen's binding: sixteen views from the layout and the activity
 * variable, whose setter is left to the subclass. The subclass attaches click handlers to nine of
 * these views; it sets nothing on the other seven, which are exposed here for direct use.
 */
package com.example.business_player.databinding;

import ai.zile.app.player.autoview.AudioControll;
import ai.zile.app.player.main.AudioPlayerActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The audio player screen: cover, disc, title, like, push, speed, progress and the play controls,
 * bound to an AudioPlayerActivity.
 */
public abstract class PlayerAudioPlayerActivityBinding extends ViewDataBinding {
    /**
     * The binding sets nothing on this custom view; it is found by id only.
     */
    @NonNull
    public final AudioControll audioControl;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivCycle;
    @NonNull
    public final ImageView ivDisc;
    @NonNull
    public final ImageView ivFavorite;
    /**
     * This field is a TextView despite its prefix; a click on it calls hide().
     */
    @NonNull
    public final TextView ivHide;
    @NonNull
    public final ImageView ivPlayStatus;
    @NonNull
    public final LinearLayout llFavorite;
    @NonNull
    public final TextView tvAudioName;
    @NonNull
    public final TextView tvFavorite;
    @NonNull
    public final TextView tvList;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvPlayState;
    @NonNull
    public final TextView tvPro;
    @NonNull
    public final TextView tvPush;
    @NonNull
    public final TextView tvSpeed;
    @Bindable
    protected AudioPlayerActivity mActivity;

    /**
     * Parameters come in field-name order, so the subclass must pass each view at the matching
     * position, not in layout slot order.
     */
    protected PlayerAudioPlayerActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AudioControll audioControl
            , ImageView ivCover
            , ImageView ivCycle
            , ImageView ivDisc
            , ImageView ivFavorite
            , TextView ivHide
            , ImageView ivPlayStatus
            , LinearLayout llFavorite
            , TextView tvAudioName
            , TextView tvFavorite
            , TextView tvList
            , TextView tvNext
            , TextView tvPlayState
            , TextView tvPro
            , TextView tvPush
            , TextView tvSpeed
    ) {
        super(bindingComponent, root, localFieldCount);
        this.audioControl = audioControl;
        this.ivCover = ivCover;
        this.ivCycle = ivCycle;
        this.ivDisc = ivDisc;
        this.ivFavorite = ivFavorite;
        this.ivHide = ivHide;
        this.ivPlayStatus = ivPlayStatus;
        this.llFavorite = llFavorite;
        this.tvAudioName = tvAudioName;
        this.tvFavorite = tvFavorite;
        this.tvList = tvList;
        this.tvNext = tvNext;
        this.tvPlayState = tvPlayState;
        this.tvPro = tvPro;
        this.tvPush = tvPush;
        this.tvSpeed = tvSpeed;
    }

    public abstract void setActivity(@Nullable AudioPlayerActivity activity);

    /**
     * Returns whatever setActivity last stored, or null before the first call.
     */
    @Nullable
    public AudioPlayerActivity getActivity() {
        return mActivity;
    }
}
