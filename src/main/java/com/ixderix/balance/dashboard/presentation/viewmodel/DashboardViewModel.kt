/*
 * Keeps one observable dashboard state for the UI and turns user events into use-case calls. The
 * init block collects the dashboard flow for as long as the view model lives and copies each
 * successful result into the state, so changes made by events come back through that flow. The
 * selected pillar in the state is what the rename, colour and icon events act on, so a pillar must
 * be selected or created first. Streak evaluation and dialog handling are also kept in the state.
 */
package com.ixderix.balance.dashboard.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import com.ixderix.balance.dashboard.application.usecase.DashboardUseCases
import com.ixderix.balance.streaks.data.model.Streak
import com.ixderix.balance.streaks.data.model.StreakDialogAction
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DashboardViewModel @Inject constructor(
    private val dashboardUseCases: DashboardUseCases,
    private val firebaseAnalytics: FirebaseAnalytics
) : ViewModel() {

    private val _state = MutableStateFlow(DashboardState())
    val state = _state.asStateFlow()

    init {
        viewModelScope.launch {
            _state.update {
                // The loading flag is set before collection starts and cleared on every successful
                // emission.
                it.copy(isLoading = true)
            }

            dashboardUseCases.getDashboardFlowUseCase().collect { response ->
                response.collectResponseOnSuccess { success ->
                    _state.update {
                        val streak = success.data.streak
                        val yesterdayAverage = success.data.yesterdayAverage
                        // The streak is only checked once, on the first emission that carries one
                        if (!it.hasCheckedStreak && streak != null && yesterdayAverage != null) {
                            // updateStreak changes _state while this update block is still
                            // running, so the outer compare-and-set fails and the block runs again
                            // on the new value. There hasCheckedStreak is already true, so the
                            // streak update is not started twice.
                            updateStreak(streak, yesterdayAverage)
                        }

                        it.copy(
                            pillarsWithScores = success.data.pillarsWithScores,
                            isLoading = false,
                            yesterdayAverage = success.data.yesterdayAverage,
                            scoreAverage = success.data.scoreAverage,
                            streak = success.data.streak
                        )
                    }
                }
            }
        }
    }

    /**
     * Takes the latest streak and yesterday's average and stores the dialog action the use case
     * returns.
     */
    private fun updateStreak(streakToUpdate: Streak, yesterdayAverage: Double) {
        // Set synchronously before the coroutine starts, so any later emission skips the streak
        // check even while this update is still running.
        _state.update {
            it.copy(hasCheckedStreak = true)
        }
        viewModelScope.launch {
            dashboardUseCases.updateStreakUseCase(streakToUpdate, yesterdayAverage).collectResponseOnSuccess { success ->
                _state.update {
                    it.copy(streakDialogAction = success.data)
                }
                // Only a non-null dialog action is logged, with its name as the event type.
                success.data?.name?.let { streakType ->
                    firebaseAnalytics.logEvent("streak") {
                        param("type", streakType)
                    }
                }
            }
        }
    }

    fun onEvent(event: DashboardEvent) {
        when (event) {
            is DashboardEvent.SetNewScore -> {
                viewModelScope.launch {
                    // The success block leaves the state as it is. pillarsWithScores only changes
                    // through the dashboard flow collected in init.
                    dashboardUseCases.pillarNewScoreUseCase(event.pillarId, event.newScore).collectResponseOnSuccess {

                    }
                }
            }

            is DashboardEvent.SelectPillar -> {
                _state.update {
                    val selectedPillar =
                        it.pillarsWithScores.firstOrNull { pillar -> pillar.first.id == event.pillarId }
                    it.copy(
                        selectedPillar = selectedPillar?.first
                    )
                }
            }

            is DashboardEvent.ChangeName -> {
                // The selection is read once when the event arrives, so a later change of
                // selection does not redirect this rename.
                val selectedPillar = state.value.selectedPillar
                if (selectedPillar != null) {
                    viewModelScope.launch {
                        dashboardUseCases.changeNameUseCase(
                            selectedPillar.id,
                            event.newName
                        ).collectResponseOnSuccess {
                            event.onFinished()
                        }
                    }
                } else {
                    // With nothing selected, the callback still runs at once, so the caller is
                    // never left waiting.
                    event.onFinished()
                }
            }

            is DashboardEvent.ChangePastelColor -> {
                val selectedPillar = state.value.selectedPillar
                if (selectedPillar != null) {
                    viewModelScope.launch {
                        dashboardUseCases.changeColorUseCase(
                            selectedPillar.id,
                            event.pastelColor
                        ).collectResponseOnSuccess {
                            event.onFinished()
                        }
                    }
                } else {
                    // Same fallback as the rename: with no selection the callback runs without any
                    // change being made.
                    event.onFinished()
                }
            }

            is DashboardEvent.ChangeIcon -> {
                state.value.selectedPillar?.let {
                    viewModelScope.launch {
                        dashboardUseCases.changeIconUseCase(
                            event.pillarIcon,
                            it.id
                        )
                    }
                }
                // This runs as soon as the coroutine is launched, without waiting for the icon
                // change, and also when no pillar is selected.
                event.onFinished()
            }

            is DashboardEvent.CreateNewPillar -> {
                viewModelScope.launch {
                    dashboardUseCases.createNewPillarUseCase().collectResponseOnSuccess { success ->
                        _state.update {
                            // The new pillar becomes the selection, so the following rename,
                            // colour and icon events act on it.
                            it.copy(selectedPillar = success.data)
                        }
                        firebaseAnalytics.logEvent("pillar") {
                            param("action", "created")
                        }
                    }
                }
            }

            is DashboardEvent.DeletePillar -> {
                viewModelScope.launch {
                    dashboardUseCases.deletePillarUseCase(event.pillarId).collectResponseOnSuccess {
                        _state.update {
                            // The selection is cleared after a delete, so later change events have
                            // no pillar to act on and just call their callbacks.
                            it.copy(selectedPillar = null)
                        }
                    }
                }
            }

            is DashboardEvent.DismissStreakDialog -> {
                _state.update {
                    // A null action means no streak dialog is requested.
                    it.copy(streakDialogAction = null)
                }
            }

            is DashboardEvent.ShowStreakInfoDialog -> {
                _state.update {
                    it.copy(streakDialogAction = StreakDialogAction.INFO)
                }
            }
        }
    }
}
