package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class SZTKTest {

    @Test
    public void everyAgeFillsTheBlanksToTheEndAndSendsTheScore() {
        // Ids pair by index; 5_6 is series 56, outside the 234 to 237 run.
        G1112Play.playAll(new Class<?>[]{SZTK2_3Activity.class, SZTK3_4Activity.class, SZTK4_5Activity.class, SZTK5_6Activity.class, SZTK6_7Activity.class},
                new int[]{234, 235, 236, 56, 237}, 80, 1100L);
    }
}
