/*
 * Immutable snapshot of the statistics screen: current and older data, the chosen period, the
 * nullable available and shown period limits, and the loading, error and empty flags.
 */
package com.ixderix.balance.statistics.presentation.viewmodel

import com.ixderix.balance.statistics.data.model.StatisticsData

data class StatisticsState(
    val currentStatisticsData: StatisticsData? = null,
    val oldStatsData: List<StatisticsData> = emptyList(),
    val currentPeriod: StatsPeriod = StatsPeriod.DAY,
    val availableFirstPeriod: Long? = null,
    val availableLastPeriod: Long? = null,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isEmpty: Boolean = false,
    val periodStart: Long? = null,
    val periodEnd: Long? = null
)
