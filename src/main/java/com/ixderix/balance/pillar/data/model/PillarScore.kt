/*
 * Holds one user's score for a pillar on a given date.
 */
package com.ixderix.balance.pillar.data.model

data class PillarScore(
    val id: String = "",
    val userId: String = "",
    val pillarId: String = "",
    val date: Long = 0L,
    val score: Int = 0
)
