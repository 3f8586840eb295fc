/*
 * When invoked, shows a bottom compose alert on the given context whose content is one fixed text
 * line.
 */
package com.leaf.game.edh.ui.login

import android.content.Context
import androidx.compose.material.Text
import com.leaf.composelib.ext.showBottomComposeAlert

class ShowAlertOne(private val context: Context) : () -> Unit {
    override fun invoke() {
        context.showBottomComposeAlert {
            Text("1312313")
        }
    }
}
