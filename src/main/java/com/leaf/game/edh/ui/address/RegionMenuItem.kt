/*
 * Draws the region row of the address form: a titled menu item whose right side shows the area
 * text and a dropdown icon. Tapping that right side runs AddrCityPickerOpener, which is given the
 * context and the shared addrList state. The text prefers the city list in addrList, then the
 * region stored in item, then a prompt. Both states are only read here, so the row updates when
 * either changes.
 */
package com.leaf.game.edh.ui.address

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.menuItem
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.AddressBean
import com.leaf.game.edh.data.displayRegion
import com.leaf.game.edh.other.cityPicker.CityBean

@Composable
internal fun RegionMenuItem(
    context: Context,
    addrList: MutableState<List<CityBean>>,
    item: MutableState<AddressBean>,
) {
    // The picker click is attached to the right-side Row, not passed to menuItem as a row-wide
    // handler.
    menuItem(
        title = "所在地区",
        titleColor = AppStyle.black4Text,
        titleWeight = FontWeight.SemiBold,
        height = 45,
        horizontalPadding = 20,
        rightContent = {
            Row(
                mdf.xNoRippleClickable(onClick = AddrCityPickerOpener(context, addrList)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Dark text whenever either source has a value. Gray is used only when addrList
                // and the stored region are both empty, which is exactly when the prompt text is
                // shown below.
                val itemColor = if (addrList.value.isNotEmpty() || item.value.region.xTextEmpty.not()) {
                    AppStyle.black4Text
                } else {
                    AppStyle.gray3Text
                }
                // Freshly picked cities take precedence over the stored region
                val itemText = if (addrList.value.isEmpty()) {
                    // With no picked cities, an empty stored region shows the prompt. Otherwise
                    // displayRegion formats the stored region.
                    val hintText = if (item.value.region.xTextEmpty) {
                        "请选择"
                    } else {
                        item.value.displayRegion()
                    }
                    hintText
                } else {
                    // Picked city labels are joined by single spaces, so labels "A", "B" and "C"
                    // show as "A B C".
                    addrList.value.joinToString(" ") { it.label }
                }
                MyCustomText(
                    itemText,
                    color = itemColor,
                )
                11.hSpacer()
                MyResourceImage(
                    R.mipmap.ic_dropdown_area,
                    mdf = { mdf.size(10.hsp) },
                )
            }
        }
    )

}
