package rangaji.example.com.annapurnastotram;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens the blog in the browser, then finishes. If no app can, nothing visible happens.
 */
public class BlogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.blog_url)));
        // With no app for the address, startActivity throws ActivityNotFoundException. Catching it
        // keeps the app from crashing.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
        }
        // finish runs either way, so going back skips this screen, which has no layout.
        finish();
    }
}
