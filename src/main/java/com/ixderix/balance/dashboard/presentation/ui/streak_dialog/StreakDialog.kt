/*
 * Shows one of three alert dialogs picked by the streak action, or no dialog when the action is
 * null. Each dialog has a title, body text and one confirm button, all read from string resources.
 * Both the confirm button and a dismiss request call the same onDismiss, so the caller decides how
 * the action is cleared.
 */
package com.ixderix.balance.dashboard.presentation.ui.streak_dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.ixderix.balance.R
import com.ixderix.balance.app.presentation.AppButton
import com.ixderix.balance.streaks.data.model.StreakDialogAction

@Composable
fun StreakDialog(
    action: StreakDialogAction?,
    onDismiss: () -> Unit
) {
    // Each dialog stays on screen only while the action is unchanged; if the caller sets it to
    // null in onDismiss, the null branch removes the dialog.
    when (action) {
        StreakDialogAction.INCREASED -> AlertDialog(
            title = {
                Text(text = stringResource(R.string.nice_work))
            },
            text = {
                Text(text = stringResource(R.string.your_streak_has_increased))
            },
            onDismissRequest = onDismiss,
            confirmButton = {
                AppButton(
                    onClick = onDismiss,
                    text = stringResource(R.string.great)
                )
            }
        )

        StreakDialogAction.RESET -> AlertDialog(
            title = {
                Text(text = stringResource(R.string.your_streak_has_broken))
            },
            text = {
                Text(text = stringResource(R.string.oh_no_you_lost_your_current_streak))
            },
            onDismissRequest = onDismiss,
            confirmButton = {
                AppButton(
                    onClick = onDismiss,
                    text = stringResource(R.string.i_ll_try_better_next_time)
                )
            }
        )

        // The info body joins two string resources with a blank line between them, so both
        // paragraphs appear in a single Text.
        StreakDialogAction.INFO -> AlertDialog(
            title = {
                Text(text = stringResource(R.string.what_are_streaks))
            },
            text = {
                Text(
                    text = stringResource(R.string.streak_exp) +
                            "\n\n" +
                            stringResource(R.string.if_you_ll_not_lit_any_of_them_your_streak_will_be_reset)
                )
            },
            onDismissRequest = onDismiss,
            confirmButton = {
                AppButton(
                    onClick = onDismiss,
                    text = stringResource(R.string.okay)
                )
            }
        )

        // A null action draws nothing, so no dialog shows until the caller supplies an action.
        null -> {}
    }
}
