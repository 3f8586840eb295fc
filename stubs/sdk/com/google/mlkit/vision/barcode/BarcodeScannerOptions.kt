// Stand-in for ML Kit's BarcodeScannerOptions (com.google.mlkit:barcode-scanning), whose detector runs only
// on a phone: only what the app calls. The app asks for all formats, which the zxing reader tries anyway.
package com.google.mlkit.vision.barcode

class BarcodeScannerOptions private constructor() {
    class Builder {
        fun setBarcodeFormats(format: Int, vararg moreFormats: Int) = this
        fun build() = BarcodeScannerOptions()
    }
}
