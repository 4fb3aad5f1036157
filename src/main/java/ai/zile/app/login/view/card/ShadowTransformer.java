/*
 * Drives card shadows and optional scaling from ViewPager scroll callbacks, reading cards through
 * a CardProvider. Direction comes from comparing the new offset with the previous one; the other
 * callbacks are empty.
 */
package ai.zile.app.login.view.card;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    private CardProvider provider;
    private boolean scaleEnabled;
    private float lastOffset;

    @Override
    public void transformPage(View page, float position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (provider==null)return;
        float baseElevation=provider.getBaseElevation();
        int currentPosition;
        float realOffset;
        // With offset 0.3 after 0.1 the scroll moves forward: current is position, next is
        // position+1, and realOffset is 0.3. The current card gets scale 1.07 and elevation 5.9
        // times base, and the next gets 1.03 and 3.1 times base.
        boolean goingLeft=lastOffset>positionOffset;
        if (goingLeft){
            currentPosition=position+1;
            realOffset=1-positionOffset;
        }else {
            realOffset=positionOffset;
            currentPosition=position;
            position+=1;
        }
        // An out-of-range index returns before lastOffset is updated, so the next call compares
        // against the older offset.
        if (position>provider.getCount()-1||currentPosition>provider.getCount()-1)return;
        CardView currentCard=provider.getCardViewAt(currentPosition);
        if (currentCard!=null){
            if (scaleEnabled){
                currentCard.setScaleX((float) (1+0.1*(1-realOffset)));
                currentCard.setScaleY((float) (1+0.1*(1-realOffset)));
            }
            currentCard.setCardElevation(baseElevation+baseElevation*7*(1-realOffset));
        }
        CardView nextCard=provider.getCardViewAt(position);
        if (nextCard!=null){
            if (scaleEnabled){
                nextCard.setScaleX((float) ((1+0.1*(realOffset))));
                nextCard.setScaleY((float) ((1+0.1*(realOffset))));

            }

            nextCard.setCardElevation((baseElevation+baseElevation*7*(realOffset)));
        }
        lastOffset=positionOffset;
    }



    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
