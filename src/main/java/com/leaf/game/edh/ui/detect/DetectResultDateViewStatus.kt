/*
 * Lays out a detection status as an icon above a small label inside a column, taking the icon and
 * text color from the status value.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.data.ui.OrgCheckStatusEn

@Composable
fun ColumnScope.DetectResultDateViewStatus(
    status:OrgCheckStatusEn,
    statusTitle:String,
) {
    MyResourceImage(
        status.detectIcon,
        modifier = { DetectResultDateViewIconSize(it) }
    )
    4.vSpacer()
    // NotCheck always shows the enum's own title; any other status shows the caller's statusTitle.
    MyCustomText(
        if (status == OrgCheckStatusEn.NotCheck) status.title else statusTitle,
        color = status.textColor,
        size = 12
    )
}
