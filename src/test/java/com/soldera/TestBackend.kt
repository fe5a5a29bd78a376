package com.soldera

import stubs.backend.BackendServer

/** The backend replacement, started once per test JVM on the port that base_url names (-Dbackend.port, 8089 by default). */
object TestBackend {
    val server: BackendServer by lazy { BackendServer.start(System.getProperty("backend.port", "8089").toInt()) }
}
