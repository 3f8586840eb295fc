/*
 * Renders a dialog sheet that lists SamplingPointBean entries around the device, with a search
 * field, paging and a close button. The latitude and longitude flows from appViewModel and the
 * view model's searchText each reset pointPage to 1 and call search with the position held in pos.
 * Latitude and longitude update only their own axis of pos. While pointHasMore is true, the list
 * footer runs LoadMoreAction with the shared posState. Tapping a row hands its bean to onChoose
 * and then calls dismissBloc; AddressHosItemView draws each row.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyInput
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.xGradientBackground
import com.leaf.game.edh.data.other.SamplingPointBean
import com.leaf.game.edh.ext.alertShape
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.XLaunchInit
import com.leaf.game.edh.other.map.MLatLng
import com.leaf.game.edh.other.xShadowWhiteCard
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.ZStack
import com.leaf.mxbaselib.ext.xDecimalFmt
import com.leaf.mxbaselib.ext.xsVal
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Every parameter has a default, so the preview can call this with no arguments. onChoose and
 * dismissBloc do nothing unless the caller supplies them.
 */
@Composable
fun AlertAddressChooseMapView(
    vm: SamplingPointVm? = null,
    onChoose: (SamplingPointBean) -> Unit = {},
    dismissBloc: () -> Unit = {}
) {
    // Without an app context (e.g. in previews) the view model is created directly
    val vm = vm ?: if (ComposeLibApp.context.get() == null) {
        // Reflective construction needs a public no-argument constructor. An instance made this
        // way is not kept in any ViewModelStore, so no lifecycle owner clears it.
        SamplingPointVm::class.java.newInstance()
    } else {
        viewModel<SamplingPointVm>()
    }
    // Starts at 0.0, 0.0 and each axis is replaced on its own, so until both flows have emitted,
    // requests carry one real coordinate and one zero.
    val posState = remember {
        mutableStateOf(
            MLatLng(
                0.0, 0.0
            )
        )
    }
    // pos and posState are the same state object. The footer's LaunchedEffect keys on pos, while
    // LoadMoreAction receives posState itself, so both see the latest coordinates.
    var pos by posState
    LaunchedEffect(Unit) {
        appViewModel.latitude.collectLatest {
            // The request runs in the view model's scope, so collectLatest cancelling this block on the next
            // latitude does not cancel a request already started; each reading fires its own
            // fetch.
            vm.viewModelScope.launch {
                // Setting the page back to 1 before searching means a new reading restarts the
                // results even if earlier scrolling had advanced the page.
                vm.pointPage.value = 1
                // Only latitude is replaced. For example, pos (0.0, 121.5) becomes (31.2, 121.5)
                // when latitude 31.2 arrives.
                pos = pos.copy(latitude = it)
                vm.search(pos)
            }
        }
    }
    XLaunchInit {
        // Longitude follows the same reset-and-search path as latitude, replacing only the
        // longitude component of pos.
        appViewModel.longitude.collectLatest {
            vm.viewModelScope.launch {
                vm.pointPage.value = 1
                pos = pos.copy(longitude = it)
                vm.search(pos)
            }
        }
    }
    XLaunchInit(false) {
        // A change to the search text keeps pos as it is and only resets the page, so the new
        // query runs against the last known coordinates.
        vm.searchText.collectLatest {
            vm.viewModelScope.launch {
                vm.pointPage.value = 1
                vm.search(pos)
            }
        }
    }
    val context = LocalContext.current
    val list = remember {
        vm.pointList
    }
    // hasMore is delegated from the view model's pointHasMore, so the footer item appears or
    // disappears whenever that value changes.
    val hasMore by remember {
        vm.pointHasMore
    }
    // The sheet's height is capped at 560 vsp. The outer background uses the last gradient colour,
    // so the area below the gradient band continues its final shade.
    ZStack(
        modifier = mdf.fillMaxWidth()
            .alertShape(false)
            .background(color = AppStyle.windowTopGradients.last())
            .heightIn(max = 560.vsp)
    ) {
        // Declared first in the ZStack, this 232 vsp gradient band sits behind all the content
        // that follows.
        ZStack(
            modifier = mdf.fillMaxWidth().height(232.vsp)
                .xGradientBackground(AppStyle.windowTopGradients, 270f, 0.hsp, false)
        ) {}
        VStack(modifier = mdf.fillMaxWidth()) {
            ZStack(mdf.fillMaxWidth()) {
                VStack(
                    modifier = mdf.padding(horizontal = 24.hsp)
                        .padding(top = 57.vsp)
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                ) {
                    MyBlackText(
                        text = "选择医院",
                        fontSize = 24,
                        fontWeight = FontWeight.SemiBold,
                        modifier = mdf.padding(start = 22.hsp)
                    )

                    ZStack(modifier = mdf.padding(top = 24.vsp)
                        .fillMaxWidth()
                        .height(52.vsp)) {
                        HStack(
                            modifier = mdf.padding(start = 14.hsp)
                                .background(color = "#FFF4F4F4".xComposeColor, shape = RoundedCornerShape(12.hsp))
                                .fillMaxHeight()
                                .padding(horizontal = 16.hsp)
                        ) {
                            MyResourceImage(
                                id = R.mipmap.ic_search_add,
                                modifier = { mdf.width(24.hsp) }
                            )
                            MyInput(
                                value = vm.searchText.collectAsState().value,
                                onValueChange = {
                                    vm.searchText.value = it
                                },
                                modifier = {
                                    mdf.padding(start = 12.hsp)
                                        .weight(1f)
                                },
                                fontSize = 16,
                                hint = "搜索医院",
                                maxLines = 1,
                            )
                        }
                    }

                    ZStack(
                        mdf.padding(
                            horizontal = 16.hsp
                        ).padding(top = 18.vsp)
                            .heightIn(min = 100.vsp)
                            .weight(1f)
                            .fillMaxWidth()
                    ) {
                        // The placeholder waits until isApiLoaded returns true, so an empty list
                        // before the first response does not show it.
                        if (vm.isApiLoaded() && list.isEmpty()) {
                            AppEmpty()
                        }
                        LazyColumn {
                            items(list.size) {
                                // getOrNull returns null if the list shrank after its size was
                                // read. That index then composes nothing, including no spacer.
                                val item = list.getOrNull(it)
                                item?.let {
                                    // onChoose runs before dismissBloc, so the caller receives the
                                    // bean before the sheet is closed.
                                    AddressHosItemView(item, onClick = {
                                        onChoose(item)
                                        dismissBloc()
                                    })
                                    vSpacer(18)
                                }
                            }
                            if (hasMore) {
                                item {
                                    vSpacer(6)
                                    AppLoadMoreTip("正在努力搜索更多")
                                    vSpacer(16)
                                    // The footer is only composed once the list is scrolled to its
                                    // end, so reaching it loads the next page.
                                    LaunchedEffect(pos) {
                                        LoadMoreAction(vm, posState)()
                                    }
                                }
                            }
                        }

                    }

                    ZStack(
                        modifier = mdf
                            .heightIn(min = 120.vsp).fillMaxWidth()
                            .weight(1f)
                    ) {
                        if (vm.isApiLoaded() && list.isEmpty()) {
                            AppEmpty()
                        }
                    }
                }

                // This circle overlays the top-left corner of the header ZStack. Because clickable
                // comes after the padding, only the 32 hsp circle responds to taps, not the padded
                // margin.
                HStack(
                    modifier = mdf
                        .align(Alignment.TopStart)
                        .padding(top = 16.vsp, start = 28.hsp)
                        .xNoRippleClickable(onClick = {
                            dismissBloc()
                        })
                        .size(32.hsp)
                        .background(color = "#FFF6F0E7".xComposeColor, shape = CircleShape)
                ) {
                    MyResourceImage(
                        id = R.mipmap.ic_close1,
                        modifier = { mdf.fillMaxSize() }
                    )
                }
            }
        }
        // Declared last in the outer ZStack, this 66 vsp rounded strip is drawn above the list and
        // pinned to the bottom edge.
        HStack(
            modifier = mdf.padding(horizontal = 20.hsp)
                .background(
                    color = "#FFF6F0E7".xComposeColor,
                    shape = RoundedCornerShape(22.hsp)
                )
                .fillMaxWidth()
                .height(66.vsp)
                .padding(horizontal = 22.hsp)
                .align(Alignment.BottomCenter)
        ) {

        }
    }
}

/**
 * The defaults let the row compose with an empty SamplingPointBean. The whole card, padding
 * included, passes bean to onClick when tapped.
 */
@Composable
fun AddressHosItemView(
    bean: SamplingPointBean = SamplingPointBean(),
    onClick: (SamplingPointBean) -> Unit = {}
) {
    Column(
        modifier = mdf.xShadowWhiteCard().fillMaxWidth()
            .xNoRippleClickable {
                onClick(bean)
            }
            .padding(
                start = 22.hsp,
                end = 18.hsp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        vSpacer(15)
        HStack {
            MyResourceImage(id = R.mipmap.ic_addr_hos_tag, modifier = AddressHosItemViewIconModifier)
            hSpacer(12)
            MyBlackText(
                text = bean.clinicName,
                fontSize = 16,
                maxLines = 4,
                fontWeight = FontWeight.SemiBold,
            )
        }
        // The second line joins the distance, formatted with xDecimalFmt(2), the literal "km| "
        // and the address read through xsVal. It is drawn at 0.6 alpha.
        MyBlackText(
            text = bean.distance.xDecimalFmt(2) + "km| " + bean.address.xsVal,
            fontSize = 16,
            maxLines = 4,
            alpha = 0.6f
        )
        vSpacer(19)
    }
}

@Composable
@Preview(showBackground = true)
fun AlertAddressChooseMap1ViewPreview() {
    // HomeLayout wraps the sheet so the preview renders it inside the app's home frame.
    HomeLayout {
        AlertAddressChooseMapView()
    }
}
