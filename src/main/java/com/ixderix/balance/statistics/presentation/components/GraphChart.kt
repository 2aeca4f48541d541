/*
 * Draws a series of values as a line chart in one row: a label with the first value, one
 * equal-width canvas for each neighbouring pair, then a label with the last value. Each canvas
 * draws one segment scaled against the minimum and maximum of the whole list, so the segments join
 * end to end.
 */
package com.ixderix.balance.statistics.presentation.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import com.ixderix.balance.ui.theme.LocalColorPalette

@Composable
fun GraphChart(
    modifier: Modifier = Modifier,
    list: List<Double>,
) {
    // zipWithNext gives one pair fewer than there are values: [1, 3, 2] gives (1, 3) and (3, 2). A
    // list with one value gives no pairs, so only the two labels show.
    val pairs = list.zipWithNext()
    // max() and min() throw on an empty list, so callers must pass at least one value.
    val max = list.max()
    val min = list.min()

    val offWhite = LocalColorPalette.current.offWhite

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Text(text = String.format("%.2f", list.firstOrNull()), color = offWhite)
            pairs.forEach { item ->
                val percentStart = getValuePercentageForRange(item.first, max, min)
                val percentEnd = getValuePercentageForRange(item.second, max, min)
                // weight(1f) splits the space between the labels equally among the segments. With
                // min 0 and max 10, the pair (5, 10) draws from half height up to the top.
                Canvas(
                    modifier = Modifier.fillMaxHeight().weight(1f),
                    onDraw = {
                        // Canvas y grows downwards, so higher values sit closer to the top
                        drawLine(
                            color = offWhite,
                            start = Offset(0f, ((1 - percentStart) * size.height).toFloat()),
                            end = Offset(size.width, ((1 - percentEnd) * size.height).toFloat()),
                            strokeWidth = 4f,
                            cap = StrokeCap.Round,
                        )
                    },
                )
            }
            Text(text = String.format("%.2f", list.lastOrNull()), color = offWhite)
        },
    )
}

/**
 * Maps value into 0..1 of the range: min 0, max 10 and value 5 give 0.5. An empty range, where
 * every value is the same, gives 0.5, so its flat line runs through the middle.
 */
private fun getValuePercentageForRange(value: Double, max: Double, min: Double): Double =
    if (max == min) 0.5 else (value - min) / (max - min)
