package com.dorrivik.guagua.weather

import android.view.View

// Click listener that simply consumes the click event and does nothing.
internal class NoOpClickListener : View.OnClickListener {
    /**
     * Setting a listener makes the view clickable, so taps on it stop here.
     */
    override fun onClick(v: View?) {
        // do nothing
    }
}
