/*
 * Shows a dialog that loads sample entries from SampleChooseVm, lets the user mark at most one,
 * and passes the chosen member to the caller. A LaunchedEffect asks the view model to read the
 * list when the dialog first appears. Each row is drawn by SampleChooseItemView, and a tap on a
 * row rewrites the view model's list so that only the tapped id is selected. The confirm button
 * passes that list to the view model's selectedFun and forwards any non-null MemberListBean to
 * onConfirm. The view model's chooseList is the shared state: rows write it, and the empty view
 * and button read it.
 */
package com.leaf.game.edh.other.people

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.view.MPadding
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyGlideImage
import com.leaf.composelib.view.MyList
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.R
import com.leaf.game.edh.api.FakeApi
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.data.user.MemberListBean
import com.leaf.game.edh.ext.alertShape
import com.leaf.game.edh.ext.xToast
import com.leaf.game.edh.other.ContentNoDataWrapView
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.xShadowWhiteCard
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.MyAddressCheckBox
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.buttonDialogClose
import com.leaf.game.edh.view.xPrimary

@Composable
fun AlertSampleChooseBookView(
    dismissBloc: () -> Unit = {},
    onConfirm: (MemberListBean) -> Unit = {},
) {

    val vm: SampleChooseVm = viewModel()
    // Keeps the view model's list holder itself, not a copy of its contents, so later reads of
    // value see the list written back on each row tap.
    val chooseList = remember { vm.chooseList }
    // Recomputed on every recomposition from the current list; the confirm action checks it so
    // that a tap with nothing selected does nothing.
    val isChoosed = chooseList.value.any { it.isSelected }
    // Keyed on Unit, so readList runs once when the dialog enters composition and not again on
    // recomposition.
    LaunchedEffect(key1 = Unit, block = {
        vm.readList()
    })


    VStack(mdf.fillMaxWidth().alertShape().heightIn(max = 610.vsp)) {
        20.vSpacer()
        HStack {
            30.hSpacer()
            MyBlackText(
                "请选择预约的样本",
                maxLine = 1,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = mdf.weight(1f))
            buttonDialogClose(22) { dismissBloc.invoke() }
            23.hSpacer()
        }

        29.vSpacer()

        // The empty placeholder is shown only after the API has loaded and the list is still
        // empty, so a list that is still loading is not reported as empty. The weight lets the
        // list fill the space between the header and the button under the 610 height cap.
        ContentNoDataWrapView(
            chooseList.value.isEmpty() && vm.isApiLoaded(),
            0,
            onModifier = {
                it.weight(1f)
            }
        ) {
            MyList(
                chooseList.value,
                12.0,
            ) { item, _ ->
                SampleChooseItemView(item) {
                    // Selection is single and matched by id. With ids 1, 2 and 3 and row 2 tapped,
                    // the copies come out false, true, false. Tapping the selected row again
                    // leaves it selected. New copies are assigned, so the list value itself
                    // changes.
                    vm.chooseList.value = chooseList.value.map {
                        it.copy(
                            isSelected = it.id == item.id
                        )
                    }.toMutableList()
                }
            }
        }

        13.vSpacer()

        MPadding(30) {
            // The two branches check the empty list first: an empty list shows a prompt toast, and
            // a non-empty list with no selection is ignored.
            btnMain(
                text = "立即绑定样本",
                height = 45,
                fontWeight = FontWeight.SemiBold,
                modifier = {
                    it.xPrimary().fillMaxWidth()
                },
                onClick = {
                    if (chooseList.value.isEmpty()) {
                        "请先绑定套件".xToast()
                    } else if (isChoosed) {
                        // selectedFun works from the whole list rather than one item; a null
                        // result skips onConfirm.
                        vm.selectedFun.invoke(chooseList.value)?.let { onConfirm.invoke(it) }
                    }
                }
            )
        }


        60.vSpacer()

    }


}

@Preview
@Composable
fun AlertSampleChooseBookViewPreview() {

    HomeLayout {
    }
}


@Composable
fun SampleChooseItemView(
    item: UIChooseItem = FakeApi.peopleChooseListData.first(),
    onClick: () -> Unit = {}
) {
    // A selected row swaps both the item's icon and the background frame to their highlighted
    // variants.
    val iconId = if (item.isSelected) item.iconH else item.icon
    val bgId = if (item.isSelected) R.mipmap.ic_head_icon_bg_h else R.mipmap.ic_head_icon_bg_n

    HStack(
        modifier = mdf.padding(horizontal = 20.hsp).fillMaxWidth()
            .xShadowWhiteCard()
            .height(87.vsp)
            .xNoRippleClickable { onClick.invoke() }
    ) {
        14.hSpacer()
        // The Box draws the background first and the avatar on top of it, and both fill the
        // 55-sized box.
        Box(modifier = mdf.size(55.hsp), contentAlignment = Alignment.TopStart) {
            MyResourceImage(
                resId = bgId, modifier = { mdf.fillMaxSize() }
            )
            // A non-empty url takes priority and is loaded remotely; otherwise the resource icon
            // for the current selection state is shown.
            if (!item.url.xTextEmpty) {
                MyGlideImage(
                    url = item.url,
                    modifier = { mdf.fillMaxSize() },
                    radius = 12
                )
            } else {
                MyResourceImage(
                    resId = iconId,
                    modifier = { mdf.fillMaxSize() },
                    radius = 12
                )
            }
        }
        14.hSpacer()
        Column(
            modifier = mdf.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MyBlackText(
                text = item.title,
                fontSize = 16,
                fontWeight = FontWeight.SemiBold,
                maxLine = 4,
            )
            5.vSpacer()
            MyBlackText(
                text = "样本编码：${item.content}",
                fontSize = 16,
                alpha = 0.6f,
                fontWeight = FontWeight.SemiBold,
                maxLine = 4,
            )
        }
        // The checkbox only takes its starting value from isSelected and reports taps through the
        // same onClick as the row, so the caller alone sets the new selection.
        MyAddressCheckBox(
            initValue = item.isSelected,
            size = 18,
        ) {
            onClick.invoke()
        }
        20.hSpacer()
    }
}
