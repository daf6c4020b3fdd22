package com.example.administrator.game.activity;

import android.view.View;
import android.widget.ImageView;

import com.b.a.a.a.c_2;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;

final class HeadFocusListener implements View.OnFocusChangeListener {
    final c_2 holder;
    HeadFocusListener(c_2 viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            GlideUtils.loadImage(((ImageView) holder.c(R.id.item_bjzl_head_pic_k)), ServerUrls.portraitFocusImage);
        } else {
            ((ImageView) holder.c(R.id.item_bjzl_head_pic_k)).setImageBitmap(null);
        }

    }
}
