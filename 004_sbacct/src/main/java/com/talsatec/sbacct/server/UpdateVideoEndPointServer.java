/*
 * Builds XML request strings for adding a video phone, or for updating a line, by filling request
 * values into XML template files kept in the directory named by Global.videoendpoint_path. The
 * four-argument getMessage calls doVideoEndPointServer, which picks a template by the request's
 * template name. It loads that file into a static Document field on first use and hands it to
 * doReadFile. doReadFile edits a clone through the five set* helpers and serializes it. The
 * two-argument getMessage follows the same path with Updateline.xml and doReadLineFile, and the
 * cached documents are shared by all calls.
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
 * 处理视频电话添加和配置业务
 */
public class UpdateVideoEndPointServer {
	/**日志信息logger*/
	private static final Log logger = LogFactory.getLog("mainlog");
	/**Xml请求值对象——6921_SCCP*/
	private static Document videoEndPointDocument_6921_SCCP = null;
	/**Xml请求值对象——6921_SIP*/
	private static Document videoEndPointDocument_6921_SIP = null;
	/**Xml请求值对象——6941_SCCP*/
	private static Document videoEndPointDocument_6941_SCCP = null;
	/**Xml请求值对象——6941_SIP*/
	private static Document videoEndPointDocument_6941_SIP = null;
	/**Xml请求值对象——6945_SCCP*/
	private static Document videoEndPointDocument_6945_SCCP = null;
	/**Xml请求值对象——6945_SIP*/
	private static Document videoEndPointDocument_6945_SIP = null;
	/**Xml请求值对象——6961_SCCP*/
	private static Document videoEndPointDocument_6961_SCCP = null;
	/**Xml请求值对象——6961_SIP*/
	private static Document videoEndPointDocument_6961_SIP = null;
	/**Xml请求值对象——7925_SCCP*/
	private static Document videoEndPointDocument_7925_SCCP = null;
	/**Xml请求值对象——7940_SCCP*/
	private static Document videoEndPointDocument_7940_SCCP = null;
	/**Xml请求值对象——7940_SIP*/
	private static Document videoEndPointDocument_7940_SIP = null;
	/**Xml请求值对象——7942_SCCP*/
	private static Document videoEndPointDocument_7942_SCCP = null;
	/**Xml请求值对象——7942_SIP*/
	private static Document videoEndPointDocument_7942_SIP = null;
	/**Xml请求值对象——7945_SCCP*/
	private static Document videoEndPointDocument_7945_SCCP = null;
	/**Xml请求值对象——7945_SIP*/
	private static Document videoEndPointDocument_7945_SIP = null;
	/**Xml请求值对象——7962_SCCP*/
	private static Document videoEndPointDocument_7962_SCCP = null;
	/**Xml请求值对象——7962_SIP*/
	private static Document videoEndPointDocument_7962_SIP = null;
	/**Xml请求值对象——7965_SCCP*/
	private static Document videoEndPointDocument_7965_SCCP = null;
	/**Xml请求值对象——7965_SIP*/
	private static Document videoEndPointDocument_7965_SIP = null;
	/**Xml请求值对象——7975_SCCP*/
	private static Document videoEndPointDocument_7975_SCCP = null;
	/**Xml请求值对象——7975_SIP*/
	private static Document videoEndPointDocument_7975_SIP = null;
	/**Xml请求值对象——8941_SCCP*/
	private static Document videoEndPointDocument_8941_SCCP = null;
	/**Xml请求值对象——8941_SIP*/
	private static Document videoEndPointDocument_8941_SIP = null;
	/**Xml请求值对象——8945_SCCP*/
	private static Document videoEndPointDocument_8945_SCCP = null;
	/**Xml请求值对象——8945_SIP*/
	private static Document videoEndPointDocument_8945_SIP = null;
	/**Xml请求值对象——8961_SIP*/
	private static Document videoEndPointDocument_8961_SIP = null;
	/**Xml请求值对象——9951_SIP*/
	private static Document videoEndPointDocument_9951_SIP = null;
	/**Xml请求值对象——9971_SIP*/
	private static Document videoEndPointDocument_9971_SIP = null;
	/**Xml请求值对象——CSF_SIP*/
	private static Document videoEndPointDocument_CSF_SIP = null;
	/**Xml请求值对象——DX650_SIP*/
	private static Document videoEndPointDocument_DX650_SIP = null;
	/**Xml请求值对象——EX60_SIP*/
	private static Document videoEndPointDocument_EX60_SIP = null;
	/**Xml请求值对象——EX90_SIP*/
	private static Document videoEndPointDocument_EX90_SIP = null;
	/**Xml请求值对象——updateLine*/
	private static Document updateLineDocument = null;
	/**xml文件路径*/
	private static String videoEndPointPath = Global.videoendpoint_path;
	  /**
	   * Entry point for a phone-add request: returns the filled XML string, or an empty string
	   * when anything below throws, including when videoEndPoint is null or a template file cannot
	   * be read, so callers must treat "" as failure.
	   */
	  public static String getMessage(VideoEndPoint videoEndPoint,String username,String password,String ipOrHostName)
	  {
	    // Stays "" unless doVideoEndPointServer returns normally, which is what the caller
	    // receives on any exception.
	    String msg = "";
	    try {
	      msg = doVideoEndPointServer(videoEndPoint,username,password,ipOrHostName);
	    } catch (Exception e) {
	      // The exception is only logged here and not rethrown, unlike the two-argument
	      // getMessage, which passes its exception on.
	      logger.info("read Video End Point File error:" + e);
	    }
	    // Also "" when the template name matches none of the names checked in
	    // doVideoEndPointServer, which is indistinguishable from a failure.
	    return msg;
	  }
	  
	/**
	 * 视频电话添加
	 * @param videoEndPoint
	 * @return
	 * @throws Exception
	 */
	  private static String doVideoEndPointServer(VideoEndPoint videoEndPoint,String username,String password,String ipOrHostName)
	    throws Exception
	  {
	    // Remains "" when no branch matches, for example when getTempalteName() returns null,
	    // because every branch compares a literal against the name and a literal never equals
	    // null.
	    String msg = "";
	    // A new reader is created on each call, but it is used only when the matching cached
	    // document is still null.
	    SAXReader reader = new SAXReader();
	    // All 32 names below are distinct and each branch is a separate if, so at most one branch
	    // sets msg. The rest only repeat the comparison.
	    if ("DX650_SIP".equals(videoEndPoint.getTempalteName())) {
	      try {
	        // The document is read on the first request for this template and reused afterwards,
	        // so edits to the file on disk are not seen until the class is loaded again.
	        if (videoEndPointDocument_DX650_SIP == null) {
	          // With a directory of, say, /conf, the path becomes /conf/DX650_SIP.xml on Unix;
	          // File.separator supplies the platform's separator between directory and file name.
	          videoEndPointDocument_DX650_SIP = reader.read(new File(videoEndPointPath + File.separator + "DX650_SIP.xml"));
	        }
	        // doReadFile writes request values into a copy of this cached Document. Any field
	        // the request leaves empty keeps the file's own text.
	        msg = doReadFile(videoEndPointDocument_DX650_SIP, videoEndPoint,username,password,ipOrHostName);
	      } catch (Exception e) {
	        // Only the DX650, EX60 and EX90 branches log a template-specific message before
	        // rethrowing. The public getMessage then logs the same exception a second time.
	        logger.info("read XML DX650_SIP.xml error:" + e);
	        throw e;
	      }
	    }
	    // Same load-once-then-fill steps as the DX650 branch, for the EX60 template.
	    if ("EX60_SIP".equals(videoEndPoint.getTempalteName())) {
		      try {
		        if (videoEndPointDocument_EX60_SIP == null) {
		          videoEndPointDocument_EX60_SIP = reader.read(new File(videoEndPointPath + File.separator + "EX60_SIP.xml"));
		        }
		        msg = doReadFile(videoEndPointDocument_EX60_SIP, videoEndPoint,username,password,ipOrHostName);
		      } catch (Exception e) {
		        logger.info("read XML EX60_SIP.xml error:" + e);
		        throw e;
		      }
		    }
	    // Same steps again, for the EX90 template.
	    if ("EX90_SIP".equals(videoEndPoint.getTempalteName())) {
		      try {
		        if (videoEndPointDocument_EX90_SIP == null) {
		          videoEndPointDocument_EX90_SIP = reader.read(new File(videoEndPointPath + File.separator + "EX90_SIP.xml"));
		        }
		        msg = doReadFile(videoEndPointDocument_EX90_SIP, videoEndPoint,username,password,ipOrHostName);
		      } catch (Exception e) {
		        logger.info("read XML EX90_SIP.xml error:" + e);
		        throw e;
		      }
		    }
	    // The only branch whose template name differs from its file name: this full name maps to
	    // CSF_SIP.xml.
	    if ("Cisco Unified CSF_Template_SIP".equals(videoEndPoint.getTempalteName())) {
	      // From here on no branch has its own try/catch, so a failed read goes straight to the
	      // public getMessage, which logs it with the generic message.
	      if (videoEndPointDocument_CSF_SIP == null) {
	        // If read throws, the assignment never happens and the field stays null, so the next
	        // request for this template tries the file again.
	        videoEndPointDocument_CSF_SIP = reader.read(new File(videoEndPointPath + File.separator + "CSF_SIP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_CSF_SIP, videoEndPoint,username,password,ipOrHostName);
	    }
	    // Each remaining branch pairs a model and protocol name with the file of the same name
	    // plus .xml, for example 6921_SCCP with 6921_SCCP.xml.
	    if ("6921_SCCP".equals(videoEndPoint.getTempalteName())) {
	      if (videoEndPointDocument_6921_SCCP == null) {
	        videoEndPointDocument_6921_SCCP = reader.read(new File(videoEndPointPath + File.separator + "6921_SCCP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_6921_SCCP, videoEndPoint,username,password,ipOrHostName);
	    }
	    if ("6921_SIP".equals(videoEndPoint.getTempalteName())) {
	      if (videoEndPointDocument_6921_SIP == null) {
	        videoEndPointDocument_6921_SIP = reader.read(new File(videoEndPointPath + File.separator + "6921_SIP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_6921_SIP, videoEndPoint,username,password,ipOrHostName);
	    }
	    if ("6941_SCCP".equals(videoEndPoint.getTempalteName())) {
	      if (videoEndPointDocument_6941_SCCP == null) {
	        videoEndPointDocument_6941_SCCP = reader.read(new File(videoEndPointPath + File.separator + "6941_SCCP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_6941_SCCP, videoEndPoint,username,password,ipOrHostName);
	    }
	    if ("6941_SIP".equals(videoEndPoint.getTempalteName())) {
	      if (videoEndPointDocument_6941_SIP == null) {
	        videoEndPointDocument_6941_SIP = reader.read(new File(videoEndPointPath + File.separator + "6941_SIP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_6941_SIP, videoEndPoint,username,password,ipOrHostName);
	    }
	    if ("6945_SCCP".equals(videoEndPoint.getTempalteName())) {
	      if (videoEndPointDocument_6945_SCCP == null) {
	        videoEndPointDocument_6945_SCCP = reader.read(new File(videoEndPointPath + File.separator + "6945_SCCP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_6945_SCCP, videoEndPoint,username,password,ipOrHostName);
	    }
	    if ("6945_SIP".equals(videoEndPoint.getTempalteName())) {
	      if (videoEndPointDocument_6945_SIP == null) {
	        videoEndPointDocument_6945_SIP = reader.read(new File(videoEndPointPath + File.separator + "6945_SIP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_6945_SIP, videoEndPoint,username,password,ipOrHostName);
	    }
	    if ("6961_SCCP".equals(videoEndPoint.getTempalteName())) {
	      if (videoEndPointDocument_6961_SCCP == null) {
	        videoEndPointDocument_6961_SCCP = reader.read(new File(videoEndPointPath + File.separator + "6961_SCCP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_6961_SCCP, videoEndPoint,username,password,ipOrHostName);
	    }
	    if ("6961_SIP".equals(videoEndPoint.getTempalteName())) {
	      if (videoEndPointDocument_6961_SIP == null) {
	        videoEndPointDocument_6961_SIP = reader.read(new File(videoEndPointPath + File.separator + "6961_SIP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_6961_SIP, videoEndPoint,username,password,ipOrHostName);
	    }
	    // 7925 is checked only with SCCP, so a request for 7925_SIP matches no branch and yields
	    // "".
	    if ("7925_SCCP".equals(videoEndPoint.getTempalteName())) {
	      if (videoEndPointDocument_7925_SCCP == null) {
	        videoEndPointDocument_7925_SCCP = reader.read(new File(videoEndPointPath + File.separator + "7925_SCCP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_7925_SCCP, videoEndPoint,username,password,ipOrHostName);
	    }
	    if ("7940_SCCP".equals(videoEndPoint.getTempalteName())) {
	      if (videoEndPointDocument_7940_SCCP == null) {
	        videoEndPointDocument_7940_SCCP = reader.read(new File(videoEndPointPath + File.separator + "7940_SCCP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_7940_SCCP, videoEndPoint,username,password,ipOrHostName);
	    }
	    if ("7940_SIP".equals(videoEndPoint.getTempalteName())) {
	      if (videoEndPointDocument_7940_SIP == null) {
	        videoEndPointDocument_7940_SIP = reader.read(new File(videoEndPointPath + File.separator + "7940_SIP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_7940_SIP, videoEndPoint,username,password,ipOrHostName);
	    }
	    if ("7942_SCCP".equals(videoEndPoint.getTempalteName())) {
	      if (videoEndPointDocument_7942_SCCP == null) {
	        videoEndPointDocument_7942_SCCP = reader.read(new File(videoEndPointPath + File.separator + "7942_SCCP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_7942_SCCP, videoEndPoint,username,password,ipOrHostName);
	    }
	    if ("7942_SIP".equals(videoEndPoint.getTempalteName())) {
	      if (videoEndPointDocument_7942_SIP == null) {
	        videoEndPointDocument_7942_SIP = reader.read(new File(videoEndPointPath + File.separator + "7942_SIP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_7942_SIP, videoEndPoint,username,password,ipOrHostName);
	    }
	    if ("7945_SCCP".equals(videoEndPoint.getTempalteName())) {
	      if (videoEndPointDocument_7945_SCCP == null) {
	        videoEndPointDocument_7945_SCCP = reader.read(new File(videoEndPointPath + File.separator + "7945_SCCP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_7945_SCCP, videoEndPoint,username,password,ipOrHostName);
	    }
	    if ("7945_SIP".equals(videoEndPoint.getTempalteName())) {
	      if (videoEndPointDocument_7945_SIP == null) {
	        videoEndPointDocument_7945_SIP = reader.read(new File(videoEndPointPath + File.separator + "7945_SIP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_7945_SIP, videoEndPoint,username,password,ipOrHostName);
	    }
	    if ("7962_SCCP".equals(videoEndPoint.getTempalteName())) {
	      if (videoEndPointDocument_7962_SCCP == null) {
	        videoEndPointDocument_7962_SCCP = reader.read(new File(videoEndPointPath + File.separator + "7962_SCCP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_7962_SCCP, videoEndPoint,username,password,ipOrHostName);
	    }
	    if ("7962_SIP".equals(videoEndPoint.getTempalteName())) {
	      if (videoEndPointDocument_7962_SIP == null) {
	        videoEndPointDocument_7962_SIP = reader.read(new File(videoEndPointPath + File.separator + "7962_SIP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_7962_SIP, videoEndPoint,username,password,ipOrHostName);
	    }
	    if ("7965_SCCP".equals(videoEndPoint.getTempalteName())) {
	      if (videoEndPointDocument_7965_SCCP == null) {
	        videoEndPointDocument_7965_SCCP = reader.read(new File(videoEndPointPath + File.separator + "7965_SCCP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_7965_SCCP, videoEndPoint,username,password,ipOrHostName);
	    }
	    if ("7965_SIP".equals(videoEndPoint.getTempalteName())) {
	      if (videoEndPointDocument_7965_SIP == null) {
	        videoEndPointDocument_7965_SIP = reader.read(new File(videoEndPointPath + File.separator + "7965_SIP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_7965_SIP, videoEndPoint,username,password,ipOrHostName);
	    }
	    if ("7975_SCCP".equals(videoEndPoint.getTempalteName())) {
	      if (videoEndPointDocument_7975_SCCP == null) {
	        videoEndPointDocument_7975_SCCP = reader.read(new File(videoEndPointPath + File.separator + "7975_SCCP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_7975_SCCP, videoEndPoint,username,password,ipOrHostName);
	    }
	    if ("7975_SIP".equals(videoEndPoint.getTempalteName())) {
	      if (videoEndPointDocument_7975_SIP == null) {
	        videoEndPointDocument_7975_SIP = reader.read(new File(videoEndPointPath + File.separator + "7975_SIP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_7975_SIP, videoEndPoint,username,password,ipOrHostName);
	    }
	    if ("8941_SCCP".equals(videoEndPoint.getTempalteName())) {
	      if (videoEndPointDocument_8941_SCCP == null) {
	        videoEndPointDocument_8941_SCCP = reader.read(new File(videoEndPointPath + File.separator + "8941_SCCP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_8941_SCCP, videoEndPoint,username,password,ipOrHostName);
	    }
	    if ("8941_SIP".equals(videoEndPoint.getTempalteName())) {
	      if (videoEndPointDocument_8941_SIP == null) {
	        videoEndPointDocument_8941_SIP = reader.read(new File(videoEndPointPath + File.separator + "8941_SIP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_8941_SIP, videoEndPoint,username,password,ipOrHostName);
	    }
	    if ("8945_SCCP".equals(videoEndPoint.getTempalteName())) {
	      if (videoEndPointDocument_8945_SCCP == null) {
	        videoEndPointDocument_8945_SCCP = reader.read(new File(videoEndPointPath + File.separator + "8945_SCCP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_8945_SCCP, videoEndPoint,username,password,ipOrHostName);
	    }
	    if ("8945_SIP".equals(videoEndPoint.getTempalteName())) {
	      if (videoEndPointDocument_8945_SIP == null) {
	        videoEndPointDocument_8945_SIP = reader.read(new File(videoEndPointPath + File.separator + "8945_SIP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_8945_SIP, videoEndPoint,username,password,ipOrHostName);
	    }
	    // From 8961 on, only SIP names are checked, so the SCCP forms of 8961, 9951 and 9971 also
	    // yield "".
	    if ("8961_SIP".equals(videoEndPoint.getTempalteName())) {
	      if (videoEndPointDocument_8961_SIP == null) {
	        videoEndPointDocument_8961_SIP = reader.read(new File(videoEndPointPath + File.separator + "8961_SIP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_8961_SIP, videoEndPoint,username,password,ipOrHostName);
	    }
	    if ("9951_SIP".equals(videoEndPoint.getTempalteName())) {
	      if (videoEndPointDocument_9951_SIP == null) {
	        videoEndPointDocument_9951_SIP = reader.read(new File(videoEndPointPath + File.separator + "9951_SIP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_9951_SIP, videoEndPoint,username,password,ipOrHostName);
	    }
	    if ("9971_SIP".equals(videoEndPoint.getTempalteName())) {
	      if (videoEndPointDocument_9971_SIP == null) {
	        videoEndPointDocument_9971_SIP = reader.read(new File(videoEndPointPath + File.separator + "9971_SIP.xml"));
	      }
	      msg = doReadFile(videoEndPointDocument_9971_SIP, videoEndPoint,username,password,ipOrHostName);
	    }
	    // Holds the output of the single matching branch, or "" if none matched.
	    return msg;
	  }
	  
	  /**
	   * Builds the update-line request from a directory number and a calling search space name.
	   * Unlike the phone overload, it rethrows after logging, so callers must handle the
	   * exception.
	   */
	  public static String getMessage(String dirNum, String css)
	    throws Exception
	  {
	    // Returned unchanged only if doReadLineFile completes, since any exception leaves this
	    // method through the rethrow.
	    String msg = "";
	    SAXReader reader = new SAXReader();
	    try {
	      // This document is cached once and copied on every call, just like the phone
	      // templates.
	      if (updateLineDocument == null) {
	        // The file is Updateline.xml in the same template directory as the phone files. A
	        // failed read leaves the field null, so a later call retries it.
	        updateLineDocument = reader.read(new File(videoEndPointPath + File.separator + "Updateline.xml"));
	      }
	      msg = doReadLineFile(updateLineDocument, dirNum, css);
	    } catch (Exception e) {
	      logger.info("read XML line.xml error:" + e);
	      // The log text names line.xml, while the file read above is Updateline.xml.
	      throw e;
	    }
	    return msg;
	  }
	  
	  /**
	   * Fills the directory number and the calling search space name into a copy of the cached
	   * update-line document and returns it as an XML string.
	   */
	  private static String doReadLineFile(Document updateDocument, String dirNum, String CSSName)
	  {
	    // Only the clone is edited below, so the cached updateLineDocument keeps the file's
	    // original text for later calls.
	    updateDocument = (Document) updateDocument.clone();
	    // selectSingleNode returns the first node matching the XPath, so if the template held
	    // several updateLine/pattern elements, only the first would change.
	    Node node = updateDocument.selectSingleNode("//updateLine/pattern");
	    // An empty dirNum leaves the pattern as it was in the file.
	    if ((node != null) && (!CCTUtil.isEmptyStr(dirNum))) {
	      node.setText(dirNum);
	    }
	    Node nodecss = updateDocument.selectSingleNode("//updateLine/shareLineAppearanceCssName");
	    // Unlike the pattern, the CSS name is written whenever the node exists, even when CSSName
	    // is empty. So an empty value overwrites the file's value here.
	    if (nodecss != null) {
	      nodecss.setText(CSSName);
	    }
	    // The serialized clone goes through CCTUtil.RemoveTile before it is returned, the same
	    // final step as doReadFile.
	    return CCTUtil.RemoveTile(updateDocument.asXML());
	  }
	  
	  /**
	   * Writes the five request fields into a copy of the template document, then serializes it. Each setter
	   * touches a different node, so their order doesn't affect the result. All of them must run
	   * before asXML, or the output would still show the older values.
	   */
	  private static String doReadFile(Document document, VideoEndPoint videoEndPoint,String username,String password,String ipOrHostName)
	  {
	    // The clone is edited instead of the argument, which is the shared static template, so
	    // values from one request cannot carry into the next request for the same template.
	    document = (Document) document.clone();
	    setName(videoEndPoint, document);
	    setDescription(videoEndPoint, document);
	    setDevicePoolName(videoEndPoint, document);
	    setPattern(videoEndPoint, document);
	    setRoutePartitionName(videoEndPoint, document);
	    
	    // The returned string reflects this call's copy only. The cached template is never
	    // changed.
	    return CCTUtil.RemoveTile(document.asXML());
	  }
	  
	  /**
	   * Writes the request's device name into the first addPhone/phone/name node of the copy.
	   */
	  private static void setName(VideoEndPoint videoEndPoint, Document document)
	  {
	    Node node = document.selectSingleNode("//addPhone/phone/name");
	    // When the name is empty, or the template lacks the node, the template's own name text is
	    // left in the output. For example, name "VP100" replaces the node text, while an empty
	    // name keeps whatever Name the file holds.
	    if ((node != null) && (!CCTUtil.isEmptyStr(videoEndPoint.getName())))
	      node.setText(videoEndPoint.getName());
	  }
	  
	  /**
	   * Works like setName, but for addPhone/phone/description. An empty description keeps the
	   * template's text.
	   */
	  private static void setDescription(VideoEndPoint videoEndPoint, Document document)
	  {
	    Node node = document.selectSingleNode("//addPhone/phone/description");
	    if ((node != null) && (!CCTUtil.isEmptyStr(videoEndPoint.getDescription())))
	      node.setText(videoEndPoint.getDescription());
	  }
	  
	  /**
	   * Works like setName, but for devicePoolName, so a request without a pool keeps the
	   * template's default pool.
	   */
	  private static void setDevicePoolName(VideoEndPoint videoEndPoint, Document document)
	  {
	    Node node = document.selectSingleNode("//addPhone/phone/devicePoolName");
	    if ((node != null) && (!CCTUtil.isEmptyStr(videoEndPoint.getDevicePoolName())))
	      node.setText(videoEndPoint.getDevicePoolName());
	  }
	  
	  /**
	   * Sets the directory number of the phone's line. The XPath targets the first
	   * line/dirn/pattern, so in a template with several lines only the first one receives the
	   * request's pattern.
	   */
	  private static void setPattern(VideoEndPoint videoEndPoint, Document document)
	  {
	    // The path has to match the template's nesting exactly under
	    // addPhone/phone/lines/line/dirn. If it does not match, node is null and nothing is
	    // written.
	    Node node = document.selectSingleNode("//addPhone/phone/lines/line/dirn/pattern");
	    if ((node != null) && (!CCTUtil.isEmptyStr(videoEndPoint.getPattern())))
	      node.setText(videoEndPoint.getPattern());
	  }
	  
	  /**
	   * Sets the route partition beside the pattern on the same first line/dirn, so pattern and
	   * partition always land in the same line element.
	   */
	  private static void setRoutePartitionName(VideoEndPoint videoEndPoint, Document document)
	  {
	    Node node = document.selectSingleNode("//addPhone/phone/lines/line/dirn/routePartitionName");
	    // As with the other setters, an empty partition name keeps the template's partition, so
	    // the pattern set above can be paired with the file's default partition.
	    if ((node != null) && (!CCTUtil.isEmptyStr(videoEndPoint.getRoutePartitionName()))) {
	      node.setText(videoEndPoint.getRoutePartitionName());
	    }
	  }
}
