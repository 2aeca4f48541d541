package com.ixderix.balance

import android.graphics.Bitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start: runs BalanceApp and MainActivity under Robolectric, lets the first screens
 * settle, prints the texts on screen and saves screenshots under target/screenshots.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppHost {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        prepareHost()
        val scenario = launchApp()
        rule.mainClock.autoAdvance = false
        rule.mainClock.advanceTimeBy(500)
        show("splash", scenario)
        rule.mainClock.autoAdvance = true
        rule.waitUntil(15_000) {
            rule.onAllNodesWithText("Welcome to Balance").fetchSemanticsNodes().isNotEmpty() ||
                rule.onAllNodesWithText("Your pillars", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        show("first-screen", scenario)
    }

    private fun show(name: String, scenario: ActivityScenario<MainActivity>) {
        rule.waitForIdle()
        val texts = rule.onAllNodes(isRoot().not(), useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
            .map { it.text }
        println("== $name: ${texts.joinToString(" | ")}")
        val file = File("target/screenshots/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { screen(scenario).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${file.absolutePath}")
    }
}
