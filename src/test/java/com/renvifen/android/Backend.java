package com.renvifen.android;

import backend.Server;

/** The stand-in backend (stubs/server) in this JVM, started before Globals reads its URLs. */
public final class Backend {

    public static Server server;

    public static void reset() {
        try {
            if (server == null) {
                server = Server.start(0, "stubs/server/seed.json");
                System.setProperty("renvifen.url.main", server.baseUrl());
                System.setProperty("renvifen.url.web", server.baseUrl() + "/");
            } else {
                server.reset();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
