/*
 * Plays one loaded notification sound at the current music-stream volume, dropping calls that come
 * within 500 ms of the last played sound.
 */
package com.leaf.game.edh.lib

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool

import com.leaf.composelib.ComposeLibApp
import com.leaf.game.edh.R

import kotlin.math.abs

object UtilSound {

    var sp: SoundPool? = SoundPool(4, AudioManager.STREAM_MUSIC, 4)
    var soundMap: MutableMap<Int, Int> = HashMap()
    private var lastSoundTime: Long = 0

    init {
        soundMap.clear()
        soundMap[1] = sp!!.load(ComposeLibApp.instance, R.raw.msg, 1)
    }

    //间隔500ms才发声音
    fun playSoundThenWait() {
        // Since lastSoundTime starts at 0, the first call plays.
        if (abs(lastSoundTime - System.currentTimeMillis()) > 500) {
            play()
            lastSoundTime = System.currentTimeMillis()
        }
    }

    private fun play() {
        val am =
            ComposeLibApp.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val audioMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
        // The current level divided by the maximum gives a 0 to 1 value, for example 5 of 15 is
        // about 0.33, used for both channels.
        val volume = am
            .getStreamVolume(AudioManager.STREAM_MUSIC) / audioMaxVolume
        sp?.play(1, volume, volume, 0, 0, 1f)
    }

}
