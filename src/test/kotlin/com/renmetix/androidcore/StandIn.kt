package com.renmetix.androidcore

import stubs.server.StubServer

/**
 * The stand-in servers (stubs/server), started once per JVM. The app's "stub" platform points at them
 * (BuildConfig reads these properties when it loads: call this from @BeforeClass, before the first app starts).
 */
object StandIn {
    val server: StubServer by lazy {
        StubServer.start().also {
            System.setProperty("renmetix.stub.url", it.url() + "/")
            System.setProperty("renmetix.stub.socket", it.socketUrl())
        }
    }
}
