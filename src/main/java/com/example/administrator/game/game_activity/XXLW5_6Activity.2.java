package com.example.administrator.game.game_activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.c.a.i.d;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import b.a.g;
import b.c.a.e;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Game screen that fetches one game by id, deals five shuffled images into five choice slots, and
 * fills a five-by-six grid of views with placeholder art.
 */
public final class XXLW5_6Activity extends BaseGameActivity  {

    private GameListResponse2 gameBean;

    /**
     * Requests the game data and builds the whole screen in the response callback. Every outcome
     * except a successful code 200 closes the activity.
     */
    private final void loadGameData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without a "bundle" extra the request is sent with id 0 rather than failing here.
        int id = (bundle != null) ? bundle.getInt("id") : 0;
        ((com.c.a.j.a_2) ((com.c.a.j.a_2) com.c.a.a_2.a(ServerUrls.gameSeriesGetGameUrl).a(this))
                .a("id", id, new boolean[0])).a(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void a(d<GameListResponse2> response) {
                // A null response and a null body are both treated as a failed load below.
                GameListResponse2 body = response != null ? response.a() : null;
                if (body != null) {
                    // This reads the same body as above, so gameBean is non-null from here on.
                    XXLW5_6Activity.this.gameBean = response != null ? response.a() : null;
                    e.a(XXLW5_6Activity.this.gameBean, "response?.body()");
                    // Only code 200 builds the screen. Any other code shows the server message and
                    // falls through to finish().
                    if (XXLW5_6Activity.this.gameBean.getCode() == 200) {
                        // Fresh lists on each successful load, so no selection or expected order
                        // survives from an earlier load.
                        XXLW5_6Activity.setSelectedIndexes(XXLW5_6Activity.this, new ArrayList());
                        XXLW5_6Activity.setExpectedSeqs(XXLW5_6Activity.this, new ArrayList());
                        //打乱图片顺序，取前五张
                        List<GameImage> itemsList = XXLW5_6Activity.this.gameBean.getData().getImagesList();
                        e.a(itemsList, "gameBean.data.imagesList");
                        // This shuffles the server list in place, so gameBean's image order
                        // changes too. Index 0..4 are then a random pick of five.
                        Collections.shuffle(itemsList);
                        // This needs at least five images. A shorter list throws on get(), and the
                        // screen is never built.
                        XXLW5_6Activity.setItems(XXLW5_6Activity.this, g.a(new GameImage[]{XXLW5_6Activity.this.gameBean.getData().getImagesList().get(0), XXLW5_6Activity.this.gameBean.getData().getImagesList().get(1), XXLW5_6Activity.this.gameBean.getData().getImagesList().get(2), XXLW5_6Activity.this.gameBean.getData().getImagesList().get(3), XXLW5_6Activity.this.gameBean.getData().getImagesList().get(4)}));


                        // Server image URLs are the hrefPrefix joined directly to the relative
                        // path, with no separator added.
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.xxlwRuleImage);
                        // The game voice plays at once. The home voice follows 1500 ms later, as
                        // the delayed task below.
                        playVoice(gameBean.getData().getHrefPrefix()+gameBean.getData().getVoice());
                        //延时播放首页语音
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                // The delayed task can run after the screen has moved on, so it
                                // plays nothing unless isEnabled still holds for this activity.
                                if (!XXLW5_6Activity.isEnabled(XXLW5_6Activity.this)) {
                                    return;
                                }
                                playVoice(XXLW5_6Activity.this.gameBean.getData().getHrefPrefix()+XXLW5_6Activity.this.gameBean.getData().getVoiceHome());
                            }
                        }, 1500L);
                        // Each of the five choice slots gets the shared background first. The
                        // chosen image is loaded into its own view on top.
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_xz1_pic1), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_xz2_pic1), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_xz3_pic1), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_xz4_pic1), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_xz5_pic1), ServerUrls.xxlwBgImage);

                        // Slot n shows items.get(n-1), so slot order matches the shuffled order of
                        // the first five images.
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_xz1_pic), gameBean.getData().getHrefPrefix() + ((GameImage) XXLW5_6Activity.getItems(XXLW5_6Activity.this).get(0)).getImage());
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_xz2_pic), gameBean.getData().getHrefPrefix() + ((GameImage) XXLW5_6Activity.getItems(XXLW5_6Activity.this).get(1)).getImage());
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_xz3_pic), gameBean.getData().getHrefPrefix() + ((GameImage) XXLW5_6Activity.getItems(XXLW5_6Activity.this).get(2)).getImage());
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_xz4_pic), gameBean.getData().getHrefPrefix() + ((GameImage) XXLW5_6Activity.getItems(XXLW5_6Activity.this).get(3)).getImage());
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_xz5_pic), gameBean.getData().getHrefPrefix() + ((GameImage) XXLW5_6Activity.getItems(XXLW5_6Activity.this).get(4)).getImage());
                        // Grid cells are named by row then column, pic11 to pic56, which makes
                        // five rows of six. All of them start with the same background.
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic11), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic12), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic13), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic14), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic15), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic16), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic21), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic22), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic23), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic24), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic25), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic26), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic31), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic32), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic33), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic34), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic35), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic36), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic41), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic42), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic43), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic44), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic45), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic46), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic51), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic52), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic53), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic54), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic55), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic56), ServerUrls.xxlwBgImage);
                        // Only the sixth column has an extra overlay view, and each one gets the
                        // last-cell image.
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic16_img), ServerUrls.xxlwLastImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic26_img), ServerUrls.xxlwLastImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic36_img), ServerUrls.xxlwLastImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic46_img), ServerUrls.xxlwLastImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic56_img), ServerUrls.xxlwLastImage);

                        //规则图片焦点事件
                        ImageView guize_pic = (ImageView) findCachedView(ResourceIds.Id.guize_pic);
                        e.a(guize_pic, "guize_pic");
                        guize_pic.setOnFocusChangeListener((View.OnFocusChangeListener) new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean isFocused) {
                                // Both branches pick the same view, so only the URL depends on
                                // focus: the focused rule image while focused, the plain one
                                // otherwise.
                                GlideUtils.loadImage(isFocused ? (ImageView) findCachedView(ResourceIds.Id.guize_pic) : (ImageView) findCachedView(ResourceIds.Id.guize_pic),
                                        isFocused ? ServerUrls.xxlwRuleFocusImage : ServerUrls.xxlwRuleImage);
                            }
                        });
                        //1号图片的焦点事件
                        ImageView xxlw5_6_xz1 = (ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz1);
                        e.a(xxlw5_6_xz1, "xxlw5_6_xz1");
                        // The five slot listeners are identical apart from their view ids. Any
                        // change must be repeated in all five.
                        xxlw5_6_xz1.setOnFocusChangeListener((View.OnFocusChangeListener) new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean isFocused) {
                                // Gaining focus loads the focus frame into the slot view and the
                                // finger animation into its _sz view.
                                if (isFocused) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz1), ServerUrls.xxlwFocusImage);
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz1_sz), ServerUrls.xxlwFingerGif);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz1_sz)).setImageBitmap(null);
                                    ((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz1)).setImageBitmap(null);
                                }


                            }
                        });
                        //2号图片的焦点事件

                        ImageView xxlw5_6_xz2 = (ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz2);
                        e.a(xxlw5_6_xz2, "xxlw5_6_xz2");
                        xxlw5_6_xz2.setOnFocusChangeListener((View.OnFocusChangeListener) new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean isFocused) {
                                if (isFocused) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz2), ServerUrls.xxlwFocusImage);
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz2_sz), ServerUrls.xxlwFingerGif);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz2_sz)).setImageBitmap(null);
                                    ((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz2)).setImageBitmap(null);
                                }


                            }
                        });
                        //3号图片焦点事件

                        ImageView xxlw5_6_xz3 = (ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz3);
                        e.a(xxlw5_6_xz3, "xxlw5_6_xz3");
                        xxlw5_6_xz3.setOnFocusChangeListener((View.OnFocusChangeListener) new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean isFocused) {
                                if (isFocused) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz3), ServerUrls.xxlwFocusImage);
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz3_sz), ServerUrls.xxlwFingerGif);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz3_sz)).setImageBitmap(null);
                                    ((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz3)).setImageBitmap(null);
                                }


                            }
                        });
                        //4号图片焦点事件

                        ImageView xxlw5_6_xz4 = (ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz4);
                        e.a(xxlw5_6_xz4, "xxlw5_6_xz4");
                        xxlw5_6_xz4.setOnFocusChangeListener((View.OnFocusChangeListener) new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean isFocused) {
                                if (isFocused) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz4), ServerUrls.xxlwFocusImage);
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz4_sz), ServerUrls.xxlwFingerGif);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz4_sz)).setImageBitmap(null);
                                    ((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz4)).setImageBitmap(null);
                                }


                            }
                        });
                        //5号图片焦点事件

                        ImageView xxlw5_6_xz5 = (ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz5);
                        e.a(xxlw5_6_xz5, "xxlw5_6_xz5");
                        xxlw5_6_xz5.setOnFocusChangeListener((View.OnFocusChangeListener) new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean isFocused) {
                                if (isFocused) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz5), ServerUrls.xxlwFocusImage);
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz5_sz), ServerUrls.xxlwFingerGif);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz5_sz)).setImageBitmap(null);
                                    ((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz5)).setImageBitmap(null);
                                }


                            }
                        });
                        // These calls run only after the items, the images and all focus listeners
                        // are in place.
                        XXLW5_6Activity.proceed(XXLW5_6Activity.this);
                        XXLW5_6Activity.reset(XXLW5_6Activity.this);
                        // Returning here is what keeps the successful screen open, because the
                        // code after the if block ends with finish().
                        return;
                    }
                    ToastUtils.showMessage(XXLW5_6Activity.this.gameBean.getMessage());
                } else {
                    // A missing body is shown as error 1 and a request failure as error 2.
                    ToastUtils.showErrorMessage(1);
                }
                // This is reached both for a non-200 code and for a missing body.
                finish();
            }

            @Override
            public void b(d<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                finish();
            }

        });

    }
}
