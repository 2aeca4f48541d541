/*
 * Drives the statistics screen from one state flow. On creation it asks for the first and last
 * dates that have data and, when both exist, shows the latest single day. Period switches and
 * next/previous steps each derive a start and end date and pass them to a shared fetch routine.
 * That routine reuses any result already held in the state's list of loaded periods and otherwise
 * calls the data use case. Failures are sent to the snackbar controller and mark the state as
 * errored.
 */
package com.ixderix.balance.statistics.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixderix.balance.classes.Response
import com.ixderix.balance.classes.utils.DateUtils
import com.ixderix.balance.snackbar.presentation.SnackbarController
import com.ixderix.balance.snackbar.presentation.SnackbarEvent
import com.ixderix.balance.statistics.domain.usecase.GetAvailablePeriodUseCase
import com.ixderix.balance.statistics.domain.usecase.GetDataOfPeriodUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class StatisticsViewModel @Inject constructor(
    private val getAvailablePeriodUseCase: GetAvailablePeriodUseCase,
    private val getDataOfPeriodUseCase: GetDataOfPeriodUseCase
): ViewModel() {

    /**
     * Only this class writes the state; the screen reads the read-only view exposed below it.
     */
    private val _state = MutableStateFlow(StatisticsState())
    val state = _state.asStateFlow()

    init {
        viewModelScope.launch {
            when (val result = getAvailablePeriodUseCase.invoke()) {
                is Response.Error -> SnackbarController.sendEvent(SnackbarEvent(result.exception))
                is Response.Success -> {
                    val data = result.data
                    _state.update {
                        it.copy(
                            availableLastPeriod = data.availableLastPeriod,
                            availableFirstPeriod = data.availableFirstPeriod,
                        )
                    }
                    // Both bounds must be known before a first range is loaded; otherwise the
                    // state keeps its defaults and nothing is fetched.
                    if (data.availableFirstPeriod != null && data.availableLastPeriod != null) {
                        fetchDataOfNewPeriod(
                            period = StatsPeriod.DAY,
                            startPeriod = data.availableLastPeriod,
                            endPeriod = data.availableLastPeriod,
                        )
                    }
                }
            }
        }
    }

    fun onEvent(event: StatisticsEvent) {
        if (event is StatisticsEvent.ChangePeriod) {
            val availableLastPeriod = state.value.availableLastPeriod
            val currentPeriod = state.value.currentPeriod
            // Picking the period already shown does nothing, so no fetch starts and the loading
            // flag is not raised.
            if (currentPeriod == event.period) return
            if (availableLastPeriod != null) {
                // Every new period is anchored on the last available date. A day uses that date as
                // both ends, while a week or month spans the calendar unit that contains it.
                val range: Pair<Long, Long> = when (event.period) {
                    StatsPeriod.DAY -> availableLastPeriod to availableLastPeriod
                    StatsPeriod.WEEK -> DateUtils.getFirstDayOfWeek(availableLastPeriod) to DateUtils.getLastDayOfWeek(availableLastPeriod)
                    StatsPeriod.MONTH -> DateUtils.getFirstDayOfMonth(availableLastPeriod) to DateUtils.getLastDayOfMonth(availableLastPeriod)
                }
                viewModelScope.launch {
                    fetchDataOfNewPeriod(event.period, startPeriod = range.first, endPeriod = range.second)
                }
            } else {
                // Without a last available date no range can be built, so the switch is reported
                // as an error instead.
                _state.update {
                    it.copy(isError = true)
                }
            }
        } else {
            // Any event other than ChangePeriod and NextDate steps back by one unit.
            if (event == StatisticsEvent.NextDate) {
                changePeriod(1)
            } else {
                changePeriod(-1)
            }
        }
    }

    private fun changePeriod(amount: Int): Boolean {
        // Each required bound must be present; if any is null the step is ignored and the state
        // stays unchanged.
        val startPeriod = state.value.periodStart ?: return false
        val endPeriod = state.value.periodEnd ?: return false
        val firstAvailablePeriod = state.value.availableFirstPeriod ?: return false
        val lastAvailablePeriod = state.value.availableLastPeriod ?: return false
        // Both ends move by the same amount in units of the current period, so the range keeps its
        // period type.
        val newStartPeriod = DateUtils.changeDateByPeriod(
            statsPeriod = state.value.currentPeriod,
            currentDate = startPeriod,
            amount = amount
        )
        val newEndPeriod = DateUtils.changeDateByPeriod(
            statsPeriod = state.value.currentPeriod,
            currentDate = endPeriod,
            amount = amount
        )

        // The range is marked empty without a fetch when it lies wholly before the first or wholly
        // after the last available date; otherwise it is fetched.
        if (newEndPeriod < firstAvailablePeriod || newStartPeriod > lastAvailablePeriod) {
            // The new dates are still stored so that further steps continue from this range,
            // letting the user page back toward dates that have data.
            _state.update {
                it.copy(
                    isEmpty = true,
                    currentStatisticsData = null,
                    periodStart = newStartPeriod,
                    periodEnd = newEndPeriod,
                )
            }
            return false
        }

        viewModelScope.launch {
            fetchDataOfNewPeriod(state.value.currentPeriod, startPeriod = newStartPeriod, endPeriod = newEndPeriod)
        }

        return true
    }

    private suspend fun fetchDataOfNewPeriod(period: StatsPeriod, startPeriod: Long, endPeriod: Long): Boolean {
        // The loading flag is raised before the cache lookup, and every exit below lowers it
        // again.
        _state.update { it.copy(isLoading = true) }
        // Reuse data already loaded for the same period
        state.value.oldStatsData.firstOrNull {
            // A cache hit clears any earlier error.
            it.isSamePeriod(period, startPeriod, endPeriod)
        }?.let { statsData ->
            _state.update {
                it.copy(
                    currentStatisticsData = statsData,
                    currentPeriod = period,
                    isLoading = false,
                    isError = false,
                    isEmpty = statsData.pillarsAverage.isEmpty() || statsData.averageScores.isEmpty(),
                    periodStart = startPeriod,
                    periodEnd = endPeriod,
                )
            }
            return true
        }
        // An error is sent to the snackbar and then falls through to the failure update below,
        // which keeps the previous data and dates.
        when (val result = getDataOfPeriodUseCase.invoke(period, startPeriod = startPeriod, endPeriod = endPeriod)) {
            is Response.Error -> SnackbarController.sendEvent(SnackbarEvent(result.exception))
            is Response.Success -> {
                val statsData = result.data
                _state.update {
                    it.copy(
                        currentStatisticsData = statsData,
                        oldStatsData = it.oldStatsData.toMutableList().apply {
                            // Each freshly fetched result is appended to the cached list, which
                            // the lookup above searches on later requests.
                            add(statsData)
                        },
                        currentPeriod = period,
                        isLoading = false,
                        isError = false,
                        isEmpty = statsData.pillarsAverage.isEmpty() || statsData.averageScores.isEmpty(),
                        periodStart = startPeriod,
                        periodEnd = endPeriod,
                    )
                }
                return true
            }
        }
        _state.update { it.copy(isLoading = false, isError = true) }
        return false
    }
}
