/*
 * Builds the app's Compose navigation graph and sends screen changes through
 * appViewModel.naviState instead of calling the controller directly. A caller sets a NaviState,
 * for example through Int.xnRouteGo. The collector in naviGraphInit then pops or navigates to
 * match, forwards the event to routeEventChannel and resets the state to idle. A Parcelable
 * payload is stored in the current entry's SavedStateHandle under its class simple name before
 * navigating, and screenWithData reads it back from the new screen's previous entry. Login
 * requests from loginState skip naviState and navigate to the login route directly.
 */
package com.leaf.game.edh.config

import android.os.Parcelable
import androidx.activity.compose.BackHandler

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.EaseOutQuart
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState

import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.game.edh.base.LoginEvent
import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.home.HomeBodyView
import com.leaf.game.edh.home.MainVm
import com.leaf.game.edh.lib.playerfull.PlayerFullInvoke
import com.leaf.game.edh.other.XLaunchInit
import com.leaf.game.edh.other.privacy.HelpContentInvoke
import com.leaf.game.edh.other.privacy.HelpHtmlInvoke
import com.leaf.game.edh.ui.address.AddrAddInvoke
import com.leaf.game.edh.ui.address.AddrListInvoke
import com.leaf.game.edh.ui.book.BookSampleInvoke
import com.leaf.game.edh.ui.book.BookSucceedInvoke
import com.leaf.game.edh.ui.detect.DetectBindSucceedInvoke
import com.leaf.game.edh.ui.detect.DetectDetailInvoke
import com.leaf.game.edh.ui.detect.DetectResultInvoke
import com.leaf.game.edh.ui.detect.MyDetectInvoke
import com.leaf.game.edh.ui.login.PasswordChangeFillInvoke
import com.leaf.game.edh.ui.login.PasswordChangeSmsInvoke
import com.leaf.game.edh.ui.login.PhoneChangeFillInvoke
import com.leaf.game.edh.ui.login.ResetPasswordInvoke
import com.leaf.game.edh.ui.mall.ArticleDetailInvoke
import com.leaf.game.edh.ui.mall.GoodDetailInvoke
import com.leaf.game.edh.ui.mine.UserInfoFillInvoke
import com.leaf.game.edh.ui.order.OrderConfirmInvoke
import com.leaf.game.edh.ui.order.OrderDetailInvoke
import com.leaf.game.edh.ui.order.OrderPayInvoke
import com.leaf.game.edh.ui.order.OrderRefundInvoke
import com.leaf.game.edh.ui.order.OrderScreenInvoke
import com.leaf.game.edh.ui.problem.ProblemForTransBeginInvoke
import com.leaf.game.edh.ui.report.ReportDetailInvoke
import com.leaf.game.edh.ui.sample.SampleSendBackDetailInvoke
import com.leaf.game.edh.ui.sample.SampleSetDetailInvoke

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun naviGraphInit(vm: MainVm, controller: NavHostController) {
    // Starts at "/". Exits run for 280 ms and enters for 300 ms, so the outgoing screen's slide
    // ends just before the incoming one settles.
    NavHost(
        controller,
        "/",
        enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(300, easing = EaseInOut)) },
        exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(280, easing = EaseOutQuart)) { -it } },
        popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(300, easing = EaseInOut)) },
        popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(280, easing = EaseOutQuart)) { -it } }) {
        // Home is the only route outside the "xn_route_<id>" scheme, and it is what HomeAndGo pops
        // back to.
        composable("/") { HomeBodyView(vm) }
        // screen() passes no controller, so these entries always receive null as their argument.
        screen(xn_graph.dest.login) { LoginOneScreenEntry(it) }
        screen(xn_graph.dest.smsCodeInput) { SmsCodeInputScreenEntry(it) }
        screen(xn_graph.dest.loginSmsSend) { LoginSmsSendScreenEntry(it) }
        // With it?.let, nothing is drawn for this route when no payload was stored before
        // navigating.
        screenWithData(xn_graph.dest.phoneChangeFill, PhoneChangeFillInvoke::class.java, controller) { it?.let { PhoneChangeFillScreenEntry(it) } }
        screen(xn_graph.dest.noPasswordLogin) { LoginNoPasswordScreenEntry(it) }
        screen(xn_graph.dest.settings) { SettingsHomeScreenEntry(it) }
        screenWithData(xn_graph.dest.helpHtml, HelpHtmlInvoke::class.java, controller) { it?.let { HelpHtmlScreenEntry(it) } }
        screenWithData(xn_graph.dest.helpContentScreen, HelpContentInvoke::class.java, controller) { it?.let { HelpContentScreenEntry(it) } }
        // Unlike most routes, this entry and the address list receive the payload even when it is
        // null.
        screenWithData(xn_graph.dest.playerFull, PlayerFullInvoke::class.java, controller) { PlayerFullScreenEntry(it) }
        screen(xn_graph.dest.userInfo) { UserInfoScreenEntry(it) }
        screen(xn_graph.dest.qrScan) { QrScanScreenEntry(it) }
        screenWithData(xn_graph.dest.resetPassword, ResetPasswordInvoke::class.java, controller) { it?.let { ResetPasswordScreenEntry(it) } }
        screen(xn_graph.dest.resetPasswordSmsSend) { ForgetPasswordScreenEntry(it) }
        screenWithData(xn_graph.dest.passwordChangeSmsVerify, PasswordChangeSmsInvoke::class.java, controller) { it?.let { PasswordChangeSmsVerifyScreenEntry(it) } }
        screenWithData(xn_graph.dest.passwordChangeFill, PasswordChangeFillInvoke::class.java, controller) { it?.let { PasswordChangeFillScreenEntry(it) } }
        screenWithData(xn_graph.dest.addrList, AddrListInvoke::class.java, controller) { AddrListScreenEntry(it) }
        screenWithData(xn_graph.dest.addrAdd, AddrAddInvoke::class.java, controller) { it?.let { AddrAddScreenEntry(it) } }
        screenWithData(xn_graph.dest.goodDetail, GoodDetailInvoke::class.java, controller) { it?.let { GoodDetailScreenEntry(it) } }
        screenWithData(xn_graph.dest.articleDetail, ArticleDetailInvoke::class.java, controller) { it?.let { ArticleDetailScreenEntry(it) } }
        screenWithData(xn_graph.dest.myDetect, MyDetectInvoke::class.java, controller) { it?.let { MyDetectScreenEntry(it) } }
        screenWithData(xn_graph.dest.bookSample, BookSampleInvoke::class.java, controller) { it?.let { BookSampleScreenEntry(it) } }
        screenWithData(xn_graph.dest.userInfoFill, UserInfoFillInvoke::class.java, controller) { it?.let { UserInfoFillScreenEntry(it) } }
        screenWithData(xn_graph.dest.problemForTransBegin, ProblemForTransBeginInvoke::class.java, controller) { it?.let { ProblemForTransBeginScreenEntry(it) } }
        screen(xn_graph.dest.problemSurvey) { ProblemSurveyScreenEntry(it) }
        screen(xn_graph.dest.sampleSendBackSubmit) { SampleSendBackSubmitScreenEntry(it) }
        screenWithData(xn_graph.dest.orderConfirm, OrderConfirmInvoke::class.java, controller) { it?.let { OrderConfirmScreenEntry(it) } }
        screenWithData(xn_graph.dest.orderPay, OrderPayInvoke::class.java, controller) { it?.let { OrderPayScreenEntry(it) } }
        screen(xn_graph.dest.tutorList) { TutorListScreenEntry(it) }
        screenWithData(xn_graph.dest.detectResult, DetectResultInvoke::class.java, controller) { it?.let { DetectResultScreenEntry(it) } }
        screenWithData(xn_graph.dest.sampleSendBackDetailScreen, SampleSendBackDetailInvoke::class.java, controller) { it?.let { SampleSendBackDetailScreenEntry(it) } }
        screen(xn_graph.dest.samplingPoint) { SamplingPointScreenEntry(it) }
        screenWithData(xn_graph.dest.bookSucceed, BookSucceedInvoke::class.java, controller) { it?.let { BookSucceedScreenEntry(it) } }
        screen(xn_graph.dest.cart) { CartScreenEntry(it) }
        screen(xn_graph.dest.couponHome) { CouponHomeScreenEntry(it) }
        screenWithData(xn_graph.dest.sampleSetDetail, SampleSetDetailInvoke::class.java, controller) { it?.let { SampleSetDetailScreenEntry(it) } }
        screenWithData(xn_graph.dest.detectBindSucceed, DetectBindSucceedInvoke::class.java, controller) { it?.let { DetectBindSucceedScreenEntry(it) } }
        screenWithData(xn_graph.dest.reportDetail, ReportDetailInvoke::class.java, controller) { it?.let { ReportDetailScreenEntry(it) } }
        screenWithData(xn_graph.dest.reportDetectDetail, DetectDetailInvoke::class.java, controller) { it?.let { DetectDetailScreenEntry(it) } }
        screenWithData(xn_graph.dest.myOrder, OrderScreenInvoke::class.java, controller) { it?.let { MyOrderScreenEntry(it) } }
        screenWithData(xn_graph.dest.orderDetail, OrderDetailInvoke::class.java, controller) { it?.let { OrderDetailScreenEntry(it) } }
        screen(xn_graph.dest.sampleSendBackConfirm) { SampleSendBackConfirmScreenEntry(it) }
        screenWithData(xn_graph.dest.orderRefund, OrderRefundInvoke::class.java, controller) { it?.let { OrderRefundScreenEntry(it) } }
    }
    XLaunchInit(false) {
        appViewModel.naviBarColor
    }
    // System back goes the way of NaviState.back, so the route history drops the screen too.
    val backStackEntry by controller.currentBackStackEntryAsState()
    // Interception is enabled only when there is an entry below the current one, so on the root
    // screen system back falls through to the activity.
    BackHandler(backStackEntry != null && controller.previousBackStackEntry != null) {
        appViewModel.naviState.value = NaviState.back
    }
    // The constant key starts this collector once and keeps it running for as long as
    // naviGraphInit stays composed.
    LaunchedEffect("naviState") {
        appViewModel.naviState.collectLatest {
            // The forward runs in its own coroutine so the delay never holds up the navigation
            // below. A Route set at t=0 navigates at once and resets to idle. That idle reaches
            // the channel almost immediately, and the Route itself arrives about 1200 ms later.
            GlobalScope.launch {
                if (it !is NaviState.idle) {
                    delay(1200)
                }
                appViewModel.routeEventChannel.send(it)
            }
            if (it is NaviState.home) {
                controller.popBackStack(it.route, inclusive = false, saveState = false)
                // Resetting to idle after each handled state means the next request differs from
                // the current value, even if it equals the last one, so it is collected again.
                appViewModel.naviState.value = NaviState.idle
            } else if (it is NaviState.back) {
                controller.popBackStack()
                appViewModel.naviState.value = NaviState.idle
            } else if (it is NaviState.BackRoute) {
                // An xTextEmpty target behaves like a plain back. Otherwise entries are popped
                // until r is on top, and r itself is kept.
                if (it.r.xTextEmpty) {
                    controller.popBackStack()
                } else {
                    controller.popBackStack(it.r, inclusive = false, saveState = false)
                }
                appViewModel.naviState.value = NaviState.idle
            } else if (it is NaviState.BackAndGo) {
                // The current screen is popped before navigating, so the new screen replaces it.
                // The payload is then stored on the entry below, which becomes the new screen's
                // previous entry.
                controller.popBackStack()
                controller.xnRouteGo(it.r, it.data)
                appViewModel.naviState.value = NaviState.idle
            } else if (it is NaviState.HomeAndGo) {
                // Everything above "/" is cleared first, so the new screen sits directly on home
                // and reads its payload from the home entry.
                controller.popBackStack("/", inclusive = false, saveState = false)
                controller.xnRouteGo(it.r, it.data)
                appViewModel.naviState.value = NaviState.idle
            } else if (it is NaviState.Route) {
                controller.xnRouteGo(it.route, it.data)
                appViewModel.naviState.value = NaviState.idle
            }
        }
    }


    XLaunchInit(false) {
        // Navigates on the controller directly rather than through naviState, so no event reaches
        // routeEventChannel for this jump.
        appViewModel.loginState.collectLatest {
            if (it is LoginEvent.login) {
                controller.xnRouteGo(xn_graph.dest.login.xnRoute)
                appViewModel.loginState.value = LoginEvent.idle
            }
        }
    }
}

///////////////////////////////////扩展/////////////////////////////////////////
val Int.xnRoute: String
    get() = "xn_route_${this}"

/**
 * Produces the same string as xnRoute, for example 5 gives "xn_route_5" either way. A destination
 * therefore matches whether or not a payload is sent.
 */
val Int.xnArgsRoute: String
    get() = "xn_route_${this}"

/**
 * For example, 3 gives "tab3".
 */
fun Int.toTabRoute(): String = "tab${this}"

/**
 * Navigation does not happen here: the value is picked up by the naviState collector in
 * naviGraphInit, which performs the navigation and resets the state to idle.
 */
fun Int.xnRouteGo(args: Parcelable? = null) {
    appViewModel.naviState.value = NaviState.Route(if (args != null) this.xnArgsRoute else xnRoute, args)
}

/**
 * Both this function and the Int extension compile to a static xnRouteGo(int, Parcelable) on the
 * same JVM class, so without a distinct JVM name the two would clash.
 */
@JvmName("xnRouteGoOf")
fun xnRouteGo(dest: Int, args: Parcelable? = null) = dest.xnRouteGo(args)


/**
 * With no controller passed on, the remembered payload is always null, whatever argsType is given.
 */
fun NavGraphBuilder.screen(routeId: Int, argsType: Class<Any>? = null, content: @Composable (Any?) -> Unit) {
    screenWithData(routeId, argsType, null, content = content)
}

// Arguments are read from the previous entry's SavedStateHandle under the args class simple name,
// once, while this entry is on top: with a screen pushed over it the controller's previous entry is
// this one, and a null there would drop the screen with its saved state
fun <T> NavGraphBuilder.screenWithData(routeId: Int, argsType: Class<T>? = null, controller: NavController?, isFadeIn: Boolean = false, content: @Composable (T?) -> Unit) {
    // The arguments list is empty, so any payload travels only through the SavedStateHandle. A
    // null popEnterTransition leaves the NavHost's slide in effect.
    composable(
        if (argsType != null) routeId.xnArgsRoute else routeId.xnRoute,
        arguments = arrayListOf<NamedNavArgument>(),
        popEnterTransition = { if (isFadeIn) fadeIn(tween(300)) else null }
    ) {
        // The key is the simple name of argsType, so the stored object must be exactly that class.
        // A subclass, or a same-named class from another package, is stored under a different key
        // or collides with it.
        content(remember { controller?.previousBackStackEntry?.savedStateHandle?.get<T>(argsType?.simpleName.sText) })
    }
}

//携带数据跳转路由
fun NavController.xnRouteGo(route: String, args: Any? = null) {
    // This must run before navigate, because the current entry here becomes the new screen's
    // previous entry, and that is where screenWithData reads from.
    args?.let { currentBackStackEntry?.savedStateHandle?.set(it.javaClass.simpleName, it) }
    // Empty navOptions means no single-top handling, so navigating to the route already on top
    // pushes a second copy.
    this.navigate(route, navOptions {})
}
