package rangaji.example.com.annapurnastotram;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Names the fonts and the audio that the app uses.
 */
public class CreditsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This uses the same shared layout as the other text pages, with this page's string.
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.text)).setText(R.string.credits);
    }
}
