/*
 * Holds the computed statistics for one period; the defaults form an empty result for a DAY period
 * with zero bounds.
 */
package com.ixderix.balance.statistics.data.model

import com.ixderix.balance.pillar.data.model.PillarData
import com.ixderix.balance.statistics.presentation.viewmodel.StatsPeriod

data class StatisticsData(
    val period: StatsPeriod = StatsPeriod.DAY,
    val startPeriod: Long = 0,
    val endPeriod: Long = 0,
    val averageScores: List<Double> = emptyList(),
    val pillarsAverage: List<Pair<PillarData, Double>> = emptyList(),
) {
    /**
     * Compares only the period kind and both bounds; the two average lists take no part in the
     * check.
     */
    fun isSamePeriod(period: StatsPeriod, startPeriod: Long, endPeriod: Long): Boolean =
        this.period == period && this.startPeriod == startPeriod && this.endPeriod == endPeriod
}
