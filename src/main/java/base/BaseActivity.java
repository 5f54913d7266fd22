/*
 * loadBannerAd builds a banner-sized AdView with the unit id from string resources, appends it to
 * the given layout and requests an ad; every call adds another banner.
 */
package base;

import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.TorbeRen.BeautyPhotoEditor.effect.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BaseActivity extends AppCompatActivity {

    public void loadBannerAd(RelativeLayout wrapper) {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        wrapper.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
