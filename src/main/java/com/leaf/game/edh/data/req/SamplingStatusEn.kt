/*
 * Sampling states as integers: WAIT is 0 and DONE is 1.
 */
package com.leaf.game.edh.data.req

enum class SamplingStatusEn(val value: Int) {
    /**
     * 待采样
     */
    WAIT(0),

    /**
     * 已采样
     */
    DONE(1)
}
