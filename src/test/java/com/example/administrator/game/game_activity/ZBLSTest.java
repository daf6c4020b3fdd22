package com.example.administrator.game.game_activity;

import android.app.Activity;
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

/**
 * ZBLS: the picture is sent down one of the paths (xz1-xz3; a wrong path costs points and may be
 * tried again) until the last choice (xz4...) opens, where a wrong pick ends the game: there the
 * player picks the option whose extra has seq 2 in the image entry that variant reads.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ZBLSTest {
    private final Class<? extends Activity> screen;
    private final int seriesId;
    private final int lastImage;

    public ZBLSTest(Class<? extends Activity> screen, int seriesId, int lastImage) {
        this.screen = screen;
        this.seriesId = seriesId;
        this.lastImage = lastImage;
    }

    @Parameters(name = "{0}")
    public static Collection<Object[]> variants() {
        return Arrays.asList(new Object[][]{
                {ZBLS2_3Activity.class, 198, 1},
                {ZBLS3_4Activity.class, 199, 1},
                {ZBLS4_5Activity.class, 200, 1},
                {ZBLS5_6ctivity.class, 51, 2},
                {ZBLS6_7Activity.class, 201, 2}
        });
    }

    @Test
    public void isPlayedByDpadToItsScore() {
        Activity a = P0910Play.start(screen, seriesId);
        View last = P0910Play.view(a, "zbls2_3_xz4");
        for (int pass = 0; pass < 12 && !P0910Play.sent(); pass++) {
            for (int n = 1; n <= 3 && !P0910Play.sent() && P0910Play.focused(a) != last; n++) {
                View path = P0910Play.view(a, "zbls2_3_xz" + n);
                if (path.isFocusable() && path.isShown()) {
                    P0910Play.choose(a, path);
                    AppTestSupport.waitFor(() -> P0910Play.sent() || P0910Play.focused(a) == last, 4300);
                }
            }
            if (!P0910Play.sent() && P0910Play.focused(a) == last) {
                GameListResponse2 bean = ReflectionHelpers.getField(a, "gameBean");
                List<GameListResponse2.GameInfo.GameImage.GameImageExtra> extras =
                        bean.getData().getImagesList().get(lastImage).getExtraList();
                int k = 0;
                while (extras.get(k).getSeq() != 2) {
                    k++;
                }
                P0910Play.choose(a, P0910Play.view(a, "zbls2_3_xz" + (4 + k)));
                AppTestSupport.waitFor(P0910Play::sent, 3000);
            }
        }
        P0910Play.scoreSent(a, seriesId);
    }
}
