package com.ixderix.balance.pillar.presentation.components.icons

/**
 * Each entry needs a branch in Icon's when, or compilation fails.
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
