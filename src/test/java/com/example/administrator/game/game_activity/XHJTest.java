/*
 * Plays six XHJ screens to the end through FocusPlay.playAll. Ids repeat across screens: 2_3 and
 * 3_4 both use 138, 4_5 and 5_6 both use 139, XHJ5_6Activity1 uses 53 and 6_7 uses 140.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class XHJTest {

    @Test
    public void everyAgePlaysToTheEndAndSendsTheScore() {
        FocusPlay.playAll(new Class<?>[]{XHJ2_3Activity.class, XHJ3_4Activity.class, XHJ4_5Activity.class, XHJ5_6Activity.class, XHJ5_6Activity1.class, XHJ6_7Activity.class},
                new int[]{138, 138, 139, 139, 53, 140}, 80, 1100L);
    }
}
