package com.example.administrator.game.activity;

import static com.example.administrator.game.AppTestSupport.open;
import static com.example.administrator.game.AppTestSupport.press;
import static com.example.administrator.game.AppTestSupport.received;
import static com.example.administrator.game.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import com.example.administrator.game.AppTestSupport;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.mitv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DaKaActivityTest {

    @Test
    public void aClaimedTaskTurnsClaimedAndAddsItsCoins() {
        AppTestSupport.startServer();
        MyApplication.userId = "user-daka";
        DaKaActivity daka = open(DaKaActivity.class, null);
        TextView coins = daka.findViewById(R.id.daka_jinbi);
        // The press below is aimed at the first task, so both the loaded balance of 50 and that
        // item's focus must be in place first.
        assertTrue(waitFor(() -> "50".equals(coins.getText().toString()) && daka.findViewById(R.id.daka_cl1).hasFocus(), 5000));

        press(daka, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(waitFor(() -> "60".equals(coins.getText().toString()), 5000));
        // The claim goes out as task 1 with status 2, and the balance rises from 50 to 60.
        assertEquals("1", received("gameTaskUpdateUserTaskStatusUrl").get(0).get("taskId"));
        assertEquals("2", received("gameTaskUpdateUserTaskStatusUrl").get(0).get("status"));

        // a claimed task (status 2) sends nothing
        assertTrue(waitFor(() -> daka.findViewById(R.id.daka_cl1).hasFocus(), 2000));
        press(daka, KeyEvent.KEYCODE_DPAD_CENTER);
        // The condition is never true, so this only lets 300 ms pass for any stray request to
        // arrive before counting.
        waitFor(() -> false, 300);
        assertEquals(1, received("gameTaskUpdateUserTaskStatusUrl").size());

        // one balance: the profile and the shop show the claimed coins
        UserInFoActivity info = open(UserInFoActivity.class, null);
        assertTrue(waitFor(() -> "星币∶  60".equals(((TextView) info.findViewById(R.id.userinfo_xingbi)).getText().toString())
                && "60".equals(((TextView) info.findViewById(R.id.userinfo_dhsc_jb_tv)).getText().toString()), 8000));
    }
}
