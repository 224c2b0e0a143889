/*
 * Backend stand-in: the endpoints of the pay area.
 */
package com.dorromex.singlegroup.server;

public class PayApi {

    static void register(BackendServer server) {
    }
}
