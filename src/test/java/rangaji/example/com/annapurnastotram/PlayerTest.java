/*
 * Plays the registered three-second audio through MainActivity's button and seek bar and checks
 * that the label, the bar and the player agree. Looper time drives the shadow player's clock, so
 * idling stands for playback. It also checks that destroying the activity releases the player and
 * stops the updater, and that playing to the end twice stores one chart row for today.
 */
package rangaji.example.com.annapurnastotram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rangaji.example.com.annapurnastotram.MainActivityTest.optionsMenu;
import static rangaji.example.com.annapurnastotram.MainActivityTest.start;

import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import app.syvidor.ChartDatabase;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Opens the chart from the options menu and reads the latest dialog's list; exactly one line
     * is expected, either the placeholder or today's month.
     */
    private static String chartLine(MainActivity activity) {
        optionsMenu(activity).performIdentifierAction(R.id.action_chart, 0);
        ListAdapter lines =
                ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        assertEquals(1, lines.getCount());
        return (String) lines.getItem(0);
    }

    @Test
    public void playPauseAndSeekBarFollowTheAudio() {
        MainActivity activity = start().get();
        Button button = activity.findViewById(R.id.playButton);
        button.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals("Pause", button.getText().toString());
        // 1.5 s of looper time: the player is past its first second, so the bar should read at
        // least 1.
        idleFor(1500);
        // Runs the updater's next tick, so that the bar can be read against the player's clock.
        shadowOf(Looper.getMainLooper()).runToNextTask();
        assertTrue(activity.seekBar.getProgress() >= 1);
        assertEquals(activity.mediaPlayer.getCurrentPosition() / 1000,
                activity.seekBar.getProgress());

        // Calls the listener as a drag would, with fromUser true: bar value 2 must seek to 2000
        // ms.
        shadowOf(activity.seekBar).getOnSeekBarChangeListener()
                .onProgressChanged(activity.seekBar, 2, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2000, activity.mediaPlayer.getCurrentPosition());

        button.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals("Play", button.getText().toString());
    }

    @Test
    public void destroyReleasesThePlayerAndStopsTheUpdater() {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        MediaPlayer player = activity.mediaPlayer;
        controller.destroy();
        // END is the state after release.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(activity.handler.hasCallbacks(activity.progressUpdater));
    }

    @Test
    public void playingToTheEndRecordsTodayOnceInTheChart() {
        MainActivity activity = start().get();
        assertEquals("Nothing is recorded yet.", chartLine(activity));
        Button button = activity.findViewById(R.id.playButton);
        for (int k = 0; k < 2; k++) {
            button.performClick();
            // 4 s outlasts the 3 s audio, so completion fires and the label returns to Play each
            // round.
            idleFor(4000);
            assertEquals("Play", button.getText().toString());
        }

        Calendar today = Calendar.getInstance();
        String month = new SimpleDateFormat("MMMM", Locale.US).format(today.getTime());
        String days = String.valueOf(today.getActualMaximum(Calendar.DAY_OF_MONTH));
        // A second ChartDatabase on the same context reads the stored table directly.
        Cursor rows = new ChartDatabase(activity).getReadableDatabase().rawQuery(
                "SELECT c_date, c_weekno, c_year, c_month, c_quater, c_monthday FROM chart", null);
        // Two completions on one day still leave one row.
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(today.getTime()),
                rows.getString(0));
        assertEquals(String.valueOf(today.get(Calendar.WEEK_OF_YEAR)), rows.getString(1));
        assertEquals(String.valueOf(today.get(Calendar.YEAR)), rows.getString(2));
        assertEquals(month, rows.getString(3));
        // Quarter from the zero-based month: May has MONTH 4, and 4 / 3 + 1 gives 2.
        assertEquals(String.valueOf(today.get(Calendar.MONTH) / 3 + 1), rows.getString(4));
        assertEquals(days, rows.getString(5));
        rows.close();

        // The same day shows as one recorded day out of the month's length, e.g. June 2024: 1 / 30
        // days.
        assertEquals(month + " " + today.get(Calendar.YEAR) + ": 1 / " + days + " days",
                chartLine(activity));
    }
}
