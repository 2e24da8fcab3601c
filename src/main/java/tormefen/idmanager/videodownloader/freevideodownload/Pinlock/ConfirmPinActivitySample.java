/*
 * On each confirm press, compares the typed text with the string stored under "pin" in the private
 * PinLockPrefs preferences.
 */
package tormefen.idmanager.videodownloader.freevideodownload.Pinlock;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import tormefen.idmanager.videodownloader.freevideodownload.Activity.Start_activity;
import tormefen.idmanager.videodownloader.freevideodownload.R;

/** Asks for the PIN stored under "pin" in PinLockPrefs; only that PIN opens the main screen. */
public class ConfirmPinActivitySample extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pin);
        EditText pinInput = findViewById(R.id.pin);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            String entered = pinInput.getText().toString();
            String stored = getSharedPreferences("PinLockPrefs", MODE_PRIVATE).getString("pin", "");
            // An empty entry never matches, whatever is stored.
            if (!entered.isEmpty() && entered.equals(stored)) {
                startActivity(new Intent(this, Start_activity.class));
                // finish takes the PIN screen off the back stack, so Back from the main screen
                // does not return to it.
                finish();
            } else {
                // On any mismatch, including an empty entry, the field is cleared and the error
                // text is set.
                pinInput.setText("");
                pinInput.setError("Wrong PIN");
            }
        });
    }
}
