/*
 * Glide bitmap transformation that scales an image to fill a fixed width by height, then crops it.
 * The crop is centred horizontally and aligned to the top, centre or bottom vertically. The key
 * string, equals and hashCode all use width, height and crop type, so Glide caches differently
 * configured crops separately. The output size comes from the fields, not from the outWidth and
 * outHeight that Glide passes in.
 */
package com.dorrivik.guagua.basic.img.img.glidetransformation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CropTransformation extends BitmapTransformation {
    public enum CropType {
        TOP, CENTER, BOTTOM;
    }

    public int width;
    public int height;
    public CropType cropType = CropType.CENTER;

    public CropTransformation(int width, int height, CropType cropType) {
        // A zero size becomes 750. After this constructor, the zero checks in transform only matter if the
        // public fields are set to 0 later.
        this.width = width==0?750:width;
        this.height = height==0?750:height;
        this.cropType = cropType;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Changing this string or its fields would make every cached result from this
        // transformation unreachable.
        messageDigest.update(("jp.wasabeef.glide.transformations.CropTransformation.1" + width + "x" + height + cropType).getBytes(Key.CHARSET));
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                             int outWidth, int outHeight) {
        // These assignments write to the fields, so a zero set after construction is replaced for
        // good by the first source bitmap's size.
        width=width==0?toTransform.getWidth():width;
        height=height==0?toTransform.getHeight():height;

        Bitmap.Config config =
                toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        // The dirty bitmap's old pixels are never seen. Because scale takes the larger ratio, the
        // scaled image covers the whole target area.
        Bitmap result = pool.getDirty(width, height, config);

        result.setHasAlpha(true);

        // Example: a 1000×500 source into 750×750 gives scale max(0.75, 1.5) = 1.5, so the image
        // is drawn 1500×750 with left = (750 − 1500) / 2 = −375, which trims 375 pixels from each
        // side.
        final float scale = Math.max((float) width / toTransform.getWidth(), (float) height / toTransform.getHeight());

        final float scaledWidth = scale * toTransform.getWidth();
        final float scaledHeight = scale * toTransform.getHeight();
        final float left = (width - scaledWidth) / 2;
        final float top = computeOffset(scaledHeight);
        final RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, null, targetRect, null);
        return result;
    }

    /**
     * Returns the vertical position of the scaled image. Example: a scaledHeight of 1000 in a
     * height of 750 gives 0 for TOP, −125 for CENTER and −250 for BOTTOM.
     */
    public final float computeOffset(float scaledHeight) {
        float offset = 0;
        switch (cropType) {
            case TOP:
                offset = 0;
                break;
            case CENTER:
                offset = (height - scaledHeight) / 2;
                break;
            case BOTTOM:
                offset = height - scaledHeight;
                break;
        }
        return offset;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CropTransformation) {
            CropTransformation other = (CropTransformation) o;
            return other.width == width && other.height == height && other.cropType == cropType;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the same three values that equals compares, so equal instances always hash alike.
        return -1462327117 + width * 100000 + height * 1000 + cropType.ordinal() * 10;
    }

    @Override
    public String toString() {
        return "CropTransformation(width=" + width + ", height=" + height + ", cropType=" + cropType + ")";
    }
}
