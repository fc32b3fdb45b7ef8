/*
 * Keeps one WebSocket connection to a push address built from a configured base, a type segment
 * and the cached token, and passes its text messages, closes and failures to a single listener.
 * setCodeType must run before openConnection, because it is what sets socketUri. openConnection
 * cancels any pending reconnect, closes the current socket, starts a 5-second timer and then
 * connects. Opening or any incoming message cancels that timer; if it runs out, the socket is
 * closed and onFailed is reported. tryReconnection calls openConnection again after 60 seconds,
 * and close stops both timers and drops the listener.
 */
package com.evritor.community.passphrase;

import android.os.CountDownTimer;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import de.tavendo.autobahn.WebSocketConnection;
import de.tavendo.autobahn.WebSocketException;
import de.tavendo.autobahn.WebSocketHandler;

/**
 * 接收activiti二维码信息
 * 
 */

public class CodeConnectUtil {
	/**
	 * Builds the shared instance on the first getInstance call, relying on the JVM initializing
	 * the holder class once.
	 */
	private static class Holder {
		private static final CodeConnectUtil instance = new CodeConnectUtil();
	}

	public static CodeConnectUtil getInstance() {
		return Holder.instance;
	}

	public static final int CODE_TYPE_FIRST = 0;
	public static final int CODE_TYPE_NORMAL = 1;

	private WebSocketConnection mConnection;
	private WebSocketHandler webSocketHandler;
	private String socketUri;
	private CodeConnectListener mListener;
	private CountDownTimer reOpenConnectionCountDownTimer, webSocketTimeOutCountDownTimer;
	/**
	 * Milliseconds: 5000 to wait for an open or a message, 60000 before a scheduled reconnect.
	 */
	private final int TIMEOUT_MILLIS = 5000, RECONNECT_MILLIS = 60 * 1000;
	/**
	 * Set just before this class disconnects a connected socket, then read and cleared by the next
	 * onClose so the listener can tell its own closes from others.
	 */
	private boolean closeConnectionBySelf = false;

	public CodeConnectUtil() {
		init();
	}

	public void init() {
		mConnection = new WebSocketConnection();

		webSocketHandler = new WebSocketHandler() {

			@Override
			public void onOpen() {
				super.onOpen();
				// The handshake finished in time, so the pending timeout must not close this
				// connection.
				webSocketTimeOutCountDownTimer.cancel();
				LogUtils.e("CODE", "onOpen");
			}

			@Override
			public void onClose(int code, String reason) {
				super.onClose(code, reason);
				// The flag is taken by the close of the socket this class closed itself, which may
				// come after a new connection has been opened.
				boolean closedBySelf = closeConnectionBySelf;
				closeConnectionBySelf = false;
				LogUtils.e("CODE", "onClose:" + code + "," + reason + "," + closedBySelf);
				// A close this class caused can arrive after openConnection has already started
				// the timer for the new socket, so the timer is only cancelled for closes it did
				// not cause.
				if (!closedBySelf) {
					webSocketTimeOutCountDownTimer.cancel();
				}

				if (mListener != null) {
					mListener.onClose(closedBySelf);
				}
			}

			@Override
			public void onTextMessage(String payload) {
				super.onTextMessage(payload);
				// Any message proves the connection is alive, so the timeout stops here as well.
				webSocketTimeOutCountDownTimer.cancel();
				if (mListener != null) {
					mListener.onTextMessage(payload);
				}
			}
		};

		// 尝试重连
		reOpenConnectionCountDownTimer = new CountDownTimer(RECONNECT_MILLIS, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {
				// Runs 60 seconds after tryReconnection, unless openConnection or close cancelled
				// it first.
				openConnection();
			}
		};
		
		// 连接超时
		webSocketTimeOutCountDownTimer = new CountDownTimer(TIMEOUT_MILLIS, 1000) {
			
			@Override
			public void onTick(long millisUntilFinished) {
				
			}
			
			@Override
			public void onFinish() {
				// Neither onOpen nor a message arrived within 5 seconds of openConnection, so the
				// socket is dropped if it is connected and the failure is reported.
				closeConnection();
				if (mListener != null) {
					mListener.onFailed();
				}
			}
		};
	}

	public void setCodeConnectListener(CodeConnectListener listener) {
		mListener = listener;
	}

	/**
	 * 切号区分第一个二维码和常规二维码
	 * 
	 * @param codeType CODE_TYPE_FIRST 或 CODE_TYPE_NORMAL
	 */
	public void setCodeType(int codeType) {
		// Produces base/01/token for CODE_TYPE_FIRST and base/02/token for CODE_TYPE_NORMAL; any
		// other value leaves socketUri empty. The token is read now, so call this again after it
		// changes.
		StringBuilder sb = new StringBuilder();
		if (codeType == CODE_TYPE_FIRST) {
			sb.append(ConfigUtils.SERVER_PASS_CODE_PUSH).append("/").append("01").append("/").append(CacheUtils.getToken());
		} else if (codeType == CODE_TYPE_NORMAL) {
			sb.append(ConfigUtils.SERVER_PASS_CODE_PUSH).append("/").append("02").append("/").append(CacheUtils.getToken());
		}
		socketUri = sb.toString();
	}

	public void openConnection() {
		// Stops a scheduled reconnect from reopening over this attempt, and closes the old socket
		// before the same connection object is reused.
		reOpenConnectionCountDownTimer.cancel();
		closeConnection();
		try {
			// Started before connect, so the timeout also covers the handshake.
			webSocketTimeOutCountDownTimer.start();
			mConnection.connect(socketUri, webSocketHandler);
		} catch (WebSocketException e) {
			e.printStackTrace();
			// connect threw at once, so the timer is stopped and failure is reported now instead
			// of after 5 seconds.
			webSocketTimeOutCountDownTimer.cancel();
			if (mListener != null) {
				mListener.onFailed();
			}
		}
	}

	public void closeConnection() {
		webSocketTimeOutCountDownTimer.cancel();
		// The flag is only set when a socket is connected, because only then is an onClose
		// expected for it.
		if (mConnection != null && mConnection.isConnected()) {
			closeConnectionBySelf = true;
			mConnection.disconnect();
		}
	}

	public void close() {
		reOpenConnectionCountDownTimer.cancel();
		closeConnection();
		// Later callbacks reach no one until setCodeConnectListener is called again.
		mListener = null;
	}

	/**
	 * 尝试重连
	 */
	public void tryReconnection() {
		reOpenConnectionCountDownTimer.start();
	}

	public interface CodeConnectListener {

		/**
		 * 连接成功，开始接收数据报文
		 * @param text
		 */
		void onTextMessage(String text);

		/**
		 * 连接关闭
		 * @param closeConnectionBySelf true:自己关闭 
		 * 							   false:其他情况，如网络不稳定导致关闭连接
		 */
		void onClose(boolean closeConnectionBySelf);
		
		/**
		 * 失败
		 */
		void onFailed();

	}
}
