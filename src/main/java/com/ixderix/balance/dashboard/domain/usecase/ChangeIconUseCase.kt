/*
 * Sets a pillar's icon. The icon comes first here, unlike the repository's changeIcon(pillarId,
 * icon).
 */
package com.ixderix.balance.dashboard.domain.usecase

import com.ixderix.balance.classes.Response
import com.ixderix.balance.pillar.presentation.components.icons.PillarIcon

interface ChangeIconUseCase {
    suspend operator fun invoke(icon: PillarIcon, pillarId: String): Response<Unit>
}
