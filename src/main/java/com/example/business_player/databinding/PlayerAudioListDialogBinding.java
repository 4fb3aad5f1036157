/*
 * Declares the playlist dialog's binding: the three views the layout exposes and the dialog
 * variable. Its setter is left to the subclass so that setting it also marks the binding dirty.
 */
package com.example.business_player.databinding;

import ai.zile.app.player.dialog.AudioListDialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The player's playlist dialog: title, close and the list, bound to an AudioListDialog.
 */
public abstract class PlayerAudioListDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView close;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView title;
    @Bindable
    protected AudioListDialog mDialog;

    /**
     * The subclass finds the views and passes them in; localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected PlayerAudioListDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView close
            , RecyclerView recyclerView
            , TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.close = close;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    public abstract void setDialog(@Nullable AudioListDialog dialog);

    /**
     * Returns whatever setDialog last stored, or null until setDialog is called.
     */
    @Nullable
    public AudioListDialog getDialog() {
        return mDialog;
    }
}
