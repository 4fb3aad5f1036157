/*
 * Opens the area picker from the phone login, waits for its 47 areas and checks how the side bar
 * behaves when pressed and released. It then filters by typed text and taps the first match. The
 * picker's result is fed back into the login screen, which shows the calling code with a plus
 * sign. The TextCopyFilter shadow is registered for the whole class, so the adapter's filter
 * receives a String copy of the typed text.
 */
package ai.zile.app.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.Waiting;
import ai.zile.app.login.device.area.AreaSelectorActivity;
import ai.zile.app.login.login.LoginActivity;
import ai.zile.app.login.view.grouplist.weiget.SideBar;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowFilter;

/**
 * The area picker lists the areas of its raw file, filters by what is typed and hands the
 * chosen calling code back to the phone login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AreaPickerTest.TextCopyFilter.class)
public class AreaPickerTest {

    /** Android's Filter filters a String copy of the typed text; Robolectric's passes the text itself. */
    @Implements(Filter.class)
    public static class TextCopyFilter extends ShadowFilter {
        /**
         * Null stays null, and any CharSequence, such as the EditText's Editable, becomes a String
         * before Robolectric's filter runs.
         */
        @Implementation
        @Override
        protected void filter(CharSequence constraint, Filter.FilterListener listener) {
            super.filter(constraint == null ? null : constraint.toString(), listener);
        }
    }

    @Test
    public void listsFiltersAndReturnsTheCode() {
        LoginActivity login = LoginFlow.openPhoneLogin(LoginFlow.startAtLoginChoice());
        LoginFlow.click(login.findViewById(R.id.layout_area));
        // The login starts the picker for a result. This recorded request both builds the picker
        // and later delivers its result back.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(AreaSelectorActivity.class.getName(), request.intent.getComponent().getClassName());
        AreaSelectorActivity area = Robolectric.buildActivity(AreaSelectorActivity.class, request.intent).setup().get();

        RecyclerView list = area.findViewById(R.id.list);
        // The areas load asynchronously and the adapter may not be attached at first, hence the
        // null check; 47 is the full unfiltered count.
        Waiting.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 47);

        // Holding the side bar shows its letter over the list; the tip above the list stays.
        SideBar sideBar = area.findViewById(R.id.side_bar);
        // A press at (1,1) lands at the top of the bar, so the letter shown is the first entry of
        // its index array.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        TextView letter = area.findViewById(R.id.tvTitle);
        TextView tip = area.findViewById(R.id.tip);
        assertEquals(View.VISIBLE, letter.getVisibility());
        assertEquals(sideBar.getIndexArray()[0], letter.getText().toString());
        // Releasing hides the letter again, while the tip above the list keeps its text and stays
        // visible.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.GONE, letter.getVisibility());
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(area.getString(R.string.login_area_tip), tip.getText().toString());

        ((EditText) area.findViewById(R.id.edit_area)).setText("xin");
        // Typing "xin" narrows the list to two rows. The wait also needs the first row laid out,
        // so that its title can be read.
        Waiting.until(() -> list.getAdapter().getItemCount() == 2
                && list.findViewHolderForAdapterPosition(0) != null);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
        assertEquals("新加坡", first.getText().toString());

        LoginFlow.click(list.findViewHolderForAdapterPosition(0).itemView);
        // The picker finishes with result code 101 and the code without a plus sign; the login
        // adds the plus when it receives it.
        assertEquals(101, shadowOf(area).getResultCode());
        Intent result = shadowOf(area).getResultIntent();
        assertEquals("65", result.getStringExtra("code"));

        shadowOf(login).receiveResult(request.intent, 101, result);
        assertEquals("+65", ((TextView) login.findViewById(R.id.tv_area)).getText().toString());
    }
}
