/*
 * Holds app-wide UI state as StateFlows and Compose states, and runs the background work behind
 * it. appDataInit reads the network type, the saved token and the privacy flag, starts the SDKs
 * only once privacy is agreed, then starts the toast queue. Two init blocks start consumers: one
 * copies relation icon lists sent by refreshIcons into FakeApi.peopleChooseListData, the other
 * replays navigation events from routeEventChannel into a private route history. Token and privacy
 * values are written to SharePrefUtil as soon as updateToken or upAppPrivacy sets them, and
 * release cancels what runs in the three private scopes.
 */
package com.leaf.game.edh.base

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.xColorValue
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.ext.showBottomComposeAlert
import com.leaf.game.edh.R
import com.leaf.game.edh.api.DownloadState
import com.leaf.game.edh.api.FakeApi
import com.leaf.game.edh.api.commonService
import com.leaf.game.edh.api.loginService
import com.leaf.game.edh.api.memberService
import com.leaf.game.edh.api.isNetworkAvailable
import com.leaf.game.edh.api.isWifi
import com.leaf.game.edh.api.saveFile
import com.leaf.game.edh.api.systemNotify
import com.leaf.game.edh.base.AppViewModel.Constants.appPrivacyKeyAgreed
import com.leaf.game.edh.base.AppViewModel.Constants.tokenKey
import com.leaf.game.edh.config.AppConfig
import com.leaf.game.edh.config.xnRoute
import com.leaf.game.edh.data.AddressItemBean
import com.leaf.game.edh.data.CouponItemBean
import com.leaf.game.edh.data.base.NetworkStatus
import com.leaf.game.edh.data.other.VideoBean
import com.leaf.game.edh.data.req.ReqWechatLogin
import com.leaf.game.edh.data.user.MemberListBean
import com.leaf.game.edh.data.user.UserInfo
import com.leaf.game.edh.ext.xToast
import com.leaf.game.edh.lib.readAssetText
import com.leaf.game.edh.lib.customerService.MqUtil
import com.leaf.game.edh.other.privacy.AlertAppPrivacyView
import com.leaf.game.edh.other.privacy.AlertHelpContentView
import com.leaf.game.edh.other.scan.QrScanType
import com.leaf.game.edh.ui.mine.HelpContentType
import com.leaf.game.edh.ui.order.OrderCountInfo
import com.leaf.game.edh.view.appToast
import com.leaf.mxbaselib.util.CommonUtils
import com.leaf.mxbaselib.util.SharePrefUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppViewModel : BaseVm() {
    /**
     * Preference keys; tokenKey and appPrivacyKeyAgreed are read in appDataInit and written by
     * appDataSave and upAppPrivacy.
     */
    object Constants {
        const val appPrivacyKeyAgreed = "appPrivacyKeyAgreed"
        const val latitudeKey = "latitudeKey"
        const val longitudeKey = "longitudeKey"
        const val tokenKey = "tokenKey"
    }

    val scanMemberId = MutableStateFlow(0L)

    val currentMember =  MutableStateFlow<MemberListBean?>(null)

    val randomNumber = MutableStateFlow(0L)

    val myDetectPageIndex = MutableStateFlow(0)  //我的检测列表查询页码

    val networkStatus = MutableStateFlow<NetworkStatus>(NetworkStatus.disconnected)

    val loginAccount = MutableStateFlow("")

    val currentReportMemberId = MutableStateFlow(0L)

    val mallCategoryId = MutableStateFlow(0L)

    val isDebugEnable : Boolean by lazy { CommonUtils.isApkInDebug(ComposeLibApp.instance) }

    val tabIndex = MutableStateFlow(0)
    val showServiceBadge = MutableStateFlow(false)

    val moneyMinValue = 0.001f

    val currentKitId = MutableStateFlow<Long?>(null)

    //当前播放的视频
    val currentPlayer = MutableStateFlow<VideoBean?>(null)

    //当前选择的优惠券
    val currentCoupon = mutableStateOf<CouponItemBean?>(null)

    //当前选择的地址
    val currentAddress = mutableStateOf<AddressItemBean?>(null)

    val userInfo = mutableStateOf(UserInfo())

    val serviceClientId = MutableStateFlow("")

    val isLoginHome = mutableStateOf(true)

    val isAppPrivacyAgreed = MutableStateFlow(false)

    val avatar = MutableStateFlow("")
    val nickName = MutableStateFlow("")

    val orderCount = MutableStateFlow(OrderCountInfo())
    val token = MutableStateFlow("")

    val isShowPay: Boolean
        get() = AppConfig.isShowPay

    val latitude = MutableStateFlow(0.0)
    val longitude = MutableStateFlow(0.0)

    val currentQrText = MutableStateFlow("")

    val currentQrScanType = MutableStateFlow<QrScanType>(QrScanType.setBind())


    val appExitList = mutableListOf<String>("/")
    val appExitTime = MutableStateFlow(0L)

    var isMapPermissionPermitted = MutableStateFlow(false)

    val isPushEnable = mutableStateOf(true)

    val naviBarColor = MutableStateFlow("#ffffff".xColorValue)

    val loginState = MutableStateFlow<LoginEvent>(LoginEvent.idle)

    val naviState = MutableStateFlow<NaviState>(NaviState.idle)

    /**
     * Stack of route strings kept only by the routeEventChannel consumer below, so the last entry
     * is the most recent screen.
     */
    private val currentRouteHistory = mutableListOf<String>()
    private val routeEventScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val peopleChooseIconListScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Rendezvous channel: each send in refreshIcons suspends until the consumer in
     * peopleChooseIconListScope takes the list.
     */
    private val peopleChooseIconListUpChannel = Channel<List<UIChooseItem>>()

    /**
     * Checks whether the route's xnRoute string is anywhere in the history, not only at its top.
     */
    fun isLatestPushScreen(routeId: Int) = currentRouteHistory.contains(routeId.xnRoute)
    /**
     * Also rendezvous, so a sender waits until the route history consumer receives the event.
     */
    val routeEventChannel = Channel<NaviState>(onUndeliveredElement = {})

    /**
     * Starts true in debug builds, so there refreshIcons calls onSucceed at once and never again
     * after the request.
     */
    private val relationIconsLoaded: MutableState<Boolean> by lazy { mutableStateOf(AppConfig.isDebug) }


    /**
     * Any non-empty token counts as logged in; logout clears it through updateToken("").
     */
    fun isLoggedIn(): Boolean = !token.value.xTextEmpty

    /**
     * Cancels only the child coroutines; the SupervisorJobs stay active, so the scopes accept new
     * launches afterwards.
     */
    fun release() {
        routeEventScope.coroutineContext.cancelChildren()
        peopleChooseIconListScope.coroutineContext.cancelChildren()
        toastScope.coroutineContext.cancelChildren()
    }

    /**
     * If the context reference is gone, only the toast queue starts and token and privacy stay at
     * their defaults.
     */
    fun appDataInit() {
        ComposeLibApp.context.get()?.also {
            if (!it.isNetworkAvailable()) {
                networkStatus.value = NetworkStatus.disconnected
            } else {
                networkStatus.value = if (it.isWifi()) NetworkStatus.wifi else NetworkStatus.mobile
            }

            // A stored empty string is copied too, which leaves isLoggedIn false.
            SharePrefUtil.getString(it, tokenKey, "")?.let { tokenValue ->
                token.value = tokenValue
            }
            val appPrivacyValue = SharePrefUtil.getBoolean(it, appPrivacyKeyAgreed, false)
            isAppPrivacyAgreed.value = appPrivacyValue
            // Needs isAppPrivacyAgreed set first, since sdkInit branches on it.
            sdkInit()
        }
        toastQueueInit()
    }

    /**
     * When icons are already loaded, onSucceed runs at once and the request still refreshes the
     * list; otherwise onSucceed runs once, after the first list is delivered.
     */
    fun refreshIcons(onSucceed: () -> Unit) {
        if (relationIconsLoaded.value) {
            onSucceed.invoke()
        }

        request({ memberService.memberRelationIcons() }) {
            if (it != null) {
                buildList {
                    it.forEach { bean ->
                        add(UIChooseItem(bean.relation.sText, url = bean.filePath))
                    }
                }.also { its ->
                    viewModelScope.launch {
                        // Suspends until the init-block consumer takes the list, then waits 300 ms
                        // before reporting success.
                        peopleChooseIconListUpChannel.send(its)
                        delay(300)
                        // The flag makes success fire once, on the first load only.
                        if (!relationIconsLoaded.value) {
                            onSucceed.invoke()
                            relationIconsLoaded.value = true
                        }
                    }
                }
            }
        }
    }

    // 接收关系图标列表并写入人员选择数据
    init {
        peopleChooseIconListScope.launch {
            peopleChooseIconListUpChannel.consumeEach {
                // Replaces the whole list each time rather than appending, so repeated refreshes
                // leave no duplicates.
                FakeApi.peopleChooseListData.clear()
                FakeApi.peopleChooseListData.addAll(it)
            }
        }
    }

    // 根据导航事件维护路由历史
    init {
        routeEventScope.launch {
            // Runs events strictly in arrival order on one coroutine, so the history list is
            // changed from one place only.
            for (event in routeEventChannel) {
                when (event) {
                    is NaviState.back -> {
                        // A back on an empty history is ignored instead of throwing.
                        if (currentRouteHistory.isNotEmpty())
                            currentRouteHistory.removeLast()
                    }
                    is NaviState.BackAndGo -> {
                        if (currentRouteHistory.isNotEmpty())
                            currentRouteHistory.removeLast()
                        currentRouteHistory.add(event.r)
                    }
                    // Before Route, since home is a Route too: home clears the history.
                    is NaviState.home -> {
                        currentRouteHistory.clear()
                    }
                    is NaviState.Route -> {
                        //只允许最多res一次打开一次
                        if (currentRouteHistory.contains(event.route))  {
                            currentRouteHistory.removeIf { s -> s == event.route }
                        }
                        currentRouteHistory.add(event.route)
                    }
                    is NaviState.HomeAndGo -> {
                        if (currentRouteHistory.isNotEmpty())
                            currentRouteHistory.clear()
                        currentRouteHistory.add(event.r)
                    }
                    is NaviState.BackRoute -> {
                        //操作在r位置的路由
                        val targetIndex = currentRouteHistory.lastIndexOf(event.r)
                        if (targetIndex >= 0) currentRouteHistory.subList(targetIndex + 1, currentRouteHistory.size).clear()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * With privacy agreed, auth is enabled before init, debug mode is switched on and customer
     * service starts; without it, verification auth is only switched off.
     */
    fun sdkInit() {
        if (isAppPrivacyAgreed.value) {
            //极光认证
            JVerificationInterface.setAuth(ComposeLibApp.instance, true);
            JVerificationInterface.init(ComposeLibApp.instance)
            JVerificationInterface.setDebugMode(true)

            MqUtil.init()
        } else {
            JVerificationInterface.setAuth(ComposeLibApp.instance, false)
        }
    }


    fun updateToken(token: String) {
        this.token.value = token
        //token变化即刻存储
        appDataSave()
    }

    /**
     * Persists the flag before sdkInit so the SDK state and the saved choice agree.
     */
    fun upAppPrivacy(b: Boolean) {
        isAppPrivacyAgreed.value = b
        ComposeLibApp.context.get()?.also {
            SharePrefUtil.saveBoolean(it, appPrivacyKeyAgreed, b)
        }
        sdkInit()
    }

    val toastState = MutableStateFlow("")
    private val toastScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * collectLatest cancels the previous toast's wait when new text arrives, so the newest text
     * shows at once and restarts the 1200 ms timer.
     */
    private fun toastQueueInit() {
        toastScope.launch {
            toastState.collectLatest { text ->
                if (text.xTextEmpty) {
                    return@collectLatest
                }
                withContext(Dispatchers.Main) {
                    appToast(text)
                }
                delay(1200)
                // Resetting to empty lets the same text show again, since a StateFlow ignores a
                // value equal to the current one.
                toastState.emit("")
            }
        }
    }


    /**
     * onConfirm(true) means the user has just agreed in the dialog, which touching outside cannot
     * close; onConfirm(false) comes at once when agreement was already stored.
     */
    fun checkPrivacy(context: Context, onConfirm: (Boolean) -> Unit) {
        // Read on every call, although only the dialog branch uses it.
        val testStr = readAssetText("app_privacy.html")
        if (!isAppPrivacyAgreed.value) {
            context.showBottomComposeAlert(isTouchOutDismiss = false) {
                AlertAppPrivacyView(
                    testStr, "应用隐私政策", dismissBloc = it
                ) {
                    upAppPrivacy(true)
                    onConfirm(true)
                }
            }
        } else {
            onConfirm(false)
        }
    }

    fun appDataSave() {
        ComposeLibApp.context.get()?.also {
            SharePrefUtil.saveString(it, tokenKey, token.value)
        }
    }


    /**
     * 1x1 fully transparent ARGB_8888 bitmap, created once on first access.
     */
    val blankBitmap by lazy {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply {
            setPixel(0, 0, Color.TRANSPARENT)
        }
    }

    /**
     * DCIM/Camera under public external storage; both levels are created on first access if
     * missing.
     */
    val downloadDir by lazy {
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        if (!dcim.exists()) {
            dcim.mkdirs()
        }
        File(dcim,"Camera").apply {
            if (!this.exists()) {
                this.mkdirs()
            }
        }
    }

    fun contactServiceCommon() {
        MqUtil.enterServiceUI()
        // Clears the badge flag on the shared appViewModel after opening the service screen.
        appViewModel.showServiceBadge.value  = false
    }

    fun contactServiceInOrder() {
        MqUtil.enterServiceUI()
        appViewModel.showServiceBadge.value  = false
    }
    fun loginByWechat(code : String)
    {
        Log.d("AppViewModel", "loginByWechat");
        val req = ReqWechatLogin(code)
        // The token is stored, and persisted, only when the response and its token are both
        // non-null.
        request({loginService.wxLogin(req)}){
                it?.run {
                    it.token?.run { appViewModel.updateToken(this) }
                }
            // Sent inside the callback whether or not a token came back.
            send(NaviState.home)
        }
    }

    fun checkSafety(context: Context, onSucceed: () -> Unit) {
        context.showBottomComposeAlert {
            AlertHelpContentView(
                HelpContentType.safetyResponsiblity,
                dismissBloc = it
            ) {
                onSucceed()
            }
        }
    }

    /**
     * Resets user info and avatar, saves an empty token, then navigates home.
     */
    fun logout() {
        appViewModel.userInfo.value = UserInfo()
        appViewModel.avatar.value = ""
        appViewModel.updateToken("")
        send(NaviState.home)
    }

    fun transHotlineFun() {}

    /**
     * Each read inflates a new view with no parent, so callers never share one instance.
     */
    val pinViewSamplingPoint: View
    get() {
        val inflate =
            LayoutInflater.from(ComposeLibApp.instance).inflate(R.layout.view_map_pin_host, null)
        return inflate

    }


    /**
     * Saves to downloadDir under the URL's last path segment plus "_.jpg", deleting any file left
     * there first.
     */
    fun fakeDownload(){
        val url = "https://download.example/uploads/20240227/164517137603818.pdf"
        val name = Uri.parse(url).lastPathSegment.sText
        val file = File(downloadDir,"${name}_.jpg")
        if(file.exists()){
            file.delete()
        }
        viewModelScope.launch {
            // collectLatest drops an unfinished handler when a newer state arrives, so only the
            // most recent progress toast is shown.
            commonService.download(url).saveFile(file.path).collectLatest{
                Log.d("AppViewModel", "fakeDownload: $it")
                when(it){
                    is DownloadState.Downloading -> {
                        xToast(("下载中..." + it.progress + "%").sText)
                    }
                    DownloadState.Finished -> {
                        xToast(("下载完成,保存路径:" + file.path).sText)
                        // Announces the saved file only after the Finished state.
                        systemNotify(file)
                    }
                    is DownloadState.Failed -> {
                        xToast("下载失败".sText)
                    }
                }
            }
        }
    }
}
