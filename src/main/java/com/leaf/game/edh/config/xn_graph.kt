/*
 * Numbers every screen the app can navigate to, so code names a destination by a constant instead
 * of a route string. The constants are compile-time Ints, so they can be read from Java and used
 * in when branches.
 */
package com.leaf.game.edh.config

/** Ids of the navigation destinations; each route is registered as "xn_route_" + id (see AppNavigation.kt). */
@Suppress("ClassName")
object xn_graph {
    /**
     * Values run from 1 to 43 without gaps or repeats. Since the route is built from the id, two
     * constants with the same value would name the same route, so a new destination should take
     * the next unused number.
     */
    object dest {
        const val login = 1
        const val smsCodeInput = 2
        const val loginSmsSend = 3
        const val phoneChangeFill = 4
        const val noPasswordLogin = 5
        const val settings = 6
        const val helpHtml = 7
        const val helpContentScreen = 8
        const val playerFull = 9
        const val userInfo = 10
        const val qrScan = 11
        const val resetPassword = 12
        const val resetPasswordSmsSend = 13
        const val passwordChangeSmsVerify = 14
        const val passwordChangeFill = 15
        const val addrList = 16
        const val addrAdd = 17
        const val goodDetail = 18
        const val articleDetail = 19
        const val myDetect = 20
        const val bookSample = 21
        const val userInfoFill = 22
        const val problemForTransBegin = 23
        const val problemSurvey = 24
        const val sampleSendBackSubmit = 25
        const val orderConfirm = 26
        const val orderPay = 27
        const val tutorList = 28
        const val detectResult = 29
        const val sampleSendBackDetailScreen = 30
        const val samplingPoint = 31
        const val bookSucceed = 32
        const val cart = 33
        const val couponHome = 34
        const val sampleSetDetail = 35
        const val detectBindSucceed = 36
        const val reportDetail = 37
        const val reportDetectDetail = 38
        const val myOrder = 39
        const val orderDetail = 40
        const val sampleSendBackConfirm = 41
        const val orderRefund = 42
        const val mailSampleListScr = 43
    }
}
