/*
 * Plays the five FBDX age versions one at a time, passing 2100L where most of these tests pass
 * 1100L.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class FBDXTest {

    @Test
    public void everyAgeFindsThePicturesAndSendsTheScore() {
        Class<?>[] games = {FBDX2_3Activity.class, FBDX3_4Activity.class, FBDX4_5Activity.class, FBDX5_6Activity.class, FBDX6_7Activity.class};
        int[] series = {109, 110, 111, 17, 112};
        // Each game gets its own playAll call and is checked right after it, against the fbdx2_3
        // pattern that all five share.
        for (int g = 0; g < games.length; g++) {
            RowPlay.playAll(new Class<?>[]{games[g]}, new int[]{series[g]}, 80, 2100L);
            GamePlay.sentEachAnswerOnce(RowPlay.pressed, "fbdx2_3_pic\\d_xz");
        }
    }
}
