package com.ixderix.balance

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixderix.balance.classes.Response
import com.ixderix.balance.classes.utils.DateUtils
import com.ixderix.balance.dashboard.data.repository.DashboardRepositoryImpl
import com.ixderix.balance.pillar.data.model.PillarData
import com.ixderix.balance.pillar.data.model.PillarScore
import com.ixderix.balance.pillar.presentation.components.icons.PillarIcon
import com.ixderix.balance.ui.theme.PastelColor
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class DashboardTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun closeApp() = closeApps()

    private fun pillars() = documents<PillarData>("pillars", "userId", auth.uid!!)

    private fun scores() = documents<PillarScore>("scores", "userId", auth.uid!!)

    private fun newPillar() {
        rule.tap("New pillar")
        rule.waitForText("Change name")
    }

    private fun setScore(score: Float) {
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(score) }
        rule.waitForIdle()
    }

    @Test
    fun newPillarIsCreatedSelectedAndDeselected() {
        rule.startAsGuest()
        newPillar()
        assertEquals(1, pillars().size)
        assertTrue(rule.hasText("Your pillars (1)"))
        assertTrue(analyticsEvents().any { "name=pillar" in it && "action=created" in it })

        rule.onNodeWithContentDescription("Close").performClick()
        rule.waitForText("New pillar")
        assertFalse(rule.hasText("Change name"))

        // A tap on the pillar selects it; another deselects it.
        rule.tap("0/10")
        rule.waitForText("Change name")
        rule.tap("0/10")
        rule.waitForText("New pillar")
    }

    @Test
    fun sliderSetsTodaysScoreAndUndoResetsIt() {
        rule.startAsGuest()
        newPillar()
        setScore(7f)
        assertEquals(listOf(7), scores().map { it.score })
        assertEquals(DateUtils.getToday(), scores().single().date)
        rule.waitForText("7/10")
        rule.waitForText("7.00")

        setScore(10f)
        rule.waitForText("10")
        assertEquals(listOf(10), scores().map { it.score })

        rule.onNodeWithContentDescription("Undo score").performClick()
        rule.waitForText("0/10")
        assertEquals(listOf(0), scores().map { it.score })
    }

    @Test
    fun renameKeepsAtMost32Characters() {
        rule.startAsGuest()
        newPillar()
        rule.tap("Change name")
        rule.waitForText("Change pillar's name")
        rule.onNode(hasSetTextAction()).performTextReplacement("Sleep")
        rule.onNode(hasSetTextAction()).performTextReplacement("x".repeat(33))
        rule.tap("Change")
        rule.waitUntil(10_000) { !rule.hasText("Change pillar's name") }
        assertEquals("Sleep", pillars().single().name)
        rule.waitForText("Sleep")
    }

    @Test
    fun iconAndColourChangesAreSaved() {
        rule.startAsGuest()
        newPillar()
        rule.tap("Change icon")
        rule.waitForText("Change pillar's icon")
        val icons = rule.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))
        assertEquals(PillarIcon.entries.size, icons.fetchSemanticsNodes().size)
        icons[1].performClick()
        rule.waitUntil(10_000) { !rule.hasText("Change pillar's icon") }
        assertEquals(PillarIcon.ALPS, pillars().single().pillarIcon)

        // The pastel dots of the scrolling row, in PastelColor's order.
        rule.onAllNodes(unlabelledClickable and hasParent(hasScrollAction()))[PastelColor.PURPLE.ordinal].performClick()
        rule.waitUntil(10_000) { pillars().single().pastelColor == PastelColor.PURPLE }
    }

    @Test
    fun deleteRemovesThePillarAndItsScores() {
        rule.startAsGuest()
        newPillar()
        setScore(5f)
        rule.onNodeWithContentDescription("Delete pillar").performClick()
        rule.waitForText("Your pillars (0)")
        assertEquals(emptyList<PillarData>(), pillars())
        assertEquals(emptyList<PillarScore>(), scores())
        assertTrue(rule.hasText("New pillar"))
    }

    @Test
    fun todaysAverageLeavesOutYesterdaysScores() {
        rule.startAsGuest()
        val uid = auth.uid!!
        val yesterday = DateUtils.getYesterday()
        listOf("a" to 6, "b" to 9).forEach { (id, score) ->
            firestore.collection("scores").document("$id-today")
                .set(PillarScore("$id-today", uid, id, DateUtils.getToday(), score))
            firestore.collection("pillars").document(id).set(PillarData(id = id, userId = uid))
        }
        firestore.collection("scores").document("y").set(PillarScore("y", uid, "a", yesterday, 1))
        rule.waitForText("7.50")
        assertTrue(rule.hasText("6/10") && rule.hasText("9/10"))
    }

    @Test
    fun missingScoreIsWrittenOnce() {
        rule.startAsGuest()
        val uid = auth.uid!!
        firestore.collection("pillars").document("p").set(PillarData(id = "p", userId = uid, name = "Walk"))
        rule.waitForText("Walk")
        // Later pillar snapshots must not add another zero score.
        firestore.collection("pillars").document("p").update("name", "Run")
        rule.waitForText("Run")
        assertEquals(listOf(0), scores().map { it.score })
    }

    @Test
    fun signedOutTheDashboardFlowEndsAtItsError() {
        prepareHost()
        auth.signOut()
        val responses = runBlocking { withTimeout(5_000) { DashboardRepositoryImpl(firestore, auth).getDashboardFlow().toList() } }
        assertTrue(responses.single() is Response.Error)
    }

    @Test
    fun withoutPremiumTheFifthPillarAsksForPremium() {
        rule.startAsGuest()
        repeat(4) {
            newPillar()
            rule.onNodeWithContentDescription("Close").performClick()
            rule.waitForText("Your pillars (${it + 1})")
        }
        assertFalse(rule.hasText("New pillar"))
        rule.tap("Unlock premium to add more pillars")
        rule.waitForText("Balance Premium")
        assertEquals(4, pillars().size)
    }
}
