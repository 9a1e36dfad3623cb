package app.syvidor;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import rangaji.example.com.annapurnastotram.R;

/**
 * The settings screen: the language and font size of the text and of its meaning, and a mail to
 * the developers.
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);
        // findPreference returns null when preferences.xml has no such key, so this key must stay
        // in that file.
        findPreference("write_to_developers")
                .setOnPreferenceClickListener(new SettingsPreferenceListener(this));
    }
}
