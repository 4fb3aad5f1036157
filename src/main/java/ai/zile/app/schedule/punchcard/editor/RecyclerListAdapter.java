/*
 * Backs the punch-card editor list: one header row followed by content rows, each text plus an
 * image (type 1) or text plus a video poster (type 2). The item list keeps a placeholder bean at
 * index 0 for the header, so adapter positions equal list indexes, content starts at 1, and
 * getContentItems strips the placeholder again. Row taps and popup add actions report through
 * EditClickListener, delete confirmations remove rows directly, and the insert and update methods
 * let the host write results back by adapter position. Drags arrive through ItemMoveListener, and
 * the drag start and end hooks of ItemViewHolder hide and restore every add button.
 */
package ai.zile.app.schedule.punchcard.editor;

import ai.zile.app.base.bean.EditItemBean;
import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.punchcard.dialog.PunchFinishActivityDialogFragment;
import ai.zile.app.schedule.punchcard.editor.popwindow.PopWindow;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemMoveListener {
    private static final String TAG = "RecyclerListAdapter";
    /**
     * Index 0 holds a header placeholder with type -1; every position passed into or out of this
     * adapter indexes this list directly, header included.
     */
    private final List<EditItemBean> items = new ArrayList<>();
    private EditClickListener editClickListener;
    /**
     * Serves as the Glide context, the popup and inflater context, and the fragment manager host
     * for the delete dialog.
     */
    private final NewEditorActivity activity;
    private final EditorCallback callback;
    /**
     * Header row; its add button opens the insert popup with position 0.
     */
    public static class ItemHeaderHolder extends RecyclerView.ViewHolder {
        public final ImageView addButton;

        public ItemHeaderHolder(@NonNull View itemView) {
            super(itemView);
            addButton = itemView.findViewById(R.id.bottom_add);
        }

    }
    /**
     * Not static because the drag hooks call the adapter's hideAddImages and showAddImages and so
     * need the enclosing instance.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
        public final TextView textView;
        public final ImageView imageView;
        public final ImageView cancelButton;
        public final ImageView tipsButton;
        public final ImageView bottomAddButton;
        private final RelativeLayout container;
        public final ImageView playButton;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
            cancelButton = itemView.findViewById(R.id.cancel);
            tipsButton = itemView.findViewById(R.id.tips);
            imageView = itemView.findViewById(R.id.holder);
            bottomAddButton = itemView.findViewById(R.id.bottom_add);
            container = itemView.findViewById(R.id.container);
            playButton = itemView.findViewById(R.id.playBtn);
        }

        @Override
        public void onItemSelected() {
            // A short vibration signals the drag start; hideAddImages hides add buttons on visible
            // rows and clears editIconsVisible so rows bound during the drag hide theirs too.
            VibrateUtils.vibrate(10L);
            container.setSelected(true);
            hideAddImages();
        }

        @Override
        public void onItemClear() {
            // Runs when the gesture ends; restores add buttons on visible rows and sets the flag
            // that rows bound later read.
            container.setSelected(false);
            showAddImages();
        }
    }

    /**
     * Ordinals serve as the view type ints: header 0, content 1.
     */
    public enum ItemType {
        // 填充类型
        ITEM_TYPE_HEADER, ITEM_TYPE_CONTENT
    }

    /**
     * Builds the header placeholder, then copies the caller's beans; the caller's list object
     * itself is not kept, though the beans are shared.
     */
    public RecyclerListAdapter(NewEditorActivity activity, EditorCallback callback, List<EditItemBean> contentItems) {
        this.activity = activity;
        this.callback = callback;
        items.clear();
        EditItemBean item = new EditItemBean();
        item.setType(-1);
        items.add(item);
        items.addAll(contentItems);
    }

    /**
     * Without a listener, taps on text, image, poster and popup actions do nothing.
     */
    public void setEditClickListener(EditClickListener listener) {
        editClickListener = listener;
    }

    /**
     * Replaces everything, re-adding the header placeholder first, and redraws the whole list
     * because no finer change information exists.
     */
    public void setItems(List<EditItemBean> items) {
        this.items.clear();
        EditItemBean item = new EditItemBean();
        item.setType(-1);
        this.items.add(item);
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so only position 0 gets the header layout.
        if (viewType == ItemType.ITEM_TYPE_HEADER.ordinal()) {
            View top = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_item_top_edit, parent, false);
            return new ItemHeaderHolder(top);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_item_edit, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ItemType.ITEM_TYPE_HEADER.ordinal();
        }
        return ItemType.ITEM_TYPE_CONTENT.ordinal();
    }

    /**
     * Last popup shown; the popup's action listener reads this field at click time to dismiss it,
     * by which point showPopWindow has assigned it.
     */
    PopWindow popWindow;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHeaderHolder) {
            ((ItemHeaderHolder) holder).addButton.setOnClickListener(v -> {
                showPopWindow(((ItemHeaderHolder) holder).addButton, 0);
            });
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            EditItemBean item = items.get(position);
            // Rows bound while a drag is in progress (editIconsVisible false) start with the add
            // button hidden, matching rows already on screen.
            if (editIconsVisible) {
                itemViewHolder.bottomAddButton.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.bottomAddButton.setVisibility(View.GONE);
            }
            // getAdapterPosition is read at click time, so the popup receives the row's current
            // position even after drags or inserts above it.
            itemViewHolder.bottomAddButton.setOnClickListener(v -> {
                showPopWindow(itemViewHolder.bottomAddButton, holder.getAdapterPosition());
            });
            // Reset on every bind because holders are recycled between image and video rows; only
            // type 2 turns it back on.
            itemViewHolder.playButton.setVisibility(View.GONE);
            // Type 1 is text with an image, type 2 is text with a video poster, and any other type
            // shows only a fallback text.
            switch (item.getType()) {
                case 1:
                    // Empty text shows the hint and clears leftover text from a recycled holder.
                    if (TextUtils.isEmpty(item.getContentString())) {
                        itemViewHolder.textView.setHint("点击添加文字");
                        itemViewHolder.textView.setText("");
                    } else {
                        itemViewHolder.textView.setText(item.getContentString());
                    }
                    // Without an image source the bundled placeholder is shown; tapping it still
                    // calls onImageClick, with the empty source.
                    if (TextUtils.isEmpty(item.getImageSrc())) {
                        Glide.with(activity)
                                .load(R.mipmap.schedule_edit_place_holder)
                                .into(itemViewHolder.imageView);
                    } else {
                        BindingAdapters.loadRoundedUrlImage(itemViewHolder.imageView, item.getImageSrc());
                    }
                    // The lambdas capture this bean, and the update methods mutate the same
                    // object, so clicks report its values as of click time.
                    itemViewHolder.textView.setOnClickListener(v -> {
                        if (editClickListener != null) {
                            editClickListener.onTextClick(holder.getAdapterPosition(), item.getContentString());
                        }
                    });
                    itemViewHolder.imageView.setOnClickListener(v -> {
                        if (editClickListener != null) {
                            editClickListener.onImageClick(holder.getAdapterPosition(), item.getImageSrc());
                        }
                    });
                    break;
                case 2:
                    if (TextUtils.isEmpty(item.getContentString())) {
                        itemViewHolder.textView.setHint("点击添加文字");
                        itemViewHolder.textView.setText("");
                    } else {
                        itemViewHolder.textView.setText(item.getContentString());
                    }
                    itemViewHolder.playButton.setVisibility(View.VISIBLE);
                    itemViewHolder.textView.setOnClickListener(v -> {
                        if (editClickListener != null) {
                            editClickListener.onTextClick(holder.getAdapterPosition(), item.getContentString());
                        }
                    });
                    // The poster field holds whatever insertVideoItem or updateVideoItem was
                    // given.
                    BindingAdapters.loadRoundedUrlImage(itemViewHolder.imageView, item.getPosterSrc());
                    itemViewHolder.imageView.setOnClickListener(v -> {
                        if (editClickListener != null) {
                            // Passes both the poster and the playable source; the latter may still
                            // be unset until updateVideoSrc runs.
                            editClickListener.onVideoClick(holder.getAdapterPosition(), item.getPosterSrc(), item.getVideoSrc());
                        }
                    });
                    break;
                default:
                    itemViewHolder.textView.setText("我还不支持这种item");
                    break;
            }
            // 点击事件
            ClickUtils.expandClickArea(itemViewHolder.cancelButton, 10);
            // The position is read at tap time and handed to the dialog, which removes that index
            // if the user confirms.
            itemViewHolder.cancelButton.setOnClickListener(v ->
            {
                Log.e(TAG, "onClick: " + holder.getAdapterPosition());
                showDeleteDialog(holder.getAdapterPosition());
            });
            itemViewHolder.tipsButton.setOnClickListener(v ->
                    ToastUtils.showShort("拖动可以排序"));
        }
    }

    /**
     * The first listener is empty; the second, tied to the delete button, removes the row at the
     * position fixed when the dialog was opened.
     */
    private void showDeleteDialog(int position) {
        PunchFinishActivityDialogFragment fragment = new PunchFinishActivityDialogFragment(
                v -> {
                },
                v -> {
                    Log.e(TAG, "onClick: remove" + position);
                    removeItem(position);
                },
                "确认删除当前段落?",
                "取消",
                "删除");
        fragment.show(activity.getSupportFragmentManager(), "editDialogFragment");
    }

    /**
     * Anchors the insert popup at an add button, choosing a layout and placement by which half of
     * the screen the button sits in.
     */
    private void showPopWindow(View rootView, int position) {
        View popView = null;
        int[] currentPosition = new int[2];
        rootView.getLocationOnScreen(currentPosition);
        Log.e(TAG, "showPopWindow: currentPosition:" + currentPosition[1]);
        Log.e(TAG, "showPopWindow: 1/2:" + ScreenUtils.getScreenHeight() / 2);
        Log.e(TAG, "showPopWindow: viewHeight:" + rootView.getHeight());
        int offsetY = 0;
        // Example: on a 2000px-tall screen an anchor whose top is at 1200 is in the lower half, so
        // the down layout is used and the popup is lifted above the anchor.
        if (currentPosition[1] >= ScreenUtils.getScreenHeight() / 2) {
            Log.e(TAG, "showPopWindow: down");
            // showAsDropDown places the popup below the anchor; subtracting the anchor height plus
            // the pop total height dimen moves it up to sit above the anchor instead.
            offsetY = -rootView.getHeight() - activity.getResources().getDimensionPixelSize(R.dimen.schedule_edit_pop_total_height);
            popView = LayoutInflater.from(activity).inflate(R.layout.schedule_popow_down_dialog, null);
        } else {
            Log.e(TAG, "showPopWindow: up");
            popView = LayoutInflater.from(activity).inflate(R.layout.schedule_popow_up_dialog, null);
        }
        // Bound before the popup exists; the action listener finds the popup later through the
        // popWindow field.
        bindPopWindowActions(popView, position);
        // Half the pop width minus half the add-item dimen; shifting left by this centres the
        // popup over the button, e.g. 240/2 - 48/2 = 96px left.
        int offsetX = activity.getResources().getDimensionPixelSize(R.dimen.schedule_edit_pop_width) / 2
                - activity.getResources().getDimensionPixelSize(R.dimen.schedule_edit_item_add_height) / 2;
        popWindow = new PopWindow.Builder(activity)
                .setView(popView)
                .setFocusable(true).setOutsideTouchable(true)
                .create()
                .showAsDropDown(rootView, -offsetX, offsetY);
    }

    /**
     * Selection codes sent to onAddClick are image 0, video 1, text 2; position is the anchor
     * row's adapter position, 0 for the header.
     */
    private void bindPopWindowActions(View rootView, int position) {
        View.OnClickListener listener = v -> {
            if (popWindow != null) {
                // Dismissed first, whichever action was tapped, then the host is told.
                popWindow.dismiss();
            }
            if (v.getId() == R.id.action_image) {
                if (editClickListener != null) {
                    editClickListener.onAddClick(position, 0);
                }
            } else if (v.getId() == R.id.action_text) {
                if (editClickListener != null) {
                    editClickListener.onAddClick(position, 2);
                }
            } else if (v.getId() == R.id.action_video) {
                if (editClickListener != null) {
                    editClickListener.onAddClick(position, 1);
                }
            }
        };
        rootView.findViewById(R.id.action_text).setOnClickListener(listener);
        rootView.findViewById(R.id.action_image).setOnClickListener(listener);
        rootView.findViewById(R.id.action_video).setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Log.e(TAG, "onItemMove: ");
        // The target may be several slots away, so the row is shifted one slot at a time.
        if (fromPosition < toPosition) {
            // Example: from 1 to 3 swaps (1,2) then (2,3), turning A B C at positions 1 to 3 into
            // B C A; the rows passed over shift by one.
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        // A single notifyItemMoved covers the whole shift, since the rows in between move by one
        // slot as a side effect.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Callbacks to the host; every position is an adapter position, where content starts at 1 and
     * 0 means the header.
     */
    public interface EditClickListener {
        void onAddClick(int position, int selection);

        void onTextClick(int position, String text);

        void onVideoClick(int position, String posterSrc, String videoSrc);

        void onImageClick(int position, String imgSrc);

    }

    // 插入图片类型 插入到list
    public void insertImageItem(String imgSrc, int position, int height, int width) {
        // The new bean takes the given adapter slot and pushes later rows down one.
        EditItemBean item = new EditItemBean();
        item.setType(1);
        item.setImageSrc(imgSrc);
        item.setImageWidth(height);
        item.setImageHeight(width);
        items.add(position, item);
        notifyItemInserted(position);
    }

    // 插入文字类型 list
    public void insertTextItem(String text, int position) {
        // Uses type 1, the same as image rows, so a new text row binds with the placeholder image
        // and an image tap target.
        EditItemBean item = new EditItemBean();
        item.setType(1);
        item.setContentString(text);
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void insertVideoItem(String videoSrc, int position, int height, int width) {
        // The given source is stored as the poster; the playable source is set separately through
        // updateVideoSrc.
        EditItemBean item = new EditItemBean();
        item.setType(2);
        item.setPosterSrc(videoSrc);
        item.setVideoWidth(height);
        item.setVideoHeight(width);
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void updateImageItem(String imgSrc, int position, int height, int width) {
        // Mutates the existing bean in place, so click lambdas captured at bind time already see
        // the new values before the rebind.
        EditItemBean item = items.get(position);
        item.setImageSrc(imgSrc);
        item.setImageWidth(height);
        item.setImageHeight(width);
        notifyItemChanged(position);
    }

    public void updateVideoItem(String videoSrc, int position, int height, int width) {
        EditItemBean item = items.get(position);
        item.setPosterSrc(videoSrc);
        item.setVideoWidth(height);
        item.setVideoHeight(width);
        notifyItemChanged(position);
    }

    /**
     * No change notification: the video source is not drawn, only read at click time by the poster
     * listener from this same bean.
     */
    public void updateVideoSrc(String videoSrc, int position) {
        EditItemBean item = items.get(position);
        item.setVideoSrc(videoSrc);
    }

    /**
     * The rebind shows the new text, or the hint if it is empty.
     */
    public void updateTextItem(String text, int position) {
        EditItemBean item = items.get(position);
        item.setContentString(text);
        notifyItemChanged(position);
    }

    @Override
    public void onItemDismiss(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        for (EditItemBean item : items) {
            Log.e(TAG, "onItemDismiss: " + item.getContentString());
        }
    }

    /**
     * Confirm path of the delete dialog; the position is the one captured when the dialog opened.
     */
    private void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Read by onBindViewHolder so rows bound later match the current hide or show state.
     */
    private boolean editIconsVisible = true;

    /**
     * Only rows currently visible are changed directly; rows bound later pick up the flag. Does
     * nothing before the adapter is attached.
     */
    public void hideAddImages() {
        if (recyclerView == null) {
            return;
        }
        // The casts assume a LinearLayoutManager; position 0 holds the header holder and every
        // other position a content holder.
        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int end = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        for (int i = first; i <= end; i++) {
            if (i == 0) {
                ((ItemHeaderHolder) recyclerView.findViewHolderForAdapterPosition(0)).addButton.setVisibility(View.GONE);
            } else {
                ((ItemViewHolder) recyclerView.findViewHolderForAdapterPosition(i)).bottomAddButton.setVisibility(View.GONE);
            }
        }
        Log.e(TAG, "setAddImgHidden first:" + first + "end:" + end);
        editIconsVisible = false;
    }

    public void showAddImages() {
        if (recyclerView == null) {
            return;
        }
        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int end = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        for (int i = first; i <= end; i++) {
            if (i == 0) {
                ((ItemHeaderHolder) recyclerView.findViewHolderForAdapterPosition(0)).addButton.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) recyclerView.findViewHolderForAdapterPosition(i)).bottomAddButton.setVisibility(View.VISIBLE);
            }
        }
        editIconsVisible = true;
    }

    /**
     * Set on attach; hideAddImages and showAddImages need it to find visible holders.
     */
    private RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Returns a new list without the header placeholder, so callers can change it without touching
     * the adapter's rows; with only the header present it is empty.
     */
    public List<EditItemBean> getContentItems() {
        if (items.size() == 1) {
            return new ArrayList<>();
        }
        return new ArrayList<>(items.subList(1, items.size()));
    }
}
