/*
 * Wraps Glide requests for plain images, view backgrounds, rounded images, preloading and one-shot
 * GIFs. Most calls use MyApplication's application context, so their requests follow the
 * application lifecycle; loadImageWithContext uses the caller's context instead. Rounded images
 * pass through CircleTransform, which first center-crops to the target size and then redraws the
 * bitmap through a rounded-rect shader. Its equals, hashCode and disk cache key all depend on the
 * radius, so Glide caches each radius separately.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.administrator.game.MyApplication;

import java.security.MessageDigest;

public class GlideUtils {


    /**
     * 调用 Glide 加载图片
     */
    @SuppressLint("CheckResult")
    public static void loadImageWithContext(Context context, ImageView imageView,
                                            String url) {
        // Loading as a Drawable lets animated and static images both display; the request follows
        // the given context's lifecycle.
        Glide.with(context).asDrawable().load(url).into(imageView);
    }

    public static void setViewBackground(final View view, String url) {
        // A View background is not an ImageView target, so the decoded Bitmap goes to a
        // SimpleTarget instead. The no-argument SimpleTarget asks for the image at its original
        // size.
        Glide.with(MyApplication.appContext).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                view.setBackground(bitmapDrawable);
            }
        });
    }

    @SuppressLint("CheckResult")
    public static void loadRoundedImage(ImageView iv_avatar, int dp, String url) {
        // CircleTransform turns the dp value into a corner radius in pixels; equal dp values give
        // equal transforms, so Glide can reuse cached results.
        Glide.with(MyApplication.getAppContext()).load(url)
                .apply(new RequestOptions().transform(new CircleTransform(MyApplication.getAppContext(),dp))).into(iv_avatar);
    }

    /**
     * 调用 Glide 加载图片
     */
    @SuppressLint("CheckResult")
    public static void loadImage(ImageView imageView,
                                 String url) {
        Glide.with(MyApplication.getAppContext()).asDrawable().load(url).into(imageView);
    }

    @SuppressLint("CheckResult")
    public static void preloadImage(String url) {
        // preload() fetches and caches the image without a target, so a later load of the same url
        // can reuse the cached data.
        Glide.with(MyApplication.getAppContext()).load(url).preload();
    }

    @SuppressLint("CheckResult")
    public static void loadGif(final ImageView imageView, String url) {
        // The memory cache is skipped, so each call decodes a new drawable rather than reusing one
        // held in memory.
        Glide.with(MyApplication.getAppContext()).load(url)
                .apply(new RequestOptions().skipMemoryCache(true))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // Only GIF results are shown; if the url yields a static image, the
                        // ImageView is left unchanged.
                        if (resource instanceof GifDrawable) {
                            GifDrawable gifDrawable = (GifDrawable) resource;
                            // A loop count of 1 stops playback after a single pass; start() is
                            // needed because the drawable is set on the view by hand rather than
                            // by an ImageViewTarget.
                            gifDrawable.setLoopCount(1);
                            imageView.setImageDrawable(resource);
                            gifDrawable.start();
                        }
                    }
                });
    }

    /**
     * Extends CenterCrop, so the bitmap is first cropped to the requested size and only then has
     * its corners rounded.
     */
    public static class CircleTransform extends CenterCrop {

        /**
         * ID is combined with the radius in both the disk cache key and the hash, so transforms
         * with different radii do not share cached bitmaps.
         */
        private static final String ID = "com.example.administrator.game.utile.GlideUtils.CircleTransform";

        /**
         * Corner radius in px for this instance.
         */
        private final float radius;
        private static float squareBottom;


        public CircleTransform(Context context,int dp) {
            // ScreenUtils.dpToPxInt applies the screen-height multiplier and the display density,
            // e.g. 10 dp on a density-2 screen under 700 dp tall gives (int)(10*2+0.5) = 20 px.
            radius = ScreenUtils.dpToPxInt(dp);
        }


        private Bitmap applyRoundCorners(BitmapPool pool, Bitmap source) {
            if (source == null) {
                return null;
            }

            // Takes an ARGB_8888 bitmap of the source's size from the pool, or creates one if none
            // is returned; keeping alpha leaves the area outside the rounded corners transparent.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader paints source pixels wherever the rounded rect is filled; CLAMP only
            // matters outside the bitmap bounds, which the rect never reaches.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectTop = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            // The radius is the same on both axes: a radius of 20 on a 100x100 bitmap rounds each
            // corner with a 20 px arc, and a radius of half the side or more yields a circle.
            canvas.drawRoundRect(rectTop, radius, radius, paint);

            if (squareBottom == 1) {
                RectF rectBottom = new RectF(0, 100, source.getWidth(), source.getHeight());
                canvas.drawRect(rectBottom, paint);
            }

            return result;
        }


        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // super.transform center-crops to outWidth x outHeight first, so the corners are
            // rounded at the final display size.
            return applyRoundCorners(pool, super.transform(pool, toTransform, outWidth, outHeight));
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // The key must change whenever the output would, so it includes the radius.
            messageDigest.update((ID + radius).getBytes(Key.CHARSET));
        }

        @Override
        public boolean equals(Object o) {
            // Equality by radius alone matches the disk cache key and hashCode; Glide expects all
            // three to agree for cache lookups.
            return o instanceof CircleTransform && ((CircleTransform) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return 31 * ID.hashCode() + Float.floatToIntBits(radius);
        }
    }

}
