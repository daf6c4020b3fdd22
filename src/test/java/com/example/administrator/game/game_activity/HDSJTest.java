package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HDSJTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(HDSJ2_3Activity.class, 142);
        GamePlay.playsToTheEnd(HDSJ3_4Activity.class, 143);
        GamePlay.playsToTheEnd(HDSJ4_5Activity.class, 144);
    }
}
