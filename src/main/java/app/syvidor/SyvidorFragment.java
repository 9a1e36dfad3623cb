/*
 * Inflates the syvidor layout and fills its text view with the string resource chosen by the
 * "preferred_language" preference. For the Gujarati and Odiya values it also sets a typeface
 * loaded from the app's assets. The final text size always comes from the second switch: 18, 20,
 * 22 or 26, or 20 for any other value.
 */
package app.syvidor;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import rangaji.example.com.annapurnastotram.R;

/**
 * Shows the syvidor text in the language and size stored in the default shared preferences.
 */
public class SyvidorFragment extends Fragment {

    public View rootView;
    public TextView syvidorTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_syvidor, container, false);
        syvidorTextView = rootView.findViewById(R.id.syvidorText);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The "-1" fallbacks match no case label, so a missing preference shows the Sanskrit text
        // and a size of 20.
        String language = prefs.getString("preferred_language", "-1");
        String fontSize = prefs.getString("preferred_fontsize_syvidor", "-1");
        // Stored preference strings must equal these labels exactly, native-script part included;
        // any other value falls to the Sanskrit default.
        switch (language) {
            case "\u0C24\u0C46\u0C32\u0C41\u0C17\u0C41 - Telugu":
                syvidorTextView.setText(R.string.syvidor_telugu);
                syvidorTextView.setTextSize(18);
                break;
            case "English":
                syvidorTextView.setText(R.string.syvidor_english);
                break;
            case "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd - Tamil":
                syvidorTextView.setText(R.string.syvidor_tamil);
                break;
            case "\u0c95\u0ca8\u0ccd\u0ca8\u0ca1 - Kannada":
                syvidorTextView.setText(R.string.syvidor_kannada);
                syvidorTextView.setTextSize(18);
                break;
            case "\u09ac\u09be\u0982\u09b2\u09be - Bengali":
                syvidorTextView.setText(R.string.syvidor_bengali);
                break;
            case "Gujarati":
                syvidorTextView.setText(R.string.syvidor_gujarati);
                // The font file is read from assets each time the view is created; other languages
                // keep the layout's own typeface.
                syvidorTextView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Lohit-Gujarati.ttf"));
                break;
            case "\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02 - Malayalam":
                syvidorTextView.setText(R.string.syvidor_malayalam);
                syvidorTextView.setTextSize(18);
                break;
            case "Odiya":
                syvidorTextView.setText(R.string.syvidor_odiya);
                syvidorTextView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Ananta.ttf"));
                break;
            case "\u0938\u0902\u0938\u094d\u0915\u0943\u0924\u092e\u094d - Sanskrit":
                syvidorTextView.setText(R.string.syvidor_sanskrit);
                break;
            default:
                syvidorTextView.setText(R.string.syvidor_sanskrit);
                syvidorTextView.setTextSize(24);
                break;

        }
        // This runs after the language switch, and every branch here sets a size, including the
        // default.
        switch (fontSize) {
            case "Small":
                syvidorTextView.setTextSize(18);
                break;
            case "Medium":
                syvidorTextView.setTextSize(20);
                break;
            case "Large":
                syvidorTextView.setTextSize(22);
                break;
            case "Very Large":
                syvidorTextView.setTextSize(26);
                break;
            default:
                syvidorTextView.setTextSize(20);
                break;
        }
        // The text scrolls inside the TextView itself.
        syvidorTextView.setMovementMethod(new ScrollingMovementMethod());
        return rootView;
    }

}
