/*
 * Sets up the main screen: a drawer whose item choices go to NavigationMenuCallback, an options
 * menu that swaps the meaning or settings fragment into content_frame or opens the chart dialog,
 * and a player for the bundled audio. The button, the seek bar and a ProgressUpdater posted on a
 * main-thread handler share the one MediaPlayer, the bar counting whole seconds. A finished
 * playback records today in ChartDatabase, whose monthly entries showChart lists.
 */
package rangaji.example.com.annapurnastotram;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.navigation.NavigationMenuCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.syvidor.ChartDatabase;
import app.syvidor.ChartEntry;
import app.syvidor.MeaningFragment;
import app.syvidor.ProgressUpdater;
import app.syvidor.SettingsFragment;
import app.syvidor.SyvidorFragment;

/**
 * The text screen in a navigation drawer, with a player bar under it.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Public, as the tests read the player, the bar, the handler and the updater directly.
     */
    public MediaPlayer mediaPlayer;
    public SeekBar seekBar;
    public Handler handler;
    public ProgressUpdater progressUpdater;
    private Button playButton;
    private ChartDatabase chartDatabase;
    private NavigationView navigationView;
    private ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawer,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(drawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        drawerToggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Only on first creation: after recreation the fragment manager restores the fragment that
        // was shown, and adding one here would replace it.
        if (savedInstanceState == null) {
            showFragment(new SyvidorFragment());
        }

        chartDatabase = new ChartDatabase(this);
        mediaPlayer = MediaPlayer.create(this, R.raw.syvidor);
        playButton = findViewById(R.id.playButton);
        seekBar = findViewById(R.id.seekBar);
        // The bar counts whole seconds: a 3000 ms audio gives a maximum of 3, and integer division
        // drops any remainder, so 3500 ms also gives 3.
        seekBar.setMax(mediaPlayer.getDuration() / 1000);
        playButton.setOnClickListener(view -> {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.start();
            }
            playButton.setText(mediaPlayer.isPlaying() ? R.string.pause : R.string.play);
        });
        // Played to its end: the button offers Play again and today goes into the chart.
        mediaPlayer.setOnCompletionListener(player -> {
            playButton.setText(R.string.play);
            chartDatabase.recordDay(Calendar.getInstance());
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags seek; progress set from code also reaches this listener. A bar
                // value of 2 seeks to 2000 ms.
                if (fromUser) {
                    mediaPlayer.seekTo(progress * 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        // Posting starts the updater on the main thread; onDestroy removes it from this same
        // handler.
        handler = new Handler(Looper.getMainLooper());
        progressUpdater = new ProgressUpdater(this);
        handler.post(progressUpdater);
    }

    @Override
    protected void onDestroy() {
        // The updater is removed before the player is released, so no queued tick runs against a
        // released player; the database is closed last.
        handler.removeCallbacks(progressUpdater);
        mediaPlayer.release();
        chartDatabase.close();
        super.onDestroy();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Drawer items are handled by NavigationMenuCallback on the navigation view, with no menu
        // passed; its answer says whether the item was handled.
        return new NavigationMenuCallback(navigationView).onMenuItemSelected(null, item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle gets the home button first, opening or closing the drawer; other items
        // fall through to the switch.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        switch (item.getItemId()) {
            case R.id.action_meaning:
                showFragment(new MeaningFragment());
                return true;
            case R.id.action_settings:
                showFragment(new SettingsFragment());
                return true;
            case R.id.action_chart:
                showChart();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment).commit();
    }

    /**
     * Lists the chart one month a line: the days recorded out of the month's days.
     */
    private void showChart() {
        List<String> lines = new ArrayList<>();
        for (ChartEntry entry : chartDatabase.getChartEntries()) {
            // Each entry fills the chart_line format with month, year, recorded days and month
            // length, e.g. January 2024 with 2 of 31 days recorded.
            lines.add(getString(R.string.chart_line, entry.month, entry.year, entry.day,
                    entry.monthDay));
        }
        // With nothing recorded the dialog gets a single placeholder line instead of an empty
        // list.
        if (lines.isEmpty()) {
            lines.add(getString(R.string.chart_empty));
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.chart)
                .setItems(lines.toArray(new String[0]), null)
                .show();
    }
}
