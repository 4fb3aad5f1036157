/*
 * Supplies a ViewPager with one inflated card per CardItem and records each card's CardView by
 * position. It exposes those views and the base elevation through CardProvider so a scroll
 * listener can adjust shadows. Each page's view is also its own key, and clicks go to the listener
 * field.
 */
package ai.zile.app.login.view.card;

import ai.zile.app.login.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardProvider {



    private List<CardItem> items;
    private List<CardView> cardViews;
    /**
     * Zero until the first card is instantiated, then fixed to that card's elevation from the
     * layout.
     */
    private float baseElevation;

    public CardPagerAdapter(){
        items=new ArrayList<>();
        cardViews=new ArrayList<>();
    }

    @Override
    public float getBaseElevation() {
        return baseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return cardViews.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view==o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view= LayoutInflater.from(container.getContext())
                .inflate(R.layout.login_select_device_adapter,container,false);

        container.addView(view);
        bindCardItem(items.get(position),view);
        CardView cardView=(CardView)view.findViewById(R.id.cardView);
        if (baseElevation==0){
            baseElevation=cardView.getCardElevation();
        }

        // Max elevation is eight times the base so that ShadowTransformer's peak of base plus
        // seven times base fits: a base of 2 allows 16, exactly what a fully focused card reaches.
        cardView.setMaxCardElevation(baseElevation*8.0F);
        // cardViews is padded with empty slots up to this position. destroyItem nulls the slot rather
        // than removing it, so indexes stay aligned with items.
        while (cardViews.size()<=position){
            cardViews.add(null);
        }
        cardViews.set(position,cardView);
        // The listener field must be set before any card is clicked, since onItemClicked calls it
        // directly.
        view.setOnClickListener(v->onItemClicked(position,v));
        return view;
    }

    @SensorsDataInstrumented
    private void onItemClicked(int position, View v) {
        listener.onItemClick(v,position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
        // The slot is nulled, not removed, so getCardViewAt returns null for a destroyed page.
        cardViews.set(position,null);
    }


    private void bindCardItem(CardItem cardItem, View view) {
        TextView titleTextView = (TextView) view.findViewById(R.id.titleTextView);
        TextView contentTextView = (TextView) view.findViewById(R.id.contentTextView);
        titleTextView.setText(cardItem.getTitle());
        contentTextView.setText(cardItem.getContent());
    }

    public interface OnItemClickListener{
        void onItemClick(View v,int position);

    }
    OnItemClickListener listener;

}
