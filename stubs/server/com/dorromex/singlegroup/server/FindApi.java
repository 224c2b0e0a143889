/*
 * Backend stand-in: the endpoints of the find area.
 */
package com.dorromex.singlegroup.server;

public class FindApi {

    static void register(BackendServer server) {
    }
}
