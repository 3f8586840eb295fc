// Stand-in for versionchecklib's AllenVersionChecker (the library is not served by any Maven repository): only what
// the app calls.
package com.allenliu.versionchecklib.v2

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder
import com.allenliu.versionchecklib.v2.builder.UIData

class AllenVersionChecker private constructor() {

    /** Skips the version request: the caller already knows there is an update at [uiData]'s URL. */
    fun downloadOnly(uiData: UIData): DownloadBuilder = DownloadBuilder(uiData)

    companion object {
        private val instance = AllenVersionChecker()

        @JvmStatic
        fun getInstance(): AllenVersionChecker = instance
    }
}
