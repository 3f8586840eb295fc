// Stand-in for ML Kit's Barcode (com.google.mlkit:barcode-scanning-common), which comes with ML Kit's
// phone-only detector: only what the app calls.
package com.google.mlkit.vision.barcode.common

class Barcode(val rawValue: String?) {
    companion object {
        const val FORMAT_ALL_FORMATS = 0
    }
}
