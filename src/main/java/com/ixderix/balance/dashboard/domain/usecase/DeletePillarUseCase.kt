/*
 * Deletes the pillar with the given id and reports success or failure as a Response.
 */
package com.ixderix.balance.dashboard.domain.usecase

import com.ixderix.balance.classes.Response

interface DeletePillarUseCase {
    suspend operator fun invoke(pillarId: String): Response<Unit>
}
