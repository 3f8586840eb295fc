/*
 * Builds the single lazy-list item shown after a successful booking, passed as a plain function
 * value to a LazyListScope builder. The item stacks a card whose background is drawn from the
 * supplied bitmap, the booking details, and two buttons. The shared booking-info MutableState
 * feeds the card and details and is handed to both button handlers with the view model, so those
 * handlers can change what this item shows.
 */
package com.leaf.game.edh.ui.book

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.btnMain
import com.leaf.composelib.view.btnMainOutline
import com.leaf.game.edh.data.detect.SamplingPointBookInfo
import com.leaf.game.edh.data.other.BookDateListBean
import com.leaf.game.edh.view.VStack

/**
 * Implements the function type directly, so an instance can stand wherever a LazyListScope content
 * lambda is expected.
 */
internal class BookSucceedListContent(
    private val vm: BookSucceedVm,
    private val state: MutableState<SamplingPointBookInfo>,
    private val bitmap: ImageBitmap,
    private val context: Context,
    private val list: SnapshotStateList<BookDateListBean>
) : (LazyListScope) -> Unit {

    /**
     * Adds exactly one item, so every widget below scrolls as one unit.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Padding sits on both sides of drawBehind: the outer inset narrows the area the
                // bitmap background covers, and the inner inset keeps the column content off the
                // drawn edges.
                VStack(
                    mdf
                        .padding(horizontal = 20.hsp)
                        .fillMaxWidth()
                        .drawBehind(BookSucceedCodeBackgroundDrawer(bitmap))
                        .padding(horizontal = 20.hsp),
                    content = BookSucceedColumnContent(state)
                )
                12.vSpacer()

                // Reading state.value here makes this item recompose whenever a handler writes new
                // booking info.
                BookDetailView(state.value)
                17.vSpacer()

                btnMain(
                    text = "修改预约时间",
                    height = 45,
                    radius = 15f,
                    fontWeight = FontWeight.SemiBold,
                    modifier = PrimaryButtonModifier,
                    onClick = OpenDatePicker(
                        context,
                        list,
                        vm,
                        state
                    )
                )
                10.vSpacer()
                // The cancel handler is remembered with vm and state as keys, so it is rebuilt
                // only when either instance changes, while the date-picker handler above is built
                // anew on each recomposition.
                btnMainOutline(
                    text = "取消预约",
                    height = 45,
                    radius = 15f,
                    fontSize = 12,
                    textColor = "#FFE2E3E6".xComposeColor,
                    bgColor = "#FF434A50".xComposeColor,
                    borderColor = Color.Transparent,
                    fontWeight = FontWeight.SemiBold,
                    modifier = FullWidthModifier,
                    onClick = remember(vm, state) { CancelBook(vm, state) }
                )
            }
        }
    }
}
