// Stand-in for the ad SDK: shows no ad, calls nothing outside; the SDK's initialiser.
package h.e.b.a.e.a;

import android.content.Context;

public class d0 {
    public static d0 a() {
        return new d0();
    }

    /** Initialise with the app's ad id: nothing to set up in the stand-in. */
    public void a(Context context, String adId) {
    }
}
