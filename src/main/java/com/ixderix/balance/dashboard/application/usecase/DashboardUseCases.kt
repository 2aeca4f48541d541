package com.ixderix.balance.dashboard.application.usecase

import com.ixderix.balance.dashboard.domain.usecase.ChangeColorUseCase
import com.ixderix.balance.dashboard.domain.usecase.ChangeIconUseCase
import com.ixderix.balance.dashboard.domain.usecase.ChangeNameUseCase
import com.ixderix.balance.dashboard.domain.usecase.CreateNewPillarUseCase
import com.ixderix.balance.dashboard.domain.usecase.DeletePillarUseCase
import com.ixderix.balance.dashboard.domain.usecase.GetDashboardFlowUseCase
import com.ixderix.balance.dashboard.domain.usecase.PillarNewScoreUseCase
import com.ixderix.balance.dashboard.domain.usecase.UpdateStreakUseCase

/**
 * Provides all available [com.ixderix.balance.dashboard.domain.usecase] usecases available in this module.
 */
class DashboardUseCases(
    val getDashboardFlowUseCase: GetDashboardFlowUseCase,
    val changeColorUseCase: ChangeColorUseCase,
    val changeNameUseCase: ChangeNameUseCase,
    val changeIconUseCase: ChangeIconUseCase,
    val createNewPillarUseCase: CreateNewPillarUseCase,
    val deletePillarUseCase: DeletePillarUseCase,
    val pillarNewScoreUseCase: PillarNewScoreUseCase,
    val updateStreakUseCase: UpdateStreakUseCase,
)
