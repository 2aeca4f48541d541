/*
 * Defines a fixed set of pillar icon choices and a composable that draws the chosen one. Icon maps
 * its receiver to a bundled drawable with an exhaustive when, loads it through painterResource and
 * renders it as a square Image. It holds no state, so each recomposition resolves the painter
 * again from the receiver.
 */
package com.ixderix.balance.pillar.presentation.components.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixderix.balance.R

/**
 * Icon's when lists every constant with no else branch, so adding a constant here stops
 * compilation until a drawable is mapped for it.
 */
enum class PillarIcon {
    ACTIVITY,
    ALPS,
    AUTUMN,
    BARBELL,
    BASKETBALL,
    BLUEBERRY,
    BROCCOLI,
    CLOUD,
    FITNESS,
    FOCUS,
    FOREST,
    GREEN_TEA,
    HAMBURGER,
    HAPPY,
    SUN,
    TENNIS_BALL,
    WATERMELON,
    WATER_BOTTLE,
    WATER
}

/**
 * The size parameter is appended after the caller's modifier, so a size already set in modifier
 * wins over it. For example, Modifier.size(48.dp) draws at 48dp even with the default 32dp.
 */
@Composable
fun PillarIcon.Icon(
    modifier: Modifier = Modifier,
    size: Dp = 32.dp
) {
    val painter: Painter = when(this) {
        PillarIcon.ACTIVITY -> painterResource(R.drawable.icons8_activities_64)
        PillarIcon.ALPS -> painterResource(R.drawable.icons8_alps_64)
        PillarIcon.AUTUMN -> painterResource(R.drawable.icons8_autumn_64)
        PillarIcon.BARBELL -> painterResource(R.drawable.icons8_barbell_64)
        PillarIcon.BASKETBALL -> painterResource(R.drawable.icons8_basketball_64)
        PillarIcon.BLUEBERRY -> painterResource(R.drawable.icons8_blueberry_64)
        PillarIcon.BROCCOLI -> painterResource(R.drawable.icons8_broccoli_64)
        PillarIcon.CLOUD -> painterResource(R.drawable.icons8_cloud_64)
        PillarIcon.FITNESS -> painterResource(R.drawable.icons8_fitness_64)
        PillarIcon.FOCUS -> painterResource(R.drawable.icons8_focus_64)
        PillarIcon.FOREST -> painterResource(R.drawable.icons8_forest_64)
        PillarIcon.GREEN_TEA -> painterResource(R.drawable.icons8_green_tea_64)
        PillarIcon.HAMBURGER -> painterResource(R.drawable.icons8_hamburger_64)
        PillarIcon.HAPPY -> painterResource(R.drawable.icons8_happy_64)
        PillarIcon.SUN -> painterResource(R.drawable.icons8_sun_64)
        PillarIcon.TENNIS_BALL -> painterResource(R.drawable.icons8_tennis_ball_64)
        PillarIcon.WATERMELON -> painterResource(R.drawable.icons8_watermelon_64)
        // WATER_BOTTLE and WATER point at two different drawables.
        PillarIcon.WATER_BOTTLE -> painterResource(R.drawable.icons8_water_64_bottle)
        PillarIcon.WATER -> painterResource(R.drawable.icons8_water_64)
    }

    // A null contentDescription makes accessibility services skip the image, so any label has to
    // come from nearby content.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier.size(size)
    )
}
