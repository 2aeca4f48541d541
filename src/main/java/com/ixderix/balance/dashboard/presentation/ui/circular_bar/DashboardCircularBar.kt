/*
 * Draws the dashboard's score gauge: a white circular card holding a progress ring filled by the
 * score out of ten, the score as text, and a streak element layered on top. Every size and colour
 * here comes from animated state, so a change to hasSelectedPillar or score makes the card, ring,
 * fill and streak gradient move to their new targets over several frames instead of jumping. The
 * streak gradient turns pastel blue only once the score reaches BalanceConstants.HIGH_AVERAGE;
 * below that it is flat gray.
 */
package com.ixderix.balance.dashboard.presentation.ui.circular_bar

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixderix.balance.R
import com.ixderix.balance.classes.BalanceConstants
import com.ixderix.balance.ui.theme.PastelColor
import com.ixderix.balance.ui.theme.getGradientPastelColors
import com.ixderix.balance.ui.theme.LocalColorPalette
import com.ixderix.balance.ui.theme.LocalPadding

@Composable
internal fun DashboardCircularBar(
    hasSelectedPillar: Boolean,
    score: Double,
    isIndeterminate: Boolean,
    streakCount: Int,
    strokeWidth: Int = 16,
    showStreakInfo: () -> Unit
) {
    // The ring follows this animated value rather than score itself, using the indicator's own
    // default progress easing.
    val progression by animateFloatAsState(
        targetValue = score.toFloat(),
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
        label = ""
    )

    // The card shrinks from 0.8 to 0.5 of the width while a pillar is selected, and the inner ring
    // grows from 0.6 to 0.8, so the ring takes up more of the smaller card.
    val cardSize by animateFloatAsState(
        targetValue = if (hasSelectedPillar) 0.5f else 0.8f,
        label = ""
    )

    // Worked size: unselected, the ring is about 0.8 × 0.8 × 0.6 ≈ 0.38 of the available width;
    // selected, it is about 0.5 × 0.8 × 0.8 = 0.32.
    val animatedSize by animateFloatAsState(
        targetValue = if (hasSelectedPillar) 0.8f else 0.6f,
        label = ""
    )
    // Indices 0 and 1 are read below, so this list must hold at least two colours.
    val pastelGradientColors = getGradientPastelColors(PastelColor.BLUE)
    // Below the threshold both ends get the same gray, giving a flat brush; animating each end
    // separately lets the gradient fade in and out smoothly.
    val animatedBrushColorStart by animateColorAsState(
        targetValue = if (score >= BalanceConstants.HIGH_AVERAGE) {
            pastelGradientColors[0]
        } else {
            LocalColorPalette.current.secondaryBackgroundGray
        },
        label = ""
    )
    val animatedBrushColorEnd by animateColorAsState(
        targetValue = if (score >= BalanceConstants.HIGH_AVERAGE) {
            pastelGradientColors[1]
        } else {
            LocalColorPalette.current.secondaryBackgroundGray
        },
        label = ""
    )
    // Rebuilt on every recomposition from the current animated colours, so StreakContent always
    // receives the in-between frame.
    val animatedBrush = Brush.linearGradient(
        colors = listOf(animatedBrushColorStart, animatedBrushColorEnd)
    )
    // The aspect ratio keeps the card square, which makes the CircleShape background a true circle
    // at every cardSize.
    Box(
        modifier = Modifier
            .fillMaxWidth(cardSize)
            .aspectRatio(1f)
            .background(Color.White, CircleShape)
            .animateContentSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxSize(0.8f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceAround
        ) {
            Box(
                modifier = Modifier.fillMaxSize(animatedSize),
                contentAlignment = Alignment.Center
            ) {
                // The indeterminate overload takes no progress, so the ring spins instead of
                // showing the score.
                if (isIndeterminate.not()) {
                    // The lambda divides the 0–10 score into the indicator's 0–1 range, e.g. 7.5
                    // gives 0.75, a three-quarter ring.
                    CircularProgressIndicator(
                        progress = { progression / 10 },
                        modifier = Modifier.fillMaxSize(),
                        color = LocalColorPalette.current.mainGray,
                        strokeWidth = strokeWidth.dp,
                        trackColor = LocalColorPalette.current.secondaryBackgroundGray,
                        strokeCap = StrokeCap.Round
                    )
                } else {
                    CircularProgressIndicator(
                        modifier = Modifier.fillMaxSize(),
                        color = LocalColorPalette.current.mainGray,
                        strokeWidth = strokeWidth.dp,
                        trackColor = LocalColorPalette.current.secondaryBackgroundGray,
                        strokeCap = StrokeCap.Round
                    )
                }
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding)
            ) {
                // The label is hidden while a pillar is selected.
                if (hasSelectedPillar.not()) {
                    Text(
                        text = stringResource(id = R.string.today_s_score),
                        color = LocalColorPalette.current.onGray,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                Row(
                    modifier = Modifier
                        .wrapContentSize(),
                    horizontalArrangement = Arrangement.spacedBy(
                        LocalPadding.current.smallPadding
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Shows the raw score, not the animated value, so the number changes at once
                    // while the ring is still catching up. The pattern uses the default locale, so
                    // 7.5 prints as "7.50" or "7,50" depending on the device.
                    Text(
                        text = "%.2f".format(score),
                        color = LocalColorPalette.current.onGray,
                        style = MaterialTheme.typography.headlineSmall,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "/10",
                        color = LocalColorPalette.current.onGray,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
        // Box stacks later children over earlier ones, so the streak content is drawn above the
        // ring and score text.
        StreakContent(
            hasSelectedPillar = hasSelectedPillar,
            days = streakCount,
            gradient = animatedBrush,
            showStreakInfo = showStreakInfo
        )
    }
}
