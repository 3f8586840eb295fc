/*
 * Adapts media3 TimeBar scrub events into two plain functions, one that flags an active drag and
 * one that reports positions. Starting a drag sets the flag and records where it began, each move
 * forwards its position, and stopping sends a final position before clearing the flag.
 */
package com.leaf.game.edh.lib.playerfull

import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.TimeBar

@UnstableApi
class CustomSeekBarScrubListener(
    private val isSeekInProgress: (Boolean) -> Unit,
    private val onSeekBarMove: (Long) -> Unit
) : TimeBar.OnScrubListener {

    /**
     * Holds the position where the current scrub began and is restored if the scrub is canceled;
     * it stays 0 until the first scrub.
     */
    var previousScrubPosition = 0L

    @UnstableApi
    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        isSeekInProgress(true)
        previousScrubPosition = position
    }

    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        onSeekBarMove(position)
    }

    @UnstableApi
    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        // A cancelled scrub jumps back to where it started.
        if (canceled) {
            onSeekBarMove(previousScrubPosition)
        } else {
            onSeekBarMove(position)
        }
        isSeekInProgress(false)
    }
}
