/*
 * Backend stand-in: the endpoints of the message area.
 */
package com.dorromex.singlegroup.server;

public class MessageApi {

    static void register(BackendServer server) {
    }
}
