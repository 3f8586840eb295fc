/*
 * Models download progress as one of three states. Progress is an Int, and a failure may carry no
 * Throwable.
 */
package com.leaf.game.edh.api

/**
 * Progress of ResponseBody.saveFile: Downloading(percent) until Finished or Failed.
 */
sealed class DownloadState {
    data class Downloading(val progress: Int) : DownloadState()
    object Finished : DownloadState()
    data class Failed(val error: Throwable?) : DownloadState()
}
