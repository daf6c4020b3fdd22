package com.example.administrator.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import com.example.administrator.game.utile.GameNavigator;
import com.example.standin.StandInServer;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for tests that run the app under Robolectric against the stand-in server. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the stand-in server (once per JVM) and forgets what it received. */
    public static void startServer() {
        // start runs once per JVM. Clearing makes received() show only this test's requests.
        StandInServer.start();
        StandInServer.clearReceived();
    }

    /** Creates, starts and resumes the activity with these extras (may be null). */
    public static <T extends Activity> T open(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // setup() runs create, start, postCreate, resume and visible in that order.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Variants that no GameNavigator type opens: they start by the am-start intent (bundle id, type). */
    private static final List<String> NOT_NAVIGATED = Arrays.asList("BDX5_6Activity", "HKDHYS3_4Activity",
            "PJMM5_6Activity", "SDGJ4_5Activity", "XFGX3_4Activity", "XFGX4_5Activity", "XFGX6_7Activity",
            "XHJ3_4Activity", "XHJ5_6Activity", "YSTY5_6Activity", "ZBLS5_6ctivity");

    /**
     * Opens game series id as the home does: GameNavigator.openGameSeries with the series' template
     * as type, and returns the screen it starts (which must be cls), created and resumed, its HTTP calls
     * answered (a slow machine's game data is in before the first key). A variant
     * that nothing opens gets the intent of the start's am-start form.
     */
    public static <T extends Activity> T openSeries(Class<T> cls, int id) {
        startServer();
        Intent sent;
        if (NOT_NAVIGATED.contains(cls.getSimpleName())) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            // An empty type, as the am-start form sends it.
            bundle.putString("type", "");
            sent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("bundle", bundle);
        } else {
            // A throwaway host activity, so the start that GameNavigator makes can be read from
            // its shadow.
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            int type = StandInServer.data().game(id).getAsJsonObject("template").get("id").getAsInt();
            GameNavigator.openGameSeries(host, id, type, "");
            // The start may come only after queued work runs, so this waits up to 5 s.
            waitFor(() -> shadowOf(host).peekNextStartedActivity() != null, 5000);
            sent = shadowOf(host).getNextStartedActivity();
            // This fails when the series opens a screen other than cls.
            assertEquals("series " + id + " opens", cls.getName(), sent.getComponent().getClassName());
        }
        T game = Robolectric.buildActivity(cls, sent).setup().get();
        // The game's first HTTP calls finish before the caller sends any key.
        httpDone();
        return game;
    }

    /**
     * A D-pad key as a TV remote sends it: ACTION_DOWN and ACTION_UP to the top focusable window
     * (a showing dialog, else the activity), and, when nothing handles an arrow, focus moves the way
     * ViewRootImpl moves it; a D-pad key first leaves touch mode as ViewRootImpl does (used up when
     * that gives focus). Then the main looper runs.
     */
    public static void press(Activity a, int keyCode) {
        View root = topWindow(a);
        // Down and up share one down time, as the two events of a real key press do.
        long now = android.os.SystemClock.uptimeMillis();
        KeyEvent down = new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0);
        // When leaving touch mode uses up the key, there is neither a dispatch nor a focus move.
        // Otherwise an arrow that nothing handles moves focus.
        if (!(Boolean) ReflectionHelpers.callInstanceMethod(root.getViewRootImpl(), "checkForLeavingTouchModeAndConsume",
                ReflectionHelpers.ClassParameter.from(KeyEvent.class, down)) && !root.dispatchKeyEvent(down)) {
            moveFocus(root, keyCode);
        }
        // ACTION_UP is always sent, even after a consumed down, so key-up handlers still run.
        root.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP));
        // This runs what the key posted before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper and lets time pass (10 ms a step) until cond holds or ms have passed. */
    public static boolean waitFor(BooleanSupplier cond, long ms) {
        // Each step runs queued work, tests cond, then advances the looper clock 10 ms. ms of 5000
        // gives 501 checks, and 0 still checks once.
        for (long t = 0; t <= ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return true;
            }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                // A short real sleep lets background threads, such as HTTP calls, make progress.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // This keeps the interrupt flag set and gives up, reporting false.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // One last check after the final clock step.
        shadowOf(Looper.getMainLooper()).idle();
        return cond.getAsBoolean();
    }

    /**
     * Waits in real time, the looper's clock standing, while the app's HTTP calls are in flight (up to
     * 5 s), then runs what their answers posted: a slow machine's upload is in before the next key.
     */
    public static void httpDone() {
        // Only OkGo's OkHttp calls are counted, so requests made through other clients are not
        // waited for.
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        // 500 steps of 10 ms give at most about 5 s of real time, and the looper clock does not
        // move.
        for (int k = 0; k < 500 && calls.runningCallsCount() + calls.queuedCallsCount() > 0; k++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        // This runs the callbacks the answers posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The OK after a game's end closes it: OK, and once more if the end picture was not up yet
     * when the first came (the feedback waits run on the game's own timers).
     */
    public static boolean closesOnOk(Activity a) {
        // There are at most two OKs, each followed by up to 1.5 s of looper time.
        for (int i = 0; i < 2 && !a.isFinishing(); i++) {
            press(a, KeyEvent.KEYCODE_DPAD_CENTER);
            waitFor(a::isFinishing, 1500);
        }
        return a.isFinishing();
    }

    /** The parameters of every request the stand-in server received at /api/api. */
    public static List<Map<String, String>> received(String api) {
        return StandInServer.received(api);
    }

    /** The root view of a's topmost window that takes keys (by window type, then the latest added). */
    public static View topWindow(Activity a) {
        // These are all live windows of the process, read from WindowManagerGlobal's private list.
        List<ViewRootImpl> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mRoots");
        View top = a.getWindow().getDecorView();
        // -1 lets any window type replace the decor view. With >=, a later window of equal type
        // wins.
        int topType = -1;
        for (ViewRootImpl root : roots) {
            View v = root.getView();
            if (v != null && v.isShown() && v.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) v.getLayoutParams();
                // Only focusable windows with this activity's token count, so windows of other
                // activities are skipped.
                if ((lp.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0 && lp.type >= topType
                        && lp.token == a.getWindow().getAttributes().token) {
                    top = v;
                    topType = lp.type;
                }
            }
        }
        return top;
    }

    private static void moveFocus(View root, int keyCode) {
        int direction;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                direction = View.FOCUS_UP;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                direction = View.FOCUS_DOWN;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                direction = View.FOCUS_LEFT;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                direction = View.FOCUS_RIGHT;
                break;
            default:
                // Keys other than the four arrows never move focus.
                return;
        }
        View focused = root.findFocus();
        if (focused == null) {
            // With nothing focused, an arrow only restores default focus and moves nothing.
            if (root instanceof ViewGroup) {
                root.restoreDefaultFocus();
            }
            return;
        }
        View next = focused.focusSearch(direction);
        // A search that finds nothing, or the same view, leaves focus where it is.
        if (next != null && next != focused) {
            next.requestFocus(direction);
        }
    }
}
