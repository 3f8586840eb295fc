/*
 * Opens a bottom alert with customer-service contact details when invoked. The class is itself a
 * no-argument function value, so callers can pass it wherever a plain click action is expected.
 */
package com.leaf.game.edh.ui.order

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color

import com.leaf.composelib.ext.hdp
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdp
import com.leaf.composelib.ext.showBottomComposeAlert
import com.leaf.composelib.view.EText
import com.leaf.composelib.view.HSpacer

class OrderDetailAlertAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // The lambda builds the alert's content: a 120-unit-high white box with rounded corners
        // holds a title and a phone line, centred horizontally.
        context.showBottomComposeAlert {
            Column(Modifier
                .height(120.hsp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.hsp))
                .background(Color.White)
                .padding(16.mdp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only the title gets the teal colour; the number line below keeps EText's default
                // colour.
                EText(value = "客服电话", color = Color(0xFF09666D))
                HSpacer(h = 12.hdp)
                EText(value = "400 000 0000 (9:00-17:00)")
            }
        }
    }
}
