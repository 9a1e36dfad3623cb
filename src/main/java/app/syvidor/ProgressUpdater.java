/*
 * A self-repeating task that sets the activity's seek bar to the player's position in whole
 * seconds (65400 ms becomes 65). It then reposts the activity's progressUpdater on its handler
 * after 1000 ms, so it keeps running until it is removed from that handler.
 */
package app.syvidor;

import android.media.MediaPlayer;

import rangaji.example.com.annapurnastotram.MainActivity;

public class ProgressUpdater implements Runnable {
    public final MainActivity activity;

    @Override
    public void run() {
        MediaPlayer mediaPlayer = this.activity.mediaPlayer;

        if (mediaPlayer != null) {
            int currentPosition = mediaPlayer.getCurrentPosition() / 1000;
            this.activity.seekBar.setProgress(currentPosition);

        }
        this.activity.handler.postDelayed(this.activity.progressUpdater, 1000);
    }

    public ProgressUpdater(MainActivity activity) {
        this.activity = activity;
    }
}
