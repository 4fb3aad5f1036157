/*
 * Shows a list of models as swipeable image pages. setData builds one ImageView per model,
 * installs a PagerAdapter over that list and starts autoplay; the pager asks the Adapter callback
 * to fill a page each time the page is instantiated. Autoplay is a Runnable posted on the view
 * that advances one page and reposts itself. It is cancelled on detach and restarted on attach or
 * when new data arrives.
 */
package ai.zile.app.discover.view.banner;

import ai.zile.app.discover.view.banner.transformer.BGAPageTransformer;
import ai.zile.app.discover.view.banner.transformer.TransformType;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of image pages on a ViewPager. The Adapter fills each page's ImageView from its model,
 * the Delegate hears page clicks; with autoplay on and more than one page it turns the page every
 * few seconds. Page changes are drawn by a BGAPageTransformer.
 */
public class BGABanner extends RelativeLayout {
    /**
     * Milliseconds between automatic page turns.
     */
    private static final int AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager viewPager;
    /**
     * Built by setData, one per model, and reused by the pager each time a page is instantiated.
     */
    private final List<ImageView> views = new ArrayList<>();
    private List<?> models = new ArrayList<>();
    private Adapter adapter;
    private Delegate delegate;
    private boolean autoPlayAble = true;
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            // Stops reposting when there are fewer than two pages.
            if (views.size() > 1) {
                // Wraps from the last page to the first: with 3 pages, page 2 goes to (2 + 1) % 3
                // = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % views.size(), true);
                postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // true asks the pager to draw pages from last to first.
        viewPager.setPageTransformer(true, BGAPageTransformer.create(TransformType.Default));
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Read only by startAutoPlay, so a change applies from its next call; a task that is already
     * posted is not cancelled.
     */
    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
    }

    public void setTransitionEffect(TransformType type) {
        viewPager.setPageTransformer(true, BGAPageTransformer.create(type));
    }

    /**
     * One page per model; tips are the pages' captions (this banner shows none).
     */
    public void setData(List<?> models, List<String> tips) {
        // A null list is treated as empty, which gives no pages and no autoplay.
        this.models = models == null ? new ArrayList<>() : models;
        views.clear();
        for (int i = 0; i < this.models.size(); i++) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Copied into a final local so that each listener keeps its own index.
            final int position = i;
            view.setOnClickListener(v -> {
                if (delegate != null) delegate.onBannerItemClick(this, v, this.models.get(position), position);
            });
            views.add(view);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView view = views.get(position);
                // Filled on every instantiation, because the pager may destroy and re-create a
                // page as the user moves away and back.
                if (adapter != null) adapter.fillBannerItem(BGABanner.this, view, BGABanner.this.models.get(position), position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The view must be detached here: the same ImageView is added again when the page
                // is re-instantiated, and a view that still has a parent cannot be added.
                container.removeView((View) object);
            }
        });
        startAutoPlay();
    }

    public void startAutoPlay() {
        // Removing first keeps repeated calls from stacking several tasks, which would turn pages
        // faster than the interval.
        removeCallbacks(autoPlayTask);
        if (autoPlayAble && views.size() > 1) {
            postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the task so nothing is posted while the banner is off screen.
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, @Nullable M model, int position);
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, @Nullable M model, int position);
    }
}
