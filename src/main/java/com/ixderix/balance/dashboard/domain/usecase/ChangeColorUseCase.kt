/*
 * Changes a pillar's colour to a PastelColor, with the result wrapped in a Response.
 */
package com.ixderix.balance.dashboard.domain.usecase

import com.ixderix.balance.classes.Response
import com.ixderix.balance.ui.theme.PastelColor

interface ChangeColorUseCase {
    suspend operator fun invoke(pillarId: String, pastelColor: PastelColor): Response<Unit>
}
