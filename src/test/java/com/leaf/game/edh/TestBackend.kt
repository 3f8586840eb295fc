/*
 * Holds the single StubBackend for the test JVM.
 */
package com.leaf.game.edh

import com.leaf.stub.backend.StubBackend

/**
 * One backend stand-in for the whole test run: the app's services are lazy singletons that keep
 * the base URL they first read (system property edh.base.url), so every test talks to this one.
 */
object TestBackend {
    val server: StubBackend by lazy {
        // Port 0 lets the system pick a free port. The property is set inside the lazy block,
        // before any reader of server can see it.
        StubBackend.start(0).also { System.setProperty("edh.base.url", it.baseUrl()) }
    }
}
