/*
 * Checks two background sound services in the same way under Robolectric. Each one is created and
 * started, must load the bundled raw track into its mediaPlayer field, and must keep it playing
 * well past the track's 3-second length. A later start must return START_STICKY, and destroying
 * the service must release its player.
 */
package com.selbelor.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.media.MediaPlayer;
import android.os.Looper;

import com.selbelor.shrigurugranthsahibji.R;
import com.syvodex.notificationmusicplayer.Services.BackgroundSoundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BackgroundSoundServiceTest {

    @Test
    public void eachServiceLoopsTheBundledSakhiUntilStopped() {
        // The host's part: the bundled track, as MediaPlayer.create names it here, lasts 3 s.
        String sakhi = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.sakhi;
        // Gives the shadow player a 3000 ms duration with 0 ms of preparation for that exact
        // resource URI, so the track can be prepared and played out.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sakhi), new ShadowMediaPlayer.MediaInfo(3000, 0));
        for (Class<? extends Service> type : Arrays.asList(BackgroundSoundService.class, BackgroundSoundService1.class)) {
            ServiceController<? extends Service> service = Robolectric.buildService(type).create().startCommand(0, 1);
            // The player is read by reflection, so renaming the mediaPlayer field in either
            // service breaks this test.
            MediaPlayer player = ReflectionHelpers.getField(service.get(), "mediaPlayer");
            assertEquals(R.raw.sakhi, shadowOf(player).getSourceResId());
            // Ten seconds of looper time is more than three runs of the 3 s track, so a player
            // still playing here has restarted at each end instead of stopping.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertTrue(player.isPlaying());
            // A later start asks the system to start the service again if it is killed.
            assertEquals(Service.START_STICKY, service.get().onStartCommand(null, 0, 4));

            service.destroy();
            // END is the shadow state after release(), so destroying the service must release the
            // player, not only stop it.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }
}
