/*
 * Gives a pager listener the card count, base elevation and each position's CardView.
 */
package ai.zile.app.login.view.card;

import androidx.cardview.widget.CardView;

public interface CardProvider {
    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
