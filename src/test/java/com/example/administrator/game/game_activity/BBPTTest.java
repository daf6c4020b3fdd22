/*
 * Runs the five BBPT age versions end to end. It also checks that BBPT6_7, once won, still has
 * exactly one upload after its 90-second limit has passed.
 */
package com.example.administrator.game.game_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.example.administrator.game.AppTestSupport;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class BBPTTest {

    @Test
    public void everyAgeMatchesThePiecesAndSendsTheScore() {
        RowPlay.playAll(new Class<?>[]{BBPT2_3Activity.class, BBPT3_4Activity.class, BBPT4_5Activity.class, BBPT5_6Activity.class, BBPT6_7Activity.class},
                new int[]{116, 117, 118, 69, 119}, 80, 1100L);
    }

    /** BBPT6_7: after a win the 90-second timer sends no second, failed result. */
    @Test
    public void sixToSevenSendsOnlyTheWinAfterTheTimeIsUp() {
        Activity a = FocusPlay.open(BBPT6_7Activity.class, 119);
        // RowPlay.play must return a non-null result before the clock is run on.
        assertNotNull(RowPlay.play(a, 119, 80, 1100L));
        // 91 s of looper time passes the 90-second limit, so any timeout upload would be posted by
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(91000));
        // The wait's result is ignored; it only gives a second upload the chance to arrive before
        // the count is checked.
        AppTestSupport.waitFor(() -> FocusPlay.uploads().size() > 1, 1000);
        assertEquals(1, FocusPlay.uploads().size());
    }
}
