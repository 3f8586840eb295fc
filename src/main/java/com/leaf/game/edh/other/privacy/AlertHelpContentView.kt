/*
 * Renders a Compose alert that loads help text for a HelpContentType through HelpContentVm and
 * shows it as a header row above a scrolling list, with optional agree and disagree buttons. The
 * header and the list share one content object taken from the view model. That object is
 * remembered once, and the LaunchedEffect then calls getContentType to fill it. A sample list and
 * a preview render fixed composable lambdas.
 */
package com.leaf.game.edh.other.privacy

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.ext.alertShape
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.ui.mine.HelpContentType
import com.leaf.game.edh.ui.mine.HelpContentVm
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.VStack

@Composable
fun AlertHelpContentView(
    type: HelpContentType = HelpContentType.safetyResponsiblity,
    contentInit: String? = null,
    title: String? = null,
    hasButtonView: Boolean = true,
    dismissBloc: () -> Unit = {},
    onConfirm: () -> Unit = {},
) {
    // Without an app context there is no ViewModelStoreOwner, so the view model is created directly
    val vm = if (ComposeLibApp.context.get() != null) viewModel<HelpContentVm>()
    else HelpContentVm::class.java.newInstance()
    // remember with no keys returns the first vm.content reference on every recomposition, so a
    // later reassignment of vm.content would not reach this view.
    val content = remember { vm.content }

    // Keyed on type, so the fetch runs on first composition and again only when type changes. The
    // callback gets contentInit, vm and title.
    LaunchedEffect(type) {
        vm.getContentType(type = type, onSucceed = SetHelpContentAction(contentInit, vm, title))
    }

    // heightIn caps the whole alert at AppStyle.alertWindowHm scaled by vsp. The weight(1f) on the
    // list below lets it fill the height left inside that cap and scroll.
    VStack((mdf.fillMaxWidth().alertShape()
        .heightIn(max = AppStyle.alertWindowHm.vsp)
        .padding(bottom = 18.vsp))) {

        20.vSpacer()
        HStack {
            AlertHelpRowContent(dismissBloc, content)
        }

        15.vSpacer()
        LazyColumn(modifier = mdf.weight(1f), content = AlertHelpLazyColumn(content))
        // With hasButtonView false, only the header and the list are shown.
        if (hasButtonView) {
            10.vSpacer()
            btnMain(title = "同意",
                height = 45,
                fontSize = 15,
                fontWeight = FontWeight.SemiBold,
                modifier = AlertHelpPrimaryButtonModifier,
                onClick = AlertHelpConfirmAction(dismissBloc, onConfirm)
            )
            10.vSpacer()
            // This button gets only DismissAction(dismissBloc), so onConfirm is never passed to
            // it.
            btnMain(title = "不同意",
                height = 45,
                fontSize = 15,
                fontWeight = FontWeight.SemiBold,
                textColor = "#FF434A50".xComposeColor,
                bgColor = AppStyle.white,
                radius = 12f,
                modifier = AlertHelpPaddingModifier,
                onClick = DismissAction(dismissBloc)
            )
        }
    }
}

@Composable
fun contentPrivacySampleSaveView(modifier: Modifier = mdf) {
    LazyColumn(modifier = modifier) {
        item(content = ComposableSingletonsAlertHelpContentView.lambda1)
        item(content = ComposableSingletonsAlertHelpContentView.lambda2)
        item(content = ComposableSingletonsAlertHelpContentView.lambda4)
    }
}

@Preview
@Composable
fun AlertPrivacyViewPreview() {
    HomeLayout {
        // Invoked with the HomeLayout receiver as its argument.
        ComposableSingletonsAlertHelpContentView.lambda5(this)
    }
}
