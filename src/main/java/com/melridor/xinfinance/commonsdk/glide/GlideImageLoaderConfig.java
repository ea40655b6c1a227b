package com.melridor.xinfinance.commonsdk.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public class GlideImageLoaderConfig implements com.jess.arms.http.imageloader.a_2<Object>, com.jess.arms.http.imageloader.glide.a_2 {
    @Override
    public void a(Context context, GlideBuilder builder) {
        b.a.a_2.a("applyGlideOptions", new Object[0]);
    }
}
