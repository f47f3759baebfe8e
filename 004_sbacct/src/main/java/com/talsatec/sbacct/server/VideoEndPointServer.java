/*
 * Turns a template name, or a directory number and CSS, into request XML. It loads a template file
 * from the video end point directory, edits a few fields and returns the serialized text. Device
 * requests enter at the first getMessage. doVideoEndPointServer maps the template name to one
 * cache field and file, and doReadFile applies the five setters to a clone. Line requests enter at
 * the second getMessage, which fills lineDocument from line.xml and lets doReadLineFile set
 * pattern, CSS and partition. No code clears a cache, so once a template is loaded it is not read
 * again and later edits to the file on disk are ignored.
 */
package com.talsatec.sbacct.server;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.VideoEndPoint;
import com.talsatec.sbacct.utils.CCTUtil;

import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

/**
 * Builds request XML for video end points and lines from template files under the video end point
 * directory. Each template is parsed once and cached in a static field. Every request edits its
 * own copy of it, so the text returned carries this call's values over the file's values and
 * nothing written by earlier calls.
 */
public class  VideoEndPointServer {
	/**
	 * Both entry points log read and parse failures here at info level, appending the exception's
	 * text to a fixed prefix.
	 */
	private static final Log logger = LogFactory.getLog("mainlog");
	/**
	 * Cache for one device template: null means its file has not been read yet, and a field stays
	 * null until a request names that template. Only names tested in doVideoEndPointServer ever
	 * fill a field, and some models have only an SCCP or only a SIP field.
	 */
	private static Document videoEndPointDocument_6921_SCCP = null;
	private static Document videoEndPointDocument_6921_SIP = null;
	private static Document videoEndPointDocument_6941_SCCP = null;
	private static Document videoEndPointDocument_6941_SIP = null;
	private static Document videoEndPointDocument_6945_SCCP = null;
	private static Document videoEndPointDocument_6945_SIP = null;
	private static Document videoEndPointDocument_6961_SCCP = null;
	private static Document videoEndPointDocument_6961_SIP = null;
	private static Document videoEndPointDocument_7925_SCCP = null;
	private static Document videoEndPointDocument_7940_SCCP = null;
	private static Document videoEndPointDocument_7940_SIP = null;
	private static Document videoEndPointDocument_7942_SCCP = null;
	private static Document videoEndPointDocument_7942_SIP = null;
	private static Document videoEndPointDocument_7945_SCCP = null;
	private static Document videoEndPointDocument_7945_SIP = null;
	private static Document videoEndPointDocument_7962_SCCP = null;
	private static Document videoEndPointDocument_7962_SIP = null;
	private static Document videoEndPointDocument_7965_SCCP = null;
	private static Document videoEndPointDocument_7965_SIP = null;
	private static Document videoEndPointDocument_7975_SCCP = null;
	private static Document videoEndPointDocument_7975_SIP = null;
	private static Document videoEndPointDocument_8941_SCCP = null;
	private static Document videoEndPointDocument_8941_SIP = null;
	private static Document videoEndPointDocument_8945_SCCP = null;
	private static Document videoEndPointDocument_8945_SIP = null;
	private static Document videoEndPointDocument_8961_SIP = null;
	private static Document videoEndPointDocument_9951_SIP = null;
	private static Document videoEndPointDocument_9971_SIP = null;
	private static Document videoEndPointDocument_CSF_SIP = null;
	private static Document videoEndPointDocument_DX650_SIP = null;
	private static Document videoEndPointDocument_EX60_SIP = null;
	private static Document videoEndPointDocument_EX90_SIP = null;
	/**
	 * Cache for line.xml, filled only by the line getMessage. It is kept apart from the device
	 * caches but read from the same directory.
	 */
	private static Document lineDocument = null;
	/**
	 * Copied from Global once, when the class is initialised. Every template file, line.xml
	 * included, is found as this directory plus the platform separator plus the file name, so a
	 * template name of 6941_SIP reads dir/6941_SIP.xml on a Unix-like system.
	 */
	private static String videoEndPointPath = Global.videoendpoint_path;
	
	/**
	 * Device entry point that never throws. Any failure, such as a missing or malformed file or a
	 * null videoEndPoint reaching getTempalteName, is logged and becomes an empty string. A caller
	 * therefore cannot tell a failed read from a template name that matches nothing.
	 */
	public static String getMessage(VideoEndPoint videoEndPoint,
			String username, String password, String ipOrHostName) {
		String msg = "";
		try {
			msg = doVideoEndPointServer(videoEndPoint, username, password,
					ipOrHostName);
		} catch (Exception e) {
			logger.info("read Video End Point File error:" + e);
		}
		return msg;
	}
	/**
	 * Line entry point. Unlike the device one it logs and then rethrows, so a missing or
	 * unparsable line.xml reaches the caller instead of turning into an empty string.
	 */
	public static String getMessage(String dirNum,String css) throws Exception
	{
		String msg = "";
		// A fresh reader for each call; it is used only while lineDocument is still null.
		SAXReader reader = new SAXReader();
		try {
			// line.xml is cached like the device templates, and each call edits its own copy.
			if (null == lineDocument) {
				lineDocument = reader.read(new File(videoEndPointPath
						+ File.separator + "line.xml"));
			}
			msg = doReadLineFile(lineDocument, dirNum, css);
		} catch (Exception e) {
			logger.info("read XML line.xml error:" + e);
			throw e;
		}
		return msg;
	}

	/**
	 * Chooses the template by an exact, case-sensitive match of getTempalteName against fixed
	 * names, loads it into its field on first use and returns the edited XML. The checks are
	 * separate ifs rather than else-if. The names are all distinct, so at most one branch runs. A
	 * name that matches none, or a null name, falls through and leaves msg empty.
	 */
	private static String doVideoEndPointServer(VideoEndPoint videoEndPoint,
			String username, String password, String ipOrHostName)
			throws Exception {
		String msg = "";
		SAXReader reader = new SAXReader();
		// These first three templates catch their own exception to log the file name and then
		// rethrow it. The other branches let exceptions go straight to getMessage, which logs them
		// under its generic message.
		if ("DX650_SIP".equals(videoEndPoint.getTempalteName())) {
			try {
				if (null == videoEndPointDocument_DX650_SIP) {
					videoEndPointDocument_DX650_SIP = reader.read(new File(
							videoEndPointPath + File.separator
									+ "DX650_SIP.xml"));
				}
				msg = doReadFile(videoEndPointDocument_DX650_SIP,
						videoEndPoint, username, password, ipOrHostName);
			} catch (Exception e) {
				logger.info("read XML DX650_SIP.xml error:" + e);
				throw e;
			}

		}
		if ("EX60_SIP".equals(videoEndPoint.getTempalteName())) {
			try {
				if (null == videoEndPointDocument_EX60_SIP) {
					videoEndPointDocument_EX60_SIP = reader.read(new File(
							videoEndPointPath + File.separator
									+ "EX60_SIP.xml"));
				}
				msg = doReadFile(videoEndPointDocument_EX60_SIP,
						videoEndPoint, username, password, ipOrHostName);
			} catch (Exception e) {
				logger.info("read XML EX60_SIP.xml error:" + e);
				throw e;
			}
		}
		if ("EX90_SIP".equals(videoEndPoint.getTempalteName())) {
			try {
				if (null == videoEndPointDocument_EX90_SIP) {
					videoEndPointDocument_EX90_SIP = reader.read(new File(
							videoEndPointPath + File.separator
									+ "EX90_SIP.xml"));
				}
				msg = doReadFile(videoEndPointDocument_EX90_SIP,
						videoEndPoint, username, password, ipOrHostName);
			} catch (Exception e) {
				logger.info("read XML EX90_SIP.xml error:" + e);
				throw e;
			}
		}
		// for CSF
		if ("Cisco Unified CSF_Template_SIP".equals(videoEndPoint.getTempalteName())) {
			// Here the template name and the file name differ: the name Cisco Unified
			// CSF_Template_SIP loads CSF_SIP.xml, and the cache field follows the file.
			if (null == videoEndPointDocument_CSF_SIP) {
				videoEndPointDocument_CSF_SIP = reader.read(new File(
						videoEndPointPath + File.separator
								+ "CSF_SIP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_CSF_SIP, videoEndPoint,
					username, password, ipOrHostName);
		}
		if ("6921_SCCP".equals(videoEndPoint.getTempalteName())) {
			if (null == videoEndPointDocument_6921_SCCP) {
				videoEndPointDocument_6921_SCCP = reader.read(new File(
						videoEndPointPath + File.separator + "6921_SCCP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_6921_SCCP, videoEndPoint,
					username, password, ipOrHostName);
		}
		if ("6921_SIP".equals(videoEndPoint.getTempalteName())) {
			if (null == videoEndPointDocument_6921_SIP) {
				videoEndPointDocument_6921_SIP = reader.read(new File(
						videoEndPointPath + File.separator + "6921_SIP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_6921_SIP, videoEndPoint,
					username, password, ipOrHostName);
		}
		if ("6941_SCCP".equals(videoEndPoint.getTempalteName())) {
			if (null == videoEndPointDocument_6941_SCCP) {
				videoEndPointDocument_6941_SCCP = reader.read(new File(
						videoEndPointPath + File.separator + "6941_SCCP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_6941_SCCP, videoEndPoint,
					username, password, ipOrHostName);
		}
		if ("6941_SIP".equals(videoEndPoint.getTempalteName())) {
			if (null == videoEndPointDocument_6941_SIP) {
				videoEndPointDocument_6941_SIP = reader.read(new File(
						videoEndPointPath + File.separator + "6941_SIP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_6941_SIP, videoEndPoint,
					username, password, ipOrHostName);
		}
		if ("6945_SCCP".equals(videoEndPoint.getTempalteName())) {
			if (null == videoEndPointDocument_6945_SCCP) {
				videoEndPointDocument_6945_SCCP = reader.read(new File(
						videoEndPointPath + File.separator + "6945_SCCP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_6945_SCCP, videoEndPoint,
					username, password, ipOrHostName);
		}
		if ("6945_SIP".equals(videoEndPoint.getTempalteName())) {
			if (null == videoEndPointDocument_6945_SIP) {
				videoEndPointDocument_6945_SIP = reader.read(new File(
						videoEndPointPath + File.separator + "6945_SIP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_6945_SIP, videoEndPoint,
					username, password, ipOrHostName);
		}
		if ("6961_SCCP".equals(videoEndPoint.getTempalteName())) {
			if (null == videoEndPointDocument_6961_SCCP) {
				videoEndPointDocument_6961_SCCP = reader.read(new File(
						videoEndPointPath + File.separator + "6961_SCCP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_6961_SCCP, videoEndPoint,
					username, password, ipOrHostName);
		}
		if ("6961_SIP".equals(videoEndPoint.getTempalteName())) {
			if (null == videoEndPointDocument_6961_SIP) {
				videoEndPointDocument_6961_SIP = reader.read(new File(
						videoEndPointPath + File.separator + "6961_SIP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_6961_SIP, videoEndPoint,
					username, password, ipOrHostName);
		}
		// Only an SCCP template is handled for 7925, so a request naming 7925_SIP matches no
		// branch and yields an empty string.
		if ("7925_SCCP".equals(videoEndPoint.getTempalteName())) {
			if (null == videoEndPointDocument_7925_SCCP) {
				videoEndPointDocument_7925_SCCP = reader.read(new File(
						videoEndPointPath + File.separator + "7925_SCCP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_7925_SCCP, videoEndPoint,
					username, password, ipOrHostName);
		}
		if ("7940_SCCP".equals(videoEndPoint.getTempalteName())) {
			if (null == videoEndPointDocument_7940_SCCP) {
				videoEndPointDocument_7940_SCCP = reader.read(new File(
						videoEndPointPath + File.separator + "7940_SCCP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_7940_SCCP, videoEndPoint,
					username, password, ipOrHostName);
		}
		if ("7940_SIP".equals(videoEndPoint.getTempalteName())) {
			if (null == videoEndPointDocument_7940_SIP) {
				videoEndPointDocument_7940_SIP = reader.read(new File(
						videoEndPointPath + File.separator + "7940_SIP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_7940_SIP, videoEndPoint,
					username, password, ipOrHostName);
		}
		if ("7942_SCCP".equals(videoEndPoint.getTempalteName())) {
			if (null == videoEndPointDocument_7942_SCCP) {
				videoEndPointDocument_7942_SCCP = reader.read(new File(
						videoEndPointPath + File.separator + "7942_SCCP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_7942_SCCP, videoEndPoint,
					username, password, ipOrHostName);
		}
		if ("7942_SIP".equals(videoEndPoint.getTempalteName())) {
			if (null == videoEndPointDocument_7942_SIP) {
				videoEndPointDocument_7942_SIP = reader.read(new File(
						videoEndPointPath + File.separator + "7942_SIP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_7942_SIP, videoEndPoint,
					username, password, ipOrHostName);
		}
		if ("7945_SCCP".equals(videoEndPoint.getTempalteName())) {
			if (null == videoEndPointDocument_7945_SCCP) {
				videoEndPointDocument_7945_SCCP = reader.read(new File(
						videoEndPointPath + File.separator + "7945_SCCP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_7945_SCCP, videoEndPoint,
					username, password, ipOrHostName);
		}
		if ("7945_SIP".equals(videoEndPoint.getTempalteName())) {
			if (null == videoEndPointDocument_7945_SIP) {
				videoEndPointDocument_7945_SIP = reader.read(new File(
						videoEndPointPath + File.separator + "7945_SIP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_7945_SIP, videoEndPoint,
					username, password, ipOrHostName);
		}
		if ("7962_SCCP".equals(videoEndPoint.getTempalteName())) {
			if (null == videoEndPointDocument_7962_SCCP) {
				videoEndPointDocument_7962_SCCP = reader.read(new File(
						videoEndPointPath + File.separator + "7962_SCCP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_7962_SCCP, videoEndPoint,
					username, password, ipOrHostName);
		}
		if ("7962_SIP".equals(videoEndPoint.getTempalteName())) {
			if (null == videoEndPointDocument_7962_SIP) {
				videoEndPointDocument_7962_SIP = reader.read(new File(
						videoEndPointPath + File.separator + "7962_SIP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_7962_SIP, videoEndPoint,
					username, password, ipOrHostName);
		}
		if ("7965_SCCP".equals(videoEndPoint.getTempalteName())) {
			if (null == videoEndPointDocument_7965_SCCP) {
				videoEndPointDocument_7965_SCCP = reader.read(new File(
						videoEndPointPath + File.separator + "7965_SCCP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_7965_SCCP, videoEndPoint,
					username, password, ipOrHostName);
		}
		if ("7965_SIP".equals(videoEndPoint.getTempalteName())) {
			if (null == videoEndPointDocument_7965_SIP) {
				videoEndPointDocument_7965_SIP = reader.read(new File(
						videoEndPointPath + File.separator + "7965_SIP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_7965_SIP, videoEndPoint,
					username, password, ipOrHostName);
		}
		if ("7975_SCCP".equals(videoEndPoint.getTempalteName())) {
			if (null == videoEndPointDocument_7975_SCCP) {
				videoEndPointDocument_7975_SCCP = reader.read(new File(
						videoEndPointPath + File.separator + "7975_SCCP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_7975_SCCP, videoEndPoint,
					username, password, ipOrHostName);
		}
		if ("7975_SIP".equals(videoEndPoint.getTempalteName())) {
			if (null == videoEndPointDocument_7975_SIP) {
				videoEndPointDocument_7975_SIP = reader.read(new File(
						videoEndPointPath + File.separator + "7975_SIP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_7975_SIP, videoEndPoint,
					username, password, ipOrHostName);
		}
		// for 8941
		if ("8941_SCCP".equals(videoEndPoint.getTempalteName())) {
			if (null == videoEndPointDocument_8941_SCCP) {
				videoEndPointDocument_8941_SCCP = reader.read(new File(
						videoEndPointPath + File.separator + "8941_SCCP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_8941_SCCP, videoEndPoint,
					username, password, ipOrHostName);
		}
		if ("8941_SIP".equals(videoEndPoint.getTempalteName())) {
			if (null == videoEndPointDocument_8941_SIP) {
				videoEndPointDocument_8941_SIP = reader.read(new File(
						videoEndPointPath + File.separator + "8941_SIP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_8941_SIP, videoEndPoint,
					username, password, ipOrHostName);
		}
		// for 8945
		if ("8945_SCCP".equals(videoEndPoint.getTempalteName())) {
			if (null == videoEndPointDocument_8945_SCCP) {
				videoEndPointDocument_8945_SCCP = reader.read(new File(
						videoEndPointPath + File.separator + "8945_SCCP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_8945_SCCP, videoEndPoint,
					username, password, ipOrHostName);
		}
		if ("8945_SIP".equals(videoEndPoint.getTempalteName())) {
			if (null == videoEndPointDocument_8945_SIP) {
				videoEndPointDocument_8945_SIP = reader.read(new File(
						videoEndPointPath + File.separator + "8945_SIP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_8945_SIP, videoEndPoint,
					username, password, ipOrHostName);
		}
		// for 8961
		if ("8961_SIP".equals(videoEndPoint.getTempalteName())) {
			// Only the SIP variant is handled for 8961, and likewise for 9951 and 9971 below.
			// Their SCCP names fall through to the empty result.
			if (null == videoEndPointDocument_8961_SIP) {
				videoEndPointDocument_8961_SIP = reader.read(new File(
						videoEndPointPath + File.separator + "8961_SIP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_8961_SIP, videoEndPoint,
					username, password, ipOrHostName);
		}
		// for 9951
		if ("9951_SIP".equals(videoEndPoint.getTempalteName())) {
			if (null == videoEndPointDocument_9951_SIP) {
				videoEndPointDocument_9951_SIP = reader.read(new File(
						videoEndPointPath + File.separator + "9951_SIP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_9951_SIP, videoEndPoint,
					username, password, ipOrHostName);
		}
		// for 9971
		if ("9971_SIP".equals(videoEndPoint.getTempalteName())) {
			if (null == videoEndPointDocument_9971_SIP) {
				videoEndPointDocument_9971_SIP = reader.read(new File(
						videoEndPointPath + File.separator + "9971_SIP.xml"));
			}
			msg = doReadFile(videoEndPointDocument_9971_SIP, videoEndPoint,
					username, password, ipOrHostName);
		}

		// Still the empty string if no branch matched; otherwise it holds the output of the single
		// matching doReadFile call.
		return msg;
	}
	//for line 
	private static String doReadLineFile(Document document, String dirNum,
			String CSSName) {
		// The clone must come before any setText. Editing the parameter directly would change
		// lineDocument itself, so one call's dirNum and CSS would carry into later calls that
		// leave those fields empty.
		document = (Document) document.clone();
		// selectSingleNode returns only the first match, so if line.xml held several addLine/line
		// elements only the first would change. A template without this path passes through
		// unchanged.
		Node node = document.selectSingleNode("//addLine/line/pattern");
		if (null != node) {
			// An empty dirNum leaves the pattern as read from the file.
			if (!CCTUtil.isEmptyStr(dirNum)) {
				node.setText(dirNum);
			}

		}
		// Unlike the pattern, the CSS name has no empty check, so even an empty css string
		// replaces whatever text line.xml holds.
		Node nodecss = document
				.selectSingleNode("//addLine/line/shareLineAppearanceCssName");
		if (null != nodecss) {
			nodecss.setText(CSSName);
		}
		Node routepation = document
				.selectSingleNode("//addLine/line/routePartitionName");
		if (null != routepation) {
			// The partition is always set to PAR_Base, whatever line.xml contains; no parameter
			// controls it on the line path.
			routepation.setText("PAR_Base");
		}
		// The serialized clone goes through CCTUtil.RemoveTile before it is returned, the same
		// last step as in doReadFile.
		return CCTUtil.RemoveTile(document.asXML());
	}
	/**
	 * Applies the five device setters to a clone of the cached template and serializes it. Each
	 * setter writes to a different path, so their order does not change the output. For example,
	 * with name ABC, an empty description and pattern 1001, the result carries ABC and 1001 in
	 * place of the file's name and pattern, and the description keeps the file's text.
	 */
	private static String doReadFile(Document document,
			VideoEndPoint videoEndPoint, String username, String password,
			String ipOrHostName) {
		// Clone first so the cached template is never changed. Without it, a value from one
		// request would stay in the cache and appear in the next request that leaves the same
		// field empty.
		document = (Document) document.clone();
		setName(videoEndPoint, document);
		setDescription(videoEndPoint, document);
		setDevicePoolName(videoEndPoint, document);
		setPattern(videoEndPoint, document);
		setRoutePartitionName(videoEndPoint, document);
		return CCTUtil.RemoveTile(document.asXML());
	}

	/**
	 * Each setter follows one rule. A node missing from the template is skipped, and an empty
	 * value leaves the node's current text. The edits go to a per-call copy, so the cached
	 * document keeps the values from the file.
	 */
	private static void setName(VideoEndPoint videoEndPoint, Document document) {
		// Only the first name element under addPhone/phone is touched; CCTUtil.isEmptyStr decides
		// which values count as empty and are skipped.
		Node node = document.selectSingleNode("//addPhone/phone/name");
		if (null != node) {
			if (!CCTUtil.isEmptyStr(videoEndPoint.getName())) {
				node.setText(videoEndPoint.getName());
			}
		}
	}
	private static void setDescription(VideoEndPoint videoEndPoint,
			Document document) {
		// Same pattern as setName, for the first description element under addPhone/phone.
		Node node = document.selectSingleNode("//addPhone/phone/description");
		if (null != node) {
			if (!CCTUtil.isEmptyStr(videoEndPoint.getDescription())) {
				node.setText(videoEndPoint.getDescription());
			}
		}
	}

	private static void setDevicePoolName(VideoEndPoint videoEndPoint,
			Document document) {
		// When the template has no devicePoolName element, none is created, so a pool name passed
		// in has no effect on the request.
		Node node = document.selectSingleNode("//addPhone/phone/devicePoolName");
		if (null != node) {
			if (!CCTUtil.isEmptyStr(videoEndPoint.getDevicePoolName()))
				node.setText(videoEndPoint.getDevicePoolName());
		}
	}

	private static void setPattern(VideoEndPoint videoEndPoint,
			Document document) {
		// Sets the directory number of the first line only. selectSingleNode stops at the first
		// dirn/pattern match, so a template listing several lines keeps the file's numbers for the
		// rest.
		Node node = document
				.selectSingleNode("//addPhone/phone/lines/line/dirn/pattern");
		if (null != node) {
			if (!CCTUtil.isEmptyStr(videoEndPoint.getPattern())) {
				node.setText(videoEndPoint.getPattern());
			}
		}
	}

	private static void setRoutePartitionName(VideoEndPoint videoEndPoint,
			Document document) {
		// Targets the same first-line dirn as setPattern. Unlike doReadLineFile it does not force
		// PAR_Base: an empty value keeps the partition from the template file.
		Node node = document
				.selectSingleNode("//addPhone/phone/lines/line/dirn/routePartitionName");
		if (null != node) {
			if (!CCTUtil.isEmptyStr(videoEndPoint.getRoutePartitionName())) {
				node.setText(videoEndPoint.getRoutePartitionName());
			}
		}
	}
}
