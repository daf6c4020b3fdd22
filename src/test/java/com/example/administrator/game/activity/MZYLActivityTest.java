package com.example.administrator.game.activity;

import static com.example.administrator.game.AppTestSupport.open;
import static com.example.administrator.game.AppTestSupport.press;
import static com.example.administrator.game.AppTestSupport.received;
import static com.example.administrator.game.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.example.administrator.game.AppTestSupport;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.event.TaggedValue;
import com.example.administrator.game.mitv.R;
import com.example.standin.StandInServer;
import com.example.standin.WeeklyStandIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Screens register with the default EventBus, which outlives each test. Every opened screen is
 * recorded so tearDown can unregister it.
 */
@RunWith(RobolectricTestRunner.class)
public class MZYLActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        WeeklyStandIn.routes();
        // A user id is set, so the weekly screen runs logged in.
        MyApplication.userId = "user-mzyl";
    }

    /**
     * Screens opened in the current test. Unless they are unregistered, a TaggedValue posted in a
     * later test would also reach them.
     */
    private final List<Object> screens = new ArrayList<>();

    @After
    public void tearDown() {
        WeeklyStandIn.routes();
        for (Object screen : screens) {
            if (EventBus.getDefault().isRegistered(screen)) {
                EventBus.getDefault().unregister(screen);
            }
        }
    }

    /**
     * Builds the extras layout the weekly screens read: an inner "bundle" holding the week "id".
     */
    static Bundle week(int id) {
        Bundle inner = new Bundle();
        inner.putInt("id", id);
        Bundle extras = new Bundle();
        extras.putBundle("bundle", inner);
        return extras;
    }

    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt)).getText().toString();
    }

    private <T extends android.app.Activity> T opened(Class<T> cls, Bundle extras) {
        T screen = open(cls, extras);
        screens.add(screen);
        return screen;
    }

    @Test
    public void aGameFinishedFromTheWeekSubmitsItsScoreAndTheScreenShowsTheNewLevel() {
        MZYLActivity mzyl = opened(MZYLActivity.class, week(1));
        assertTrue(waitFor(() -> mzyl.findViewById(R.id.mzyl_pic1_q).hasFocus(), 5000));
        // Only the first level is focusable when the week loads. The second becomes focusable once
        // the first is done.
        assertEquals("+10", ((TextView) mzyl.findViewById(R.id.mzyl_pic6_tv1)).getText().toString());
        assertTrue(!mzyl.findViewById(R.id.mzyl_pic2_q).isFocusable());

        press(mzyl, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(waitFor(() -> shadowOf(mzyl).peekNextStartedActivity() != null, 5000));
        Intent game = shadowOf(mzyl).getNextStartedActivity();
        assertEquals("mzyl", game.getBundleExtra("bundle").getString("type"));
        // Starting level 1 requests game series "1" and tags the game with type "mzyl".
        assertEquals("1", received("gameSeriesGetGameUrl").get(0).get("id"));

        // The posted value is the finished game's score. Its submission names the next level (2)
        // and sends 80 both as score and as spatialGraphic for week 1.
        EventBus.getDefault().post(new TaggedValue(80));
        assertTrue(waitFor(() -> mzyl.findViewById(R.id.mzyl_pic2_q).hasFocus(), 5000));
        Map<String, String> sent = received("weeklyScoreSubmitUrl").get(0);
        assertEquals("2", sent.get("level"));
        assertEquals("80", sent.get("spatialGraphic"));
        assertEquals("80", sent.get("score"));
        assertEquals("1", sent.get("weekly_id"));
    }

    @Test
    public void anUnknownWeekEndsWithTheServersMessage() {
        // Week 9 is not known to the server, so the screen finishes with the server's message.
        MZYLActivity mzyl = opened(MZYLActivity.class, week(9));
        assertTrue(waitFor(mzyl::isFinishing, 5000));
        assertEquals("没有该周练习", toast());
    }

    private void loadFailsWith(Object answer, String message) {
        // A null answer makes the handler throw, which the app sees as a failed request. Any other
        // answer is returned as is.
        StandInServer.handle("gameWeeklyFindUserWeeklyByIdUrl", p -> {
            if (answer == null) throw new IllegalStateException("down");
            return answer;
        });
        MZYLActivity mzyl = opened(MZYLActivity.class, week(1));
        assertTrue(waitFor(mzyl::isFinishing, 5000));
        assertEquals(message, toast());
    }

    @Test
    public void aWeekWithoutBodyEndsWithError1() {
        loadFailsWith("", "获取服务器数据失败...");
    }

    @Test
    public void aFailedWeekRequestEndsWithError2() {
        loadFailsWith(null, "连接服务器失败");
    }

    @Test
    public void aRefusedScoreEndsWithTheServersMessage() {
        // When the score submission is refused, the screen finishes and shows the refusal message.
        StandInServer.handle("weeklyScoreSubmitUrl", p -> StandInServer.answer(500, "提交失败", null));
        MZYLActivity mzyl = opened(MZYLActivity.class, week(1));
        assertTrue(waitFor(() -> mzyl.findViewById(R.id.mzyl_pic1_q).hasFocus(), 5000));
        EventBus.getDefault().post(new TaggedValue(50));
        assertTrue(waitFor(mzyl::isFinishing, 5000));
        assertEquals("提交失败", toast());
    }
}
