/*
 * Exercises MainActivity under Robolectric and exports the helpers the other tests build on: start
 * launches it with playable audio, shown returns the fragment in content_frame after pending
 * transactions run, and optionsMenu reads the action bar's menu. The tests check the startup
 * layout and that each drawer item either starts its activity or shows a fresh text fragment,
 * closing the drawer.
 */
package rangaji.example.com.annapurnastotram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.syvidor.SyvidorFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Starts MainActivity as the launcher does. Robolectric's MediaPlayer plays only media that the
     * host registers, so the audio is registered first as three seconds long.
     */
    public static ActivityController<MainActivity> start() {
        String audio = "android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.syvidor;
        // 3000 ms long with no preparation delay; the seek bar's maximum of 3 and PlayerTest's
        // 4-second waits follow from this length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        // setup takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    public static Fragment shown(MainActivity activity) {
        // Fragment transactions commit later on the main looper; idling runs them before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The options menu as the action bar shows it. */
    public static Menu optionsMenu(MainActivity activity) {
        // Idling first lets posted work, such as building the menu, run before the Toolbar behind
        // AppCompat's action_bar id is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
    }

    @Test
    public void startShowsDrawerTextMenusAndPlayer() {
        MainActivity activity = start().get();
        assertTrue(activity.findViewById(R.id.drawer_layout) instanceof DrawerLayout);
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        // Eight drawer items: the seven that start activities plus the text item; three options:
        // meaning, settings and chart.
        assertEquals(8, navigationView.getMenu().size());
        assertEquals(3, optionsMenu(activity).size());
        assertTrue(shown(activity) instanceof SyvidorFragment);
        Button button = activity.findViewById(R.id.playButton);
        assertEquals("Play", button.getText().toString());
        assertEquals(0, activity.seekBar.getProgress());
        // 3000 ms of registered audio over whole seconds gives a maximum of 3.
        assertEquals(3, activity.seekBar.getMax());
    }

    /** Opens the drawer, taps the item and lets the drawer settle. */
    private static void tapDrawerItem(MainActivity activity, int item) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opened without animation, then the looper runs a second of time so the open state
        // settles.
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Robolectric draws no frames: computeScroll moves the drawer as the next frame would.
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerItemsStartTheirActivityOrShowTheText() {
        MainActivity activity = start().get();
        int[] items = {R.id.nav_blog, R.id.nav_rateUs, R.id.nav_aboutUs, R.id.nav_reminder,
                R.id.nav_about_author, R.id.nav_credits, R.id.nav_about_this};
        Class<?>[] activities = {BlogActivity.class, RateUsActivity.class, AboutUs.class,
                ReminderActivity.class, AboutAuthor.class, CreditsActivity.class,
                AboutThisSyvidor.class};
        for (int k = 0; k < items.length; k++) {
            // Each item's started intent is taken from Robolectric's queue, so the items are
            // checked in turn against the parallel class array.
            tapDrawerItem(activity, items[k]);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(activities[k].getName(), started.getComponent().getClassName());
        }
        Fragment before = shown(activity);
        tapDrawerItem(activity, R.id.nav_stotram);
        Fragment after = shown(activity);
        assertTrue(after instanceof SyvidorFragment);
        // The text item shows a new SyvidorFragment even though one is already shown, and starts
        // no activity.
        assertNotSame(before, after);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
