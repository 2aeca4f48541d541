/*
 * Supplies the guest button's content, a Text that shows the continue-as-guest string in the
 * palette's onGray colour.
 */
package com.ixderix.balance.auth.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource
import com.ixderix.balance.R
import com.ixderix.balance.ui.theme.LocalColorPalette

internal object GuestButtonLabel : Function3<RowScope, Composer, Int, Unit> {
    // "Continue as guest" label, called below through the ComposableLambda it compiles to
    private val label: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.continue_as_guest),
            color = LocalColorPalette.current.onGray
        )
    }

    override fun invoke(textButton: RowScope, composer: Composer, changed: Int) {
        // The label is drawn when the masked change flags differ from 16 or the composer is not
        // skipping.
        if (changed and 0x51 != 16 || !composer.skipping) {
            (label as ComposableLambda).invoke(textButton, composer, changed)
        } else {
            // Otherwise the group is skipped, and the earlier composition of the label stays in
            // place.
            composer.skipToGroupEnd()
        }
    }
}
