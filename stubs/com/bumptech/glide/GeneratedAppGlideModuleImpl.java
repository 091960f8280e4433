// Stands for the class that Glide's annotation processor generates for the app's @GlideModule (no processor runs here).
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorrivik.guagua.basic.img.img.GlideCache;

import java.util.Collections;
import java.util.Set;

/**
 * Unlike generated code, this neither forwards registerComponents nor asks GlideCache about
 * manifest parsing.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideCache appGlideModule = new GlideCache();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
