package com.example.administrator.game.utile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.example.administrator.game.MyApplication;

import java.security.MessageDigest;

/**
 * Static helpers around Glide; the context-free loaders use the application context.
 */
public class GlideUtils {


    /**
     * 调用 Glide 加载图片
     */
    @SuppressLint("CheckResult")
    public static void loadImageWithContext(Context context, ImageView imageView,
                                            String url) {
        c_2.b(context).g().a(url).a(imageView);
    }

    public static void setViewBackground(final View view, String url) {
        // Loads as a Bitmap and wraps it in a BitmapDrawable to set it as the view background.
        c_2.b(MyApplication.appContext).f().a(url).a(new com.bumptech.glide.f.a.g<Bitmap>() {
            @Override
            public void a(Bitmap bitmap, com.bumptech.glide.f.b.b_2<? super Bitmap> transition) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                view.setBackground(bitmapDrawable);
            }
        });
    }

    @SuppressLint("CheckResult")
    public static void loadRoundedImage(ImageView iv_avatar, int dp, String url) {
        // Corner radius comes from CircleTransform, converted from dp with the screen-height
        // scaling in ScreenUtils.
        c_2.b(MyApplication.getAppContext()).a(url)
                .a(new com.bumptech.glide.f.e().a(new CircleTransform(MyApplication.getAppContext(),dp))).a(iv_avatar);
    }

    /**
     * 调用 Glide 加载图片
     */
    @SuppressLint("CheckResult")
    public static void loadImage(ImageView imageView,
                                 String url) {
        c_2.b(MyApplication.getAppContext()).g().a(url).a(imageView);
    }

    @SuppressLint("CheckResult")
    public static void preloadImage(String url) {
        // Fetches the image into Glide's cache without binding it to any view.
        c_2.b(MyApplication.getAppContext()).a(url).c();
    }

    @SuppressLint("CheckResult")
    public static void loadGif(final ImageView imageView, String url) {
        c_2.b(MyApplication.getAppContext()).a(url)
                .a(new com.bumptech.glide.f.e().b(true))
                .a(new com.bumptech.glide.f.a.g<Drawable>() {
                    @Override
                    public void a(Drawable resource, com.bumptech.glide.f.b.b_2<? super Drawable> transition) {
                        // Only GIF drawables are shown; any other decoded result is dropped and
                        // the view is left unchanged.
                        if (resource instanceof com.bumptech.glide.c.d.e.c) {
                            com.bumptech.glide.c.d.e.c gifDrawable = (com.bumptech.glide.c.d.e.c) resource;
                            // Set the loop count before start so the animation plays once and
                            // stops.
                            gifDrawable.a(1);
                            imageView.setImageDrawable(resource);
                            gifDrawable.start();
                        }
                    }
                });
    }

    /**
     * Center-crops through the superclass, then draws the result with rounded corners.
     */
    public static class CircleTransform extends com.bumptech.glide.c.d.a.g {

        /**
         * Static, so every instance shares one radius and the last constructed one wins for all
         * later transforms.
         */
        private static float radius;
        /**
         * Never assigned, so it stays 0 and the square-bottom branch does not run.
         */
        private static float squareBottom;


        public CircleTransform(Context context,int dp) {
            radius = ScreenUtils.dpToPxInt(dp);
        }


        private static Bitmap applyRoundCorners(com.bumptech.glide.c.b.a.e pool, Bitmap source) {
            if (source == null) {
                return null;
            }

            // Reuses a pooled bitmap of the same size when one is available and allocates a new
            // one otherwise.
            Bitmap result = pool.a(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader paints the source through the round-rect shape, so only the inside of the
            // corners is drawn.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectTop = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectTop, radius, radius, paint);

            if (squareBottom == 1) {
                // Squares off everything below y=100 px, a fixed offset that does not scale with
                // the bitmap size.
                RectF rectBottom = new RectF(0, 100, source.getWidth(), source.getHeight());
                canvas.drawRect(rectBottom, paint);
            }

            return result;
        }


        @Override
        protected Bitmap a(com.bumptech.glide.c.b.a.e pool, Bitmap toTransform, int outWidth, int outHeight) {
            return applyRoundCorners(pool, super.a(pool, toTransform, outWidth, outHeight));
        }

        @Override
        public void a(MessageDigest messageDigest) {
        }
    }

}
