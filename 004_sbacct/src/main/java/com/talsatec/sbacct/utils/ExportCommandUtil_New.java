/*
 * Gives the new window the same static entry points as ExportCommandUtil; every method here
 * forwards its arguments unchanged to the method of the same name there and returns nothing of its
 * own. The class has no fields, so any log or validation state lives behind ExportCommandUtil, and
 * calls made through this class and through ExportCommandUtil act on that same state.
 */
package com.talsatec.sbacct.utils;

import com.talsatec.sbacct.frame.vo.SiteVo;

import java.io.PrintWriter;
import java.util.LinkedList;

import javax.swing.JTextArea;

import org.dom4j.Element;

/**
 * Gateway command export of the new window (Performance_New). The sites come as SiteVo
 * (SiteVo_New.changeToSiteVo) and ExportCommandUtil does the work; it reads the new window's
 * general and dial plan pages as well as the old one's.
 */
public class ExportCommandUtil_New {

	/**
	 * Changing what any method here does means changing ExportCommandUtil, whose code this class
	 * shares with the old window's export.
	 */
	public static void initLog() {
		ExportCommandUtil.initLog();
	}

	public static void writelog(String logs) {
		ExportCommandUtil.writelog(logs);
	}

	public static void checkSuccessForLog(String filepathForLog) {
		ExportCommandUtil.checkSuccessForLog(filepathForLog);
	}

	/**
	 * The list and text area are passed through untouched; what is checked and where problems are
	 * written is decided in ExportCommandUtil.
	 */
	public static void validateConferenceBridge(Element root, LinkedList<String> conferenceBridge, JTextArea jTextAreaContent) {
		ExportCommandUtil.validateConferenceBridge(root, conferenceBridge, jTextAreaContent);
	}

	public static void validateGateway(Element root, LinkedList<String> gateway, JTextArea jTextAreaContent) {
		ExportCommandUtil.validateGateway(root, gateway, jTextAreaContent);
	}

	public static void validateDialPeersvoip(Element root, LinkedList<String> dialPeersvoip, JTextArea jTextAreaContent) {
		ExportCommandUtil.validateDialPeersvoip(root, dialPeersvoip, jTextAreaContent);
	}

	public static void validateDialpeerspots(Element root, LinkedList<String> dialpeerspots, JTextArea jTextAreaContent) {
		ExportCommandUtil.validateDialpeerspots(root, dialpeerspots, jTextAreaContent);
	}

	public static void validateSCCPSRST(Element root, LinkedList<String> sCCPSRST, JTextArea jTextAreaContent) {
		ExportCommandUtil.validateSCCPSRST(root, sCCPSRST, jTextAreaContent);
	}

	public static void validateSIPSRST(Element root, LinkedList<String> sIPSRST, JTextArea jTextAreaContent) {
		ExportCommandUtil.validateSIPSRST(root, sIPSRST, jTextAreaContent);
	}

	/**
	 * sitevo and sipsitenumber are handed on as given, so any numbering of SIP sites follows
	 * ExportCommandUtil's rules.
	 */
	public static void printTitle(Element root, PrintWriter out, SiteVo sitevo, int sipsitenumber) {
		ExportCommandUtil.printTitle(root, out, sitevo, sipsitenumber);
	}

	/**
	 * Takes neither site nor number, so its output can differ from site to site only through root.
	 */
	public static void printNodes(Element root, PrintWriter out) {
		ExportCommandUtil.printNodes(root, out);
	}

	public static void printConferenceBridge(Element root, PrintWriter out, SiteVo sitevo, int sipsitenumber) {
		ExportCommandUtil.printConferenceBridge(root, out, sitevo, sipsitenumber);
	}

	public static void printGateway(Element root, PrintWriter out) {
		ExportCommandUtil.printGateway(root, out);
	}

	public static void printDialPeersvoip(Element root, PrintWriter out) {
		ExportCommandUtil.printDialPeersvoip(root, out);
	}

	public static void printDialpeerspots(Element root, PrintWriter out) {
		ExportCommandUtil.printDialpeerspots(root, out);
	}

	/**
	 * Like printSIPSRST and printOptionalBlockVoiceonWAN, this takes the site but no site number.
	 */
	public static void printSRSTvoicetranslation(Element root, PrintWriter out, SiteVo sitevo) {
		ExportCommandUtil.printSRSTvoicetranslation(root, out, sitevo);
	}

	public static void printSCCPSRST(Element root, PrintWriter out, SiteVo sitevo, int sipsitenumber) {
		ExportCommandUtil.printSCCPSRST(root, out, sitevo, sipsitenumber);
	}

	public static void printSIPSRST(Element root, PrintWriter out, SiteVo sitevo) {
		ExportCommandUtil.printSIPSRST(root, out, sitevo);
	}

	public static void printOptionalBlockVoiceonWAN(Element root, PrintWriter out, SiteVo sitevo) {
		ExportCommandUtil.printOptionalBlockVoiceonWAN(root, out, sitevo);
	}
}
