/*
 * Does date arithmetic on epoch-millisecond timestamps with the default-zone ICU Calendar.
 * getYesterday builds on getToday and changeDateByPeriod, which first resets a date to local
 * midnight and then steps it by a StatsPeriod unit. The first-day and last-day helpers keep the
 * time of day they are given.
 */
package com.ixderix.balance.classes.utils

import android.icu.util.Calendar
import com.ixderix.balance.statistics.presentation.viewmodel.StatsPeriod
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateUtils {
    /**
     * TimeUnit.convert truncates toward zero, so two dates 36 hours apart give 1 day.
     */
    fun getDaysBetweenDates(firstDate: Long, secondDate: Long): Int {
        val daysBetween = TimeUnit.DAYS.convert(
            secondDate - firstDate,
            TimeUnit.MILLISECONDS
        )
        // A second date earlier than the first counts as 0 days, never a negative number.
        return if (daysBetween < 0) 0 else daysBetween.toInt()
    }

    fun getToday(): Long {
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    fun getYesterday(): Long {
        val today = getToday()
        return changeDateByPeriod(
            statsPeriod = StatsPeriod.DAY,
            currentDate = today,
            amount = -1
        )
    }

    fun formatedDate(date: Long, format: String): String {
        return SimpleDateFormat(format, Locale.getDefault())
            .format(date)
    }

    /**
     * The date is reset to midnight before the step. For example, MONTH with -1 from 31 March
     * lands on the last valid day of February, 28 or 29.
     */
    fun changeDateByPeriod(
        statsPeriod: StatsPeriod,
        currentDate: Long,
        amount: Int
    ): Long {
        return Calendar.getInstance().apply {
            timeInMillis = currentDate
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            when (statsPeriod) {
                StatsPeriod.DAY -> add(Calendar.DAY_OF_MONTH, amount)
                // Each WEEK_OF_MONTH unit moves the date by seven days.
                StatsPeriod.WEEK -> add(Calendar.WEEK_OF_MONTH, amount)
                StatsPeriod.MONTH -> add(Calendar.MONTH, amount)
            }
        }.timeInMillis
    }

    /**
     * Moves to the locale's first weekday within the same week, so the result can fall in the
     * previous month.
     */
    fun getFirstDayOfWeek(date: Long): Long {
        return Calendar.getInstance().apply {
            timeInMillis = date
            set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
        }.timeInMillis
    }

    fun getFirstDayOfMonth(date: Long): Long {
        return Calendar.getInstance().apply {
            timeInMillis = date
            set(Calendar.DAY_OF_MONTH, 1)
        }.timeInMillis
    }

    /**
     * getActualMaximum gives 28 to 31, depending on the input's month.
     */
    fun getLastDayOfMonth(date: Long): Long {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = date
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
        }
        return calendar.timeInMillis
    }

    /**
     * Six days after getFirstDayOfWeek, so the week ends where the default locale ends it.
     */
    fun getLastDayOfWeek(date: Long): Long {
        return Calendar.getInstance().apply {
            timeInMillis = date
            set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
            add(Calendar.DAY_OF_MONTH, 6)
        }.timeInMillis
    }
}
