package com.talsatec.sbacct.utils;

/**
 * Would decode the DES-encrypted values of template/CUCMInformation.properties. The program holds
 * no key for them and nothing in it writes that file, so there is nothing it can decode with: it
 * refuses every value.
 */
public class Decrypt {

	public static String decryptDES(String value) {
		throw new UnsupportedOperationException(
				"Cannot decrypt the stored CUCM information: no DES key is available");
	}
}
