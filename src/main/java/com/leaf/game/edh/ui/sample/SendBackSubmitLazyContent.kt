/*
 * Supplies the rows of a lazy list as a function object that a LazyColumn-style builder can call
 * with its LazyListScope. It adds eight entries in a fixed order: prebuilt item lambdas, a card
 * bound to the address state, an item built from the address view model, a member list bound to
 * the chosen-members state, and a padded column holding the submit and hotline buttons. The caller
 * keeps ownership of the two MutableState objects and both view models, and this class only passes
 * them on to the items.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.btnMain
import com.leaf.composelib.view.btnMainOutline
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.data.AddressBean
import com.leaf.game.edh.ui.address.AddrVm
import com.leaf.game.edh.view.VStack

class SendBackSubmitLazyContent(
    private val sendBackAddressState: MutableState<AddressBean>,
    private val addressVm: AddrVm,
    private val chooseMemberListState: MutableState<List<UIChooseItem>>,
    private val mViewModel: SampleSendBackVm
) : (LazyListScope) -> Unit {
    /**
     * Each scope.item call appends one entry, so the order of these calls is the top-to-bottom
     * order on screen.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item(content = sendBackSubmitLambda1)
        scope.item(content = sendBackSubmitLambda2)

        // The card gets the same MutableState object the caller holds, not a snapshot of its
        // current value.
        scope.item(content = SampleSubmitCardItem(sendBackAddressState))

        scope.item(content = VStackItem(addressVm))

        scope.item(content = sendBackSubmitLambda5)

        // The member list item receives both the chosen-members state and the view model it works
        // with.
        scope.item(content = PeopleListItem(chooseMemberListState, mViewModel))

        scope.item {
            VStack(modifier = mdf.padding(horizontal = 35.hsp)) {
                vSpacer(15)
                // The submit handler is a new SaveAndSubmitAction built from both view models each
                // time this item composes.
                btnMain(
                    text = "提交",
                    height = 45,
                    fontSize = 15,
                    fontWeight = FontWeight.SemiBold,
                    onClick = SaveAndSubmitAction(addressVm, mViewModel),
                )
                vSpacer(10)
                btnMainOutline(
                    text = "快递咨询热线",
                    height = 45,
                    fontSize = 15,
                    fontWeight = FontWeight.SemiBold,
                    radius = 12f,
                    onClick = HotlineCallAction(mViewModel),
                    textColor = "#FF434A50".xComposeColor,
                    bgColor = Color.Transparent,
                    borderColor = "#FFE2E3E6".xComposeColor,
                )
            }
        }
        // This entry comes last and sits below the button column.
        scope.item(content = sendBackSubmitLambda6)
    }
}
