/*
 * Lets the user choose a province, city and district and shows the choice in a form row.
 * MyCityPicker keeps the latest pick in local state and passes it back to showCityPicker, so the
 * picker reopens on that choice. The caller gets each new pick to store.
 */
package com.leaf.game.edh.other.cityPicker

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.showBottomComposeAlert
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle

/**
 * Opens the region picker as a bottom alert, starting from list (empty: from the province level).
 * onPicked gets the chosen [province, city, district] and their labels joined by ",", the form
 * AddressBean.region keeps.
 */
fun showCityPicker(context: Context, list: List<CityBean>, onPicked: (List<CityBean>, String) -> Unit) {
    // dismiss is handed to the picker view so that it can close the alert itself.
    context.showBottomComposeAlert { dismiss ->
        AlertCityPickerView(list, dismissBloc = dismiss) { picked ->
            onPicked(picked, picked.joinToString(",") { it.label })
        }
    }
}

/**
 * The region row's value: the picked labels, else the stored region ("A,B,C"), else "请选择";
 * a tap opens the picker and hands the new choice to onPicked.
 */
@Composable
fun MyCityPicker(context: Context, region: String?, onPicked: (List<CityBean>) -> Unit) {
    // Empty when the row first composes, so the stored region shows until the user picks.
    val picked = remember { mutableStateOf(listOf<CityBean>()) }
    Row(
        mdf.xNoRippleClickable {
            // The joined label string is ignored here; only the list is kept and passed on.
            showCityPicker(context, picked.value) { list, _ ->
                picked.value = list
                onPicked(list)
            }
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Drives both the placeholder text and its grey colour.
        val isEmpty = picked.value.isEmpty() && region.xTextEmpty
        MyCustomText(
            when {
                // A fresh pick wins over region, so a new choice shows before the caller saves it.
                // Otherwise a region of "A,B,C" shows as "A B C".
                picked.value.isNotEmpty() -> picked.value.joinToString(" ") { it.label }
                isEmpty -> "请选择"
                else -> region.orEmpty().split(",").joinToString(" ")
            },
            color = if (isEmpty) AppStyle.gray3Text else AppStyle.black4Text,
        )
        11.hSpacer()
        MyResourceImage(R.mipmap.ic_dropdown_area, mdf = { mdf.size(10.hsp) })
    }
}
