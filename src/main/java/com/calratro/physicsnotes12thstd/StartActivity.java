package com.calratro.physicsnotes12thstd;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry screen with start, share and rate actions and a native ad. When an interstitial has
 * loaded, it is shown before MainActivity opens.
 */
public class StartActivity extends AppCompatActivity {

    /**
     * Created in onCreate and shown from onKeyDown when back is pressed.
     */
    private ExitDialog exitDialog;

    // Interstitial Ad
    private InterstitialAd interstitialAd;

    // NativeAd Ad
    private NativeAdLayout nativeAdLayout;
    private LinearLayout nativeAdView;
    private NativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        getSupportActionBar().hide();

        /**
         *  Start Audience Network Ads
         */

        AudienceNetworkAds.initialize(this);

        /**
         *  End Audience Network Ads
         */

        // Start exit dialog
        exitDialog = new ExitDialog(this);

        /**
         *  Start Facebook Audience Interstitial Full Screen AD
        */

        // Create the interstitial unit with a placement ID.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_full));

        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Intent intent = new Intent();
                // After an ad has been shown, MainActivity is opened only from here. methodStart
                // opens it directly only when no ad is ready.
                intent.setClass(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            }

            // Nothing is done on failure. methodStart checks isAdLoaded() on every tap and opens
            // MainActivity itself when no ad is ready.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // Request an ad
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

        /**
         *  End Facebook Audience Interstitial Full Screen AD
         */

        // Load the native ad
        loadNativeAd();

    }

    // Show the interstitial ad
    public void methodStart(View view) {
        // The interstitial is requested only once, in onCreate, so only the first start after a
        // successful load can show it.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            // Ad is not loaded yet, so start the MainActivity
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), MainActivity.class);
            startActivity(intent);
        }
    }

    // method for share the app
    public void methodShareApp(View view) {
        // The package name forms the store listing link that is shared as plain text.
        String appPackageName = getApplicationContext().getPackageName();
        String ShareSub = StartActivity.this.getString(R.string.app_name);
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String ShareBody = "https://play.google.com/store/apps/details?id=" + appPackageName;
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, ShareSub);
        sendIntent.putExtra(Intent.EXTRA_TEXT, ShareBody);
        startActivity(Intent.createChooser(sendIntent, "Share With"));
    }

    // Rate Us button click action on intent
    public void methodRateus(View view) {
        // The market: scheme needs an installed store app. Without one, startActivity throws
        // ActivityNotFoundException and the web listing is opened instead.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(intent);
        }
    }

    // Back key shows the exit dialog
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on this screen asks for confirmation through the exit dialog. Returning true
        // consumes the key, so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // onDestroy handler of ads
    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Loading is asynchronous. The views are filled only in onAdLoaded, so the container stays
     * empty when loading fails.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(this, getString(R.string.fb_native));

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("TAG", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("TAG", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only the ad object created here is shown. A callback for any other ad is
                // ignored.
                if (nativeAd != null) {
                    // Check if nativeAd successfully loaded
                    if (nativeAd != ad) {
                        return;
                    }
                    // Show the ad
                    showNativeAd(nativeAd);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d("TAG", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d("TAG", "Native ad impression logged!");
            }
        };

        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    private void showNativeAd(NativeAd nativeAd) {
        // Detaches the ad from any views registered earlier before it is bound to the new ones.
        nativeAd.unregisterView();
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // attachToRoot is false so the view gets layout params from the container but is added to
        // it explicitly below.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);

        // Add the Ad view into the ad container.
        nativeAdLayout.addView(nativeAdView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(getApplicationContext(), nativeAd, nativeAdLayout);
        // Clearing first leaves a single options view if the ad is shown again.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button respond to clicks. The body and social
        // context do not.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

}
