/*
 * Tests the statistics screen and its repository. Scores for a guest are written straight to
 * Firestore, then the app is launched again so the screen loads them. The Day, Week and Month tabs
 * and the back arrow move between periods. prepareHost sets the clock to Thursday 17 December
 * 2026, so today's week also holds yesterday, which the averages below rely on. Other tests check
 * that loaded periods are reused, that failures show a problem message, and the date arithmetic
 * for weeks and months.
 */
package com.ixderix.balance

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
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
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
class StatisticsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun closeApp() = closeApps()

    /**
     * These are getters rather than stored values: each read uses the current clock and uid, which
     * are only set once a test has started a guest.
     */
    private val today get() = DateUtils.getToday()
    private val yesterday get() = DateUtils.getYesterday()
    private val sleep get() = PillarData(id = "sleep", userId = auth.uid!!, pastelColor = PastelColor.BLUE, name = "Sleep")
    private val walk get() = PillarData(id = "walk", userId = auth.uid!!, pastelColor = PastelColor.RED, name = "Walk")

    /**
     * The document id joins the pillar id and the date, so scoring the same pillar on the same day
     * again overwrites the earlier score.
     */
    private fun score(pillar: PillarData, date: Long, score: Int) {
        val id = "${pillar.id}-$date"
        firestore.collection("scores").document(id).set(PillarScore(id, auth.uid!!, pillar.id, date, score))
    }

    /** A guest whose pillars were scored yesterday (4 and 6) and today (6 and 8). */
    private fun guestWithTwoDays() {
        // The first activity is closed before the scores are written, so the next launch loads
        // them from the start.
        rule.startAsGuest().close()
        score(sleep, yesterday, 4)
        score(walk, yesterday, 6)
        score(sleep, today, 6)
        score(walk, today, 8)
        listOf(sleep, walk).forEach { firestore.collection("pillars").document(it.id).set(it) }
    }

    private fun openStatistics() = launchApp().also {
        rule.waitForText("Your pillars", substring = true)
        rule.onAllNodes(unlabelledClickable)[0].performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText("Your statistics")
    }

    /**
     * Formats one date, such as "17, Dec", or a range joined by a hyphen, such as "13, Dec-19,
     * Dec".
     */
    private fun label(start: Long, end: Long? = null) =
        DateUtils.formatedDate(start, "d, MMM") + (end?.let { "-" + DateUtils.formatedDate(it, "d, MMM") } ?: "")

    @Test
    fun statisticsByDayAndWeekWithBackToTheDashboard() {
        guestWithTwoDays()
        openStatistics()
        // Today's pillar scores of 6 and 8 average 7.00.
        rule.waitForText("Average: 7.00")
        assertTrue(rule.hasText(label(today)))
        assertTrue(rule.hasText("Sleep") && rule.hasText("6.00") && rule.hasText("8.00"))

        rule.tap("Week")
        val weekStart = DateUtils.getFirstDayOfWeek(today)
        // Week shows the range from the week's first day to its last.
        rule.waitForText(label(weekStart, DateUtils.getLastDayOfWeek(today)))
        // Yesterday averages (4 + 6) / 2 = 5 and today averages 7, so the week averages 6.00.
        rule.waitForText("Average: 6.00")
        // Two days draw the graph, from 5.00 to 7.00; the pillars average 5.00 and 7.00.
        assertTrue(rule.hasText("5.00") && rule.hasText("7.00"))

        // The back arrow moves one period earlier; the new label starts on the previous week's
        // first day, matched as a substring of the range.
        rule.onAllNodesWithContentDescription("arrow back")[0].performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText(label(DateUtils.changeDateByPeriod(StatsPeriod.WEEK, weekStart, -1)), substring = true)
        rule.waitForText("Not enough data for this period")

        // On the statistics screen, the first icon-only button returns to the Dashboard, which
        // lists both pillars.
        rule.onAllNodes(unlabelledClickable)[0].performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText("Your pillars (2)")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun equalDaysDrawAFlatGraph() {
        // Native graphics mode on this test makes drawing produce real pixels for screen to read.
        rule.startAsGuest().close()
        score(sleep, yesterday, 6)
        score(sleep, today, 6)
        firestore.collection("pillars").document(sleep.id).set(sleep)
        val scenario = openStatistics()
        rule.tap("Week")
        // Both days score 6, so the graph is flat.
        rule.waitForText("Average: 6.00")
        rule.waitForIdle()

        // The graph's first and last values share a row; the line runs between them, mid-height.
        val (first, last) = rule.onAllNodesWithText("6.00").fetchSemanticsNodes().map { it.boundsInWindow }
            .groupBy { it.top }.values.single { it.size == 2 }.sortedBy { it.left }
        val bitmap = screen(scenario)
        // These are the columns strictly between the two labels, two pixels clear of each. With
        // labels ending at 100 and starting at 300, xs runs from 102 until 298, 196 columns.
        val xs = (first.right.toInt() + 2) until (last.left.toInt() - 2)
        // The background colour is sampled on the labels' top row, above the line.
        val background = bitmap.getPixel(xs.first, first.top.toInt())
        val y = first.center.y.toInt()
        // A column counts when any pixel within three rows of the labels' centre differs from the
        // background. More than half the columns must count (over 98 in the example), so a level
        // line must run at that height.
        assertTrue(xs.count { x -> (y - 3..y + 3).any { bitmap.getPixel(x, it) != background } } > xs.count() / 2)
    }

    @Test
    fun aLoadAfterAFailedOneClearsTheProblem() {
        guestWithTwoDays()
        // A score whose pillar is gone, earlier this month: the month fails to load.
        score(PillarData(id = "gone"), DateUtils.changeDateByPeriod(StatsPeriod.DAY, today, -15), 5)
        openStatistics()
        rule.waitForText("Average: 7.00")
        rule.tap("Month")
        rule.waitForText("There has been a problem with fetching data")
        // A period loaded anew.
        rule.tap("Week")
        // Week is fetched again, and its success removes the problem message.
        rule.waitForText("Average: 6.00")
        assertFalse(rule.hasText("There has been a problem with fetching data"))

        rule.tap("Month")
        rule.waitForText("There has been a problem with fetching data")
        // A period loaded before.
        rule.tap("Day")
        // Day was loaded earlier, so it is shown again without a new fetch and the message must
        // clear.
        rule.waitUntil(10_000) { !rule.hasText("There has been a problem with fetching data") }
        assertTrue(rule.hasText("Average: 7.00"))
    }

    @Test
    fun loadedPeriodsAreReused() {
        guestWithTwoDays()
        openStatistics()
        rule.waitForText("Average: 7.00")
        // Overwrites today's sleep score of 6, so today would now average (10 + 8) / 2 = 9.
        score(sleep, today, 10)
        rule.tap("Week")
        // Week is loaded after the change: days of 5 and 9 average 7.00, up from 6.00.
        rule.waitForText("Average: 7.00")
        rule.tap("Day")
        rule.waitForText(label(today))
        // The day was loaded before the new score and is shown as it was.
        assertTrue(rule.hasText("Average: 7.00"))
    }

    @Test
    fun withoutScoresThereIsNotEnoughData() {
        // A fresh guest has no scores at all.
        rule.startAsGuest()
        rule.onAllNodes(unlabelledClickable)[0].performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText("Your statistics")
        rule.tap("Month")
        rule.waitForText("Not enough data for this period")
    }

    @Test
    fun aFailedLoadShowsTheProblem() {
        rule.startAsGuest()
        // With no signed-in user the statistics loads fail: first with the snackbar, then with the
        // problem message for Week.
        auth.signOut()
        rule.onAllNodes(unlabelledClickable)[0].performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText("Something went wrong", substring = true)
        rule.tap("Week")
        rule.waitForText("There has been a problem with fetching data")
    }

    @Test
    fun repositoryAveragesDaysAndPillars() {
        guestWithTwoDays()
        // A score five days back lies outside the range from yesterday to today, so it leaves the
        // averages alone but moves the first available date.
        score(sleep, DateUtils.changeDateByPeriod(StatsPeriod.DAY, today, -5), 1)
        // The repository is called directly, without the screen, on the shared Firestore and auth.
        val data = runBlocking { StatsRepositoryImpl(firestore, auth).getDataOfPeriod(StatsPeriod.WEEK, yesterday, today) }
        // Days average 5.0 and 7.0 in date order; pillars come with their own averages, here walk
        // at 7.0 before sleep at 5.0.
        assertEquals(
            Response.Success(StatisticsData(StatsPeriod.WEEK, yesterday, today, listOf(5.0, 7.0), listOf(walk to 7.0, sleep to 5.0))),
            data
        )
        val available = runBlocking { StatsRepositoryImpl(firestore, auth).getAvailablePeriod() } as Response.Success
        // The available range runs from the earliest score to today.
        assertEquals(DateUtils.changeDateByPeriod(StatsPeriod.DAY, today, -5), available.data.availableFirstPeriod)
        assertEquals(today, available.data.availableLastPeriod)
    }

    @Test
    fun weekAndMonthRanges() {
        prepareHost()
        val day = DateUtils.getToday() // Thursday, 17 December 2026
        // In the default locale, the week around Thursday the 17th runs from Sunday the 13th to
        // Saturday the 19th.
        assertEquals("13, Dec-19, Dec", label(DateUtils.getFirstDayOfWeek(day), DateUtils.getLastDayOfWeek(day)))
        assertEquals("1, Dec-31, Dec", label(DateUtils.getFirstDayOfMonth(day), DateUtils.getLastDayOfMonth(day)))
        // One month back keeps the day of the month, 17 Dec to 17 Nov; one week back goes seven
        // days back, to 10 Dec.
        assertEquals("17, Nov", label(DateUtils.changeDateByPeriod(StatsPeriod.MONTH, day, -1)))
        assertEquals("10, Dec", label(DateUtils.changeDateByPeriod(StatsPeriod.WEEK, day, -1)))

        // Where weeks start on Monday, a Sunday ends its own week.
        Locale.setDefault(Locale.UK)
        // Three days after Thursday the 17th is Sunday the 20th, the last day of its Monday-first
        // week.
        val sunday = DateUtils.changeDateByPeriod(StatsPeriod.DAY, day, 3)
        assertEquals("14, Dec-20, Dec", label(DateUtils.getFirstDayOfWeek(sunday), DateUtils.getLastDayOfWeek(sunday)))
    }
}
