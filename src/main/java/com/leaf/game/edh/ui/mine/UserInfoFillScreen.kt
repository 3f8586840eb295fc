/*
 * Renders a form screen for filling in a member's details, either as a full page or as an alert.
 * It gets or creates a view model and sets its fill type from the optional invoke. On launch it
 * either loads an existing member's detail by id or resets the item to an empty bean. System back
 * and the top-bar back both call one lambda, which dismisses the alert or sends a navigation back
 * event. Form content and submit are built by helper functions that share the same view model.
 */
package com.leaf.game.edh.ui.mine

import android.util.Log
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.send
import com.leaf.game.edh.data.req.MemberDetailBean
import com.leaf.game.edh.other.BackHandler
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.XLaunchInit
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.buttonActionView

@Composable
fun UserInfoFillScreen(
    invoke: UserInfoFillInvoke? = null,
    isAlert:Boolean=false,
    dismissBloc: ()->Unit = {}
) {

    // Without an app context (e.g. in previews) the view model is created directly
    val vm: UserInfoFillVm = if (ComposeLibApp.context.get() == null) {
        UserInfoFillVm::class.java.newInstance()
    } else {
        viewModel()
    }
    // This runs on every recomposition where invoke is given, so fillType keeps following
    // invoke.type.
    if (invoke != null) {
        vm.fillType = UserInfoFillType.fromInt(invoke.type)
    }

    val context = LocalContext.current

    // remember keeps the first reference read from the view model for the whole life of this
    // composition.
    val sexChooseList = remember {
        vm.sexChooseList
    }

    val relationChooseList = remember {
        vm.relationChooseList
    }

    val avatar = remember {
        vm.avatarCurrent
    }
    
    val item = remember {
        vm.item
    }

    XLaunchInit {
        if (vm.fillType == UserInfoFillType.memberDocument) {
            // With a null invoke or memberId, a member document screen loads nothing.
            invoke?.memberId?.let {
                vm.readDetail(it)
            }
        } else {
            vm.item.value = MemberDetailBean()
        }
        Log.d("UserInfoFillScreen", "XLaunchInit:")
    }


    // One shared lambda, so system back and the top bar close the screen the same way.
    val backFunc={
        if(isAlert) {
            dismissBloc()
        }else{
            send(NaviState.back)
        }
    }

    BackHandler {
        backFunc()
    }


    //page
    HomeLayout(
        true,
        actionView = {
            buttonActionView("删除", onClick = DeleteAction(vm))
        },
        onNaviBack = { backFunc() }
    ) {

        12.vSpacer()

        //信息
        VStack(modifier = mdf.padding(horizontal = 20.hsp)
            .xWhiteCard().padding(top = 32.vsp)) {

            // The helper returns a content builder, which is then called with the VStack scope as
            // its argument.
            UserInfoFillColumnContent(vm, invoke, relationChooseList, avatar, context, item, sexChooseList)(this)

        }

        20.vSpacer()

        //提交
        btnMain(txt = "提交", height = 45, fontSize = 15, modifier = UserInfoFillModifierLambda, onClick = UserInfoFillSubmitLambda(vm, backFunc))

    }

}


@Preview
@Composable
fun UserInfoCompleteScreenPreview() {
    UserInfoFillScreen()
}
