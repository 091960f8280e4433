/*
 * Every field has a default, so absent values read as id 0, no name, not started and not
 * collected; a null list shows no rows.
 */
package com.dorrivik.guagua.sports.api.bean

/**
 * Reply of the sports refresh and start requests: the sports on offer today. A sport's coin is
 * collected by its id once [Sport.millisUntilAvailable] is 0; null means it has not been started.
 */
class SportsInfoBean(val sports: List<Sport>? = null) {
    class Sport(
        val id: Long = 0,
        val name: String? = null,
        val number: Int = 0,
        val minutes: Int = 0,
        val millisUntilAvailable: Long? = null,
        val collected: Boolean = false
    )
}
