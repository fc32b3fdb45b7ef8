/*
 * Volley error that the request classes return when the server replies with code "10000".
 */
package com.evritor.community.download.volley;

import com.android.volley.VolleyError;

public class LoginTimeOutException extends VolleyError {

	public LoginTimeOutException() {
		this("login time out");
	}

	public LoginTimeOutException(String detailMessage) {
		super(detailMessage);
	}

}
