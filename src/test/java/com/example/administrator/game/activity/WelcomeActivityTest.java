package com.example.administrator.game.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.SpUtils;
import com.example.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

import static com.example.administrator.game.AppTestSupport.open;
import static com.example.administrator.game.AppTestSupport.press;
import static com.example.administrator.game.AppTestSupport.received;
import static com.example.administrator.game.AppTestSupport.startServer;
import static com.example.administrator.game.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() {
        // Each test reads back the requests this server recorded through received(), so it must be
        // up before the activity opens.
        startServer();
    }

    @After
    public void tearDown() {
        // Drops the throwing pageConfigUrl handler that aFailedConfigStillOpensHome registers, so
        // it does not reach later tests.
        StandInServer.handle("pageConfigUrl", null);
        // the config's looping sounds stay off for later tests in this JVM (their 100 ms media loops pile up)
        ServerUrls.nickName = "";
        ServerUrls.accessToken = "";
    }

    @Test
    public void agreeingStoresConsentLoadsTheConfigAndOpensHome() {
        WelcomeActivity welcome = open(WelcomeActivity.class, null);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // The agree button, dialog_ys_ty, must take focus within a second so that the OK below
        // lands on it.
        assertTrue(waitFor(() -> consent.findViewById(R.id.dialog_ys_ty).isFocused(), 1000));

        press(welcome, KeyEvent.KEYCODE_DPAD_CENTER);

        // Consent is kept as the string "1" under user/isOne; reading the "0" default would mean
        // it was never written.
        assertEquals("1", SpUtils.get("user", "isOne", "0"));
        // The config loads after the key press, so the start of HomeActivity is polled for up to
        // five seconds.
        assertTrue(waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null, 5000));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("home", received("pageConfigUrl").get(0).get("pageType"));
        // The config's sound paths end up in ServerUrls.nickName and ServerUrls.userId.
        assertTrue(ServerUrls.nickName.endsWith("/res/bgVoice.mp3"));
        assertTrue(ServerUrls.userId.endsWith("/res/clickVoice.mp3"));
        assertEquals(1, SpUtils.get("user", "cacheLevel", 0));
    }

    @Test
    public void decliningQuits() {
        WelcomeActivity welcome = open(WelcomeActivity.class, null);
        // Gives the dialog 300 ms to show and focus the agree button; RIGHT then moves focus to
        // the decline button.
        waitFor(() -> false, 300);
        press(welcome, KeyEvent.KEYCODE_DPAD_RIGHT);
        SecurityManager before = System.getSecurityManager();
        // Lets every permission through but turns System.exit into a SecurityException carrying
        // the status, so the exit is caught here and does not end the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            press(welcome, KeyEvent.KEYCODE_DPAD_CENTER);
            fail("declining did not quit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restores the previous manager even when the test fails, or the exit check would stay
            // in place for later tests.
            System.setSecurityManager(before);
        }
    }

    @Test
    public void aFailedConfigStillOpensHome() {
        // With consent already stored, the test expects HomeActivity without pressing any key.
        SpUtils.put("user", "isOne", "1");
        // Every config request now throws, standing for an unreachable config service.
        StandInServer.handle("pageConfigUrl", p -> {
            throw new IllegalStateException("config down");
        });
        WelcomeActivity welcome = open(WelcomeActivity.class, null);

        assertTrue(waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null, 5000));
        assertEquals(HomeActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        // Exactly one config request is made: the failure is not retried before HomeActivity
        // opens.
        assertEquals(1, received("pageConfigUrl").size());
    }
}
