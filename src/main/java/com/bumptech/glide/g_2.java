/*
 * A ContextWrapper over the application context that bundles an engine, caches, modules and theme
 * settings for image requests. It lazily builds locked default RequestOptions once and resolves
 * k_2 on demand through a LazyHolder.
 */
package com.bumptech.glide;

import Gd.LazyHolder;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;

import y5.WrapperHolder;
import m5.Engine;
import T8.LruPolicy;
import Y.Attributes;
import l5.ResourceCache;
import app.ui3.ThemeConfig;
import B5.RequestOptions;
import D5.RequestDefaults;

public final class g_2 extends ContextWrapper {
    public static final a_2 k;
    public RequestOptions j;
    public final Engine a;
    public final LruPolicy c;
    public final c_2 d;
    public final List e;
    public final Attributes f;
    public final ResourceCache g;
    public final ThemeConfig h;
    public final int i;
    public final LazyHolder b;

    static {
        a_2 defaultOptionsHolder = new a_2();
        defaultOptionsHolder.a = RequestDefaults.OPTIONS;
        k = defaultOptionsHolder;
    }

    public g_2(Context context, Engine engine, WrapperHolder glideSupplier, LruPolicy memoryCache, c_2 compatFactory,
               Attributes transformers, List modules,
               ResourceCache resourceCache, ThemeConfig executor) {
        // Wraps the application context, so this object does not hold the context passed in.
        super(context.getApplicationContext());
        this.a = engine;
        this.c = memoryCache;
        this.d = compatFactory;
        this.e = modules;
        this.f = transformers;
        this.g = resourceCache;
        this.h = executor;
        this.i = 4;
        this.b = new LazyHolder(glideSupplier);
    }

    /**
     * Synchronized so concurrent first calls create one locked RequestOptions, which later calls
     * reuse.
     */
    public final synchronized RequestOptions a() {
        if (j == null) {
            d.getClass();
            RequestOptions options = new RequestOptions();
            options.isLocked = true;
            j = options;
        }
        return j;
    }

    public final k_2 b() {
        // Resolved through the LazyHolder and cast to k_2.
        return (k_2) b.get();
    }
}
