/*
 * Looks up the launcher entry of this package's manifest and takes its activity class. It then
 * runs that activity through setup until it is visible and lets queued main-thread work run. Last,
 * it walks the decor view's tree depth-first and prints each visible text that is not empty. The
 * test asserts nothing, so it fails only when a step throws.
 */
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: starts the manifest's launcher activity under Robolectric, which stands for the
 * phone, and prints the texts that its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // resolveActivity gives null when nothing matches, and the next statement then throws a
        // NullPointerException.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        // asSubclass throws a ClassCastException when the manifest names a class that is not an
        // Activity.
        Class<? extends Activity> activityClass =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass).setup().visible().get();
        // Runs the tasks that were posted to the main looper while the activity started, so the
        // printed views show their results.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + activityClass.getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
