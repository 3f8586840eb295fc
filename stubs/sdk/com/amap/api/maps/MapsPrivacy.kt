// Stand-in for AMap's privacy-consent calls MapsInitializer.updatePrivacyShow/updatePrivacyAgree, which the
// served 3dmap 8.0.0 lacks. The served MapsInitializer class can't be replaced, so callers import this object
// under the name MapsInitializer. Version 8.0.0 asks for no consent, so the calls only record it.
package com.amap.api.maps

import android.content.Context

object MapsPrivacy {
    var isPrivacyShown = false
    var isPrivacyAgreed = false

    fun updatePrivacyShow(context: Context, isContains: Boolean, isShow: Boolean) {
        isPrivacyShown = isContains && isShow
    }

    fun updatePrivacyAgree(context: Context, isAgree: Boolean) {
        isPrivacyAgreed = isAgree
    }
}
