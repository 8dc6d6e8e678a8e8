// Stand-in for androidx.appcompat's AppCompatActivity, which isn't served here: a plain
// android.app.Activity with only the calls that this app makes.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {

    /** The screen's action bar. */
    public ScreenActionBar x() {
        return new ScreenActionBar(getActionBar());
    }

    public static class ScreenActionBar {

        private final ActionBar actionBar;

        ScreenActionBar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        /** Hides the action bar. */
        public void l() {
            actionBar.hide();
        }
    }
}
