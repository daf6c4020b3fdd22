package com.example.administrator.game.game_activity;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LHPTTest {
    @Test
    public void catchesEveryItemByDpadToTheScore() {
        Activity a = GamePlay.open(LHPT4_5Activity.class, 48);
        G0708Play.ends(a, 48, G0708Play.playCatch(a, 4, 20));
        a = GamePlay.open(LHPT5_6Activity.class, 49);
        G0708Play.ends(a, 49, G0708Play.playCatch(a, 2, 12));
    }
}
