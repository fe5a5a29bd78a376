package com.soldera

import stubs.backend.BackendServer

/** The backend replacement, started once per test JVM on the port that the app's base_url names. */
object TestBackend {
    val server: BackendServer by lazy { BackendServer.start(8089) }
}
