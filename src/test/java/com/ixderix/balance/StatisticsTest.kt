package com.ixderix.balance

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixderix.balance.classes.Response
import com.ixderix.balance.classes.utils.DateUtils
import com.ixderix.balance.pillar.data.model.PillarData
import com.ixderix.balance.pillar.data.model.PillarScore
import com.ixderix.balance.statistics.data.model.StatisticsData
import com.ixderix.balance.statistics.data.repository.StatsRepositoryImpl
import com.ixderix.balance.statistics.presentation.viewmodel.StatsPeriod
import com.ixderix.balance.ui.theme.PastelColor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StatisticsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun closeApp() = closeApps()

    private val today get() = DateUtils.getToday()
    private val yesterday get() = DateUtils.getYesterday()
    private val sleep get() = PillarData(id = "sleep", userId = auth.uid!!, pastelColor = PastelColor.BLUE, name = "Sleep")
    private val walk get() = PillarData(id = "walk", userId = auth.uid!!, pastelColor = PastelColor.RED, name = "Walk")

    private fun score(pillar: PillarData, date: Long, score: Int) {
        val id = "${pillar.id}-$date"
        firestore.collection("scores").document(id).set(PillarScore(id, auth.uid!!, pillar.id, date, score))
    }

    /** A guest whose pillars were scored yesterday (4 and 6) and today (6 and 8). */
    private fun guestWithTwoDays() {
        rule.startAsGuest().close()
        score(sleep, yesterday, 4)
        score(walk, yesterday, 6)
        score(sleep, today, 6)
        score(walk, today, 8)
        listOf(sleep, walk).forEach { firestore.collection("pillars").document(it.id).set(it) }
    }

    private fun openStatistics() {
        launchApp()
        rule.waitForText("Your pillars", substring = true)
        rule.onAllNodes(unlabelledClickable)[0].performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText("Your statistics")
    }

    private fun label(start: Long, end: Long? = null) =
        DateUtils.formatedDate(start, "d, MMM") + (end?.let { "-" + DateUtils.formatedDate(it, "d, MMM") } ?: "")

    @Test
    fun statisticsByDayAndWeekWithBackToTheDashboard() {
        guestWithTwoDays()
        openStatistics()
        rule.waitForText("Average: 7.00")
        assertTrue(rule.hasText(label(today)))
        assertTrue(rule.hasText("Sleep") && rule.hasText("6.00") && rule.hasText("8.00"))

        rule.tap("Week")
        val weekStart = DateUtils.getFirstDayOfWeek(today)
        rule.waitForText(label(weekStart, DateUtils.getLastDayOfWeek(today)))
        rule.waitForText("Average: 6.00")
        // Two days draw the graph, from 5.00 to 7.00; the pillars average 5.00 and 7.00.
        assertTrue(rule.hasText("5.00") && rule.hasText("7.00"))

        rule.onAllNodesWithContentDescription("arrow back")[0].performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText(label(DateUtils.changeDateByPeriod(StatsPeriod.WEEK, weekStart, -1)), substring = true)
        rule.waitForText("Not enough data for this period")

        rule.onAllNodes(unlabelledClickable)[0].performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText("Your pillars (2)")
    }

    @Test
    fun loadedPeriodsAreReused() {
        guestWithTwoDays()
        openStatistics()
        rule.waitForText("Average: 7.00")
        score(sleep, today, 10)
        rule.tap("Week")
        rule.waitForText("Average: 7.00")
        rule.tap("Day")
        rule.waitForText(label(today))
        // The day was loaded before the new score and is shown as it was.
        assertTrue(rule.hasText("Average: 7.00"))
    }

    @Test
    fun withoutScoresThereIsNotEnoughData() {
        rule.startAsGuest()
        rule.onAllNodes(unlabelledClickable)[0].performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText("Your statistics")
        rule.tap("Month")
        rule.waitForText("Not enough data for this period")
    }

    @Test
    fun aFailedLoadShowsTheProblem() {
        rule.startAsGuest()
        auth.signOut()
        rule.onAllNodes(unlabelledClickable)[0].performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText("Something went wrong", substring = true)
        rule.tap("Week")
        rule.waitForText("There has been a problem with fetching data")
    }

    @Test
    fun repositoryAveragesDaysAndPillars() {
        guestWithTwoDays()
        score(sleep, DateUtils.changeDateByPeriod(StatsPeriod.DAY, today, -5), 1)
        val data = runBlocking { StatsRepositoryImpl(firestore, auth).getDataOfPeriod(StatsPeriod.WEEK, yesterday, today) }
        assertEquals(
            Response.Success(StatisticsData(StatsPeriod.WEEK, yesterday, today, listOf(5.0, 7.0), listOf(walk to 7.0, sleep to 5.0))),
            data
        )
        val available = runBlocking { StatsRepositoryImpl(firestore, auth).getAvailablePeriod() } as Response.Success
        assertEquals(DateUtils.changeDateByPeriod(StatsPeriod.DAY, today, -5), available.data.availableFirstPeriod)
        assertEquals(today, available.data.availableLastPeriod)
    }

    @Test
    fun weekAndMonthRanges() {
        prepareHost()
        val day = DateUtils.getToday() // Thursday, 17 December 2026
        assertEquals("13, Dec-19, Dec", label(DateUtils.getFirstDayOfWeek(day), DateUtils.getLastDayOfWeek(day)))
        assertEquals("1, Dec-31, Dec", label(DateUtils.getFirstDayOfMonth(day), DateUtils.getLastDayOfMonth(day)))
        assertEquals("17, Nov", label(DateUtils.changeDateByPeriod(StatsPeriod.MONTH, day, -1)))
        assertEquals("10, Dec", label(DateUtils.changeDateByPeriod(StatsPeriod.WEEK, day, -1)))
    }
}
