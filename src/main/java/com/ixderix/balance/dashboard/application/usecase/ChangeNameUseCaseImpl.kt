/*
 * Delegates renaming a pillar to the dashboard repository; the name passes through untouched, so
 * only the repository can accept or reject empty or duplicate names.
 */
package com.ixderix.balance.dashboard.application.usecase

import com.ixderix.balance.classes.Response
import com.ixderix.balance.dashboard.domain.repository.DashboardRepository
import com.ixderix.balance.dashboard.domain.usecase.ChangeNameUseCase
import javax.inject.Inject

class ChangeNameUseCaseImpl @Inject constructor(
    private val repo: DashboardRepository
) : ChangeNameUseCase {
    override suspend fun invoke(
        pillarId: String,
        name: String
    ): Response<Unit> {
        return repo.changeName(pillarId, name)
    }
}
