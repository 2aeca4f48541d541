/*
 * Sets a new integer score for the pillar with the given id, and reports the outcome as a
 * Response.
 */
package com.ixderix.balance.dashboard.domain.usecase

import com.ixderix.balance.classes.Response

interface PillarNewScoreUseCase {
    suspend operator fun invoke(pillarId: String, newScore: Int): Response<Unit>
}
