/*
 * Backend stand-in: the endpoints of the matchmaker area.
 */
package com.dorromex.singlegroup.server;

public class MatchmakerApi {

    static void register(BackendServer server) {
    }
}
