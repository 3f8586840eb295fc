package com.leaf.game.edh.ui.book

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.ext.roundCard
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.XLaunchInit
import com.leaf.game.edh.view.VStack

@Composable
fun BookSampleScreen(
    invoke: BookSampleInvoke? = null
) {
	// Without an app context the view model is created directly instead of through the store owner
	val vm: BookSampleVm = if (ComposeLibApp.context.get() == null) BookSampleVm::class.java.newInstance() else viewModel()
	val context = LocalContext.current
	if (invoke != null) {
		// Assigned on every composition, before the init call below, so initData sees the
		// requested id; without an invoke the view model keeps its own.
		vm.pointId = invoke.pointId
	}
	XLaunchInit { vm.initData() }
	// The state holder is remembered once; the details read point.value, so they recompose whenever
	// the view model replaces the point.
	val point = remember { vm.point }
	HomeLayout{
		15.vSpacer()

		VStack(mdf.roundCard()){
			BookSampleScreen3_1(point)(this)
		}
		30.vSpacer()
		btnMain("立即预约采样", height = 45, fontWeight = FontWeight.SemiBold, modifier = BookSampleScreen3_2, onClick = BookSampleScreen3_3(context, point, vm))
		5.vSpacer()
		btnMain("取消", height = 45, fontWeight = FontWeight.SemiBold, color = "#FF434A50".xComposeColor, modifier = { it }){ }

	}
}

@Preview @Composable
fun BookSampleScreenPreview() {
	BookSampleScreen()
}
