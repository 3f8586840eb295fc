/*
 * Shows a status label in its detect color, a 5-unit gap, then the status's next icon at 10 units
 * square.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.data.ui.OrgCheckStatusEn

@Composable
fun RowScope.StatusTitleIconRow(status: OrgCheckStatusEn) {
    MyCustomText(status.title, 12, color = status.detectColor)
    hSpacer(5)

    // The icon size comes from StatusIconSizeModifier.
    MyResourceImage(status.nextIcon, modifier = { StatusIconSizeModifier(it) })
}
