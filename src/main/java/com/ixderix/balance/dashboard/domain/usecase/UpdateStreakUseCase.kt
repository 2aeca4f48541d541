/*
 * Updates the streak from a Streak and an average rather than the bare Int that the repository's
 * updateStreak takes. Its nullable StreakDialogAction means a successful Response may carry no
 * action.
 */
package com.ixderix.balance.dashboard.domain.usecase

import com.ixderix.balance.classes.Response
import com.ixderix.balance.streaks.data.model.Streak
import com.ixderix.balance.streaks.data.model.StreakDialogAction

interface UpdateStreakUseCase {
    suspend operator fun invoke(streak: Streak, average: Double): Response<StreakDialogAction?>
}
