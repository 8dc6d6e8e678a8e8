// Stand-in for androidx.appcompat's AppCompatActivity, which comes only as an AAR with resources
// and AARs of its own that this build doesn't take: a plain android.app.Activity with only the
// calls that this app makes.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {

    /** The screen's action bar. */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
