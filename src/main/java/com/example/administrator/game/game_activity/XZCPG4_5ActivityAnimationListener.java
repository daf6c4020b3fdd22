/*
 * Provides empty start, repeat and end callbacks, so registering this listener on an Animation
 * changes nothing about how that animation runs.
 */
package com.example.administrator.game.game_activity;

public final class XZCPG4_5ActivityAnimationListener implements android.view.animation.Animation.AnimationListener {
    XZCPG4_5ActivityAnimationListener() {
    }
    
    public void onAnimationRepeat(android.view.animation.Animation animation) {
    }
    
    public void onAnimationEnd(android.view.animation.Animation animation) {
    }
    
    public void onAnimationStart(android.view.animation.Animation animation) {
    }
}
