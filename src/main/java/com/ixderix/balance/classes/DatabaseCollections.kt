/*
 * Gathers the stored collection names for users, streaks, scores and pillar data as string
 * constants.
 */
package com.ixderix.balance.classes

object DatabaseCollections {
    const val USERS = "users"
    const val STREAKS = "streak"
    const val SCORES = "scores"
    const val PILLAR_DATA = "pillars"
}
