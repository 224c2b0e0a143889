/*
 * Backend stand-in: the endpoints of the home area.
 */
package com.dorromex.singlegroup.server;

public class HomeApi {

    static void register(BackendServer server) {
    }
}
