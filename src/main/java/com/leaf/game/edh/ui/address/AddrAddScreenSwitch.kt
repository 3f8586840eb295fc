/*
 * Renders a default-address toggle: the switch starts from the bean's isDefault value, converted
 * by toInt and getXSwitchValue, and each toggle writes "1" or "0" back to the bean through
 * vm.input.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.leaf.composelib.view.JCSwitch
import com.leaf.game.edh.base.getXSwitchValue
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.AddressBean

@Composable
fun AddrAddScreenSwitch(
  vm: AddrVm,
  item: MutableState<AddressBean>
) {
  // 仅在首次组合时读取初始的默认地址状态
  val isDefault = remember { item.value.isDefault?.toInt().getXSwitchValue() }
  JCSwitch(
    enabledColors = AppStyle.buttonPrimaryColors,
    disabledColor = AppStyle.colorSwitchNormal,
    isChecked = isDefault
  ) { checked ->
    vm.input { bean -> bean.isDefault = if (checked) "1" else "0" }
  }
}
