// Stand-in for WebSocketHandler of the Autobahn|Android library: receives, on the main thread, the
// events of a WebSocketConnection; each does nothing unless overridden.
package de.tavendo.autobahn;

public class WebSocketHandler {

    public void onOpen() {
    }

    public void onClose(int code, String reason) {
    }

    public void onTextMessage(String payload) {
    }
}
