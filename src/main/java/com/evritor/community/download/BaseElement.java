/*
 * Contract for one request: its URL, its form parameters, parsing of the reply, an action name
 * that identifies it, and release of parsed results.
 */
package com.evritor.community.download;

import java.util.List;

import org.apache.http.NameValuePair;

public abstract class BaseElement {
	
	public abstract String getUrl();
	
	public abstract List<NameValuePair> generateParams();
	
	public abstract void parseResponse(String responseString);
	
	public abstract String getAction();
	
	public abstract void clear();
}
