package com.talsatec.sbacct.utils;

/**
 * Thrown by the AXL, REST and RisPort calls when the connection to the server fails or its answer
 * can't be read.
 */
public class HttpConnectionException extends Exception {

	private static final long serialVersionUID = 1L;

	public HttpConnectionException() {
		super();
	}

	public HttpConnectionException(String message) {
		super(message);
	}
}
