/*
 * Describes a user's pillar and how it looks; defaults on every field give it a no-argument
 * constructor.
 */
package com.ixderix.balance.pillar.data.model

import com.ixderix.balance.pillar.presentation.components.icons.PillarIcon
import com.ixderix.balance.ui.theme.PastelColor

data class PillarData(
    val id: String = "",
    val userId: String = "",
    val pastelColor: PastelColor = PastelColor.BLUE,
    val pillarIcon: PillarIcon = PillarIcon.SUN,
    val name: String = ""
)
