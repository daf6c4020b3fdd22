/*
 * Plays all five XXXLG age screens through FocusPlay.playAll on a 960x540 dp landscape device. The
 * ids are not in age order: 5_6 uses 70, while the other screens use 155 to 158.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class XXXLGTest {

    @Test
    public void everyAgePlaysToTheEndAndSendsTheScore() {
        FocusPlay.playAll(new Class<?>[]{XXXLG2_3Activity.class, XXXLG3_4Activity.class, XXXLG4_5Activity.class, XXXLG5_6Activity.class, XXXLG6_7Activity.class},
                new int[]{155, 158, 156, 70, 157}, 80, 1100L);
    }
}
