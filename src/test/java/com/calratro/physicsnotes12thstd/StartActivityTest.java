/*
 * Builds StartActivity through setup and checks the start screen. The screen has three labelled
 * buttons and no action bar. Start opens the chapter list whether or not an interstitial has
 * loaded, Share sends the store link through a chooser, and Rate opens the store app or falls back
 * to the web listing. Back asks through an exit dialog, and native ads fill both the screen and
 * that dialog. Buttons are found by a depth-first search for the exact label, starting at the
 * decor view, and tests that need a loaded ad idle the main looper first.
 */
package com.calratro.physicsnotes12thstd;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private static final String PACKAGE = "com.calratro.physicsnotes12thstd";

    private final StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

    /** Clicks the button that shows the given text. */
    private void click(String label) {
        // A label that no view shows makes withText return null, and this call then throws a
        // NullPointerException.
        withText(activity.getWindow().getDecorView(), label).performClick();
    }

    private static View withText(View view, String text) {
        // contentEquals compares characters, so a styled CharSequence still matches the plain
        // label, and the first match in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // For a leaf view the instanceof test fails, so the loop body never runs and the search
        // falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private String nextStartedActivity() {
        // Throws a NullPointerException when nothing has started since the last call, because the
        // shadow then returns null.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startsWithoutActionBarAndWithItsButtons() {
        assertFalse(activity.getActionBar().isShowing());
        for (String label : new String[] {"Start", "Share", "Rate"}) {
            assertTrue(withText(activity.getWindow().getDecorView(), label) instanceof Button);
        }
    }

    @Test
    public void startOpensTheChapterListAtOnceBeforeTheInterstitialHasLoaded() {
        // Only create() runs and the looper is never idled, so an ad load answered through the
        // main looper has not arrived yet.
        StartActivity beforeLoad = Robolectric.buildActivity(StartActivity.class).create().get();
        // Passing null for the clicked view works only while the handler does not read its
        // argument.
        beforeLoad.methodStart(null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(beforeLoad).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startShowsTheLoadedInterstitialThenOpensTheChapterList() {
        // InterstitialAd.loadAd answers by posting to the main looper, so idling marks the ad
        // loaded before the first click.
        shadowOf(Looper.getMainLooper()).idle();
        click("Start");
        assertEquals(MainActivity.class.getName(), nextStartedActivity());
        // show() clears the loaded flag and reports displayed and then dismissed within the call,
        // so this second click takes the not-loaded path and must still open the list.
        click("Start");
        assertEquals(MainActivity.class.getName(), nextStartedActivity());
    }

    @Test
    public void shareOffersTheStoreLinkThroughAChooser() {
        click("Share");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share With", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE,
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStoreApp() {
        click("Rate");
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + PACKAGE, rate.getDataString());
    }

    @Test
    public void rateOpensTheWebListingWhenNoStoreAppIsThere() {
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        click("Rate");
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAsksBeforeExitNoStaysAndYesFinishes() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitDialog && dialog.isShowing());
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The old reference shows again, so the activity reuses one ExitDialog rather than
        // building a new one on each back press.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeAdsFillTheStartScreenAndTheExitDialog() {
        // NativeAd.loadAd answers through the main looper, so the container is filled only after
        // this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertNativeAdShown(activity.findViewById(R.id.native_ad_container));

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The dialog's ad load also arrives through the main looper, so it needs its own idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertNativeAdShown(ShadowDialog.getLatestDialog().findViewById(R.id.native_ad_container));
    }

    private static void assertNativeAdShown(ViewGroup container) {
        assertEquals(1, container.getChildCount());
        View ad = container.getChildAt(0);
        assertFalse(((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString().isEmpty());
        assertFalse(((TextView) ad.findViewById(R.id.native_ad_body)).getText().toString().isEmpty());
        ViewGroup adChoices = ad.findViewById(R.id.ad_choices_container);
        assertTrue(adChoices.getChildAt(0) instanceof AdOptionsView);

        // Clearing the log first makes entry 0 under the tag the message from this click.
        ShadowLog.clear();
        // registerViewForInteraction gives each listed view a click listener that calls
        // onAdClicked, and the activity's listener must then log the expected line.
        ad.findViewById(R.id.native_ad_call_to_action).performClick();
        assertEquals("Native ad clicked!", ShadowLog.getLogsForTag("TAG").get(0).msg);
    }
}
