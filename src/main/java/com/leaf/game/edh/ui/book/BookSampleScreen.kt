package com.leaf.game.edh.ui.book

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.MyBlackText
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
	// The state holder is remembered once; reading it through "by" recomposes this screen whenever
	// the view model replaces the point.
	val point by remember { vm.point }
	HomeLayout{
		15.vSpacer()

		VStack(mdf.roundCard()){
			// The shift applies only when drawing, so the box keeps its measured size and layout
			// position.
			Box(mdf.fillMaxSize().graphicsLayer { translationX = 34.hsp.toPx() }) {
				point.linkman.MyBlackText(maxLines = 4)
			}
		}
		30.vSpacer()
		"立即预约采样".btnMain(height = 45, fontWeight = FontWeight.SemiBold, modifier = { it }){ sampleConfirm(context, point, vm) }
		5.vSpacer()
		"取消".btnMain(height = 45, fontWeight = FontWeight.SemiBold, color = "#FF434A50".xComposeColor, modifier = { it }){ }

	}
}

@Preview @Composable
fun BookSampleScreenPreview() {
	BookSampleScreen()
}
