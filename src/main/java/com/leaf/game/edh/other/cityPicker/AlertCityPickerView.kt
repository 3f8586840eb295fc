/*
 * Shows a city picker dialog that drills down from province to city to district, with its state
 * held in AlertCityPickerVm. The tab row shows the levels chosen so far, and the list below shows
 * the options at the current level. Tapping a tab or an option only passes the index or item to
 * the view model, which updates both lists. Choosing a district closes the dialog and reports the
 * tab list through onConfirm.
 */
package com.leaf.game.edh.other.cityPicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyList
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.ext.alertShape
import com.leaf.game.edh.other.AlertPreviewLayout
import com.leaf.game.edh.other.XLaunchInit
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.MyLineH
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.ZStack
import com.leaf.game.edh.view.buttonDialogClose

@Composable
fun AlertCityPickerView(
    list: List<CityBean> = emptyList(),
    dismissBloc: () -> Unit = {},
    onConfirm: (List<CityBean>) -> Unit = {},
) {
    // viewModel() scopes the view model to the current ViewModelStoreOwner, so its lists outlive
    // recomposition of this dialog.
    val vm: AlertCityPickerVm = viewModel()
    // The view model exposes State objects, and remember keeps the same reference. Reading through
    // the delegate recomposes the list whenever the view model writes a new value.
    val selectCityList by remember { vm.cityChooseList }
    val tabList by remember { vm.tabList }

    // Without a preset list, load the initial data; otherwise restore the given selection
    XLaunchInit(false) {
        if (list.isEmpty()) {
            vm.initData()
        } else {
            vm.initList(list)
        }
    }


    // The dialog has a fixed height of 610.vsp, so a long option list scrolls inside MyList rather
    // than growing the dialog.
    Column(
        modifier = mdf
            .fillMaxWidth()
            .alertShape()
            .height(610.vsp),
    ) {
        20.vSpacer()
        HStack {
            30.hSpacer()
            MyBlackText("请选择城市", maxLines = 1, fontWeight = FontWeight.SemiBold)
            Spacer(mdf.weight(1f))
            buttonDialogClose(22) {
                dismissBloc()
            }
            23.hSpacer()
        }
        24.vSpacer()
        Row(
            modifier = mdf.padding(start = 30.hsp),
        ) {
            // Only the last tab counts as the current level. It gets the primary colour and the
            // underline bar, and earlier tabs are dimmed to 80% alpha. For example, with three
            // tabs, index 2 is highlighted.
            tabList.forEachIndexed { index, item ->
                val isLastItem = index == tabList.lastIndex
                val titleColor =
                    if (isLastItem) AppStyle.primaryColor else AppStyle.black4Text.copy(alpha = 0.8f)
                VStack(
                    modifier = mdf
                        .height(32.vsp)
                        .xNoRippleClickable {
                            // The tab's index goes to the view model, which decides how to rewind
                            // the selection to that level.
                            vm.chooseTab(index)
                        },
                ) {
                    MyCustomText(
                        item.label,
                        color = titleColor
                    )
                    Spacer(mdf.weight(1f))
                    if (isLastItem) {
                        Spacer(
                            modifier = mdf
                                .width(30.hsp)
                                .height(3.vsp)
                                .background(
                                    color = AppStyle.primaryColor,
                                    RoundedCornerShape(13.hsp)
                                )
                        )
                    }
                }
                20.hSpacer()
            }
        }
        MyLineH()
        2.vSpacer()
        MyList(
            selectCityList,
        ) { item, index ->
            CityPickerItemView(
                title = item.label,
                onClick = {
                    when (item.type) {
                        CityType.Province -> {
                            vm.chooseProvince(item)
                        }

                        CityType.City -> {
                            vm.chooseCity(item)
                        }

                        CityType.District -> {
                            vm.chooseDistrict(item)
                            // The dialog is dismissed before the result is reported. tabList is a
                            // delegated State read, so its value is taken here, after
                            // chooseDistrict has run, and not from the last composition.
                            dismissBloc()
                            onConfirm(tabList)
                        }
                        else -> {}
                    }
                })
        }
    }
}

@Composable
fun CityPickerItemView(
    title: String = "",
    onClick: () -> Unit
) {
    // Both padding calls apply in turn: first a start inset, then 12.vsp above and below. The
    // click area therefore covers the full row width minus the start inset.
    ZStack(
        modifier = mdf
            .fillMaxWidth()
            .padding(start = 30.vsp)
            .padding(vertical = 12.vsp)
            .xNoRippleClickable {
                onClick()
            },
    ) {
        // Titles wrap to at most two lines.
        MyBlackText(title, maxLines = 2, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
@Preview
fun AlertCityPickerViewPreview() {
    AlertPreviewLayout {
        // With no arguments, the list is empty, so the preview takes the initData path.
        AlertCityPickerView()
    }
}
