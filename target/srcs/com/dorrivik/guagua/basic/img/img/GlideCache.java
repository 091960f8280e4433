package com.dorrivik.guagua.basic.img.img;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DecodeFormat;

import app.common.core.image.cache.CacheUtil;
import app.support.lib.context.AppContext;
import e.f.a.d_2;
import e.f.a.k.j.x.j_2;
import e.f.a.k.j.x.k_2;
import e.f.a.k.j.y.g_2;
import e.f.a.k.j.y.i_2;
import e.f.a.m.a;

public class GlideCache extends a {

    @Override
    public void a(@NonNull Context context, @NonNull d_2 builder) {

        // 104857600 is 100 × 1024 × 1024 bytes, passed with the cache directory.
        builder.f(new e.f.a.k.j.y.d_2(CacheUtil.getCacheDir(context), 104857600L));
        i_2 calculator = new i_2.a(AppContext.get()).a();
        int defaultBitmapPoolSize = calculator.d();
        int defaultArrayPoolSize = calculator.b();

        int defaultMemoryCacheSize = calculator.a();

        // RGB_565 uses 2 bytes per pixel instead of 4, but has no alpha channel.
        builder.e(new e.f.a.o.e_2().k(DecodeFormat.PREFER_RGB_565));
        // Each size is half of the calculator's default, e.g. 8,000,000 becomes 4,000,000.
        builder.g(new g_2(defaultBitmapPoolSize / 2));
        builder.c(new k_2(defaultArrayPoolSize / 2));
        builder.b(new j_2(defaultMemoryCacheSize / 2));
    }
}
