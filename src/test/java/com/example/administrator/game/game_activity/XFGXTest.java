/*
 * Plays each of the four XFGX age screens, all with series id 34, through a separate
 * FocusPlay.playAll call. Exactly one upload must be recorded after every call, so each run has to
 * leave only its own upload in the list.
 */
package com.example.administrator.game.game_activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class XFGXTest {

    @Test
    public void everyAgePicksTheShownPictureToTheEndSendsTheScoreOnceAndClosesOnOk() {
        for (Class<?> game : new Class<?>[]{XFGX3_4Activity.class, XFGX4_5Activity.class, XFGX5_6Activity.class, XFGX6_7Activity.class}) {
            FocusPlay.playAll(new Class<?>[]{game}, new int[]{34}, 80, 1100L);
            assertEquals(game.getSimpleName(), 1, FocusPlay.uploads().size());
        }
    }
}
