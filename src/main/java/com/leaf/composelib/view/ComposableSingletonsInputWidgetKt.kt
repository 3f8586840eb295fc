/*
 * Stores two composable lambdas for input samples. The first draws a small magenta square. The
 * second stacks two MyInput fields in a column with a 20 vsp gap between them, and passes the
 * square as the first field's trailing content. Both fields discard every value change.
 */
package com.leaf.composelib.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer

object ComposableSingletonsInputWidgetKt {
  /**
   * The lambda takes a content parameter but never calls it, so the slot always shows only the
   * fixed 15.hsp magenta square.
   */
  internal val lambda_1: @Composable (() -> Unit) -> Unit = {
    Box(mdf.size(15.hsp).background(Color.Magenta))
  }
  
  /**
   * The first input allows up to five lines with a trailing icon; the second sets maxLength to 0
   * and a 200.hsp width.
   */
  internal val lambda_2: @Composable ColumnScope.() -> Unit = {
    MyInput(text = "hsssffssfsfsffsfssf",
            maxLines = 5,
            singleLine = false,
            imeType = MImeTypeEn.Done,
            trailing = lambda_1,
            onValueChange = {
            
            })
  
    20.vSpacer()
    MyInput(hint = "请填写收货人", onValueChange = { }, maxLength = 0, modifier = {
      mdf.width(200.hsp)
    })
  }
}
