// Stand-in for the ad SDK: shows no ad, calls nothing outside; the banner view.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import h.e.b.a.a.d;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Load an ad: the stand-in has none to show. */
    public void a(d request) {
    }
}
