/*
 * Renames the pillar with the given id and reports the outcome as a Response.
 */
package com.ixderix.balance.dashboard.domain.usecase

import com.ixderix.balance.classes.Response

interface ChangeNameUseCase {
    suspend operator fun invoke(pillarId: String, name: String): Response<Unit>
}
