/*
 * Fades in a horizontal row of pillar displays once current statistics data exists, giving each
 * pillar a bonus sized by its share of the summed averages. While loading, one placeholder pillar
 * is added after the real ones.
 */
package com.ixderix.balance.statistics.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ixderix.balance.pillar.data.model.PillarData
import com.ixderix.balance.statistics.presentation.viewmodel.StatisticsState
import kotlin.math.roundToInt

@Composable
fun PillarsIndScores(
    modifier: Modifier = Modifier,
    state: StatisticsState
) {
    AnimatedVisibility(
        modifier = modifier,
        visible = state.currentStatisticsData != null,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // During the fade-out the content is still composed, but once the data is null this block
        // draws nothing.
        state.currentStatisticsData?.let { data ->
            // Total of all averages; a zero total falls back to a divisor of 1
            val sum = data.pillarsAverage.sumOf { it.second }.let { if (it == 0.0) null else it }

            LazyRow(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Bottom
            ) {
                items(data.pillarsAverage) { pair ->
                    val pillarData = pair.first
                    val pillarValue = pair.second
                    // The bonus is this pillar's share of the total, scaled to 80 and rounded. For
                    // example, averages 3.0 and 1.0 give 60 and 20. With an all-zero total, each
                    // bonus is its own average times 80.
                    PillarStatDisplay(
                        pillarData = pillarData,
                        average = pair.second,
                        bonus = (((pillarValue / (sum?.toFloat() ?: 1F))) * 80).roundToInt(),
                        baseValue = 156
                    )
                }
                // The placeholder gets a fixed bonus of 80 and a zero average. It shows only while
                // loading and only when current data is present.
                if (state.isLoading)
                    item {
                        PillarStatDisplay(
                            pillarData = PillarData(name = "Empty1"),
                            average = 0.0,
                            bonus = 80,
                            baseValue = 156
                        )
                    }
            }

        }
    }
}
