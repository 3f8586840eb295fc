/*
 * Renders the add-or-edit address form, with every field bound to the single AddressBean held in
 * vm.item. An input event never edits the bean in place; it writes a copied bean back to vm.item,
 * and that change triggers recomposition. The region text opens the city picker, which updates
 * both vm.cityAreaList and the bean's region. The save button's handler comes from
 * AddrAddScreenConfirm(vm), and AddrBorderWrapView gives each field the same bordered frame.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.view.btnMain
import com.leaf.composelib.view.menuItem
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.AddressBean
import com.leaf.game.edh.data.displayRegion
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.cityPicker.showCityPicker
import com.leaf.game.edh.view.xInputBorder

/**
 * 新增/编辑地址页：回显、表单输入、城市区域选择与默认地址切换。
 */
@Composable
fun AddrAddScreen(invoke: AddrAddInvoke? = null) {
    // ComposeLibApp 未持有 Context 时直接实例化 ViewModel
    val vm = ComposeLibApp.context.get()?.let { viewModel<AddrVm>() } ?: AddrVm::class.java.newInstance()

    // Only a non-null invoke seeds the form. A null data value starts it from an empty
    // AddressBean, and a null invoke, as in the preview, leaves vm.item as it is.
    if (invoke != null) {
        vm.item.value = invoke.data ?: AddressBean()
    }

    // remember keeps the state object vm.item itself, so reading item through the delegate
    // subscribes this screen to every later replacement of vm.item.value.
    val item by remember { vm.item }
    val context = LocalContext.current

    // Only isEdit == true picks the edit title, so a null invoke or false shows the add title.
    HomeLayout(
        title = if (invoke?.isEdit == true) "编辑地址" else "添加新地址",
    ) {
        15.vSpacer()
        Column(
            modifier = mdf
                .fillMaxWidth()
                .padding(horizontal = 15.hsp)
                .background(Color.White, AppStyle.roundR16)
                .padding(horizontal = 15.hsp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            22.vSpacer()
            AddrBorderWrapView {
                // A null name shows as empty text, and each keystroke replaces vm.item with a copy
                // carrying the new name. The phone and detail fields below follow the same
                // pattern.
                BasicTextField(
                    value = item.name ?: "",
                    onValueChange = { vm.item.value = item.copy(name = it) }
                )
            }
            12.vSpacer()
            AddrBorderWrapView {
                BasicTextField(
                    value = item.phone ?: "",
                    onValueChange = { vm.item.value = item.copy(phone = it) }
                )
            }
            12.vSpacer()
            // The delegate reads and writes vm.cityAreaList, so the list is passed to
            // showCityPicker and the list it returns is stored on the ViewModel.
            var cityAreaList by remember { vm.cityAreaList }
            AddrBorderWrapView {
                Text(
                    text = item.displayRegion(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The callback stores both the returned list and the chosen area,
                            // which becomes the bean's region shown through displayRegion.
                            showCityPicker(context, cityAreaList) { list, area ->
                                cityAreaList = list
                                vm.item.value = item.copy(region = area)
                            }
                        }
                )
            }
            12.vSpacer()
            AddrBorderWrapView {
                BasicTextField(
                    value = item.detail ?: "",
                    onValueChange = { vm.item.value = item.copy(detail = it) }
                )
            }
            12.vSpacer()

            // isDefault is kept as a string: "1" shows the switch on, and any other value, null
            // included, shows it off. Toggling writes "1" or "0".
            menuItem(
                title = "设为默认地址",
                titleColor = AppStyle.black4Text,
                titleWeight = FontWeight.SemiBold,
                height = 45,
                rightContent = {
                    Switch(
                        checked = item.isDefault == "1",
                        onCheckedChange = { vm.item.value = item.copy(isDefault = if (it) "1" else "0") }
                    )
                },
            )
            30.vSpacer()
            // AddrAddScreenConfirm(vm) is evaluated during composition, and its result is used as
            // the click handler.
            btnMain(
                "保存",
                height = 45,
                fontSize = 15,
                fontWeight = FontWeight.SemiBold,
                modifier = { it.fillMaxWidth() },
                onClick = AddrAddScreenConfirm(vm)
            )
            27.vSpacer()
        }
    }
}

/**
 * Wraps content in a full-width box with the address input border colour and an 8 radius, aligned
 * to the top start.
 */
@Composable
fun AddrBorderWrapView(content: @Composable () -> Unit) {
    Box(
        modifier = mdf
            .fillMaxWidth()
            .xInputBorder(AppStyle.colorAddrInputBorder, radius = 8.hsp),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}

/**
 * The preview passes no invoke, so vm.item is not seeded and the add title is shown.
 */
@Preview
@Composable
fun AddrAddScreenViewPreview() {
    AddrAddScreen()
}
