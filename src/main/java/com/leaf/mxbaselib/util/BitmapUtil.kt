/*
 * Two bitmap helpers: one writes a size-capped JPEG to the cache, and one takes a snapshot of a
 * view.
 */
package com.leaf.mxbaselib.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

object BitmapUtil {
    /**
     * Saves the bitmap as a JPEG in the cache dir and returns its path, or null when it can't be
     * written. The quality is lowered in steps of 10 (not below 10) until the data is at most
     * maxSize bytes.
     */
    @JvmStatic
    fun savePhotoToCache(bitmap: Bitmap, maxSize: Long, context: Context): String? {
        var quality = 100
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        // Encodes at most ten times. With maxSize 200000 and 300000 bytes at quality 100, it
        // retries at 90, then 80, and so on; at 10 it stops even if the data is still too large.
        while (out.size() > maxSize && quality > 10) {
            quality -= 10
            // Reset so that each size check sees only the latest encoding.
            out.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        }
        val file = File(context.cacheDir, "photo_${System.currentTimeMillis()}.jpg")
        return try {
            file.writeBytes(out.toByteArray())
            file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}

/**
 * Draws the view as it is laid out into a new bitmap; null while it has no size.
 */
fun View.bitmapFromCanvas(): Bitmap? {
    if (width <= 0 || height <= 0) return null
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    // Draws the view's current state, background included, at its laid-out size.
    draw(Canvas(bitmap))
    return bitmap
}
