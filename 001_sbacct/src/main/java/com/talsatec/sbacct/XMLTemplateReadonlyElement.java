/*
 * Six shared, initially empty string lists, created once when the class loads. Being public,
 * static and non-final, any code can append to them or replace them outright. LinkedList is
 * unsynchronized.
 */
package com.talsatec.sbacct;

import java.util.LinkedList;

public class XMLTemplateReadonlyElement {

	public static LinkedList<String> conferenceBridge = new LinkedList<String>();
	public static LinkedList<String> gateway = new LinkedList<String>();

	public static LinkedList<String> dialPeersvoip = new LinkedList<String>();
	public static LinkedList<String> dialpeerspots = new LinkedList<String>();

	public static LinkedList<String> sCCPSRST = new LinkedList<String>();
	public static LinkedList<String> sIPSRST = new LinkedList<String>();

}
