// Stand-in for Google Mobile Ads' NativeExpressAdView: the same plain view as the AdView stand-in,
// empty until loadAd(request) stores the request and shows a solid grey box with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class NativeExpressAdView extends AdView {

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
