// Stand-in for WebSocketConnection of the Autobahn|Android library: a WebSocket client over okhttp3's
// WebSocket that hands open, text messages and close to its WebSocketHandler on the main thread.
package de.tavendo.autobahn;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketConnection {
    /** Codes handed to onClose: closed, never opened, dropped after opening. */
    private static final int CLOSE_NORMAL = 1;
    private static final int CLOSE_CANNOT_CONNECT = 2;
    private static final int CLOSE_CONNECTION_LOST = 3;

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private WebSocket mWebSocket;

    /**
     * Unlike Autobahn, which throws WebSocketException when already connected or when the scheme
     * is not ws or wss, this rejects only URIs okhttp cannot parse, and a second call replaces the
     * socket without closing the old one.
     */
    public void connect(String wsUri, WebSocketHandler wsHandler) throws WebSocketException {
        Request request;
        try {
            request = new Request.Builder().url(wsUri).build();
        } catch (IllegalArgumentException e) {
            throw new WebSocketException("invalid WebSocket URI: " + wsUri, e);
        }
        mWebSocket = CLIENT.newWebSocket(request, new Listener(wsHandler));
    }

    /** True from connect until disconnect or until the connection is closed or lost. */
    public boolean isConnected() {
        return mWebSocket != null;
    }

    public void disconnect() {
        if (mWebSocket != null) {
            // A socket that cannot close cleanly is dropped at once.
            if (!mWebSocket.close(1000, null)) {
                mWebSocket.cancel();
            }
            mWebSocket = null;
        }
    }

    private class Listener extends WebSocketListener {
        private final WebSocketHandler mHandler;
        private volatile boolean mOpened;
        private boolean mClosed;

        Listener(WebSocketHandler handler) {
            mHandler = handler;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            mOpened = true;
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mHandler.onOpen();
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, final String text) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mHandler.onTextMessage(text);
                }
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            closed(webSocket, CLOSE_NORMAL, reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            closed(webSocket, mOpened ? CLOSE_CONNECTION_LOST : CLOSE_CANNOT_CONNECT, String.valueOf(t.getMessage()));
        }

        private void closed(final WebSocket webSocket, final int code, final String reason) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mClosed) {
                        return;
                    }
                    mClosed = true;
                    if (mWebSocket == webSocket) {
                        mWebSocket = null;
                    }
                    mHandler.onClose(code, reason);
                }
            });
        }
    }
}
