/*
 * Runs each small activity on its own: those that hand off to another app must finish and leave
 * the expected intent, and the text pages must show their own string.
 */
package rangaji.example.com.annapurnastotram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.AlarmClock;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    /** Starts the activity, checks that it finished, and returns what it handed on. */
    private static Intent handedOn(Class<? extends Activity> type) {
        // setup runs the lifecycle through resume; the activity has already called finish in
        // onCreate, and Robolectric records started intents instead of launching them.
        Activity activity = Robolectric.buildActivity(type).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void blogAndRateUsOpenTheirAddress() {
        Intent blog = handedOn(BlogActivity.class);
        assertEquals(Intent.ACTION_VIEW, blog.getAction());
        // The blog address comes from the blog_url string; the store address ends with the package
        // name.
        assertEquals("https://example.com/blog", blog.getDataString());
        Intent rateUs = handedOn(RateUsActivity.class);
        assertEquals(Intent.ACTION_VIEW, rateUs.getAction());
        assertEquals("market://details?id=rangaji.example.com.annapurnastotram",
                rateUs.getDataString());
    }

    @Test
    public void reminderAsksTheClockAppForAnAlarm() {
        Intent alarm = handedOn(ReminderActivity.class);
        assertEquals(AlarmClock.ACTION_SET_ALARM, alarm.getAction());
        // The alarm carries only the reminder message; no time is set, so the clock app asks for
        // one.
        assertEquals("Time to read the text", alarm.getStringExtra(AlarmClock.EXTRA_MESSAGE));
    }

    @Test
    public void pagesShowTheirOwnText() {
        // Parallel arrays: each page shares the one text layout, so only the string found in
        // R.id.text tells them apart.
        Class<?>[] pages = {AboutUs.class, AboutAuthor.class, CreditsActivity.class,
                AboutThisSyvidor.class};
        int[] texts = {R.string.about_us, R.string.about_author, R.string.credits,
                R.string.about_this};
        for (int k = 0; k < pages.length; k++) {
            Activity page = Robolectric.buildActivity(pages[k].asSubclass(Activity.class))
                    .setup().get();
            assertEquals(page.getString(texts[k]),
                    ((TextView) page.findViewById(R.id.text)).getText().toString());
        }
    }
}
