/*
 * Handles a preference click by building an ACTION_SEND email intent addressed to the
 * R.string.emailId resource, with a subject naming the app. When the package manager lists an
 * activity from the Gmail package for that intent, the intent is pinned to that activity. It is
 * then started from the settings fragment.
 */
package app.syvidor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.preference.Preference;

import java.util.List;

import rangaji.example.com.annapurnastotram.R;

public class SettingsPreferenceListener implements Preference.OnPreferenceClickListener {

    public final SettingsFragment settingsFragment;

    @Override
    public boolean onPreferenceClick(Preference preference) {

        Intent intentEMail = new Intent(
                Intent.ACTION_SEND);
        intentEMail.setType("text/html");
        PackageManager pm = settingsFragment.getActivity().getPackageManager();
        // The query runs while the intent has only its text/html type set, before the mailto data
        // is attached below.
        List<ResolveInfo> emailApps = pm.queryIntentActivities(intentEMail, 0);
        String gmailActivity = null;
        for (ResolveInfo resolveInfo : emailApps) {
            // Activities from other packages are skipped, and the loop stops at the first Gmail
            // activity with a non-empty name.
            if (!resolveInfo.activityInfo.packageName.equals("com.google.android.gm"))
                continue;
            gmailActivity = resolveInfo.activityInfo.name;
            if (gmailActivity != null && !gmailActivity.isEmpty()) {
                break;
            }
        }
        intentEMail.setData(Uri
                .parse("mailto:" + settingsFragment.getResources().getString(R.string.emailId)));
        intentEMail.putExtra(Intent.EXTRA_SUBJECT, "Hello "
                + settingsFragment.getResources().getString(R.string.app_name)
                + " developers!");
        // Only target Gmail when it was found
        if (gmailActivity != null) {
            intentEMail.setClassName("com.google.android.gm", gmailActivity);
        }
        // When no activity can take the intent, the exception is swallowed and the click shows
        // nothing.
        try {
            settingsFragment.startActivity(intentEMail);
        } catch (ActivityNotFoundException ex) {
        }
        // Returning false tells the preference framework that the click was not consumed here.
        return false;
    }

    public SettingsPreferenceListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }
}
