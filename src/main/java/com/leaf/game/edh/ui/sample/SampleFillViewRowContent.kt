/*
 * Draws the tappable region selector as one Row holding a text and a dropdown icon. A tap anywhere
 * on the row goes to a CityPickerAlertAction built from the same context and addrList. The text
 * prefers the cities picked into addrList, then the region already stored in item, and otherwise
 * shows a gray placeholder.
 */
package com.leaf.game.edh.ui.sample

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment

import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.AddressBean
import com.leaf.game.edh.data.displayRegion
import com.leaf.game.edh.other.cityPicker.CityBean

internal class SampleFillViewRowContent(
    private val context: Context,
    private val addrList: MutableState<List<CityBean>>,
    private val item: MutableState<AddressBean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The whole row, text and arrow, takes taps through CityPickerAlertAction without a
        // ripple.
        Row(
            modifier = mdf.xNoRippleClickable(onClick = CityPickerAlertAction(context, addrList)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Reading addrList.value during composition makes the row redraw whenever a new city
            // list is stored in that state.
            val regions = addrList.value
            MyCustomText(
                text = if (regions.isEmpty()) {
                    if (item.value.region.xTextEmpty) {
                        "请选择所在地区"
                    } else {
                        item.value.displayRegion()
                    }
                } else {
                    regions.map { it.label }.joinToString(" ")
                },
                textColor = if (regions.isEmpty() && item.value.region.xTextEmpty) {
                    AppStyle.gray3Text
                } else {
                    AppStyle.black4Text
                }
            )
            11.hSpacer()
            MyResourceImage(R.mipmap.ic_dropdown_area, modifier = com.leaf.game.edh.ui.sample.SampleFillViewIconModifier())
        }
    }
}
