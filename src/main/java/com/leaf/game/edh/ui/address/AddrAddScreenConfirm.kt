/*
 * As a () -> Unit it can be used as a click callback; vm.isAdd selects the add or edit path.
 */
package com.leaf.game.edh.ui.address

import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.send

/**
 * 地址新增或编辑的确定操作，成功后返回上一页
 * */
class AddrAddScreenConfirm(
  private val vm: AddrVm
) : (() -> Unit) {
  override fun invoke() {
    if (vm.isAdd) vm.add { NaviState.back.send() }
    else vm.edit { NaviState.back.send() }
  }
}
