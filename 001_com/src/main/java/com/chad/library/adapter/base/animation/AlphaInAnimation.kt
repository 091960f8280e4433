package com.chad.library.adapter.base.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

//渐显动画
class AlphaInAnimation @JvmOverloads constructor(@JvmField val mFrom: Float = 0f ) : BaseAnimation {

    override fun animators(view: View): Array<Animator> {
        // Fades from the start alpha (0 by default) to fully opaque over 300 ms at a constant
        // rate.
        val animator = ObjectAnimator.ofFloat(view, "alpha", mFrom, 1f)
        animator.duration = 300
        animator.interpolator = LinearInterpolator()
        return arrayOf(animator)
    }


}
