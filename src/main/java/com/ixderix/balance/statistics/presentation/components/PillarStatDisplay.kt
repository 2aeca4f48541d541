/*
 * Shows one pillar's statistics as a bar laid out horizontally and then turned a quarter turn so
 * it stands upright on screen. The sum of base value and bonus sets the bar's width through an
 * animation, so a change to either input glides to the new length. The pillar name sits beside the
 * bar, with the pillar's icon at one end and the average at the other, formatted to two decimal
 * places. The outer box turns the content and swaps its layout size, and the inner column stacks
 * the name and the bar.
 */
package com.ixderix.balance.statistics.presentation.components

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import com.ixderix.balance.pillar.data.model.PillarData
import com.ixderix.balance.pillar.presentation.components.PillarBase
import com.ixderix.balance.pillar.presentation.components.icons.Icon
import com.ixderix.balance.ui.theme.LocalColorPalette
import com.ixderix.balance.ui.theme.LocalPadding

@Composable
fun PillarStatDisplay(
    modifier: Modifier = Modifier,
    pillarData: PillarData,
    average: Double,
    baseValue: Int,
    bonus: Int,
) {
    // Animates toward the combined value: baseValue 40 and bonus 15 give a target of 55, and a
    // later change of bonus to 20 animates from 55 to 60 instead of jumping.
    val animatedValue by animateIntAsState(targetValue = bonus + baseValue, label = "")
    Box(
        // Turns the content sideways around its top-left corner and swaps width and height
        // so the layout reserves the rotated size.
        modifier = modifier
            .wrapContentSize(unbounded = true)
            .graphicsLayer {
                rotationZ = -90f
                transformOrigin = TransformOrigin(0f, 0f)
            }
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // For content measured at 200 wide by 40 tall, the box reports itself as 40 wide
                // and 200 tall.
                layout(placeable.height, placeable.width) {
                    // Shifting left by the full width puts the content between x = -200 and 0. The
                    // -90 degree turn maps a point (x, y) to (y, -x), which lands the content
                    // exactly inside the reported 40 by 200 area.
                    placeable.place(x = -placeable.width, 0)
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Unlike the icon and the average, the name is not counter-rotated, so it turns with
            // the box and reads along the bar's length.
            Text(
                text = pillarData.name,
                color = LocalColorPalette.current.onGray,
                fontWeight = FontWeight.Bold
            )
            // The icon and label are rotated 90 degrees to cancel the box's -90 and read upright.
            // The empty onScoreChange makes the bar display-only.
            PillarBase(
                startComposable = {
                    pillarData.pillarIcon.Icon(
                        Modifier.rotate(90f)
                    )
                },
                pastelColor = pillarData.pastelColor,
                width = animatedValue,
                endComposable = {
                    Text(
                        text = String.format("%.2f", average),
                        modifier = Modifier.rotate(90f),
                        color = LocalColorPalette.current.onGray,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                },
                score = 10,
                onScoreChange = {}
            )
        }
    }
}
