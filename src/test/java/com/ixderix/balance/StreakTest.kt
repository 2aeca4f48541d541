/*
 * Tests the daily streak: how the dashboard use case updates each user's single streak document
 * from yesterday's average, the dialogs the app shows, and the error when the write is refused.
 * setStreak rewrites that document in place. update sets the document and then runs
 * UpdateStreakUseCaseImpl directly with a given average, so each rule can be checked without the
 * UI.
 */
package com.ixderix.balance

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixderix.balance.classes.Response
import com.ixderix.balance.classes.utils.DateUtils
import com.ixderix.balance.dashboard.application.usecase.UpdateStreakUseCaseImpl
import com.ixderix.balance.dashboard.data.repository.DashboardRepositoryImpl
import com.ixderix.balance.pillar.data.model.PillarData
import com.ixderix.balance.pillar.data.model.PillarScore
import com.ixderix.balance.statistics.presentation.viewmodel.StatsPeriod
import com.ixderix.balance.streaks.data.model.Streak
import com.ixderix.balance.streaks.data.model.StreakDialogAction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StreakTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun closeApp() = closeApps()

    /**
     * single fails unless the user has exactly one streak document.
     */
    private fun streak() = documents<Streak>("streak", "userId", auth.uid!!).single()

    private fun setStreak(lastTimeUpdated: Long, currentStreak: Int) {
        // Reuses the existing document's id so the streak is replaced rather than added; single
        // requires exactly one match.
        val id = firestore.collection("streak").whereEqualTo("userId", auth.uid!!).get().result.documents.single().id
        firestore.collection("streak").document(id).set(Streak(auth.uid!!, lastTimeUpdated, currentStreak))
    }

    @Test
    fun aGoodYesterdayIncreasesTheStreakWithADialog() {
        // Starts a guest only to get a user and its streak document, then closes the app so the
        // next launch sees the changed data.
        rule.startAsGuest().close()
        val uid = auth.uid!!
        setStreak(DateUtils.getYesterday(), 4)
        firestore.collection("pillars").document("p").set(PillarData(id = "p", userId = uid, name = "Sleep"))
        // Yesterday's only score is 9, so its average of 9 is at least the 8.0 needed to increase
        // the streak.
        firestore.collection("scores").document("s").set(PillarScore("s", uid, "p", DateUtils.getYesterday(), 9))

        launchApp()
        rule.waitForText("Nice work!")
        assertTrue(rule.hasText("Your streak has increased by one day."))
        // The streak went from 4 to 5 and is now dated today.
        assertEquals(Streak(uid, DateUtils.getToday(), 5), streak())
        assertTrue(analyticsEvents().any { "name=streak" in it && "type=INCREASED" in it })

        // Dismissing asks Play for a review; without a Play Store it fails quietly.
        rule.tap("Great!")
        rule.waitUntil(10_000) { !rule.hasText("Nice work!") }
        // The Dashboard shows the new count.
        rule.waitForText("5 days")

        // The info button beside the streak count.
        rule.onAllNodes(unlabelledClickable)[2].performSemanticsAction(SemanticsActions.OnClick)
        // The third icon-only button opened the explanation dialog.
        rule.waitForText("What are streaks?")
        rule.tap("Okay")
        rule.waitUntil(10_000) { !rule.hasText("What are streaks?") }
    }

    private fun update(lastTimeUpdated: Long, currentStreak: Int, average: Double): Response<StreakDialogAction?> {
        setStreak(lastTimeUpdated, currentStreak)
        // Each call builds a new use case over a new repository on the shared Firestore and auth.
        val useCase = UpdateStreakUseCaseImpl(DashboardRepositoryImpl(firestore, auth))
        // The use case receives the streak as it is now stored, so setStreak must run first.
        return runBlocking { useCase(streak(), average) }
    }

    @Test
    fun streakRules() {
        rule.startAsGuest().close()
        val uid = auth.uid!!
        val today = DateUtils.getToday()
        val yesterday = DateUtils.getYesterday()

        // Updated today already, or never: nothing is written.
        assertEquals(Response.Success(null), update(today, 3, 9.0))
        assertEquals(Streak(uid, today, 3), streak())
        // A last update of 0L counts as never, and again nothing is written.
        assertEquals(Response.Success(null), update(0L, 3, 9.0))
        assertEquals(Streak(uid, 0L, 3), streak())

        // One day since: 8.0 or more increases it, less resets it.
        assertEquals(Response.Success(StreakDialogAction.INCREASED), update(yesterday, 3, 8.0))
        assertEquals(Streak(uid, today, 4), streak())
        assertEquals(Response.Success(StreakDialogAction.RESET), update(yesterday, 3, 7.9))
        assertEquals(Streak(uid, today, 0), streak())

        // Two days since: reset, whatever the average.
        val twoDaysAgo = DateUtils.changeDateByPeriod(StatsPeriod.DAY, today, -2)
        // Even an average of 10.0 cannot save a streak with a missed day; it drops to 0.
        assertEquals(Response.Success(StreakDialogAction.RESET), update(twoDaysAgo, 3, 10.0))
        assertEquals(Streak(uid, today, 0), streak())
    }

    @Test
    fun aFailedStreakWriteIsAnError() {
        rule.startAsGuest().close()
        setStreak(DateUtils.getYesterday(), 2)
        val streak = streak()
        // Signing out after reading the streak makes the use case's write fail.
        auth.signOut()
        val result = runBlocking { UpdateStreakUseCaseImpl(DashboardRepositoryImpl(firestore, auth))(streak, 9.0) }
        // The failure comes back as Response.Error, and the stored streak stays at 2.
        assertTrue(result is Response.Error)
        assertEquals(2, documents<Streak>("streak", "userId", streak.userId).single().currentStreak)
    }
}
