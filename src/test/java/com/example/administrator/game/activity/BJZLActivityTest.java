package com.example.administrator.game.activity;

import static com.example.administrator.game.AppTestSupport.open;
import static com.example.administrator.game.AppTestSupport.press;
import static com.example.administrator.game.AppTestSupport.received;
import static com.example.administrator.game.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.game.AppTestSupport;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.mitv.R;
import com.example.standin.StandInServer;
import com.example.standin.UserInfoStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BJZLActivityTest {

    @Before
    public void server() {
        AppTestSupport.startServer();
        UserInfoStandIn.routes();
        // This id is expected back as user_id in the saved request.
        MyApplication.userId = "edit-user";
    }

    @After
    public void logOut() {
        MyApplication.userId = "";
        UserInfoStandIn.routes();
    }

    /**
     * The app's toasts use a custom layout, so the text is read from its toast_txt view; this
     * returns null when no toast has been shown.
     */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.toast_txt)).getText().toString();
    }

    private static BJZLActivity edit(String name) {
        return edit(name, "男");
    }

    /**
     * The starting age is "6" and the head "/res/head_user.png"; only name and sex vary between
     * tests.
     */
    private static BJZLActivity edit(String name, String sex) {
        Bundle profile = new Bundle();
        profile.putString("sex", sex);
        profile.putString("age", "6");
        profile.putString("name", name);
        profile.putString("head", "/res/head_user.png");
        Bundle extras = new Bundle();
        extras.putBundle("bundle", profile);
        BJZLActivity a = open(BJZLActivity.class, extras);
        RecyclerView heads = a.findViewById(R.id.bjzl_rv);
        // A set adapter shows the head list request has answered, which the later head clicks
        // depend on.
        assertTrue(waitFor(() -> heads.getAdapter() != null, 5000));
        return a;
    }

    private static void click(BJZLActivity a, int id) {
        a.findViewById(id).performClick();
    }

    @Test
    public void anEditedProfileIsSaved() {
        BJZLActivity a = edit("小明");
        TextView name = a.findViewById(R.id.bjzl_name);
        TextView age = a.findViewById(R.id.bjzl_age);
        // Keeps clicking the name until it changes from the starting "小明", for up to 5 s.
        assertTrue(waitFor(() -> { name.performClick(); return !"小明".equals(name.getText().toString()); }, 5000));

        click(a, R.id.bjzl_age);
        assertEquals(View.VISIBLE, a.findViewById(R.id.bjzl_cl).getVisibility());
        // The clear key empties the age first; of the four digits 7, 1, 2, 3 only "712" stays, so
        // the field holds at most three digits.
        click(a, R.id.bjzl_jp_qc);
        for (int key : new int[]{R.id.bjzl_jp_7, R.id.bjzl_jp_1, R.id.bjzl_jp_2, R.id.bjzl_jp_3}) {
            click(a, key);
        }
        assertEquals("712", age.getText().toString());
        click(a, R.id.bjzl_jp_gb);
        assertEquals(View.GONE, a.findViewById(R.id.bjzl_cl).getVisibility());

        // Choosing the female option is what makes gender "女" in the saved request.
        click(a, R.id.bjzl_nv);
        click(a, R.id.bjzl_ghtx);
        RecyclerView heads = a.findViewById(R.id.bjzl_rv);
        assertTrue(waitFor(() -> heads.getChildCount() > 1, 5000));
        // The second head in the list is saved as "head2.png", and choosing it shows the bjzl_cl1
        // panel.
        heads.getChildAt(1).findViewById(R.id.item_bjzl_head_pic).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.bjzl_cl1).getVisibility());

        click(a, R.id.bjzl_bc);
        // A successful save finishes the activity, so isFinishing shows the answer came back.
        assertTrue(waitFor(a::isFinishing, 5000));
        Map<String, String> saved = received("saveUserInfoUrl").get(0);
        assertEquals(name.getText().toString(), saved.get("user_name"));
        assertEquals("女", saved.get("gender"));
        assertEquals("712", saved.get("age"));
        assertEquals("head2.png", saved.get("head_portrait"));
        assertEquals("edit-user", saved.get("user_id"));

        // the saved head shows on the profile
        ImageView head = open(UserInFoActivity.class, null).findViewById(R.id.userinfo_head);
        // The profile screen loads the saved head from the server, so the bitmap may take up to 8
        // s to appear.
        assertTrue(waitFor(() -> head.getDrawable() instanceof BitmapDrawable, 8000));
    }

    @Test
    public void theFocusedHeadDrawsLast() {
        BJZLActivity a = edit("小明");
        click(a, R.id.bjzl_ghtx);
        RecyclerView heads = a.findViewById(R.id.bjzl_rv);
        assertTrue(waitFor(() -> heads.getChildCount() > 5, 5000));
        heads.getChildAt(1).findViewById(R.id.item_bjzl_head_pic).requestFocus();
        // Moving down from child 1 lands on child 5, one row below in the grid.
        press(a, KeyEvent.KEYCODE_DPAD_DOWN);
        HomeActivityTest.frame(heads);
        assertEquals(5, heads.indexOfChild(heads.getFocusedChild()));
        // The last drawing slot holds the focused child, so it is drawn over its neighbours.
        assertEquals(5, heads.getChildDrawingOrder(heads.getChildCount() - 1));
    }

    @Test
    public void aProfileWithoutGenderTakesTheChosenOne() {
        // An empty sex leaves gender unset until one of the buttons is pressed.
        BJZLActivity a = edit("小明", "");
        click(a, R.id.bjzl_nan);
        click(a, R.id.bjzl_bc);
        assertTrue(waitFor(a::isFinishing, 5000));
        assertEquals("男", received("saveUserInfoUrl").get(0).get("gender"));
    }

    @Test
    public void aRefusedSaveShowsTheAnswersMessageAndStays() {
        BJZLActivity a = edit("");
        click(a, R.id.bjzl_bc);
        // With an empty name the server refuses the save, and its message is shown as the toast.
        assertTrue(waitFor(() -> "名字不能为空".equals(toast()), 5000));
        assertFalse(a.isFinishing());
    }

    @Test
    public void aFailedSaveLeavesNoLoadingDialogOnScreen() {
        // A throwing handler makes the save request fail, which takes the app's connection-failure
        // path.
        StandInServer.handle("saveUserInfoUrl", p -> {
            throw new IllegalStateException("down");
        });
        BJZLActivity a = edit("小明");
        click(a, R.id.bjzl_bc);
        assertTrue(waitFor(() -> "连接服务器失败".equals(toast()), 5000));
        // The loading dialog opened for the save must be dismissed on failure, too.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
    }

    @Test
    public void withoutTheBundleItClosesWithDataError() {
        BJZLActivity a = open(BJZLActivity.class, null);
        assertEquals("数据出错", toast());
        assertTrue(a.isFinishing());
        // Without the profile bundle the screen closes before it asks for the head list.
        assertTrue(received("headListUrl").isEmpty());
    }
}
