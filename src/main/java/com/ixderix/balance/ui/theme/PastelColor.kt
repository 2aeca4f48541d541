package com.ixderix.balance.ui.theme

/**
 * There is one entry per pastel field, but ORANGE comes before YELLOW here.
 */
enum class PastelColor {
    RED,
    ORANGE,
    YELLOW,
    GREEN,
    LIGHT_BLUE,
    BLUE,
    PURPLE,
    PINK
}
