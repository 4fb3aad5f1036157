package ai.zile.app.course.course;

import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.Waiting;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the theme and parent course tests share: a signed-in kid on the stand-in, a course page
 * opened by its route in a screen, a list row's click, and the screen a click opened.
 */
final class CourseScreens {
    private CourseScreens() {
    }

    static Store.Kid signedIn(String phone) throws Exception {
        PrefUtils.setBaseApiUrl(StubServer.start());
        Store.Account account = StubServer.store().signIn(phone);
        PrefUtils.setAccessToken(account.token);
        PrefUtils.setKidId(String.valueOf(account.kids.get(0).id));
        return account.kids.get(0);
    }

    /** The fragment of this route, as ARouter's navigation() builds it, shown in a screen. */
    static Fragment page(String path) {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = (Fragment) ARouter.getInstance().build(path).navigation();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    /** Waits for the list to hold count rows, then lays the screen out so its rows exist. */
    static RecyclerView rows(View root, int listId, int count) {
        Waiting.until(() -> {
            RecyclerView list = root.findViewById(listId);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        });
        RecyclerView list = root.findViewById(listId);
        View decor = list.getRootView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Clicks a row and starts the screen the click routed to (ARouter starts it from the application). */
    static <T extends Activity> T open(RecyclerView list, int position, Class<T> screen) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Waiting.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (!screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("opened " + next.getComponent().getClassName());
        }
        return Robolectric.buildActivity(screen, next).setup().get();
    }
}
