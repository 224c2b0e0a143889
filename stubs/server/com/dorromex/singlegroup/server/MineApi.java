/*
 * Backend stand-in: the endpoints of the mine area.
 */
package com.dorromex.singlegroup.server;

public class MineApi {

    static void register(BackendServer server) {
    }
}
