/*
 * Declares an empty WebSocketReceiver subclass that adds no behaviour of its own.
 */
package lorriren.service;

import websocket.WebSocketReceiver;

public class WebSocketBroadCastReceiver extends WebSocketReceiver {
}
