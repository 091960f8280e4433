package e.h.a.a.a.b

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.chad.library.adapter.base.animation.BaseAnimation

//渐显动画
class a @JvmOverloads constructor(@JvmField val a: Float = 0f ) : BaseAnimation {

    override fun animators(view: View): Array<Animator> {
        // Fades from the start alpha (0 by default) to fully opaque over 300 ms at a constant
        // rate.
        val animator = ObjectAnimator.ofFloat(view, "alpha", a, 1f)
        animator.duration = 300
        animator.interpolator = LinearInterpolator()
        return arrayOf(animator)
    }


}
