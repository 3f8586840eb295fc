/*
 * Wraps JVerification one-tap login. preLogin checks that the SDK initialised, then calls back
 * only on accepted result codes. loginAuth first applies the custom auth-page styling and then
 * starts authorisation. It hands the returned content string to the caller on success. Any other
 * result gives no callback, so callers cannot react to failure.
 */
package com.leaf.game.edh.lib.thirdLogin

import android.content.Context
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.toArgb
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import cn.jiguang.verifysdk.api.VerifyListener
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.sText
import com.leaf.game.edh.config.AppConfig
import com.leaf.game.edh.config.AppStyle
import com.leaf.mxbaselib.ext.xColorValue
import org.json.JSONObject

/**
 * 极光一键登录工具
 */
object JLoginUtil {


    /**
     * 预登录，验证是否可以极光一键登录
     * 可以登录则回调
     */
    fun preLogin(onSucceed: () -> Unit) {
        //判断sdk是否已经初始化成功
        if (JVerificationInterface.isInitSuccess()) {
            // Uses the application instance, not an activity, so it can run before any screen is
            // ready.
            JVerificationInterface.preLogin(ComposeLibApp.instance, 5000) { code, content, obj ->
                if (AppConfig.isDebug) Log.d("JLoginUtil", "preLogin: $code,$content,$obj")

                // Only codes 7000 and 8000 count as success. Every other code, and a failed init,
                // ends silently.
                if (code == 7000 || code == 8000) {
                    onSucceed()
                }
            }
        }
    }

    /**
     * 极光一键登录
     */
    fun loginAuth(context: Context, onSucceed: (String) -> Unit) {
        // Must run before loginAuth so the auth page picks up this styling.
        setUIConfig(context)
        val settings = LoginSettings().apply {
            isAutoFinish = true
            // 15 * 1000 gives 15000.
            timeout = 15 * 1000
            setAuthPageEventListener(object : AuthPageEventListener() {
                override fun onEvent(cmd: Int, msg: String?) {
                    // Logs every auth-page event, unlike the other logs, which are gated by
                    // AppConfig.isDebug.
                    Log.d("JLoginUtil", "onEvent: $cmd,$msg")
                }
            })
        }

        JVerificationInterface.loginAuth(context, settings,
            object : VerifyListener {
                override fun onResult(code: Int, content: String?, operator: String?, jsonData: JSONObject?) {
                    if (AppConfig.isDebug) Log.d("JLoginUtil", "onResult: $code,$content,$operator")

                    // Only code 6000 reaches the caller, with content passed through sText first.
                    if (code == 6000) {
                        onSucceed(content.sText)
                    }
                }

            })
    }

    private fun setUIConfig(context: Context) {
        // For other context types nothing is set, and whatever UI config was installed before
        // stays in effect.
        if (context !is ComponentActivity) return

        val builder = JVerifyUIConfig.Builder().apply {

            // True hides the status bar, keeps the nav bar visible and makes the privacy page
            // status bar transparent.
            val isTranslucent = true

            //设置状态栏隐藏
            setStatusBarHidden(isTranslucent)

            //导航栏显示
            setNavHidden(isTranslucent.not())


            //设置手机号码栏属性
            setSmsPhoneTextViewTextSize(28)
            // toArgb turns the Compose Color into the ARGB Int the builder expects.
            setSmsPhoneTextViewTextColor(AppStyle.black_0d7.toArgb())

            //设置slogan文字颜色
            setSloganTextColor(AppStyle.gray6Text_0d7.toArgb())

            //号码栏色
            setNumberColor(AppStyle.black_0d7.toArgb())
            setNumberSize(28)

            //设置slogan文字大小
            setSloganTextSize(12)


            //设置授权页面导航栏属性
            setNavColor("#ffffff".xColorValue)
            // Hex strings are converted with xColorValue, while AppStyle colours use toArgb.
            setNavTextColor("#000000".xColorValue)
            setNavText("登录")

            //设置logo
            setLogoImgPath("app_icon")
            // The logo is 60 by 60.
            setLogoHeight(60)
            setLogoWidth(60)

            //登录按钮
            setLogBtnImgPath("round_primary")

            //设置隐私条款复选框选中时图片属性
            setCheckedImgPath("ic_checkbox_h")
            //设置隐私条款复选框不选中时图片属性
            setUncheckedImgPath("ic_checkbox_n")
            //设置隐私条款CheckBox大小
            setPrivacyCheckboxSize(15)
            //设置隐私条款CheckBox水平偏移
            setPrivacyOffsetX(15)
            //设置隐私条款文字大小
            setPrivacyTextSize(12)

            //隐私页状态栏透明
            setPrivacyStatusBarTransparent(isTranslucent)

            //设置隐私条款默认选中
            setPrivacyState(true)

            //设置隐私条款中一般文本和协议文本的颜色
            setAppPrivacyColor(AppStyle.gray6Text_0d7.toArgb(), AppStyle.black3Text_0d7.toArgb())
        }

        // Installs the built config on the SDK, where it applies to later auth pages.
        JVerificationInterface.setCustomUIWithConfig(builder.build())
    }

}
