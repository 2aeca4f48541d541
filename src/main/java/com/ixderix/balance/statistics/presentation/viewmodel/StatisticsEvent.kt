/*
 * User actions for statistics: step the date back or forward, or change the period.
 */
package com.ixderix.balance.statistics.presentation.viewmodel

sealed interface StatisticsEvent {
    data object PrevDate : StatisticsEvent
    data object NextDate : StatisticsEvent
    data class ChangePeriod(val period: StatsPeriod) : StatisticsEvent
}
