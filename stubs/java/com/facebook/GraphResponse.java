package com.facebook;

/**
 * Stand-in for a Facebook Graph reply (see GraphRequest); it carries nothing the app reads.
 */
public class GraphResponse {
    GraphResponse() {
    }
}
