/*
 * Stand-in for AdMob's banner view, which no registry serves: a load fills it with a plain amber
 * bar reading "Ad" and tells the listener on the main looper that it loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.BannerListener;
import unnamed.BannerRequest;
import unnamed.BannerSize;

public class AdView extends TextView {

    private BannerListener listener;

    public AdView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setAdSize(BannerSize size) {
        setHeight((int) (size.heightDp * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        setContentDescription(adUnitId);
    }

    public void setAdListener(BannerListener listener) {
        this.listener = listener;
    }

    public BannerListener getAdListener() {
        return listener;
    }

    public void loadAd(BannerRequest request) {
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(0xFFFFC107);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoaded();
                }
            }
        });
    }
}
