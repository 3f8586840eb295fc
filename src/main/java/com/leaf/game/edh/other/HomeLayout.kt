/*
 * Builds a screen frame: HomeLayout puts an optional title bar with a back button and actions
 * above scrolling content, inside DefaultFrame, and can lay an overlay on top while loading. Both
 * back-button branches call onNaviBack through a state that always holds the latest lambda.
 * XLaunchInit runs a suspend call on composition after a short wait, and does nothing in preview.
 * BackHandler keeps one back callback on the back dispatcher and switches it on or off.
 * loadMoreHandle asks for the next page when a lazy list can no longer scroll forward.
 */
package com.leaf.game.edh.other

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ui.DefaultFrame
import com.leaf.composelib.view.MPadding
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.config.PhoneFrameInstance
import com.leaf.game.edh.view.ScrollNoShadowWrapView
import com.leaf.game.edh.view.ZStack
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * isShowToolBar defaults from the two loading flags, so the bar hides only while loading a screen
 * that is not API-loaded. For example, isLoading true and isApiLoad false give false, and any
 * other pair gives true.
 */
@Composable
fun HomeLayout(
    hasAction: Boolean = false,
    title: String = "",
    titleColor: Color = Color(0xFF181939),
    toolbarColor: Color = Color.Transparent,
    bgColor: Color = com.leaf.game.edh.config.AppStyle.baseWindow,
    isApiLoad:Boolean = true,
    isLoading:Boolean = false,
    isShowToolBar:Boolean = !isLoading || isApiLoad,
    hasStatusPadding:Boolean = true,
    isAlignCenter:Boolean = false,
    bodyPadding:Int = 0,
    actionView: @Composable RowScope.() -> Unit = {},
    bottomView:  @Composable () -> Unit = {},
    onModifier:(Modifier) -> Modifier = {it},
    onNaviBack:(OnBackPressedDispatcher?) -> Unit = { it?.onBackPressed() },
    content: @Composable ColumnScope.() -> Unit
) {
    val leadingModifier =
        mdf.height(44.vsp).width(54.hsp)
            .padding(20.hsp, 10.vsp, 10.hsp, 10.hsp)
    // This is null when no dispatcher owner is provided, and then the default onNaviBack does
    // nothing because of its safe call.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Each composition stores a new lambda over the current onNaviBack and dispatcher, so the
    // click handlers below read .value and always use the latest pair.
    val onBackFun = rememberUpdatedState {
        onNaviBack(backDispatcher)
    }

    // HomeLayout draws its own bar below, so DefaultFrame adds none.
    DefaultFrame(
        hasToolBar = false,
        bodyPadding = bodyPadding,
        bottomView = bottomView,
        bgColor = bgColor
    ) {
        Box (modifier = (mdf.fillMaxSize().background(bgColor))){
            Column(
                // Without a toolbar the status bar padding goes on the column itself
                modifier = onModifier(mdf.fillMaxWidth().composed {
                    // Only one of two places gets the status bar inset: this column when the bar
                    // is hidden, or the bar box at the next composed block when it is shown. The
                    // inset is never added twice.
                    if (!isShowToolBar && hasStatusPadding) statusBarsPadding() else this
                }),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = if(isAlignCenter)Alignment.CenterHorizontally else Alignment.Start,
            ) {
                if (isShowToolBar) {
                    Box(
                        modifier = mdf
                            .background(toolbarColor)
                            .composed {
                                if (hasStatusPadding) statusBarsPadding() else this
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // With actions, the back button and actions share a Row. Without them, the
                        // back button sits alone at the start of a full-width Box.
                        if (hasAction) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                ZStack(
                                    modifier = leadingModifier.xNoRippleClickable {
                                        onBackFun.value()
                                    }
                                ) {
                                    TitleRow(titleColor)
                                }
                                // The weighted spacer takes the width the row has left, which
                                // pushes actionView to the row's end.
                                Spacer(modifier = mdf.weight(1f))
                                actionView()
                            }
                        } else {
                            Box(
                                modifier = mdf.fillMaxWidth(),
                                contentAlignment = Alignment.CenterStart
                            ) {
                                ZStack(
                                    modifier = leadingModifier.xNoRippleClickable {
                                        onBackFun.value()
                                    }
                                ) {
                                    TitleRow(titleColor)
                                }
                            }
                        }

                        // The title is a sibling of the back row inside the centered Box, so it is
                        // drawn over that row. Its width is 70% of PhoneFrameInstance.widthInDp
                        // before hsp is applied, for example 360 gives 252.
                        MyCustomText(
                            text = title,
                            fontSize = 16,
                            color = titleColor,
                            fontWeight = FontWeight.SemiBold,
                            modifier = mdf.width((PhoneFrameInstance.widthInDp*0.7f).hsp)
                        )
                    }
                }
                ScrollNoShadowWrapView {
                    ContentSlot(isApiLoad, content, this).invoke()
                }
            }
            // This is declared after the Column in the same Box, so it is drawn on top and sized
            // to the whole frame by matchParentSize.
            if (isLoading) MPadding(onModifier = { matchParentSize() }) {

            }
        }
    }
}

@Composable
private fun BoxScope.TitleRow(titleColor: Color) = BackIconContent(titleColor).invoke(this)

/**
 * The keys are spread into LaunchedEffect, so a change to any key cancels the running call and
 * starts it again. The default single Unit key runs it once per entry into composition.
 */
@Composable
fun XLaunchInit(
    wait: Boolean = true,
    vararg keys: Any? = arrayOf(Unit),
    call: suspend () -> Unit
) {
    androidx.compose.runtime.LaunchedEffect(*keys) {
        // In preview both the delay and the call are skipped. With wait false, the call runs at
        // once.
        if (!com.leaf.game.edh.config.AppConfig.isPreview && wait) delay(300)
        if(!com.leaf.game.edh.config.AppConfig.isPreview) call()
    }
}

@Composable
fun BackHandler(enabled: Boolean = true, isRemovable:Boolean = false, onBack: () -> Unit) {
    // Safely update the current `onBack` lambda so we don't churn the back callback
    // if the composable is recomposed or a new lambda is passed.
    val currentOnBack = rememberUpdatedState(onBack)

    // Remember in Composition a back callback that calls the `onBack` lambda
    val backLeaf = remember {
        // This is created once, so the enabled passed here applies only to the first composition.
        // The SideEffect below keeps it current.
        object : androidx.activity.OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() {
                currentOnBack.value()
            }
        }
    }

    // On every successful composition, update the callback with the `enabled` value
    // to tell `backLeaf` whether it should be enabled or not
    androidx.compose.runtime.SideEffect {
        backLeaf.isEnabled = enabled
    }

    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current

    // The effect is keyed on the owner and dispatcher, so it registers again when either changes.
    // With a null dispatcher, nothing is registered.
    androidx.compose.runtime.DisposableEffect(lifecycleOwner, backDispatcher) {
        // Add callback to the backDispatcher
        backDispatcher?.addCallback(lifecycleOwner, backLeaf)
        // When the effect leaves the Composition, remove the callback
        onDispose {
            // The callback is removed here only when isRemovable is true. Otherwise it stays with
            // the dispatcher, tied to lifecycleOwner, after this composable leaves.
            if(isRemovable) backLeaf.remove()
        }
    }
}


@Composable
fun LazyListState.loadMoreHandle(
    items: List<Any>,
    hasMore: Boolean,
    loadMore: () -> Unit = {}
) {
    // The effect reruns whenever the item count or scroll ability changes. For example, with 20
    // items scrolled to the bottom, canScrollForward turns false and loadMore runs. At 40 items it
    // checks again and loads more only if the list still cannot scroll, for instance when a short
    // page does not fill the view. An empty list never triggers a load here.
    androidx.compose.runtime.LaunchedEffect(items.size, canScrollForward) {
        launch {
            // Reached the end of the list and more pages are available
            if (hasMore && items.isNotEmpty() && !canScrollForward) loadMore()
        }
    }
}
