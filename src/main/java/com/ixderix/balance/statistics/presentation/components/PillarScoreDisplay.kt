/*
 * Shows a card with the mean of the period's pillar scores, fading in when statistics data exists
 * and out when it is cleared. While loading it shows a spinner, otherwise the mean to two
 * decimals, plus a chart of the scores when there are at least two.
 */
package com.ixderix.balance.statistics.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.ixderix.balance.R
import com.ixderix.balance.statistics.presentation.viewmodel.StatisticsState
import com.ixderix.balance.ui.theme.LocalColorPalette
import com.ixderix.balance.ui.theme.LocalPadding

@Composable
fun PillarScoreDisplay(
    modifier: Modifier = Modifier,
    state: StatisticsState,
) {
    // Visibility depends only on whether data exists, so a reload that keeps the old data leaves
    // the card on screen.
    AnimatedVisibility(
        visible = state.currentStatisticsData != null,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // AnimatedVisibility still composes this content during the fade-out, when the data is
        // already null, so this check keeps the body from reading it.
        if (state.currentStatisticsData != null) {
            // Kotlin's average() gives the arithmetic mean, e.g. [3, 4, 5] gives 4.0. On an empty
            // list it gives NaN. It is computed even while loading, but shown only after.
            val avg = state.currentStatisticsData.averageScores.average()
            Card(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(LocalPadding.current.largePadding)
                    .animateContentSize(),
                colors = CardDefaults.cardColors(
                    containerColor = LocalColorPalette.current.mainGray
                )
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(LocalPadding.current.smallPadding),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding)
                ) {
                    // This spacer and the one at the end share the leftover height equally, which
                    // centres the content vertically.
                    Spacer(Modifier.weight(1f))
                    Text(
                        text = stringResource(R.string.pillar_score),
                        color = LocalColorPalette.current.offWhite,
                        fontWeight = FontWeight.Bold
                    )
                    if (state.isLoading) {
                        CircularProgressIndicator(color = LocalColorPalette.current.offWhite)
                    } else {
                        // String.format uses the default locale, so 4.0 appears as "4.00" or
                        // "4,00" depending on it.
                        Text(
                            text = stringResource(
                                R.string.average_in_period,
                                String.format("%.2f", avg)
                            ),
                            color = LocalColorPalette.current.offWhite
                        )
                        // A chart needs at least two points to draw, so a single score shows only
                        // the mean.
                        if (state.currentStatisticsData.averageScores.size > 1) {
                            GraphChart(
                                modifier = Modifier.padding(LocalPadding.current.largePadding),
                                list = state.currentStatisticsData.averageScores
                            )
                        }
                    }
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}
