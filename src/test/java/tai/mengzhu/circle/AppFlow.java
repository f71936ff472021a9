package tai.mengzhu.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fkcnial.xudnfe.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.dialog.PrivacyDialog;
import tai.mengzhu.circle.activty.MainActivity;

/**
 * Walks the app as a user does: starts the launcher, agrees to the privacy dialog, taps a home
 * menu entry or a bottom tab, and follows the screen that the tap starts.
 */
public final class AppFlow {
    private AppFlow() {
    }

    /** The launcher after the first-run consent. */
    public static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof PrivacyDialog && dialog.isShowing()) {
            ((PrivacyDialog) dialog).confirmButton.performClick();
        }
        return main;
    }

    /** Lays the view out on a phone-sized screen, so lists bind their rows. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Taps the view with this id and runs what the tap posted to the main thread. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the home menu entry with this title and returns the intent it starts. */
    public static Intent tapMenu(MainActivity main, String title) {
        RecyclerView menu = main.findViewById(R.id.rv_menu);
        layout(menu);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            if (main.menuAdapter.getItem(i).title.equals(title)) {
                menu.scrollToPosition(i);
                layout(menu);
                menu.findViewHolderForAdapterPosition(i).itemView.performClick();
                ShadowLooper.idleMainLooper();
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    /** Starts the screen that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen behind a home menu entry. */
    public static <T extends Activity> T open(String title) {
        return follow(tapMenu(start(), title));
    }
}
