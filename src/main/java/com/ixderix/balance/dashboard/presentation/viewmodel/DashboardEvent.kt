/*
 * Lists the user actions the dashboard view model can receive as one sealed hierarchy, so a `when`
 * over DashboardEvent can cover every case without an else branch.
 */
package com.ixderix.balance.dashboard.presentation.viewmodel

import com.ixderix.balance.pillar.presentation.components.icons.PillarIcon
import com.ixderix.balance.ui.theme.PastelColor

sealed interface DashboardEvent {
    data object CreateNewPillar : DashboardEvent
    data class SelectPillar(val pillarId: String?) : DashboardEvent
    /**
     * Rename, recolour and icon events carry an onFinished callback for the receiver to invoke;
     * unlike DeletePillar and SetNewScore, they name no pillar id.
     */
    data class ChangeName(val newName: String, val onFinished: () -> Unit) : DashboardEvent
    data class ChangePastelColor(
        val pastelColor: PastelColor,
        val onFinished: () -> Unit
    ) : DashboardEvent

    data class ChangeIcon(
        val pillarIcon: PillarIcon,
        val onFinished: () -> Unit
    ) : DashboardEvent

    data class DeletePillar(val pillarId: String) : DashboardEvent

    data class SetNewScore(val pillarId: String, val newScore: Int) : DashboardEvent

    data object DismissStreakDialog : DashboardEvent
    data object ShowStreakInfoDialog : DashboardEvent
}
