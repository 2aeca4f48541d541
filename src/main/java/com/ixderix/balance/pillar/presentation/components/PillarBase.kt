/*
 * Draws a horizontal pillar from three vector images (two tall caps around a thin middle bar), all
 * tinted by one gradient. Caller-supplied composables sit on either side, and a slider sits over
 * the pillar unless the score is 10. Width changes animate. Colours animate between the palette's
 * pillar colour and a two-colour pastel gradient when the score reaches 10. The score leaves only
 * through the slider's finished value, which is rounded and passed to onScoreChange.
 */
package com.ixderix.balance.pillar.presentation.components

import android.text.TextUtils
import android.view.View
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.ixderix.balance.R
import com.ixderix.balance.ui.theme.LocalColorPalette
import com.ixderix.balance.ui.theme.PastelColor
import com.ixderix.balance.ui.theme.getGradientPastelColors
import java.util.Locale
import kotlin.math.roundToInt

@Composable
fun PillarBase(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    width: Int = 256,
    height: Int = 64,
    startComposable: @Composable () -> Unit,
    endComposable: @Composable () -> Unit,
    score: Int,
    onScoreChange: (Int) -> Unit,
    pastelColor: PastelColor
) {
    // Direction comes from the JVM default locale; when it is right-to-left, the start and end cap
    // drawables swap sides below.
    val isRtl =
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    // Cap width is a tenth of the width, capped at 24, using integer division: width 256 gives 25,
    // capped to 24; width 200 gives 20.
    val capWidth = (width / 10).coerceAtMost(24)

    val animatedWidth by animateDpAsState(targetValue = width.dp, label = "")

    val gradientPastelColors = getGradientPastelColors(pastelColor)

    // A score of exactly 10 selects button mode: gradient colours instead of the flat pillar
    // colour, and no slider overlay.
    val isButtonPillar = score == 10

    val startColor =
        animateColorAsState(
            targetValue = if (isButtonPillar) gradientPastelColors.first() else LocalColorPalette.current.pillarColor,
            label = ""
        )

    // Index 1 requires getGradientPastelColors to return at least two colours.
    val endColor = animateColorAsState(
            targetValue = if (isButtonPillar) gradientPastelColors[1] else LocalColorPalette.current.pillarColor,
            label = ""
        )

    // The brush is rebuilt from the animated colour values, so it follows the colour animation
    // frame by frame.
    val pillarGradient = Brush.linearGradient(
        colors = listOf(
            startColor.value,
            endColor.value
        )
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .wrapContentSize()
                // Alpha below 1 forces an offscreen layer so SrcAtop only tints the pillar shapes
                .graphicsLayer(alpha = 0.99f)
                .drawWithCache {
                    onDrawWithContent {
                        drawContent()
                        // Drawing after the content with SrcAtop keeps the images' shapes and
                        // replaces only their colour with the gradient.
                        drawRect(pillarGradient, blendMode = BlendMode.SrcAtop)
                    }
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each cap is a third of the animated width minus half a cap. For width 256 and cap 24
            // that is about 85.3 - 12 = 73.3dp, at full height.
            Image(
                imageVector = ImageVector.vectorResource(
                    if (isRtl) {
                        R.drawable.end_pillar
                    } else {
                        R.drawable.start_pillar
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .height(height.dp)
                    .width(animatedWidth / 3 - (capWidth.dp / 2)),
                contentScale = ContentScale.FillBounds
            )
            // The middle bar is the animated width minus one cap (232dp for width 256) and a third
            // of the full height.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.middle_pillar),
                contentDescription = null,
                modifier = Modifier
                    .height(height.dp / 3)
                    .width(animatedWidth - (capWidth.dp)),
                contentScale = ContentScale.FillBounds
            )
            Image(
                imageVector = ImageVector.vectorResource(
                    if (isRtl) {
                        R.drawable.start_pillar
                    } else {
                        R.drawable.end_pillar
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .height(height.dp)
                    .width(animatedWidth / 3 - (capWidth.dp / 2)),
                contentScale = ContentScale.FillBounds
            )
        }
        // Overlay row: the fixed central spacer (animated width plus one cap, 280dp for width 256)
        // pushes the two composables apart. The weighted spacers centre the whole group.
        Row(
            modifier = Modifier.matchParentSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.weight(1f))
            startComposable.invoke()

            Spacer(modifier = Modifier.width(animatedWidth + (capWidth.dp)))
            endComposable.invoke()
            Spacer(modifier = Modifier.weight(1f))
        }

        if (!isButtonPillar) {
            Row(
                modifier = Modifier.matchParentSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.weight(1f))
                // Track height is height / 6 with integer division (64 gives 10). Thumb size
                // reuses the cap width. The float result is rounded before reporting, so 6.6
                // becomes 7.
                PillarProgressBar(
                    modifier = Modifier.width(animatedWidth),
                    enabled = enabled,
                    height = height / 6,
                    thumbSize = capWidth,
                    pastelColor = pastelColor,
                    value = score.toFloat(),
                    onFinishedValue = { onScoreChange.invoke(it.roundToInt()) },
                )
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}
