/*
 * Checks AdsTestActivity's countdown in main-looper time. The screen shows "seconds remaining: 3"
 * with retry hidden, reaches "done!" and then shows retry. The first retry shows the loaded ad,
 * logged under TAG, without a toast and without touching the timer. The second retry finds no ad,
 * toasts "Ad did not load" and restarts the countdown with retry hidden again.
 */
package galrinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selbelor.shrigurugranthsahibji.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTestActivityTest {

    @Test
    public void countdownThenRetryShowsTheLoadedAdOrCountsDownAgain() {
        Activity activity = Robolectric.buildActivity(AdsTestActivity.class).setup().get();
        TextView timer = activity.findViewById(R.id.timer);
        View retry = activity.findViewById(R.id.retry_button);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("seconds remaining: 3", timer.getText().toString());
        assertEquals(View.INVISIBLE, retry.getVisibility());
        // 1500 ms in, the text has moved to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("seconds remaining: 2", timer.getText().toString());
        // 3100 ms in all, the countdown has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals("done!", timer.getText().toString());
        assertEquals(View.VISIBLE, retry.getVisibility());

        retry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The ad counts as shown only through this log line under the tag "TAG".
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.equals("The ad was shown.")));
        assertFalse(ShadowToast.showedToast("Ad did not load"));
        assertEquals("done!", timer.getText().toString());

        retry.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the first tick after the restart's (3000 ms left shows 4)
        // With no ad left after the first retry, the second retry must toast and restart the
        // countdown.
        assertTrue(ShadowToast.showedToast("Ad did not load"));
        assertEquals("seconds remaining: 3", timer.getText().toString());
        assertEquals(View.INVISIBLE, retry.getVisibility());
    }
}
