package com.example.administrator.game;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static com.example.administrator.game.AppTestSupport.received;
import static com.example.administrator.game.AppTestSupport.startServer;
import static com.example.administrator.game.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseGameActivityTest {

    @Test
    public void finishGameUploadsScoreGameIdAnswersAndTime() {
        startServer();
        Bundle bundle = new Bundle();
        bundle.putInt("id", 42);
        bundle.putString("type", "");
        BaseGameActivity game = Robolectric.buildActivity(BaseGameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseGameActivity.class).putExtra("bundle", bundle))
                .setup().get();
        // Resetting and then moving startTime back 3000 ms makes about three seconds of play,
        // which the upload reports in whole seconds as "3".
        game.resetStartTime();
        game.startTime -= 3000;
        game.answerCount = 4;

        game.finishGame(80);

        // The upload leaves asynchronously, so the test polls the server's received requests for
        // up to five seconds before reading the first one.
        assertTrue(waitFor(() -> !received("gameDatumInsertGameLogUrl").isEmpty(), 5000));
        Map<String, String> upload = received("gameDatumInsertGameLogUrl").get(0);
        assertEquals("80", upload.get("score"));
        assertEquals("42", upload.get("gameId"));
        assertEquals("4", upload.get("totalAnswer"));
        assertEquals("3", upload.get("gameTime"));
    }
}
