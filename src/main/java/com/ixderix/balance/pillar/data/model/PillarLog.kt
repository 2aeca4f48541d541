/*
 * Records one change of a pillar's value from oldValue to newValue at timeStamp.
 */
package com.ixderix.balance.pillar.data.model

data class PillarLog(
    val pillarId: String = "",
    val userId: String = "",
    val oldValue: Int = 0,
    val newValue: Int = 0,
    val timeStamp: Long = 0
)
