// Stand-in for ML Kit's BarcodeScanning and BarcodeScanner (com.google.mlkit:barcode-scanning), whose
// native detector runs only on a phone: only what the app calls. zxing reads the codes.
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

object BarcodeScanning {
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions) = BarcodeScanner()
}

class BarcodeScanner {
    /** The codes found (none: an empty list), handed to the listeners on the main thread as ML Kit does. */
    fun process(image: InputImage): Task<List<Barcode>> = try {
        // Only the first code zxing reads is returned, unlike ML Kit, which lists every barcode it
        // finds in the image.
        Tasks.forResult(listOf(Barcode(MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(image.source))).text)))
    } catch (e: ReaderException) { // no code, or none that reads
        Tasks.forResult(emptyList())
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    /** zxing holds no native detector, so there is nothing to free. */
    fun close() {}
}
