/*
 * Sets the makers' string into the one TextView of the shared text layout when the screen is
 * created; no other state is held.
 */
package rangaji.example.com.annapurnastotram;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a few words about the app's makers.
 */
public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.text)).setText(R.string.about_us);
    }
}
