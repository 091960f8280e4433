/*
 * Adds a coloured "+amount" TextView to the layout at the target's x and y. After delay ms it
 * lifts the text 60 px while fading it over 800 ms, then removes it from the layout.
 */
package com.dorrivik.guagua.widget.timer;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * "+N" coins that rise from the coin target in the layout and fade out.
 */
public class CoinAnimUtils {

    public static void showCoinAnim(Activity activity, FrameLayout layout, View target, int amount, long delay) {
        TextView coin = new TextView(activity);
        coin.setText("+" + amount);
        coin.setTextColor(Color.rgb(0xFF, 0x86, 0x2B));
        layout.addView(coin, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // getX and getY are relative to the target's parent, so the text starts on the target only
        // when that parent is layout.
        coin.setX(target.getX());
        coin.setY(target.getY());
        coin.animate().setStartDelay(delay).setDuration(800).translationYBy(-60).alpha(0)
                .withEndAction(() -> layout.removeView(coin)).start();
    }
}
