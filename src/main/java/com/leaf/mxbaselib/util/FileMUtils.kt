/*
 * Gives callers a java.io.File for a Uri. Any scheme other than content, including none, maps
 * straight to the uri's path. Content uris are streamed through the ContentResolver into the app's
 * cache directory. The copy takes the provider's display name when it gives a usable one.
 */
package com.leaf.mxbaselib.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

import java.io.File

/**
 * Turns a uri into a readable local file.
 */
class FileMUtils(private val context: Context) {
    /**
     * A file uri or plain path gives its file. A content uri is copied into the cache dir under its
     * display name and that copy is returned; null when it can't be read.
     */
    fun getFile(uri: Uri): File? {
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) {
            return uri.path?.let { File(it) }
        }
        val resolver = context.contentResolver
        // Fallback name: file_ followed by the current time in milliseconds. It is used when the
        // provider has no display name or gives an unusable one.
        var name = "file_${System.currentTimeMillis()}"
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                val display = File(cursor.getString(0)).name
                if (display.isNotEmpty() && display != "." && display != "..") name = display
            }
        }
        // A later copy with the same display name overwrites this one.
        val file = File(context.cacheDir, name)
        return try {
            val input = resolver.openInputStream(uri) ?: return null
            // Both streams are closed by use, even when the copy throws.
            input.use { ins -> file.outputStream().use { ins.copyTo(it) } }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
