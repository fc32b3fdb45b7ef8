// Stand-in for WebSocketException of the Autobahn|Android library: a WebSocket connection could not be
// started.
package de.tavendo.autobahn;

public class WebSocketException extends Exception {

    public WebSocketException(String message, Throwable cause) {
        super(message, cause);
    }
}
