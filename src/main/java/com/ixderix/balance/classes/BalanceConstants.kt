/*
 * Holds one compile-time numeric constant, HIGH_AVERAGE, shared across the app.
 */
package com.ixderix.balance.classes

object BalanceConstants {
    const val HIGH_AVERAGE = 8.0
}
