package tormefen.idmanager.videodownloader.freevideodownload;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings file, read through preferences and written through editor. */
public class PrefManager {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public PrefManager(Context context) {
        preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        // One editor per instance; its changes land only after apply or commit.
        editor = preferences.edit();
    }
}
