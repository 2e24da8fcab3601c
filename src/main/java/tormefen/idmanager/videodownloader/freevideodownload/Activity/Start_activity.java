package tormefen.idmanager.videodownloader.freevideodownload.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import tormefen.idmanager.videodownloader.freevideodownload.R;

/** The main screen: opens the download queue and the video gallery. */
public class Start_activity extends AppCompatActivity {
    /** The PIN lock settings, set by Intro_Activity. */
    public static SharedPreferences pinPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Each button starts its screen on top of this one, which is not finished, so Back returns
        // here.
        findViewById(R.id.btn_queue).setOnClickListener(v -> startActivity(new Intent(this, Download_Que.class)));
        findViewById(R.id.btn_gallery).setOnClickListener(v -> startActivity(new Intent(this, Gallery_video.class)));
    }
}
