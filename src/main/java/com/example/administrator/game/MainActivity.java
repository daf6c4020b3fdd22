/*
 * Shows a grid of games fetched from a server and opens game screens from a TV remote. On creation
 * the activity finds its RecyclerView and sends one GET request for the game list. A successful
 * reply fills a ten-column grid whose cells open a game series through GameNavigator when clicked.
 * Separately, when a D-pad center press reaches the activity, it looks up whichever view holds
 * focus and, if that view's id matches one of the hard-wired cases, starts that game's activity.
 * The launch usually carries an integer "id" inside a Bundle attached under the extra key
 * "bundle", and that one Bundle field is reused across every launch.
 */
package com.example.administrator.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.game_activity.BBPT2_3Activity;
import com.example.administrator.game.game_activity.BBPT3_4Activity;
import com.example.administrator.game.game_activity.BBPT4_5Activity;
import com.example.administrator.game.game_activity.BBPT5_6Activity;
import com.example.administrator.game.game_activity.BBPT6_7Activity;
import com.example.administrator.game.game_activity.CDZBS4_5Activity;
import com.example.administrator.game.game_activity.CDZBS5_6Activity;
import com.example.administrator.game.game_activity.CDZBS6_7Activity;
import com.example.administrator.game.game_activity.CXDD3_4Activity;
import com.example.administrator.game.game_activity.CXDD4_5Activity;
import com.example.administrator.game.game_activity.CXDD5_6Activity;
import com.example.administrator.game.game_activity.CXDD6_7Activity;
import com.example.administrator.game.game_activity.DJM2_3Activity;
import com.example.administrator.game.game_activity.DJM3_4Activity;
import com.example.administrator.game.game_activity.FBDX2_3Activity;
import com.example.administrator.game.game_activity.FBDX3_4Activity;
import com.example.administrator.game.game_activity.FBDX4_5Activity;
import com.example.administrator.game.game_activity.FBDX5_6Activity;
import com.example.administrator.game.game_activity.FBDX6_7Activity;
import com.example.administrator.game.game_activity.FXXZ3_4Activity;
import com.example.administrator.game.game_activity.FXXZ4_5Activity;
import com.example.administrator.game.game_activity.FXXZ5_6Activity;
import com.example.administrator.game.game_activity.FXXZ6_7Activity;
import com.example.administrator.game.game_activity.HDDCB2_3Activity;
import com.example.administrator.game.game_activity.HDDCB3_4Activity;
import com.example.administrator.game.game_activity.HDDCB4_5Activity;
import com.example.administrator.game.game_activity.HDDCB5_6Activity;
import com.example.administrator.game.game_activity.HDDCB6_7Activity;
import com.example.administrator.game.game_activity.HDSJ2_3Activity;
import com.example.administrator.game.game_activity.HDSJ3_4Activity;
import com.example.administrator.game.game_activity.HDSJ4_5Activity;
import com.example.administrator.game.game_activity.HDSJ5_6Activity;
import com.example.administrator.game.game_activity.HDSJ6_7Activity;
import com.example.administrator.game.game_activity.HKC2_3Activity;
import com.example.administrator.game.game_activity.HTG3_4Activity;
import com.example.administrator.game.game_activity.HTG4_5Activity;
import com.example.administrator.game.game_activity.HTG5_6Activity;
import com.example.administrator.game.game_activity.HTG6_7Activity;
import com.example.administrator.game.game_activity.JCH3_4Activity;
import com.example.administrator.game.game_activity.JCH4_5Activity;
import com.example.administrator.game.game_activity.JCH5_6Activity;
import com.example.administrator.game.game_activity.JCH6_7Activity;
import com.example.administrator.game.game_activity.JCHS2_3Activity;
import com.example.administrator.game.game_activity.JCHS3_4Activity;
import com.example.administrator.game.game_activity.JCHS4_5Activity;
import com.example.administrator.game.game_activity.JCHS5_6Activity;
import com.example.administrator.game.game_activity.JCHS6_7Activity;
import com.example.administrator.game.game_activity.JYG3_4Activity;
import com.example.administrator.game.game_activity.JYG5_6Activity;
import com.example.administrator.game.game_activity.JYG6_7Activity;
import com.example.administrator.game.game_activity.LH4_5Activity;
import com.example.administrator.game.game_activity.LH6_7Activity;
import com.example.administrator.game.game_activity.LHPT2_3Activity;
import com.example.administrator.game.game_activity.LHPT3_4Activity;
import com.example.administrator.game.game_activity.LHPT4_5Activity;
import com.example.administrator.game.game_activity.LHPT5_6Activity;
import com.example.administrator.game.game_activity.LHPT6_7Activity;
import com.example.administrator.game.game_activity.MGXB2_3Activity;
import com.example.administrator.game.game_activity.MGXB3_4Activity;
import com.example.administrator.game.game_activity.MGXB4_5Activity;
import com.example.administrator.game.game_activity.MGXB5_6Activity;
import com.example.administrator.game.game_activity.MGXB6_7Activity;
import com.example.administrator.game.game_activity.MMBX3_4Activity;
import com.example.administrator.game.game_activity.MMBX4_5Activity;
import com.example.administrator.game.game_activity.MMBX5_6Activity;
import com.example.administrator.game.game_activity.MMBX6_7Activity;
import com.example.administrator.game.game_activity.MWJ3_4Activity;
import com.example.administrator.game.game_activity.MWJ4_5Activity;
import com.example.administrator.game.game_activity.MWJ5_6Activity;
import com.example.administrator.game.game_activity.MWJ6_7Activity;
import com.example.administrator.game.game_activity.SDWDJ4_5Activity;
import com.example.administrator.game.game_activity.SDWDJ5_6Activity;
import com.example.administrator.game.game_activity.SDYZ2_3Activity;
import com.example.administrator.game.game_activity.SDYZ4_5Activity;
import com.example.administrator.game.game_activity.SDYZ5_6Activity;
import com.example.administrator.game.game_activity.SDYZ6_7Activity;
import com.example.administrator.game.game_activity.SJSG4_5Activity;
import com.example.administrator.game.game_activity.SJSG5_6Activity;
import com.example.administrator.game.game_activity.SJSG6_7Activity;
import com.example.administrator.game.game_activity.SSBB2_3Activity;
import com.example.administrator.game.game_activity.SSXTC3_4Activity;
import com.example.administrator.game.game_activity.SSXTC4_5Activity;
import com.example.administrator.game.game_activity.SSXTC5_6Activity;
import com.example.administrator.game.game_activity.SSXTC6_7Activity;
import com.example.administrator.game.game_activity.SYS2_3Activity;
import com.example.administrator.game.game_activity.SYS3_4Activity;
import com.example.administrator.game.game_activity.SYS4_5Activity;
import com.example.administrator.game.game_activity.SYS5_6Activity;
import com.example.administrator.game.game_activity.SYS6_7Activity;
import com.example.administrator.game.game_activity.SZJJ2_3Activity;
import com.example.administrator.game.game_activity.SZJJ3_4Activity;
import com.example.administrator.game.game_activity.SZJJ4_5Activity;
import com.example.administrator.game.game_activity.SZJJ5_6Activity;
import com.example.administrator.game.game_activity.SZJJ6_7Activity;
import com.example.administrator.game.game_activity.XFGX3_4Activity;
import com.example.administrator.game.game_activity.XFGX4_5Activity;
import com.example.administrator.game.game_activity.XFGX5_6Activity;
import com.example.administrator.game.game_activity.XFGX6_7Activity;
import com.example.administrator.game.game_activity.XHJ2_3Activity;
import com.example.administrator.game.game_activity.XHJ3_4Activity;
import com.example.administrator.game.game_activity.XHJ4_5Activity;
import com.example.administrator.game.game_activity.XHJ5_6Activity;
import com.example.administrator.game.game_activity.XHJ6_7Activity;
import com.example.administrator.game.game_activity.XXXLG2_3Activity;
import com.example.administrator.game.game_activity.XXXLG3_4Activity;
import com.example.administrator.game.game_activity.XXXLG4_5Activity;
import com.example.administrator.game.game_activity.XXXLG5_6Activity;
import com.example.administrator.game.game_activity.XXXLG6_7Activity;
import com.example.administrator.game.game_activity.XYYAY2_3Activity;
import com.example.administrator.game.game_activity.XYYAY3_4Activity;
import com.example.administrator.game.game_activity.XYYAY4_5Activity;
import com.example.administrator.game.game_activity.XYYAY5_6Activity;
import com.example.administrator.game.game_activity.XYYAY6_7Activity;
import com.example.administrator.game.game_activity.XZCPG2_3Activity;
import com.example.administrator.game.game_activity.XZCPG3_4Activity;
import com.example.administrator.game.game_activity.XZCPG4_5Activity;
import com.example.administrator.game.game_activity.XZCPG5_6Activity;
import com.example.administrator.game.game_activity.XZCPG6_7Activity;
import com.example.administrator.game.game_activity.YLDTZ2_3Activity;
import com.example.administrator.game.game_activity.YLDTZ3_4Activity;
import com.example.administrator.game.game_activity.YLDTZ4_5Activity;
import com.example.administrator.game.game_activity.YLDTZ5_6Activity;
import com.example.administrator.game.game_activity.YLDTZ6_7Activity;
import com.example.administrator.game.game_activity.YQLJH2_3Activity;
import com.example.administrator.game.game_activity.YQLJH3_4Activity;
import com.example.administrator.game.game_activity.YQLJH4_5Activity;
import com.example.administrator.game.game_activity.YQLJH5_6Activity;
import com.example.administrator.game.game_activity.YQLJH6_7Activity;
import com.example.administrator.game.game_activity.YSTY2_3Activity;
import com.example.administrator.game.game_activity.YSTY3_4Activity;
import com.example.administrator.game.game_activity.YSTY4_5Activity;
import com.example.administrator.game.game_activity.YSTY5_6Activity;
import com.example.administrator.game.game_activity.YSTY6_7Activity;
import com.example.administrator.game.game_activity.ZDX5_6Activity;
import com.example.administrator.game.game_activity.ZMB2_3Activity;
import com.example.administrator.game.game_activity.ZMB3_4Activity;
import com.example.administrator.game.game_activity.ZMB4_5Activity;
import com.example.administrator.game.game_activity.ZMB5_6Activity;
import com.example.administrator.game.game_activity.ZMB6_7Activity;
import com.example.administrator.game.game_activity.ZSG2_3Activity;
import com.example.administrator.game.game_activity.ZSG3_4Activity;
import com.example.administrator.game.game_activity.ZSG4_5Activity;
import com.example.administrator.game.game_activity.ZSG5_6Activity;
import com.example.administrator.game.game_activity.ZSG6_7Activity;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.GameNavigator;
import com.example.administrator.game.utile.ToastUtils;

import java.util.List;

/**
 * Keeps the grid view, its adapter and the reusable launch Bundle as instance state. recyclerView
 * must be assigned in onCreate before loadGames runs, because the network callback reads it.
 * adapter stays null until the first successful reply.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Bound in onCreate from R.id.main_rv. The success callback then sets its layout manager,
     * adapter and focus listener, so it has to be non-null by the time a response is handled.
     */
    RecyclerView recyclerView;
    /**
     * Replaced with a fresh adapter on every successful load. It is null before that and is left
     * untouched when the request fails or the server reports a code other than 200.
     */
    GameAdapter adapter;
    String placeholderText = "啊啊";
    /**
     * One Bundle shared by every launch in openFocusedGame. Each case calls putInt with the same
     * key "id", which replaces the earlier value, so the key holds only the number of the case
     * that ran last. The shxtc cases do not write to it, so they leave it as it was.
     */
    Bundle extras=new Bundle();


    /**
     * Fetches the full game list and builds the grid from it. The request runs asynchronously
     * through OkGo, so this method returns before any data arrives. All UI work happens in the
     * success callback, and a failed request only shows a toast. Calling it again would build a
     * new adapter and layout manager from scratch rather than updating the old ones.
     */
    private void loadGames() {
        // The activity is used as the request tag, so requests can be grouped or cancelled by that
        // tag through OkGo. The generic type fixes the body type that the callback receives.
        GetRequest<GameListResponse> request = OkGo.<GameListResponse>get(ServerUrls.ALL_GAMES_URL).tag(this);
        // The callback gets the activity and GameListResponse.class. That class matches the body
        // type that onSuccess reads through response.body().
        request.execute(new JsonCallbackWithLoading<GameListResponse>(this, GameListResponse.class) {
            @Override
            public void onSuccess(Response<GameListResponse> response) {
                // A missing body means nothing usable arrived. The user sees the toast chosen by
                // argument 1, and the grid stays unset with no adapter or layout manager.
                if (response.body() == null) {
                    ToastUtils.showErrorMessage(1);
                    return;
                } else if (response.body().getCode() != 200) {
                    // The body's own code field must equal 200 for the list to be used. Any other
                    // value shows the server-supplied message and leaves the grid untouched; for
                    // example, a body with code 500 shows its getMessage() text and stops here.
                    ToastUtils.showMessage(response.body().getMessage());
                    return;
                }
                // Reached only with a non-null body whose code is 200. The data list goes straight
                // into BaseQuickAdapter, which renders one item_allgame cell per element, so an
                // empty list gives an empty grid.
                adapter = new GameAdapter(R.layout.item_allgame, response.body().getData());
                // Ten cells per row, filled left to right. For example, 23 games lay out as rows
                // of 10, 10 and 3.
                recyclerView.setLayoutManager(new GridLayoutManager(MainActivity.this, 10));
                recyclerView.setAdapter(adapter);
              // When the RecyclerView container itself takes focus, for instance when the remote
              // moves focus onto it, this listener passes focus on to a cell. That way the D-pad
              // lands on a game rather than on the list.
              recyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        // b is true when focus is gained. getChildAt(0) is the first child view
                        // currently attached, which is not necessarily the first game once the
                        // grid has scrolled. With zero children, as with an empty list or before
                        // the first layout pass, focus stays on the RecyclerView itself.
                        if (b && recyclerView.getChildCount() > 0) {
                            recyclerView.getChildAt(0).requestFocus();
                        }
                    }
                });
            }

            @Override
            public void onError(Response<GameListResponse> response) {
                // The parent callback runs first. Then the toast chosen by argument 2 tells the
                // user the request failed; the grid is never configured on this path.
                super.onError(response);
                ToastUtils.showErrorMessage(2);
            }
        });



    }

    /**
     * Inflates the layout, binds the grid and starts the load. The grid shows nothing until the
     * request succeeds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
 
        // Kept ahead of loadGames so the field is set before any callback can read it.
        recyclerView = (RecyclerView) findViewById(R.id.main_rv);

        loadGames();


    }


    /**
     * Binds GameListResponse.GameItem entries to the item_allgame layout through BaseQuickAdapter,
     * which manages view holders and recycling. This class only fills each cell's text and wires
     * its click.
     */
    class GameAdapter extends BaseQuickAdapter<GameListResponse.GameItem, BaseViewHolder> {
        public GameAdapter(int layoutResId, List<GameListResponse.GameItem> data) {
            super(layoutResId, data);
        }


        /**
         * Runs each time a cell is bound or rebound. The text is the item's name followed directly
         * by its age with no separator, so a name "A" with age "3" reads "A3". The click listener
         * is replaced on every bind, and because it captures the final item parameter, a recycled
         * view always opens the game it currently shows.
         */
        @Override
        protected void convert(final BaseViewHolder helper, final GameListResponse.GameItem item) {
            //设置文字
            helper.setText(R.id.item_allgame_tv, item.getName() + item.getAge());
            // The listener goes on the text view R.id.item_allgame_tv, so that view is the click
            // target. Its id has no case in openFocusedGame, so a center press on a focused cell
            // does not launch anything through that switch.
            helper.getView(R.id.item_allgame_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the item's id, the id of its template and an empty string.
                    // getTemplate() must return a non-null object, since its id is read when the
                    // click fires.
                    GameNavigator.openGameSeries(MainActivity.this, item.getId(), item.getTemplate().getId(), "");
                }
            });
        }

    }
   //打开页面
   
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starts as false, so only KEYCODE_DPAD_CENTER leads to a launch. Every other key code
        // skips openFocusedGame and goes only to the default handling.
        boolean openGame = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                openGame = true;
                break;
        }

        // The launch is requested before the super call, so the new activity starts even though
        // the event is still passed on afterwards.
        if (openGame) {
            openFocusedGame();
        }


        // The result is always whatever the superclass returns. This override therefore adds the
        // launch as a side effect and does not by itself report the center key as consumed.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Launches the activity for whichever view holds focus in this window. It searches the whole
     * decor view tree and matches by view id only. Most cases store a number in the shared extras
     * Bundle and attach it under "bundle". Ids with no case, including the grid cell's text view,
     * reach default and start nothing.
     */
    private void openFocusedGame() {
        Intent intent;
      // Starting from the decor view covers the whole window, including the grid cells and every
      // view inflated from activity_main.
      View   view = this.getWindow().getDecorView();
       View button = view.findFocus();
        // findFocus returns null when no view in the window has focus, and then there is nothing
        // to open.
        if (button == null) {
            return;
        }
        // Each case follows one shape: put a number under "id" in extras, build an explicit Intent
        // for the game's activity class, attach extras as the "bundle" extra, and start it.
        // Intent.putExtra returns the same Intent, which is what allows the chained assignment.
        switch (button.getId()) {
         
            // The bbpt views each open their own activity class. 2_3, 3_4 and 4_5 send 125, 126
            // and 127, 5_6 sends 70, and 6_7 sends 128. For instance, focusing bbpt4_5 and
            // pressing center leaves 127 under "id" in extras and starts BBPT4_5Activity.
            case  R.id.bbpt2_3:
                extras.putInt("id",125);
                intent =new Intent(MainActivity.this, BBPT2_3Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.bbpt3_4:
                extras.putInt("id",126);
                intent =new Intent(MainActivity.this, BBPT3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.bbpt4_5:
                extras.putInt("id",127);
                intent =new Intent(MainActivity.this, BBPT4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.bbpt5_6:
                extras.putInt("id",70);
                intent =new Intent(MainActivity.this, BBPT5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.bbpt6_7:
                extras.putInt("id",128);
                intent =new Intent(MainActivity.this, BBPT6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;

            // The cdzbs entries begin at 4_5, with three cases for 4_5, 5_6 and 6_7 that send 193,
            // 45 and 194.
            case  R.id.cdzbs4_5:
                extras.putInt("id",193);
                intent =new Intent(MainActivity.this, CDZBS4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.cdzbs5_6:
                extras.putInt("id",45);
                intent =new Intent(MainActivity.this, CDZBS5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.cdzbs6_7:
                extras.putInt("id",194);
                intent =new Intent(MainActivity.this, CDZBS6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;

            // The cxdd entries cover 3_4 through 6_7 and send 175, 176, 66 and 177. The one lower
            // number in this group sits at 5_6.
            case  R.id.cxdd3_4:
                extras.putInt("id",175);
                intent =new Intent(MainActivity.this, CXDD3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.cxdd4_5:
                extras.putInt("id",176);
                intent =new Intent(MainActivity.this, CXDD4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.cxdd5_6:
                extras.putInt("id",66);
                intent =new Intent(MainActivity.this, CXDD5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.cxdd6_7:
                extras.putInt("id",177);
                intent =new Intent(MainActivity.this, CXDD6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;

            // djm2_3 opens DJM2_3Activity with 110. djm3_4 through djm6_7 all open DJM3_4Activity
            // and are told apart only by the id they carry: 111, 112, 49 and 113. A change to how
            // DJM3_4Activity is started therefore affects four entries.
            case  R.id.djm2_3:
                extras.putInt("id",110);
                intent =new Intent(MainActivity.this, DJM2_3Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.djm3_4:
                extras.putInt("id",111);
                intent =new Intent(MainActivity.this, DJM3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.djm4_5:
                extras.putInt("id",112);
                intent =new Intent(MainActivity.this, DJM3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.djm5_6:
                extras.putInt("id",49);
                intent =new Intent(MainActivity.this, DJM3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.djm6_7:
                extras.putInt("id",113);
                intent =new Intent(MainActivity.this, DJM3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;

            // The fbdx entries send 118, 119 and 120 for 2_3 to 4_5, 26 for 5_6 and 121 for 6_7,
            // with one activity class per entry.
            case  R.id.fbdx2_3:
                extras.putInt("id",118);
                intent =new Intent(MainActivity.this, FBDX2_3Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.fbdx3_4:
                extras.putInt("id",119);
                intent =new Intent(MainActivity.this, FBDX3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.fbdx4_5:
                extras.putInt("id",120);
                intent =new Intent(MainActivity.this, FBDX4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.fbdx5_6:
                extras.putInt("id",26);
                intent =new Intent(MainActivity.this, FBDX5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.fbdx6_7:
                extras.putInt("id",121);
                intent =new Intent(MainActivity.this, FBDX6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;

            // The fxxz entries start at 3_4 and send 122, 123, 33 and 124 for 3_4, 4_5, 5_6 and
            // 6_7.
            case  R.id.fxxz3_4:
                extras.putInt("id",122);
                intent =new Intent(MainActivity.this, FXXZ3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.fxxz4_5:
                extras.putInt("id",123);
                intent =new Intent(MainActivity.this, FXXZ4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.fxxz5_6:
                extras.putInt("id",33);
                intent =new Intent(MainActivity.this, FXXZ5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.fxxz6_7:
                extras.putInt("id",124);
                intent =new Intent(MainActivity.this, FXXZ6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;

            // In the hddcb group the lower number sits at 6_7 instead of 5_6. Entries 2_3 to 5_6
            // carry 152 through 155 in order, and 6_7 carries 75.
            case  R.id.hddcb2_3:
                extras.putInt("id",152);
                intent =new Intent(MainActivity.this, HDDCB2_3Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.hddcb3_4:
                extras.putInt("id",153);
                intent =new Intent(MainActivity.this, HDDCB3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.hddcb4_5:
                extras.putInt("id",154);
                intent =new Intent(MainActivity.this, HDDCB4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.hddcb5_6:
                extras.putInt("id",155);
                intent =new Intent(MainActivity.this, HDDCB5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.hddcb6_7:
                extras.putInt("id",75);
                intent =new Intent(MainActivity.this, HDDCB6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;

            // The hdsj entries send 165, 166 and 167 for 2_3, 3_4 and 4_5, then 24 for 5_6 and 168
            // for 6_7.
            case  R.id.hdsj2_3:
                extras.putInt("id",165);
                intent =new Intent(MainActivity.this, HDSJ2_3Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.hdsj3_4:
                extras.putInt("id",166);
                intent =new Intent(MainActivity.this, HDSJ3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.hdsj4_5:
                extras.putInt("id",167);
                intent =new Intent(MainActivity.this, HDSJ4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.hdsj5_6:
                extras.putInt("id",24);
                intent =new Intent(MainActivity.this,HDSJ5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.hdsj6_7:
                extras.putInt("id",168);
                intent =new Intent(MainActivity.this, HDSJ6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;

            // All three hkc entries start HKC2_3Activity, and only the number differs: 72 for 2_3,
            // 178 for 3_4 and 179 for 4_5. The id is the only thing in the launch that sets them
            // apart.
            case  R.id.hkc2_3:
                extras.putInt("id",72);
                intent =new Intent(MainActivity.this, HKC2_3Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.hkc3_4:
                extras.putInt("id",178);
                intent =new Intent(MainActivity.this, HKC2_3Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.hkc4_5:
                extras.putInt("id",179);
                intent =new Intent(MainActivity.this, HKC2_3Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;

            // The htg entries cover 3_4 to 6_7 and send 143, 144, 42 and 145.
            case  R.id.htg3_4:
                extras.putInt("id",143);
                intent =new Intent(MainActivity.this, HTG3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.htg4_5:
                extras.putInt("id",144);
                intent =new Intent(MainActivity.this, HTG4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.htg5_6:
                extras.putInt("id",42);
                intent =new Intent(MainActivity.this, HTG5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.htg6_7:
                extras.putInt("id",145);
                intent =new Intent(MainActivity.this, HTG6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;

            // The jch entries send 146, 147, 35 and 148 for 3_4 through 6_7. jch and the jchs
            // group below are separate view ids with separate activity classes.
            case  R.id.jch3_4:
                extras.putInt("id",146);
                intent =new Intent(MainActivity.this,JCH3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.jch4_5:
                extras.putInt("id",147);
                intent =new Intent(MainActivity.this,JCH4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.jch5_6:
                extras.putInt("id",35);
                intent =new Intent(MainActivity.this,JCH5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.jch6_7:
                extras.putInt("id",148);
                intent =new Intent(MainActivity.this,JCH6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;

            // The jchs group has all five entries: 195, 196 and 197 for 2_3 to 4_5, 69 for 5_6,
            // and 198 for 6_7.
            case  R.id.jchs2_3:
                extras.putInt("id",195);
                intent =new Intent(MainActivity.this,JCHS2_3Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.jchs3_4:
                extras.putInt("id",196);
                intent =new Intent(MainActivity.this,JCHS3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.jchs4_5:
                extras.putInt("id",197);
                intent =new Intent(MainActivity.this,JCHS4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.jchs5_6:
                extras.putInt("id",69);
                intent =new Intent(MainActivity.this,JCHS5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.jchs6_7:
                extras.putInt("id",198);
                intent =new Intent(MainActivity.this,JCHS6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;

            case  R.id.jyg3_4:
                extras.putInt("id",169);
                intent =new Intent(MainActivity.this, JYG3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.jyg4_5:
                extras.putInt("id",62);
                intent =new Intent(MainActivity.this, JYG5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.jyg5_6:
                extras.putInt("id",170);
                intent =new Intent(MainActivity.this, JYG6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;

            // lh has only two entries, 4_5 and 6_7, which send 199 and 200. These ids are distinct
            // from the lhpt group that follows.
            case  R.id.lh4_5:
                extras.putInt("id",199);
                intent =new Intent(MainActivity.this, LH4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.lh6_7:
                extras.putInt("id",200);
                intent =new Intent(MainActivity.this, LH6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;

            // The lhpt entries send 88 to 91 in order for 2_3 through 5_6, and 46 for 6_7.
            case  R.id.lhpt2_3:
                extras.putInt("id",88);
                intent =new Intent(MainActivity.this, LHPT2_3Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.lhpt3_4:
                extras.putInt("id",89);
                intent =new Intent(MainActivity.this, LHPT3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.lhpt4_5:
                extras.putInt("id",90);
                intent =new Intent(MainActivity.this, LHPT4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.lhpt5_6:
                extras.putInt("id",91);
                intent =new Intent(MainActivity.this, LHPT5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.lhpt6_7:
                extras.putInt("id",46);
                intent =new Intent(MainActivity.this, LHPT6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;

            // The mgxb view ids have an underscore before the age span, as in mgxb_2_3. Because
            // case labels are R.id constants, any rename of these ids in the layout has to be
            // matched here. The numbers sent are 92, 93, 94, 21 and 95.
            case  R.id.mgxb_2_3:
                extras.putInt("id",92);
                intent =new Intent(MainActivity.this, MGXB2_3Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.mgxb_3_4:
                extras.putInt("id",93);
                intent =new Intent(MainActivity.this, MGXB3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.mgxb_4_5:
                extras.putInt("id",94);
                intent =new Intent(MainActivity.this, MGXB4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.mgxb_5_6:
                extras.putInt("id",21);
                intent =new Intent(MainActivity.this, MGXB5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.mgxb_6_7:
                extras.putInt("id",95);
                intent =new Intent(MainActivity.this, MGXB6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;

            // The mmbx entries cover 3_4 to 6_7 and send 137, 138, 80 and 139.
            case  R.id.mmbx3_4:
                extras.putInt("id",137);
                intent =new Intent(MainActivity.this, MMBX3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.mmbx4_5:
                extras.putInt("id",138);
                intent =new Intent(MainActivity.this, MMBX4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.mmbx5_6:
                extras.putInt("id",80);
                intent =new Intent(MainActivity.this, MMBX5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.mmbx6_7:
                extras.putInt("id",139);
                intent =new Intent(MainActivity.this, MMBX6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;

            // In the mwj group the lower number sits at 6_7. Entries 3_4, 4_5 and 5_6 send 149,
            // 150 and 151, and 6_7 sends 56.
            case  R.id.mwj3_4:
                extras.putInt("id",149);
                intent =new Intent(MainActivity.this, MWJ3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.mwj4_5:
                extras.putInt("id",150);
                intent =new Intent(MainActivity.this, MWJ4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.mwj5_6:
                extras.putInt("id",151);
                intent =new Intent(MainActivity.this, MWJ5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.mwj6_7:
                extras.putInt("id",56);
                intent =new Intent(MainActivity.this, MWJ6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;

            // sdwdj has only 4_5 and 5_6, with underscore-style ids like mgxb, and sends 108 and
            // 32.
            case  R.id.sdwdj_4_5:
                extras.putInt("id",108);
                intent =new Intent(MainActivity.this, SDWDJ4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.sdwdj_5_6:
                extras.putInt("id",32);
                intent =new Intent(MainActivity.this, SDWDJ5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;

            // The sdyz entries send 161, 162 and 163 for 2_3 to 4_5, 31 for 5_6, and 164 for 6_7.
            case  R.id.sdyz2_3:
                extras.putInt("id",161);
                intent =new Intent(MainActivity.this, SDYZ2_3Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.sdyz3_4:
                extras.putInt("id",162);
                intent =new Intent(MainActivity.this, SDYZ2_3Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.sdyz4_5:
                extras.putInt("id",163);
                intent =new Intent(MainActivity.this, SDYZ4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.sdyz5_6:
                extras.putInt("id",31);
                intent =new Intent(MainActivity.this, SDYZ5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.sdyz6_7:
                extras.putInt("id",164);
                intent =new Intent(MainActivity.this, SDYZ6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;

            // A single-entry group: shbb2_3 sends 84.
            case  R.id.shbb2_3:
                extras.putInt("id",84);
                intent =new Intent(MainActivity.this, SSBB2_3Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;

            // The four shxtc cases build a bare Intent with no "bundle" extra, so these screens
            // get no id from this method. The shared extras keep whatever id an earlier case
            // stored there.
            case  R.id.shxtc3_4:
                intent =new Intent(MainActivity.this, SSXTC3_4Activity.class);
                startActivity(intent);
                break  ;
            case  R.id.shxtc4_5:
                intent =new Intent(MainActivity.this, SSXTC4_5Activity.class);
                startActivity(intent);
                break  ;                                            
            case  R.id.shxtc5_6:
                intent =new Intent(MainActivity.this, SSXTC5_6Activity.class);
                startActivity(intent);
                break  ;                                           
            case  R.id.shxtc6_7:
                intent =new Intent(MainActivity.this, SSXTC6_7Activity.class);
                startActivity(intent);
                break  ;

            // The sjsg entries cover 4_5, 5_6 and 6_7 and send 201, 12 and 202.
            case  R.id.sjsg4_5:
                extras.putInt("id",201);
                intent =new Intent(MainActivity.this, SJSG4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.sjsg5_6:
                extras.putInt("id",12);
                intent =new Intent(MainActivity.this, SJSG5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.sjsg6_7:
                extras.putInt("id",202);
                intent =new Intent(MainActivity.this, SJSG6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;

            // The sys entries send 180, 181 and 182 for 2_3 to 4_5, 65 for 5_6, and 183 for 6_7.
            case  R.id.sys2_3:
                extras.putInt("id",180);
                intent =new Intent(MainActivity.this, SYS2_3Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.sys3_4:
                extras.putInt("id",181);
                intent =new Intent(MainActivity.this, SYS3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.sys4_5:
                extras.putInt("id",182);
                intent =new Intent(MainActivity.this, SYS4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.sys5_6:
                extras.putInt("id",65);
                intent =new Intent(MainActivity.this, SYS5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.sys6_7:
                extras.putInt("id",183);
                intent =new Intent(MainActivity.this, SYS6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;

            // The szjj entries use underscore ids like mgxb. They send 96 to 99 in order for 2_3
            // through 5_6, and 14 for 6_7.
            case  R.id.szjj_2_3:
                extras.putInt("id",96);
                intent =new Intent(MainActivity.this, SZJJ2_3Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.szjj_3_4:
                extras.putInt("id",97);
                intent =new Intent(MainActivity.this, SZJJ3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.szjj_4_5:
                extras.putInt("id",98);
                intent =new Intent(MainActivity.this, SZJJ4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.szjj_5_6:
                extras.putInt("id",99);
                intent =new Intent(MainActivity.this, SZJJ5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.szjj_6_7:
                extras.putInt("id",14);
                intent =new Intent(MainActivity.this, SZJJ6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;

            // The xfgx entries span 3_4 to 6_7 and send 140, 141, 43 and 142.
            case  R.id.xfgx3_4:
                extras.putInt("id",140);
                intent =new Intent(MainActivity.this, XFGX3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.xfgx4_5:
                extras.putInt("id",141);
                intent =new Intent(MainActivity.this, XFGX4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.xfgx5_6:
                extras.putInt("id",43);
                intent =new Intent(MainActivity.this, XFGX5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.xfgx6_7:
                extras.putInt("id",142);
                intent =new Intent(MainActivity.this, XFGX6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;

            // The xhj numbers are consecutive, 156 through 160 for 2_3 to 6_7, with one activity
            // class per entry.
            case  R.id.xhj2_3:
                extras.putInt("id",156);
                intent =new Intent(MainActivity.this, XHJ2_3Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.xhj3_4:
                extras.putInt("id",157);
                intent =new Intent(MainActivity.this, XHJ3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.xhj4_5:
                extras.putInt("id",158);
                intent =new Intent(MainActivity.this, XHJ4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.xhj5_6:
                extras.putInt("id",159);
                intent =new Intent(MainActivity.this, XHJ5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.xhj6_7:
                extras.putInt("id",160);
                intent =new Intent(MainActivity.this, XHJ6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;

            // The xxxlg entries send 184, 185 and 186 for 2_3 to 4_5, 71 for 5_6, and 187 for 6_7.
            case  R.id.xxxlg2_3:
                extras.putInt("id",184);
                intent =new Intent(MainActivity.this, XXXLG2_3Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.xxxlg3_4:
                extras.putInt("id",185);
                intent =new Intent(MainActivity.this, XXXLG3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.xxxlg4_5:
                extras.putInt("id",186);
                intent =new Intent(MainActivity.this, XXXLG4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.xxxlg5_6:
                extras.putInt("id",71);
                intent =new Intent(MainActivity.this, XXXLG5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.xxxlg6_7:
                extras.putInt("id",187);
                intent =new Intent(MainActivity.this, XXXLG6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;

            // The xyyay entries send 129 to 132 for 2_3 through 5_6, and 37 for 6_7.
            case  R.id.xyyay2_3:
                extras.putInt("id",129);
                intent =new Intent(MainActivity.this, XYYAY2_3Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.xyyay3_4:
                extras.putInt("id",130);
                intent =new Intent(MainActivity.this, XYYAY3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.xyyay4_5:
                extras.putInt("id",131);
                intent =new Intent(MainActivity.this, XYYAY4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.xyyay5_6:
                extras.putInt("id",132);
                intent =new Intent(MainActivity.this, XYYAY5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.xyyay6_7:
                extras.putInt("id",37);
                intent =new Intent(MainActivity.this, XYYAY6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;

            // The xzcpg entries send 171, 172 and 173 for 2_3 to 4_5. The 5_6 and 6_7 cases after
            // the blank line belong to the same group and send 48 and 174.
            case  R.id.xzcpg2_3:
                extras.putInt("id",171);
                intent =new Intent(MainActivity.this, XZCPG2_3Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.xzcpg3_4:
                extras.putInt("id",172);
                intent =new Intent(MainActivity.this, XZCPG3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.xzcpg4_5:
                extras.putInt("id",173);
                intent =new Intent(MainActivity.this, XZCPG4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;

            case  R.id.xzcpg5_6:
                extras.putInt("id",48);
                intent =new Intent(MainActivity.this, XZCPG5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.xzcpg6_7:
                extras.putInt("id",174);
                intent =new Intent(MainActivity.this, XZCPG6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;

            // The yldtz entries send 133, 134 and 135 for 2_3 to 4_5, then 40 for 5_6 and 136 for
            // 6_7.
            case  R.id.yldtz2_3:
                extras.putInt("id",133);
                intent =new Intent(MainActivity.this, YLDTZ2_3Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.yldtz3_4:
                extras.putInt("id",134);
                intent =new Intent(MainActivity.this, YLDTZ3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.yldtz4_5:
                extras.putInt("id",135);
                intent =new Intent(MainActivity.this, YLDTZ4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.yldtz5_6:
                extras.putInt("id",40);
                intent =new Intent(MainActivity.this, YLDTZ5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.yldtz6_7:
                extras.putInt("id",136);
                intent =new Intent(MainActivity.this, YLDTZ6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;

            // The yqljh entries send 188, 189 and 190 for 2_3 to 4_5, then 53 for 5_6 and 191 for
            // 6_7.
            case  R.id.yqljh2_3:
                extras.putInt("id",188);
                intent =new Intent(MainActivity.this, YQLJH2_3Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.yqljh3_4:
                extras.putInt("id",189);
                intent =new Intent(MainActivity.this, YQLJH3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.yqljh4_5:
                extras.putInt("id",190);
                intent =new Intent(MainActivity.this, YQLJH4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.yqljh5_6:
                extras.putInt("id",53);
                intent =new Intent(MainActivity.this, YQLJH5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.yqljh6_7:
                extras.putInt("id",191);
                intent =new Intent(MainActivity.this, YQLJH6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;

            case  R.id.ysty2_3:
                extras.putInt("id",100);
                intent =new Intent(MainActivity.this, YSTY2_3Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.ysty4_5:
                extras.putInt("id",101);
                intent =new Intent(MainActivity.this, YSTY3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.ysty_4_5:
                extras.putInt("id",102);
                intent =new Intent(MainActivity.this, YSTY4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.ysty_5_6:
                extras.putInt("id",20);
                intent =new Intent(MainActivity.this, YSTY5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.ysty_6_7:
                extras.putInt("id",103);
                intent =new Intent(MainActivity.this, YSTY6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;

            // Nine zdx views, zdx1 to zdx9, all start ZDX5_6Activity, and the number under "id" is
            // what separates them. zdx1 to zdx6 send 2 to 7, then zdx7, zdx8 and zdx9 send 15, 16
            // and 19. Choosing zdx8, for instance, starts ZDX5_6Activity with 16 in the bundle.
            case  R.id.zdx1:
                extras.putInt("id",2);
                intent =new Intent(MainActivity.this, ZDX5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.zdx2:
                extras.putInt("id",3);
                intent =new Intent(MainActivity.this, ZDX5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.zdx3:
                extras.putInt("id",4);
                intent =new Intent(MainActivity.this, ZDX5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.zdx4:
                extras.putInt("id",5);
                intent =new Intent(MainActivity.this, ZDX5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.zdx5:
                extras.putInt("id",6);
                intent =new Intent(MainActivity.this, ZDX5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.zdx6:
                extras.putInt("id",7);
                intent =new Intent(MainActivity.this, ZDX5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.zdx7:
                extras.putInt("id",15);
                intent =new Intent(MainActivity.this, ZDX5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.zdx8:
                extras.putInt("id",16);
                intent =new Intent(MainActivity.this, ZDX5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.zdx9:
                extras.putInt("id",19);
                intent =new Intent(MainActivity.this, ZDX5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;

            // The zmb entries send 104 to 107 for 2_3 through 5_6, and 38 for 6_7.
            case  R.id.zmb2_3:
                extras.putInt("id",104);
                intent =new Intent(MainActivity.this, ZMB2_3Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.zmb3_4:
                extras.putInt("id",105);
                intent =new Intent(MainActivity.this, ZMB3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.zmb4_5:
                extras.putInt("id",106);
                intent =new Intent(MainActivity.this, ZMB4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.zmb5_6:
                extras.putInt("id",107);
                intent =new Intent(MainActivity.this, ZMB5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.zmb6_7:
                extras.putInt("id",38);
                intent =new Intent(MainActivity.this, ZMB6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;

            // The zsg entries send 114, 115 and 116 for 2_3 to 4_5, 41 for 5_6, and 117 for 6_7.
            case  R.id.zsg2_3:
                extras.putInt("id",114);
                intent =new Intent(MainActivity.this,ZSG2_3Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break;
            case  R.id.zsg3_4:
                extras.putInt("id",115);
                intent =new Intent(MainActivity.this, ZSG3_4Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.zsg4_5:
                extras.putInt("id",116);
                intent =new Intent(MainActivity.this, ZSG4_5Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.zsg5_6:
                extras.putInt("id",41);
                intent =new Intent(MainActivity.this, ZSG5_6Activity.class).putExtra("bundle",extras);
                startActivity(intent);
                break  ;
            case  R.id.zsg6_7:
                extras.putInt("id",117);
                intent =new Intent(MainActivity.this, ZSG6_7Activity.class).putExtra("bundle",extras);
                startActivity(intent);
            // Any focused view whose id has no case ends up here. Nothing is started for it, and
            // the extras Bundle is left as it was.
            default:
                break;
        }

      
    }
}
