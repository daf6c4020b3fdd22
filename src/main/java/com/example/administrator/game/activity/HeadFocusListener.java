/*
 * Swaps the head picture inside a list item as the item gains or loses focus. On gain, the image
 * at ServerUrls.portraitFocusImage is loaded through GlideUtils, and on loss the bitmap is
 * cleared, all on the holder captured at construction.
 */
package com.example.administrator.game.activity;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;

final class HeadFocusListener implements View.OnFocusChangeListener {
    final BaseViewHolder holder;
    HeadFocusListener(BaseViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            GlideUtils.loadImage(((ImageView) holder.getView(R.id.item_bjzl_head_pic_k)), ServerUrls.portraitFocusImage);
        } else {
            ((ImageView) holder.getView(R.id.item_bjzl_head_pic_k)).setImageBitmap(null);
        }

    }
}
