package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

/**
 * Stand-in for the Shanyan one-key login SDK's auth page look (not served). The stand-in draws no
 * auth page, so the Builder takes the settings the app passes (the one-letter names the callers
 * use) and keeps none of them.
 */
public class ShanYanUIConfig {

    private ShanYanUIConfig() {
    }

    public static class Builder {
        public Builder a(String text) { return this; }
        public Builder a(int width, int height) { return this; }
        public Builder a(String prefix, String a, String b, String c, String d) { return this; }
        public Builder a(View loadingView) { return this; }
        public Builder a(View view, boolean a, boolean b, ShanYanCustomInterface onClick) { return this; }
        public Builder b(int x, int y) { return this; }
        public Builder b(String name, String url) { return this; }
        public Builder c(Drawable drawable) { return this; }
        public Builder c(int color, int linkColor) { return this; }
        public Builder d(Drawable drawable) { return this; }
        public Builder e(Drawable drawable) { return this; }
        public Builder e(String text) { return this; }
        public Builder f(int value) { return this; }
        public Builder f(Drawable drawable) { return this; }
        public Builder l(int value) { return this; }
        public Builder m(boolean value) { return this; }
        public Builder p(int value) { return this; }
        public Builder p(boolean value) { return this; }
        public Builder q(boolean value) { return this; }
        public Builder t(int value) { return this; }
        public Builder v(int value) { return this; }
        public Builder y(int value) { return this; }
        public Builder z(boolean value) { return this; }
        public Builder D(int value) { return this; }
        public Builder E(int value) { return this; }
        public Builder F(int value) { return this; }

        public ShanYanUIConfig a() {
            return new ShanYanUIConfig();
        }
    }
}
