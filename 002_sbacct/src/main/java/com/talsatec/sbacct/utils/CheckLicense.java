package com.talsatec.sbacct.utils;

import org.apache.log4j.Logger;

/**
 * Trial/expiry check run by TermsOfUse before the terms are shown. When it fails, TermsOfUse
 * shows the Expiration dialog, which ends the program.
 */
public class CheckLicense {

	private static final Logger logger = Logger.getLogger(CheckLicense.class);

	/**
	 * Tells whether the trial period is still running. This code base holds no licence or expiry
	 * data to check the period against, so with nothing to check the check refuses: the program
	 * is treated as expired.
	 */
	public boolean checkDays() {
		logger.error("No licence expiry data to check the trial period against: the trial is treated as expired");
		return false;
	}
}
