/*
 * Confirmation dialog shown over an activity: the yes button finishes that activity, and either
 * button closes the dialog. When the dialog is created it wires both buttons to its own onClick
 * and starts loading a native ad. The ad listener calls showNativeAd only for the ad object still
 * held in the nativeAd field. showNativeAd inflates the ad layout into the dialog's container and
 * registers the title and call-to-action for clicks. The activity passed to the constructor is
 * kept to read the placement string and to be finished on confirmation.
 */
package com.calratro.physicsnotes12thstd;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class ExitDialog extends Dialog implements View.OnClickListener {

    public Button yesButton, noButton;
    /**
     * Host activity, finished on a yes click and used to resolve the ad placement string.
     */
    public Activity activity;

    // NativeAd Ad
    private NativeAdLayout nativeAdLayout;
    private LinearLayout nativeAdView;
    /**
     * Ad currently being loaded; onAdLoaded compares each incoming ad against this reference by
     * identity.
     */
    private NativeAd nativeAd;

    public ExitDialog(Activity mactivity) {
        super(mactivity);
        activity = mactivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alertdialognew);
        yesButton = findViewById(R.id.btn_yes);
        noButton = findViewById(R.id.btn_no);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);

        // Called after setContentView because showNativeAd looks up the ad container and options
        // container in this content view.
        loadNativeAd();
    }

    private void loadNativeAd() {
        nativeAd = new NativeAd(getContext(), activity.getString(R.string.fb_native));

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
                // Ignores callbacks for any ad other than the one held in the field, so an ad from
                // another request cannot fill the layout.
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
        // Detaches any earlier view registration before this ad is bound to the newly inflated
        // views.
        nativeAd.unregisterView();
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with attachToRoot false so the container's layout params apply, then added to
        // the container explicitly.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);

        // Add the Ad view into the ad container.
        nativeAdLayout.addView(nativeAdView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(getContext(), nativeAd, nativeAdLayout);
        // Clearing first keeps exactly one options view in the container if an ad is shown again.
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
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call-to-action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onClick(View v) {
        // Every click also reaches the dismiss after the switch, so the dialog closes on either
        // button; yes finishes the host activity first.
        switch (v.getId()) {
            case R.id.btn_no:
                dismiss();
                break;
            case R.id.btn_yes:
                activity.finish();
                break;
            default:
                break;
        }
        dismiss();
    }
}
