/*
 * Glide module that sizes the image caches when Glide is first set up. It places a disk cache in
 * the app's cache directory and asks MemorySizeCalculator for its defaults. Each memory cache and
 * pool then gets half of its default size. All requests decode to RGB_565 unless a request asks
 * otherwise.
 */
package com.dorrivik.guagua.basic.img.img;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DecodeFormat;

import app.util.CacheUtils;
import app.common.AppContext;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class GlideCache extends AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {

        // 104857600 bytes is 100 × 1024 × 1024, a disk cache limit of 100 MiB.
        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.DiskLruCacheFactory(CacheUtils.getCacheDir(context), 104857600L));
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(AppContext.get()).build();
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();

        int defaultArrayPoolSize = calculator.getArrayPoolSizeInBytes();

        // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, which halves bitmap memory
        // but gives up alpha.
        builder.setDefaultRequestOptions(new com.bumptech.glide.request.RequestOptions().format(DecodeFormat.PREFER_RGB_565));
        // Integer halving: a default of 20,000,001 bytes gives 10,000,000 bytes.
        builder.setMemoryCache(new LruResourceCache(defaultMemoryCacheSize / 2));
        builder.setBitmapPool(new LruBitmapPool(defaultBitmapPoolSize / 2));
        builder.setArrayPool(new LruArrayPool(defaultArrayPoolSize / 2));
    }
}
