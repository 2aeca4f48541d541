/*
 * Lists the statistics period types, each with its display label resource.
 */
package com.ixderix.balance.statistics.presentation.viewmodel

import com.ixderix.balance.R

enum class StatsPeriod(val nameResId: Int) {
    DAY(R.string.day),
    WEEK(R.string.week),
    MONTH(R.string.month),
}
