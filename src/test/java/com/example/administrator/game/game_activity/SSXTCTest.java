package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SSXTCTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(SSXTC3_4Activity.class, 43);
        GamePlay.playsToTheEnd(SSXTC4_5Activity.class, 44);
    }
}
