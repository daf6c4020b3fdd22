/*
 * Drives the app by hand from a terminal. main starts a child JVM that runs this class's run test
 * through JUnit, passing its arguments through a system property. run builds the first activity
 * and then reads one command per line; each command moves time with settle, which draws a frame
 * and lets follow keep the stack of activity controllers in step with started and finished
 * activities and permission prompts. report then prints the foreground state and saves a
 * screenshot. The stack, the step counter and the count of toasts already printed are the state
 * these methods share for the whole run.
 */
package com.example.administrator.game;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import android.widget.Toast;

import com.example.standin.AccountStandIn;
import com.example.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerGlobal;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric: the stand-in server, MyApplication, then the launcher
 * WelcomeActivity, or like `am start` the named activity with extras (key=value; ints where they
 * parse), given flat and under "bundle". Reads keys from standard input (up, down, left, right, ok,
 * back, wait MS, quit); after each prints the foreground activity, the focused view, visible texts,
 * toasts and dialogs, and writes target/screens/NNN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class Start {
    /**
     * System property that carries the command-line words from main to run, one per line; the test
     * method takes no parameters.
     */
    private static final String ARGS = "start.args";

    /**
     * Without -Dstart.child this is the launcher process, which only builds the child's command
     * line and returns the child's exit code; inside the child the same main runs the test.
     */
    public static void main(String[] args) throws Exception {
        if (System.getProperty("start.child") == null) {
            // a JVM of its own: the verifier flags that the tests' argLine sets, and standard input
            // read by the app alone (Maven's exec goals pump it away)
            List<String> cmd = new ArrayList<>(Arrays.asList(
                    new File(System.getProperty("java.home"), "bin/java").getPath(),
                    "-XX:+UnlockDiagnosticVMOptions", "-XX:-BytecodeVerificationRemote",
                    "-Drobolectric.usePreinstrumentedJars=false", "-Xmx2g", "-Dstart.child=1"));
            // Only these properties are forwarded, and only when set, so the child sees the same
            // server settings as the launcher.
            for (String p : new String[]{"game.server", "game.server.port", "standin.data"}) {
                if (System.getProperty(p) != null) {
                    cmd.add("-D" + p + "=" + System.getProperty(p));
                }
            }
            cmd.add("-Dwechat.api=" + System.getProperty("wechat.api", "/api/wechat/"));
            cmd.add("-cp");
            cmd.add(classPath());
            cmd.add(Start.class.getName());
            cmd.addAll(Arrays.asList(args));
            // -Dstart="Activity key=value ..." (exec.args would reach the build's aapt execution too)
            cmd.addAll(Arrays.asList(System.getProperty("start", "").trim().split("\\s+")));
            // inheritIO hands the terminal's standard input and output straight to the child, so
            // typed keys reach its run loop.
            System.exit(new ProcessBuilder(cmd).inheritIO().start().waitFor());
        }
        // An empty -Dstart adds one empty argument, which the trim here drops; a run given only
        // "GameActivity id=42" stores "GameActivity\nid=42".
        System.setProperty(ARGS, String.join(" ", args).trim().replaceAll("\\s+", "\n"));
        java.util.logging.Logger.getLogger("").setLevel(java.util.logging.Level.WARNING);
        // Failures are printed rather than rethrown, and the process exits with 0 either way.
        for (Failure f : new JUnitCore().run(Start.class).getFailures()) {
            System.out.println(f.getTrace());
        }
        System.exit(0);
    }

    /**
     * Rebuilds the class path from the loader's URLs when it is a URLClassLoader, otherwise falls
     * back to java.class.path.
     */
    private static String classPath() throws Exception {
        if (Start.class.getClassLoader() instanceof URLClassLoader) {
            List<String> paths = new ArrayList<>();
            for (URL u : ((URLClassLoader) Start.class.getClassLoader()).getURLs()) {
                paths.add(new File(u.toURI()).getPath());
            }
            return String.join(File.pathSeparator, paths);
        }
        return System.getProperty("java.class.path");
    }

    /**
     * Activity controllers with the foreground activity on top; the run ends once it is empty.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Counts reports; it numbers each printed step and names its screenshot.
     */
    private int step;
    /**
     * How many of the application's shown toasts were already printed, so each toast is reported
     * once.
     */
    private int toastsSeen;

    @Test
    public void run() throws IOException {
        java.util.logging.Logger.getLogger("").setLevel(java.util.logging.Level.WARNING);
        StandInServer.start();
        // a TV is never in touch mode: its windows start with focus as a D-pad gives it
        ReflectionHelpers.callStaticMethod(ShadowWindowManagerGlobal.class, "setInTouchMode",
                ReflectionHelpers.ClassParameter.from(boolean.class, false));
        // time passes as the waits and keys say, animations running; sounds have media info as in the
        // tests, an hour long (a looping player's end doubles its events in Robolectric)
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        // An empty property gives no arguments at all, rather than a single empty one.
        String[] args = System.getProperty(ARGS, "").isEmpty() ? new String[0] : System.getProperty(ARGS).split("\n");
        // The first word is the activity unless it is already a key=value pair: "id=42" alone
        // opens WelcomeActivity with id 42.
        String name = args.length > 0 && !args[0].contains("=") ? args[0] : "WelcomeActivity";
        // A missing class ends the run before any activity is built.
        Class<? extends Activity> cls = activityClass(name);
        if (cls == null) {
            System.out.println(name + " is not in the build");
            return;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        Bundle bundle = new Bundle();
        // Each pair goes both straight onto the intent and into the nested "bundle", since a
        // screen may read its extras either way.
        for (String a : args) {
            int eq = a.indexOf('=');
            // eq > 0 skips words without "=" and pairs with an empty key such as "=x".
            if (eq > 0) {
                String k = a.substring(0, eq);
                String v = a.substring(eq + 1);
                // At most nine digits always fits an int: "999999999" becomes an int, while
                // "1234567890" stays a string.
                if (v.matches("-?\\d{1,9}")) {
                    intent.putExtra(k, Integer.parseInt(v));
                    bundle.putInt(k, Integer.parseInt(v));
                } else {
                    intent.putExtra(k, v);
                    bundle.putString(k, v);
                }
            }
        }
        intent.putExtra("bundle", bundle);
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        // Half a second lets the first screen load its data before the first report.
        settle(500);
        report("start " + name);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // The loop stops at end of input or as soon as every activity has finished.
        for (String line; !stack.isEmpty() && (line = in.readLine()) != null; ) {
            String cmd = line.trim().toLowerCase(Locale.ROOT);
            if (cmd.isEmpty()) {
                continue;
            }
            if (cmd.equals("quit") || cmd.equals("exit")) {
                break;
            }
            if (cmd.startsWith("wait")) {
                String ms = cmd.substring(4).trim();
                // "wait 250" and "wait250" both wait 250 ms; a missing or non-numeric amount waits
                // one second.
                settle(ms.matches("\\d+") ? Long.parseLong(ms) : 1000);
            } else if (cmd.equals("scan")) {
                // the phone scans once the code shows (the QR screen's first poll), as a user waits for it
                for (int i = 0; i < 50 && !AccountStandIn.scanPending(); i++) {
                    settle(100);
                }
                // The poll gives up after 50 rounds of 100 ms, five seconds; the extra 300 ms lets
                // the screen react to the scan.
                settle(300);
            } else {
                int key = key(cmd);
                // An unknown word prints the help and skips the report, so the step counter does
                // not move.
                if (key == 0) {
                    System.out.println("keys: up, down, left, right, ok, back, wait MS, scan, quit");
                    continue;
                }
                // Keys always go to the top activity of the stack.
                AppTestSupport.press(stack.peek().get(), key);
                settle(300);
            }
            report(cmd);
        }
        // Whatever is still open is torn down, top first, in the platform's pause, stop, destroy
        // order.
        while (!stack.isEmpty()) {
            stack.pop().pause().stop().destroy();
        }
    }

    /**
     * Returns 0, KEYCODE_UNKNOWN, for any word that is not a key, which run treats as no match.
     */
    private static int key(String cmd) {
        switch (cmd) {
            case "up":
                return KeyEvent.KEYCODE_DPAD_UP;
            case "down":
                return KeyEvent.KEYCODE_DPAD_DOWN;
            case "left":
                return KeyEvent.KEYCODE_DPAD_LEFT;
            case "right":
                return KeyEvent.KEYCODE_DPAD_RIGHT;
            case "ok":
                return KeyEvent.KEYCODE_DPAD_CENTER;
            case "back":
                return KeyEvent.KEYCODE_BACK;
            default:
                return 0;
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) {
        String[] prefixes = {"", "com.example.administrator.game.activity.", "com.example.administrator.game.game_activity.",
                "com.example.administrator.game."};
        for (String p : prefixes) {
            try {
                return (Class<? extends Activity>) Class.forName(p + name);
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                // next package
            }
        }
        return null;
    }

    /**
     * Lets ms of main-looper time pass, following started and finished activities; a frame each
     * 100 ms draws again what was invalidated at its drawing time, as a device's frames do.
     */
    private void settle(long ms) {
        // Time moves in 100 ms rounds: settle(300) draws three frames, settle(50) still one,
        // settle(0) none; it stops early once the stack empties.
        for (long t = 0; t < ms && !stack.isEmpty(); t += 100) {
            frame();
            // With a condition that is never true, waitFor spends the full 90 ms, leaving the rest
            // of the round to the frame and follow.
            AppTestSupport.waitFor(() -> false, 90); // ten 10 ms steps
            follow();
        }
    }

    /**
     * Stamps each shown root's drawing time with the current uptime before re-recording it, so
     * animations drawn in that frame compute their state from now.
     */
    private static void frame() {
        for (View root : roots(null)) {
            ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            root.updateDisplayListIfDirty();
        }
    }

    private void follow() {
        Application app = RuntimeEnvironment.getApplication();
        // Drains every activity start since the last round; an intent without a component, or
        // naming a class outside the build, is printed and skipped.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            String target = next.getComponent() != null ? next.getComponent().getClassName() : String.valueOf(next);
            Class<? extends Activity> cls = next.getComponent() != null ? activityClass(target) : null;
            if (cls == null) {
                System.out.println("started " + target + " (not in the build)");
                continue;
            }
            System.out.println("started " + target);
            ActivityController<? extends Activity> top = stack.peek();
            // The old top pauses before the new activity is set up and stops after it, in the
            // order the platform uses when one activity covers another.
            if (top != null) {
                top.pause();
            }
            stack.push(Robolectric.buildActivity(cls, next).setup());
            if (top != null) {
                top.stop();
            }
        }
        // A loop, so a chain of activities that all finished at once is unwound together; each
        // time the one beneath is restarted and resumed.
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            System.out.println("finished " + done.get().getClass().getSimpleName());
            done.pause().stop().destroy();
            if (!stack.isEmpty()) {
                stack.peek().restart().resume();
            }
        }
        // the system's permission prompt: the user says yes to what the manifest declares
        ShadowActivity.PermissionsRequest asked = stack.isEmpty() ? null : shadowOf(stack.peek().get()).getLastRequestedPermission();
        if (asked != null) {
            // Clearing the request keeps the next round from answering it again.
            ReflectionHelpers.setField(shadowOf(stack.peek().get()), "lastRequestedPermission", null);
            List<String> declared = Arrays.asList(shadowOf(app.getPackageManager())
                    .getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions);
            // Results start at 0, PERMISSION_GRANTED; only undeclared permissions are marked
            // denied, so a request for a declared and an undeclared one answers [0, -1].
            int[] results = new int[asked.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                if (declared.contains(asked.requestedPermissions[i])) {
                    shadowOf(app).grantPermissions(asked.requestedPermissions[i]);
                } else {
                    results[i] = PackageManager.PERMISSION_DENIED;
                }
            }
            System.out.println("permission asked: " + Arrays.toString(asked.requestedPermissions) + " " + Arrays.toString(results));
            stack.peek().get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        }
    }

    private void report(String what) throws IOException {
        // Incremented first, so the first report is step 1 and its screenshot 001.png.
        step++;
        System.out.println("== " + step + ": " + what);
        if (stack.isEmpty()) {
            System.out.println("activity: none (the app has finished)");
            return;
        }
        Activity a = stack.peek().get();
        System.out.println("activity: " + a.getClass().getSimpleName());
        // Focus is looked up in the topmost window, so an open dialog's focus wins over the
        // activity's.
        View top = AppTestSupport.topWindow(a);
        View focus = top.findFocus();
        System.out.println("focus: " + (focus == null ? "none" : idName(focus)));
        List<String> texts = new ArrayList<>();
        for (View root : roots(a)) {
            texts(root, texts);
        }
        System.out.println("texts: " + texts);
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        List<String> shown = new ArrayList<>();
        // Only toasts shown since the last report; Math.min guards a list that has become shorter
        // than the count already seen.
        for (Toast t : toasts.subList(Math.min(toastsSeen, toasts.size()), toasts.size())) {
            List<String> tt = new ArrayList<>();
            if (t.getView() != null) {
                texts(t.getView(), tt);
            }
            // A toast with its own layout is described by the texts in it, otherwise by the plain
            // text its shadow holds.
            shown.add(tt.isEmpty() ? String.valueOf(ReflectionHelpers.<String>getField(shadowOf(t), "text")) : String.join(" ", tt));
        }
        toastsSeen = toasts.size();
        System.out.println("toasts: " + shown);
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The shown-dialogs list can name a dialog more than once and keeps closed ones, so
            // only showing dialogs on the foreground activity's window token are kept, each once.
            if (d.isShowing() && !dialogs.contains(d) && d.getWindow().getAttributes().token == a.getWindow().getAttributes().token) {
                dialogs.add(d);
            }
        }
        List<String> names = new ArrayList<>();
        for (Dialog d : dialogs) {
            View f = d.getWindow() != null ? d.getWindow().getDecorView().findFocus() : null;
            names.add(d.getClass().getSimpleName() + (f != null ? " (focus " + idName(f) + ")" : ""));
        }
        System.out.println("dialogs: " + names);
        System.out.println("screen: " + screen(a));
    }

    /**
     * Prefers the resource entry name; a view without an id shows its class name, and an id with
     * no resource entry shows as hex.
     */
    private static String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return v.getClass().getSimpleName();
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return "#" + Integer.toHexString(v.getId());
        }
    }

    private static void texts(View v, List<String> into) {
        // An invisible or gone view hides its whole subtree, so texts under a hidden parent are
        // not listed.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Entries read "name=text" for views with an id and bare text otherwise; empty texts
            // are left out.
            into.add((v.getId() == View.NO_ID ? "" : idName(v) + "=") + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }

    /** Shown window roots, bottom to top: those of activity a (all when null) and the system's (toasts). */
    private static List<View> roots(Activity a) {
        // The window manager's private list of view roots, read by reflection, holds every window
        // added in the process.
        List<ViewRootImpl> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mRoots");
        List<View> views = new ArrayList<>();
        for (ViewRootImpl r : roots) {
            View v = r.getView();
            // Kept roots must be shown and laid out; with an activity given, only its own windows
            // and system windows such as toasts pass.
            if (v != null && v.isShown() && v.getWidth() > 0 && v.getLayoutParams() instanceof WindowManager.LayoutParams
                    && (a == null || ((WindowManager.LayoutParams) v.getLayoutParams()).token == a.getWindow().getAttributes().token
                    || ((WindowManager.LayoutParams) v.getLayoutParams()).type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW)) {
                // Insertion by window type, stable among equal types: an activity window of type 1
                // lands before a toast of type 2005 whatever order they were added in.
                int i = views.size();
                while (i > 0 && ((WindowManager.LayoutParams) views.get(i - 1).getLayoutParams()).type
                        > ((WindowManager.LayoutParams) v.getLayoutParams()).type) {
                    i--;
                }
                views.add(i, v);
            }
        }
        return views;
    }

    private String screen(Activity a) throws IOException {
        View decor = a.getWindow().getDecorView();
        // A decor that is not laid out yet still yields a 1×1 bitmap rather than failing.
        int w = Math.max(1, decor.getWidth());
        int h = Math.max(1, decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        // Frames are drawn once more so the screenshot matches the current time.
        frame();
        for (View root : roots(a)) {
            // drawn as a device draws a frame: only what was invalidated records again
            Bitmap layer = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // Robolectric's hardware screenshot helper is loaded by name through this class's
            // loader and renders the root's display list into its own layer.
            ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(Start.class.getClassLoader(),
                    "org.robolectric.shadows.HardwareRenderingScreenshot"), "takeScreenshot",
                    ReflectionHelpers.ClassParameter.from(View.class, root), ReflectionHelpers.ClassParameter.from(Bitmap.class, layer));
            // Each layer is centred on the decor: a 400×200 dialog on a 960×540 screen is drawn at
            // (280, 170).
            canvas.drawBitmap(layer, (w - root.getWidth()) / 2f, (h - root.getHeight()) / 2f, null);
        }
        // Paths are relative to the working directory; step 7 writes target/screens/007.png.
        File file = new File("target/screens", String.format(Locale.ROOT, "%03d.png", step));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
