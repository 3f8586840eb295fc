// Stand-in for JVerification (cn.jiguang.verifysdk), which no Maven repository serves: only what the app calls.
package cn.jiguang.verifysdk.api

/** The login page's look; the stand-in shows no page, so the builder only collects the calls. */
class JVerifyUIConfig private constructor() {
    /**
     * Every setter drops its argument and build gives an empty config, whereas the SDK's builder
     * keeps each setting for its login page.
     */
    class Builder {
        fun setStatusBarHidden(hidden: Boolean) = this
        fun setNavHidden(hidden: Boolean) = this
        fun setSmsPhoneTextViewTextSize(size: Int) = this
        fun setSmsPhoneTextViewTextColor(color: Int) = this
        fun setSloganTextColor(color: Int) = this
        fun setNumberColor(color: Int) = this
        fun setNumberSize(size: Int) = this
        fun setSloganTextSize(size: Int) = this
        fun setNavColor(color: Int) = this
        fun setNavTextColor(color: Int) = this
        fun setNavText(text: String) = this
        fun setLogoImgPath(path: String) = this
        fun setLogoHeight(height: Int) = this
        fun setLogoWidth(width: Int) = this
        fun setLogBtnImgPath(path: String) = this
        fun setCheckedImgPath(path: String) = this
        fun setUncheckedImgPath(path: String) = this
        fun setPrivacyCheckboxSize(size: Int) = this
        fun setPrivacyOffsetX(x: Int) = this
        fun setPrivacyTextSize(size: Int) = this
        fun setPrivacyStatusBarTransparent(transparent: Boolean) = this
        fun setPrivacyState(checked: Boolean) = this
        fun setAppPrivacyColor(baseColor: Int, linkColor: Int) = this
        fun build() = JVerifyUIConfig()
    }
}
