// Stand-in for the Tencent ad SDK's banner (com.qq.e.ads.banner.BannerView). No ad service is
// rebuilt: the view stays empty and GONE, and every load reports onNoAD.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class BannerView extends FrameLayout {

    /** Error code reported by every load. */
    private static final int NO_AD_SERVICE = 5004;

    private AbstractBannerADListener listener;

    /**
     * appId and posId are ignored and no ad is requested, unlike the SDK.
     */
    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
        setVisibility(GONE);
    }

    /** Refresh interval in seconds; nothing to refresh here. */
    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    /** Releases the banner: a load still pending reports nothing. */
    public void destroy() {
        listener = null;
    }

    /** Posts onNoAD to the main looper. */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAD(new AdError(NO_AD_SERVICE, "no ad service available"));
                }
            }
        });
    }
}
