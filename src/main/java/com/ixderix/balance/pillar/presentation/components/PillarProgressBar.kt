/*
 * Draws a 0-to-10 slider whose track fills with a pastel gradient up to the value, under a gray
 * circular thumb. Drags update local state that the slider shows through an animation. The caller
 * gets only the final value, when a drag ends.
 */
package com.ixderix.balance.pillar.presentation.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixderix.balance.ui.theme.LocalColorPalette
import com.ixderix.balance.ui.theme.PastelColor
import com.ixderix.balance.ui.theme.getGradientPastel

@Composable
fun PillarProgressBar(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    height: Int,
    thumbSize: Int,
    pastelColor: PastelColor,
    value: Float,
    onFinishedValue: (Float) -> Unit
) {
    // Not keyed, so `value` is read only on first composition. Later changes to the parameter do
    // not move the slider while it stays composed.
    val currentValue = remember { mutableFloatStateOf(value) }
    // The slider shows this animated value rather than the raw drag position, so the thumb and
    // fill glide toward each new value.
    val animatedValue = animateFloatAsState(targetValue = currentValue.value, label = "").value
    Slider(
        value = animatedValue,
        onValueChange = { currentValue.value = it },
        modifier = modifier,
        enabled = enabled,
        onValueChangeFinished = { onFinishedValue(currentValue.value) },
        thumb = {
            Box(
                modifier = Modifier
                    .background(color = LocalColorPalette.current.mainGray, shape = CircleShape)
                    .size(thumbSize.dp)
            )
        },
        track = {
            Box (
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterStart
            ) {
                // This box has no background and only sets the track's height and width.
                Box(
                    modifier = Modifier
                        .height(height.dp)
                        .fillMaxWidth()
                )
                // The fill width is value divided by the range end, so a value of 2.5 gives 0.25
                // of the track.
                Box(
                    modifier = Modifier
                        .height(height.dp)
                        .fillMaxWidth(it.value / it.valueRange.endInclusive)
                        .background(brush = getGradientPastel(pastelColor))
                )
            }
        },
        valueRange = 0.0f..10.0f,
    )
}
