package com.example.administrator.game.game_activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class XXDYZTest {

    @Test
    public void picksTheSlotOfEachStepsSeqToTheEndSendsTheScoreOnceAndClosesOnOk() {
        // frames only as the clock is moved: else idle() runs the 6 s slide at once and its timeout with it
        ShadowChoreographer.setPaused(true);
        G1112Play.playAll(new Class<?>[]{XXDYZ5_6Activity.class}, new int[]{25}, 80, 1100L);
        // Exactly one upload is expected, so a second send of the score fails here.
        assertEquals(1, G1112Play.uploads().size());
    }
}
