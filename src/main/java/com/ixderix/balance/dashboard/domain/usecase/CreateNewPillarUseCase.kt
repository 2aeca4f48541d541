/*
 * Creates a pillar and returns its PillarData inside a Response, with no caller-supplied input.
 */
package com.ixderix.balance.dashboard.domain.usecase

import com.ixderix.balance.classes.Response
import com.ixderix.balance.pillar.data.model.PillarData

interface CreateNewPillarUseCase {
    suspend operator fun invoke(): Response<PillarData>
}
