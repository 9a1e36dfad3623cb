/*
 * Drives the settings as a user would: opens SettingsFragment from the options menu, sets a
 * ListPreference value, then reopens the text or meaning screen and checks its string, its text
 * size and, for the text, its typeface. Each helper shows a fresh fragment through MainActivity's
 * menus, so every check sees a fragment built after the last pick. The mail test watches the
 * intent the developers' entry starts, before and after Gmail is registered with the package
 * manager.
 */
package app.syvidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static rangaji.example.com.annapurnastotram.MainActivityTest.optionsMenu;
import static rangaji.example.com.annapurnastotram.MainActivityTest.shown;
import static rangaji.example.com.annapurnastotram.MainActivityTest.start;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rangaji.example.com.annapurnastotram.MainActivity;
import rangaji.example.com.annapurnastotram.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // Each test starts its own MainActivity with the audio registered, as
        // MainActivityTest.start does.
        activity = start().get();
    }

    private SettingsFragment openSettings() {
        optionsMenu(activity).performIdentifierAction(R.id.action_settings, 0);
        // shown idles the main looper first, so the menu's fragment transaction has been
        // committed.
        return (SettingsFragment) shown(activity);
    }

    /** Picks the value in settings as the user does. */
    private void pick(String key, String value) {
        ((ListPreference) openSettings().findPreference(key)).setValue(value);
    }

    /**
     * Re-tapping the drawer's text item shows a new SyvidorFragment, so the view reflects the
     * settings as they now stand.
     */
    private TextView text() {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_stotram, 0);
        return ((SyvidorFragment) shown(activity)).syvidorTextView;
    }

    private TextView meaning() {
        optionsMenu(activity).performIdentifierAction(R.id.action_meaning, 0);
        return ((MeaningFragment) shown(activity)).meaningTextView;
    }

    private void assertShows(TextView view, int text, float size) {
        assertEquals(activity.getString(text), view.getText().toString());
        // getTextSize is in pixels; the expected figures equal them at the test screen's default
        // density, within 0.01.
        assertEquals(size, view.getTextSize(), 0.01f);
    }

    @Test
    public void textShowsEachLanguageAndSize() {
        TextView sanskrit = text();
        assertShows(sanskrit, R.string.syvidor_sanskrit, 20);
        // Sizes line up with the entries of fontsizes_syvidor by index; 20 is both the starting
        // size and that of Medium.
        int[] sizes = {18, 20, 22, 26};
        String[] values = activity.getResources().getStringArray(R.array.fontsizes_syvidor);
        for (int k = 0; k < values.length; k++) {
            pick("preferred_fontsize_syvidor", values[k]);
            assertShows(text(), R.string.syvidor_sanskrit, sizes[k]);
        }
        // Medium brings the size back to 20, which the language loop below expects for every
        // language.
        pick("preferred_fontsize_syvidor", "Medium");
        // Expected strings in the order of the languages array, which ends with Sanskrit.
        int[] texts = {R.string.syvidor_telugu, R.string.syvidor_english, R.string.syvidor_tamil,
                R.string.syvidor_kannada, R.string.syvidor_bengali, R.string.syvidor_gujarati,
                R.string.syvidor_malayalam, R.string.syvidor_odiya, R.string.syvidor_sanskrit};
        values = activity.getResources().getStringArray(R.array.languages);
        for (int k = 0; k < values.length; k++) {
            pick("preferred_language", values[k]);
            TextView view = text();
            assertShows(view, texts[k], 20);
            // Gujarati and Odiya alone show their asset fonts.
            boolean assetFont = values[k].equals("Gujarati") || values[k].equals("Odiya");
            // The language name is the failure message; other languages must keep the typeface the
            // first Sanskrit view had.
            assertEquals(values[k], assetFont, !view.getTypeface().equals(sanskrit.getTypeface()));
        }
    }

    @Test
    public void meaningShowsEachLanguageAndSize() {
        assertShows(meaning(), R.string.meaning_english, 18);
        // Meaning sizes by index of fontsizes_meaning: 16, 18 and 20, the default being 18.
        int[] sizes = {16, 18, 20};
        String[] values = activity.getResources().getStringArray(R.array.fontsizes_meaning);
        for (int k = 0; k < values.length; k++) {
            pick("preferred_fontsize_meaning", values[k]);
            assertShows(meaning(), R.string.meaning_english, sizes[k]);
        }
        // With no size chosen, a chosen language keeps the first size, 16.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .remove("preferred_fontsize_meaning").commit();
        int[] texts = {R.string.meaning_tamil, R.string.meaning_english, R.string.meaning_hindi};
        values = activity.getResources().getStringArray(R.array.languages_meaning);
        for (int k = 0; k < values.length; k++) {
            pick("preferred_language_meaning", values[k]);
            assertShows(meaning(), texts[k], 16);
        }
    }

    @Test
    public void writingToTheDevelopersSendsAMailAimedAtGmailWhenInstalled() {
        SettingsFragment settings = openSettings();
        settings.findPreference("write_to_developers").performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("mailto:developers@example.com", mail.getDataString());
        assertEquals("Hello Syvidor developers!", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // Nothing resolves Gmail yet, so the mail names no component and the system chooses the
        // receiving app.
        assertNull(mail.getComponent());

        // The Gmail compose activity, registered for an ACTION_SEND intent of type text/html; the
        // next click must aim the mail at it.
        ResolveInfo gmail = new ResolveInfo();
        gmail.activityInfo = new ActivityInfo();
        gmail.activityInfo.packageName = "com.google.android.gm";
        gmail.activityInfo.name = "com.google.android.gm.ComposeActivityGmail";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/html"), gmail);
        settings.findPreference("write_to_developers").performClick();
        mail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.gm.ComposeActivityGmail",
                mail.getComponent().getClassName());
    }
}
