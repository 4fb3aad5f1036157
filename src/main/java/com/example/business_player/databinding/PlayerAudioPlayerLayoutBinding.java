/*
 * Holds the views of the mini player layout as final fields, together with the fragment the layout
 * is bound to. A subclass passes in every view it has already found in the inflated tree. The
 * constructor hands the component, root and local field count to ViewDataBinding, then stores each
 * view once; the view fields never change after that. The fragment lives in a separate protected
 * field that is null until it is assigned, and a subclass supplies setFragment.
 */
package com.example.business_player.databinding;

import ai.zile.app.player.autoview.AudioControll;
import ai.zile.app.player.main.AudioPlayerDialogFragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The mini player layout: title, cover, progress and the player controls, bound to an
 * AudioPlayerDialogFragment.
 */
public abstract class PlayerAudioPlayerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout RLTitle;
    @NonNull
    public final ImageView allCL;
    @NonNull
    public final TextView audioTitile1;
    @NonNull
    public final TextView audioTitile2;
    @NonNull
    public final ImageView cycle;
    @NonNull
    public final ImageView favorite;
    @NonNull
    public final ImageView img;
    @NonNull
    public final ImageView img2;
    @NonNull
    public final ImageView list;
    @NonNull
    public final ImageView next;
    @NonNull
    public final ImageView playerStatus;
    @NonNull
    public final ImageView pro;
    /**
     * The only field typed as the app's own AudioControll view rather than a platform widget.
     */
    @NonNull
    public final AudioControll progress;
    @NonNull
    public final ImageView push;
    /**
     * Held as a FrameLayout container, unlike the ImageView and TextView fields around it.
     */
    @NonNull
    public final FrameLayout speed1;
    @NonNull
    public final TextView volume1;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected AudioPlayerDialogFragment mFragment;

    /**
     * The argument order must match the field order the subclass passes; two arguments of the same
     * type in swapped positions would still compile.
     */
    protected PlayerAudioPlayerLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout RLTitle
            , ImageView allCL
            , TextView audioTitile1
            , TextView audioTitile2
            , ImageView cycle
            , ImageView favorite
            , ImageView img
            , ImageView img2
            , ImageView list
            , ImageView next
            , ImageView playerStatus
            , ImageView pro
            , AudioControll progress
            , ImageView push
            , FrameLayout speed1
            , TextView volume1
            , TextView tvTitle
    ) {
        // Java requires the superclass call first, so ViewDataBinding is set up with the root and
        // field count before any view field is stored.
        super(bindingComponent, root, localFieldCount);
        this.RLTitle = RLTitle;
        this.allCL = allCL;
        this.audioTitile1 = audioTitile1;
        this.audioTitile2 = audioTitile2;
        this.cycle = cycle;
        this.favorite = favorite;
        this.img = img;
        this.img2 = img2;
        this.list = list;
        this.next = next;
        this.playerStatus = playerStatus;
        this.pro = pro;
        this.progress = progress;
        this.push = push;
        this.speed1 = speed1;
        this.volume1 = volume1;
        this.tvTitle = tvTitle;
    }

    /**
     * Accepts null, so a caller can bind the layout without a fragment.
     */
    public abstract void setFragment(@Nullable AudioPlayerDialogFragment fragment);
}
