/*
 * Builds a scrolling text view of the meaning text, choosing the string resource and text size
 * from the default shared preferences. The language switch runs first and may set a size. The
 * font-size switch then overrides it when its value is recognised.
 */
package app.syvidor;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import rangaji.example.com.annapurnastotram.R;

public class MeaningFragment extends Fragment {

    public View rootView;

    public TextView meaningTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_meaning, container, false);
        meaningTextView = rootView.findViewById(R.id.meaningText);
        // This starting text and size of 16 stay in place only when neither switch below replaces
        // them.
        meaningTextView.setText(R.string.meaning_english);
        meaningTextView.setTextSize(16);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String language = prefs.getString("preferred_language_meaning", "-1");
        String fontSize = prefs.getString("preferred_fontsize_meaning", "-1");
        // A missing language preference gives "-1", which falls to the default branch: English at
        // size 18. Stored values must match these labels exactly.
        switch (language) {
            case "\u0BA4\u0BAE\u0BBF\u0BB4\u0BCD - Tamil":
                meaningTextView.setText(R.string.meaning_tamil);
                break;
            case "English":
                meaningTextView.setText(R.string.meaning_english);
                break;
            case "\u0939\u093F\u0928\u094D\u0926\u0940 - Hindi":
                meaningTextView.setText(R.string.meaning_hindi);
                break;
            default:
                meaningTextView.setText(R.string.meaning_english);
                meaningTextView.setTextSize(18);
                break;

        }
        // An unrecognised size, including the "-1" fallback, keeps whatever size the language
        // switch left (16 or 18).
        switch (fontSize) {
            case "Small":
                meaningTextView.setTextSize(16);
                break;
            case "Medium":
                meaningTextView.setTextSize(18);
                break;
            case "Large":
                meaningTextView.setTextSize(20);
                break;
            default:
                break;

        }
        // The text scrolls inside the TextView itself rather than in a parent scroll view.
        meaningTextView.setMovementMethod(new ScrollingMovementMethod());
        return rootView;
    }
}
