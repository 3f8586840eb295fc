// Stand-in for versionchecklib's UIData (the library is not served by any Maven repository): only what the app calls.
package com.allenliu.versionchecklib.v2.builder

class UIData private constructor() {
    var content: String = ""
        private set
    var downloadUrl: String? = null
        private set

    fun setContent(content: String): UIData = apply { this.content = content }

    fun setDownloadUrl(url: String?): UIData = apply { this.downloadUrl = url }

    companion object {
        @JvmStatic
        fun create(): UIData = UIData()
    }
}
