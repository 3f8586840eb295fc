/*
 * Shows a dialog for picking one member from a grid whose entries come from PeopleSetChooseVm. It
 * also draws one grid tile and provides a preview. The dialog reads the list from the view model
 * and passes that same list to the grid, the confirm button, the bottom box and the next-step
 * text, so all of them follow one selection. It counts a selection as made only when a selected
 * entry is not the "添加" entry.
 */
package com.leaf.game.edh.other.people

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.leaf.composelib.ext.Mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.view.MPadding
import com.leaf.composelib.view.MyGlideImage
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.MyStillGridFor
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.R
import com.leaf.game.edh.api.FakeApi
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.data.user.MemberListBean
import com.leaf.game.edh.ext.alertShape
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.ui.mine.UserInfoFillInvoke
import com.leaf.game.edh.view.AlertBoxContainer
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.VStack

@Composable
fun AlertPeopleChooseSuView(
    dismissBloc: () -> Unit = {},
    showUserFillScreen: (UserInfoFillInvoke) -> Unit = {},
    hasNextStep: Boolean = true,
    onConfirm: (MemberListBean) -> Unit = {},
) {
    val vm = viewModel<PeopleSetChooseVm>()
    val context = LocalContext.current
    // remember without keys keeps the first holder taken from vm for the whole life of this
    // composition.
    val peopleList = remember { vm.peopleList }
    // The "添加" entry is the add button, not a real selection
    val isChoosed = peopleList.value.any { it.isSelected && it.title != "添加" }
    val randomNumber by appViewModel.randomNumber.collectAsState()
    // Reload the member list whenever the app-wide random number changes
    LaunchedEffect(Unit, randomNumber) {
        vm.readMemberList()
    }
    VStack(
        modifier = Mdf
            .fillMaxWidth()
            .alertShape()
            .heightIn(max = 610.vsp),
    ) {
        20.vSpacer()
        HStack {
            with(ConfirmRowContent(dismissBloc, 0)) { invoke() }
        }
        53.vSpacer()
        MyStillGridFor(
            peopleList.value, 3, itemContent = { it, i -> ChooseItemContent(showUserFillScreen, vm)(it, i) }
        )
        13.vSpacer()
        MPadding(30) {
            // The button gets the isChoosed result from above, so its check matches the one that
            // ignores the "添加" entry.
            with(ConfirmButtonContent(isChoosed, hasNextStep, context, dismissBloc, onConfirm, vm, peopleList)) { invoke() }
        }
        // The callback starts as NoOpBooleanCallback. The same state object goes to
        // UserFillShowFuncSetter and to ChooseSuNextStepText, and this shared object is what links
        // the box container to the next-step text.
        val userFillShowFunc = remember { mutableStateOf<(Boolean) -> Unit>(NoOpBooleanCallback) }
        AlertBoxContainer(
            onFunInit = remember(userFillShowFunc) { UserFillShowFuncSetter(userFillShowFunc) }
        ) {
            ChooseSuBottomContent(vm, showUserFillScreen, peopleList)(this)
        }
        VStack(Mdf.height(76.vsp)) {
            ChooseSuNextStepText(vm, hasNextStep, userFillShowFunc, peopleList)(this)
        }
    }
}

@Composable
fun PeopleChooseItemView(item: UIChooseItem = FakeApi.peopleChooseListData.first(), onClick: () -> Unit = {}) {
    // Selected tiles use iconH and the highlighted background, and other tiles use icon and the
    // normal one.
    val ic = if (item.isSelected) item.iconH else item.icon
    val bg =
        if (item.isSelected) R.mipmap.ic_head_icon_bg_h else R.mipmap.ic_head_icon_bg_n
    VStack(Mdf.xNoRippleClickable {
        onClick()
    }) {
        Box(modifier = Mdf.size(65.hsp), contentAlignment = Alignment.TopStart) {
            // Layers are drawn in order: background, then icon, then the remote image, so each
            // later one covers the earlier.
            MyResourceImage(bg, radius = 16, modifier = FillMaxSizeModifierFirst)
            MyResourceImage(ic, radius = 16, modifier = FillMaxSizeModifierSecond)
            // The remote image is drawn only when url is not empty according to xTextEmpty.
            if (!item.url.xTextEmpty) {
                MyGlideImage(
                    item.url,
                    contentScale = ContentScale.Crop,
                    radius = 16,
                    modifier = FillMaxSizeModifierThird
                )
            }
            // This test uses contains, while the dialog's check uses equality. So any title that
            // merely includes "添加" also hides the badge.
            if (item.isSelected && !item.title.contains("添加")) {
                MyResourceImage(
                    R.mipmap.ic_people_check_tag,
                    modifier = TopEndBadgeModifier(this)
                )
            }
        }
        13.vSpacer()
        MyBlackText(item.title, 12, alpha = 0.6f, singleLine = true)
        18.vSpacer()
    }
}

@Composable
@Preview
fun AlertPeopleChooseSuViewPreview() {
    // Wrapped in HomeLayout and called with all defaults, so every callback does nothing.
    HomeLayout { AlertPeopleChooseSuView() }
}
