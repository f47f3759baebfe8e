package com.talsatec.sbacct.utils;

/**
 * Thrown when the data the program reads (csv headers, templates, server answers) is not what it
 * expects; the message is shown to the user.
 */
public class MyException extends Exception {

	private static final long serialVersionUID = 1L;

	public MyException() {
		super();
	}

	public MyException(String message) {
		super(message);
	}
}
