/*
 * Decides at most once per day whether the streak grows or resets, using the given average and the
 * number of days since the last update. It reads dates through DateUtils and writes only through
 * the repository's updateStreak. A successful write maps to the StreakDialogAction the caller
 * should show, and null means nothing was changed.
 */
package com.ixderix.balance.dashboard.application.usecase

import com.ixderix.balance.classes.BalanceConstants
import com.ixderix.balance.classes.Response
import com.ixderix.balance.classes.utils.DateUtils
import com.ixderix.balance.dashboard.domain.repository.DashboardRepository
import com.ixderix.balance.dashboard.domain.usecase.UpdateStreakUseCase
import com.ixderix.balance.streaks.data.model.Streak
import com.ixderix.balance.streaks.data.model.StreakDialogAction
import javax.inject.Inject

class UpdateStreakUseCaseImpl @Inject constructor(
    private val repo: DashboardRepository
) : UpdateStreakUseCase {

    override suspend fun invoke(streak: Streak, average: Double): Response<StreakDialogAction?> {
        val today = DateUtils.getToday()
        // A zero timestamp or one equal to DateUtils.getToday() returns null without writing to the
        // repository.
        if (streak.lastTimeUpdated == 0L) return Response.Success(null)
        if (streak.lastTimeUpdated == today) return Response.Success(null)

        // Example: an update yesterday gives 1 day, so the average decides; an update three days
        // ago gives 3, so the streak resets no matter what the average is.
        val numberOfDays = DateUtils.getDaysBetweenDates(streak.lastTimeUpdated, today)
        if (numberOfDays <= 1) {
            // Handle increase
            if (average >= BalanceConstants.HIGH_AVERAGE) {
                // Example: currentStreak 4 with an average at or above HIGH_AVERAGE writes 5. If
                // the write fails, its exception is passed on and no dialog action is returned.
                return when (val result = repo.updateStreak(newStreakValue = streak.currentStreak + 1)) {
                    is Response.Success -> Response.Success(StreakDialogAction.INCREASED)
                    is Response.Error -> Response.Error(result.exception)
                }
            } else if (average < BalanceConstants.HIGH_AVERAGE) {
                return when (val result = repo.updateStreak(newStreakValue = 0)) {
                    is Response.Success -> Response.Success(StreakDialogAction.RESET)
                    is Response.Error -> Response.Error(result.exception)
                }
            }
        } else { // Reset the streak because days between last updated are more than one
            return when (val result = repo.updateStreak(newStreakValue = 0)) {
                is Response.Success -> Response.Success(StreakDialogAction.RESET)
                is Response.Error -> Response.Error(result.exception)
            }
        }
        // Reached only when average is NaN, because both comparisons above are then false, so
        // nothing is written.
        return Response.Success(null)
    }
}
