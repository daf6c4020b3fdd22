/*
 * Shows a two-page introduction screen that the remote's left and right keys flip between. Page 0
 * shows the first background with the right-side image, and page 1 shows the second background
 * with the left-side image; each page clears the other side's image. onCreate draws page 0. The
 * position field starts at 0 and records which page is drawn, so pressing the same key again does
 * nothing.
 */
package com.example.administrator.game.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.example.administrator.game.BaseActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;

import java.util.HashMap;

public final class CPJSActivity extends BaseActivity {
    /**
     * Raw map from view id to the view found for it; it is created on the first lookup, not in the
     * constructor.
     */
    private HashMap viewCache;
    private int position;

    /**
     * Looks a view up by id once and then serves it from viewCache. A null from findViewById is
     * stored too, but it reads back as a miss, so that id is searched again on the next call.
     */
    public final View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.act_cpjs);
        GlideUtils.loadImage((ImageView)this.findCachedView(ResourceIds.Id.cpjs_bj), ServerUrls.orderIntroduceBg1Jpg);
        GlideUtils.loadImage((ImageView)this.findCachedView(ResourceIds.Id.cpjs_right), ServerUrls.orderRightImage);
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Enter is left alone here. Codes 21 and 22 are Android's D-pad left and right keys. Every
        // key, handled or not, still reaches super.onKeyDown afterwards.
        if(keyCode != KeyEvent.KEYCODE_ENTER) {
            switch(keyCode) {
                case 21:
                    // Going left to page 0 also empties the left image view, which only page 1
                    // fills.
                    if(this.position != 0) {
                        this.position = 0;
                        GlideUtils.loadImage((ImageView)this.findCachedView(ResourceIds.Id.cpjs_bj), ServerUrls.orderIntroduceBg1Jpg);
                        GlideUtils.loadImage((ImageView)this.findCachedView(ResourceIds.Id.cpjs_right), ServerUrls.orderRightImage);
                        ((ImageView)this.findCachedView(ResourceIds.Id.cpjs_left)).setImageBitmap(null);
                    }
                    break;
                case 22:
                    // Going right to page 1 empties the right image view, which only page 0 fills.
                    if(this.position != 1) {
                        this.position = 1;
                        GlideUtils.loadImage((ImageView)this.findCachedView(ResourceIds.Id.cpjs_bj), ServerUrls.orderIntroduceBg2Jpg);
                        GlideUtils.loadImage((ImageView)this.findCachedView(ResourceIds.Id.cpjs_left), ServerUrls.orderLeftImage);
                        ((ImageView)this.findCachedView(ResourceIds.Id.cpjs_right)).setImageBitmap(null);
                    }
                    break;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
