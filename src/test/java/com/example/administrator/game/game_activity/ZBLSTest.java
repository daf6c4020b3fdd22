/*
 * Plays each ZBLS age screen along the correct route, which is read from the game data through
 * reflection. seq2 finds which extra in an image entry has seq 2, and that index gives both the
 * path to take and the last choice to make. In stage 2 of 5_6 and 6_7, the slot field named for
 * the variant gives the path instead. The second test loses one game on purpose, replays it, and
 * checks that the replay's upload scores 100.
 */
package com.example.administrator.game.game_activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.example.administrator.game.AppTestSupport;
import com.example.administrator.game.model.GameListResponse2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * ZBLS: the picture is sent down one of the paths (xz1-xz3) until the last choice (xz4...) opens,
 * where a wrong pick ends the game. The player takes the right path each time: the path showing the
 * extra with seq 2 in image 0 (6_7 hides xz1 then: xz2 shows extra 0), or in the slot stage (stage 2
 * of 5_6 and 6_7) the slot the game drew the target into (a wrong path there draws a new slot, so
 * trying paths in turn could run out the 90 s timer); at the last choice, the option whose extra has
 * seq 2 in the image entry that variant reads.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ZBLSTest {
    private final Class<? extends Activity> screen;
    private final int seriesId;
    /**
     * Image entry read at the last choice: 1 for 2_3 to 4_5, and 2 for 5_6 and 6_7.
     */
    private final int lastImage;
    /**
     * Number of the path that extra 0 maps to; 6_7 starts at 2.
     */
    private final int firstPath;
    /**
     * Private field holding the stage 2 slot, or null when the variant has no slot stage.
     */
    private final String slotField;

    public ZBLSTest(Class<? extends Activity> screen, int seriesId, int lastImage, int firstPath, String slotField) {
        this.screen = screen;
        this.seriesId = seriesId;
        this.lastImage = lastImage;
        this.firstPath = firstPath;
        this.slotField = slotField;
    }

    @Parameters(name = "{0}")
    public static Collection<Object[]> variants() {
        return Arrays.asList(new Object[][]{
                {ZBLS2_3Activity.class, 198, 1, 1, null},
                {ZBLS3_4Activity.class, 199, 1, 1, null},
                {ZBLS4_5Activity.class, 200, 1, 1, null},
                {ZBLS5_6ctivity.class, 51, 2, 1, "correctIndex"},
                {ZBLS6_7Activity.class, 201, 2, 2, "randomIndex"}
        });
    }

    /** Index of the extra with seq 2 in the game's image entry. */
    private static int seq2(Activity a, int image) {
        GameListResponse2 bean = ReflectionHelpers.getField(a, "gameBean");
        List<GameListResponse2.GameInfo.GameImage.GameImageExtra> extras =
                bean.getData().getImagesList().get(image).getExtraList();
        int k = 0;
        // The scan is unbounded, so the entry must hold an extra with seq 2 or it runs off the
        // list.
        while (extras.get(k).getSeq() != 2) {
            k++;
        }
        return k;
    }

    @Test
    public void isPlayedByDpadToItsScore() {
        Activity a = ChoicePlay.start(screen, seriesId);
        View last = ChoicePlay.view(a, "zbls2_3_xz4");
        for (int step = 0; step < 12 && !ChoicePlay.sent(); step++) {
            if (ChoicePlay.focused(a) == last) {
                // Options follow xz4 in extra order, so seq 2 at extra 1 means xz5.
                ChoicePlay.choose(a, ChoicePlay.view(a, "zbls2_3_xz" + (4 + seq2(a, lastImage))));
                AppTestSupport.waitFor(ChoicePlay::sent, 3000);
            } else {
                // Example: 6_7 in stage 2 with randomIndex 1 takes xz2, and outside stage 2 seq 2
                // at extra 0 gives 2 + 0, also xz2.
                int path = slotField != null && ReflectionHelpers.<Integer>getField(a, "stage") == 2
                        ? 1 + ReflectionHelpers.<Integer>getField(a, slotField) : firstPath + seq2(a, 0);
                ChoicePlay.choose(a, ChoicePlay.view(a, "zbls2_3_xz" + path));
                AppTestSupport.waitFor(() -> ChoicePlay.sent() || ChoicePlay.focused(a) == last, 4300);
            }
        }
        ChoicePlay.scoreSent(a, seriesId);
    }

    /** A wrong path, then a wrong last choice loses; OK plays again, and a right run sends 100. */
    @Test
    public void replayAfterLossStartsFromFullScore() {
        if (screen == ZBLS2_3Activity.class) {
            return; // 2_3 has no replay
        }
        Activity a = ChoicePlay.start(screen, seriesId);
        // 3_4's data may deal two right last options; such a game cannot be lost there
        for (int tries = 0; tries < 10 && seq2(a, lastImage) == 0 && bothRight(a); tries++) {
            // Extra 0 and extra 1 both have seq 2, so the wrong last pick made later would also be
            // right; the game is opened anew, up to ten times.
            a.finish();
            a = ChoicePlay.start(screen, seriesId);
        }
        // Takes a wrong first path: with firstPath 1, a right extra at 1 leads to xz1, and a right
        // extra at 0 leads to xz2.
        ChoicePlay.choose(a, ChoicePlay.view(a, "zbls2_3_xz" + (firstPath + (seq2(a, 0) == 0 ? 1 : 0))));
        // The condition never holds, so this only lets 1500 ms pass while the wrong path plays
        // out.
        AppTestSupport.waitFor(() -> false, 1500);
        playOn(a, true);
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        AppTestSupport.httpDone();
        AppTestSupport.waitFor(() -> false, 1600);
        // This second OK starts the replay, which playOn(false) then plays along the right route.
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        playOn(a, false);
        List<Map<String, String>> uploads = AppTestSupport.received(OptionPlay.UPLOAD);
        // One upload for the loss and one for the replay, the replay's scoring 100.
        assertEquals(2, uploads.size());
        assertEquals("100", uploads.get(1).get("score"));
    }

    private boolean bothRight(Activity a) {
        GameListResponse2 bean = ReflectionHelpers.getField(a, "gameBean");
        // Together with seq2 returning 0, this means the first two last options are both right.
        return bean.getData().getImagesList().get(lastImage).getExtraList().get(1).getSeq() == 2;
    }

    /** Takes the right paths to the last choice, picks there the right option or a wrong one, until a result is sent. */
    private void playOn(Activity a, boolean wrongLast) {
        View last = ChoicePlay.view(a, "zbls2_3_xz4");
        // Upload count before this run; any growth marks the run's result.
        int before = AppTestSupport.received(OptionPlay.UPLOAD).size();
        for (int step = 0; step < 12 && AppTestSupport.received(OptionPlay.UPLOAD).size() == before; step++) {
            if (ChoicePlay.focused(a) == last) {
                int right = seq2(a, lastImage);
                // A wrong last pick takes xz5 when the right option is xz4, and xz4 otherwise; a
                // right index of 2 therefore picks xz4.
                ChoicePlay.choose(a, ChoicePlay.view(a, "zbls2_3_xz" + (4 + (wrongLast ? (right == 0 ? 1 : 0) : right))));
                AppTestSupport.waitFor(() -> AppTestSupport.received(OptionPlay.UPLOAD).size() > before, 3000);
            } else {
                int path = slotField != null && ReflectionHelpers.<Integer>getField(a, "stage") == 2
                        ? 1 + ReflectionHelpers.<Integer>getField(a, slotField) : firstPath + seq2(a, 0);
                ChoicePlay.choose(a, ChoicePlay.view(a, "zbls2_3_xz" + path));
                AppTestSupport.waitFor(() -> AppTestSupport.received(OptionPlay.UPLOAD).size() > before
                        || ChoicePlay.focused(a) == last, 4300);
            }
        }
    }
}
