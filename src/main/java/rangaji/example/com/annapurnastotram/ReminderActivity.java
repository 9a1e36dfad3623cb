package rangaji.example.com.annapurnastotram;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.AlarmClock;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Asks the clock app to set an alarm to read the text, its own screen picking the time, then
 * finishes. If no app can, nothing visible happens.
 */
public class ReminderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No hour or minute extras are given, so the clock app's own screen picks the time.
        Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
        intent.putExtra(AlarmClock.EXTRA_MESSAGE, getString(R.string.reminder_message));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
        }
        // finish runs whether or not a clock app answered, so going back returns to the text.
        finish();
    }
}
