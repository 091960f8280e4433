package com.dorrivik.guagua.weather

import com.dorrivik.guagua.walk.widgets.EnergyView

/**
 * Posted with a delay so that a hidden energy view shows once its wait ends.
 */
class EnergyShowTask(private val view: EnergyView) : Runnable {
    override fun run() {
        view.show()
    }

}
