package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class CFXBSTest {

    @Test
    public void everyAgeCatchesTheTargetAndSendsTheScore() {
        G0506Play.playAll(new Class<?>[]{CFXBS5_6Activity.class},
                new int[]{240}, 80, 1100L);
    }
}
