package com.evrerio.us

import com.evrerio.stub.BackendStandIn

/** The backend stand-in, one per test sandbox: NetworkConfig reads its address once. */
object Backend {
    val standIn: BackendStandIn by lazy { BackendStandIn.start() }
}
