/*
 * Talks to a call-control server over AXL SOAP requests, turning XML replies into lists and value
 * objects for phones, device mobility entries, device pools and their calling search spaces. Each
 * query method builds a request string, sends it through SendAxlMessage.sendMessageNOReconnect,
 * strips the reply to its XML, removes the ns prefix and parses it with dom4j.
 * getDMI_DEVICEPOOL_CSS chains getDMI_INFO, getReferDevicePool and getAutocss to assemble mobility
 * data. phoneConfigChange then matches a phone IP against that data and returns an SQL update
 * whose key values come from the shared static maps lineCssMap and devicepoolMap. phoneReset opens
 * its own SSL socket and posts a hand-built HTTP request.
 */
package com.talsatec.sbacct.server;

import com.talsatec.sbacct.frame.WaitMessage;
import com.talsatec.sbacct.frame.vo.DEVICE_CSS_VO;
import com.talsatec.sbacct.frame.vo.DMI_DEVICEPOOL_CSS_VO;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyException;
import com.talsatec.sbacct.utils.MyTrustManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

import java.util.Base64;

/**
 * Every member is static, so the two name-to-pkid maps at the end are shared by all callers in the
 * process.
 */
public class phoneDeployServer {
	private final static Logger logger = Logger
			.getLogger(phoneDeployServer.class);

	private static OutputStream out = null;

	private static InputStream in = null;

	/**
	 * @decription get phone list form UCM
	 * @param authorization
	 *            String the authorization of parameter
	 * @param ip
	 *            String The server ip
	 * @param port
	 *            String The server port
	 * @param waitmessage
	 *            WaitMessage The show message on UI
	 * @return
	 * @throws MyException
	 */
	public static List<List<String>> getPhoneList(String authorization,
			String ip, String port, WaitMessage waitmessage) throws MyException {
		// 获取电话列表
		List<List<String>> phoneList = new ArrayList<List<String>>();

		// The listPhone request uses the search name % so that all phone names match, and asks
		// only for the five tags read back below.
		String axlmessage = "";

		String response = "";
		axlmessage += "<axl:listPhone xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		// searchCriteria检索条件，returnedtags返回选项
		axlmessage += "<searchCriteria><name>%</name></searchCriteria><returnedTags><name/><description/><devicePoolName/><protocol/><model/></returnedTags>";
		axlmessage += "</axl:listPhone>";
		try {
			StringBuffer errorinfo = new StringBuffer();
			// When the reply is empty, the text collected in errorinfo becomes the MyException
			// message, so the caller sees the send error rather than a parse error.
			response = SendAxlMessage.sendMessageNOReconnect(authorization, ip,
					port, axlmessage, errorinfo);
			if (CCTUtil.isEmptyStr(response)) {
				throw new MyException(errorinfo.toString());
			}

			// 第一位必须为<？开始，所以必须忽略第一位之前的准确开始值
			int beginIndex = response.indexOf("<?");
			// indexOf gives -1 when no "<?" occurs, and Math.max turns that into 0 so the whole
			// reply is kept; for a reply whose XML declaration starts at index 120, the 120
			// leading characters are dropped.
			response = response.substring(Math.max(beginIndex, 0));

			// 删除不必要的字符串
			response = response.replace(
					" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
			logger.info(response);

			@SuppressWarnings("unused")
			SAXReader saxReader = new SAXReader();
			Document document = null;
			// Malformed XML makes parseText throw DocumentException, which the catch below rewraps
			// as MyException.
			document = DocumentHelper.parseText(response);
			List<Node> nodes = (List<Node>) document
					.selectNodes("//soapenv:Envelope/soapenv:Body/listPhoneResponse/return/phone");
			if (nodes != null && nodes.size() > 0) {

				// The progress display starts in its own thread only when at least one phone came
				// back, and it runs while this loop keeps updating it.
				new Thread(waitmessage).start();

				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);

					// Each phone element is reparsed as its own document so that a search such as
					// //name finds this phone's name; on the full reply it would always return the
					// first phone's.
					Document innerdocument = DocumentHelper
							.parseText(parentnode.asXML());

					Node name = innerdocument.selectSingleNode("//name");// 电话名称
					Node description = innerdocument
							.selectSingleNode("//description ");// 描述
					Node devicePoolName = innerdocument
							.selectSingleNode("//devicePoolName");// 设备池的名称

					Node protocol = innerdocument.selectSingleNode("//protocol");// 协议
					Node model = innerdocument.selectSingleNode("//model");// 型号
					Node callingSearchSpaceName = innerdocument
							.selectSingleNode("//callingSearchSpaceName");// 呼叫的权限（未使用）

					// Each row holds name, description, device pool, protocol and model in that
					// order, so readers index the row by position; if one of these elements is
					// absent, getText is called on null and the NullPointerException is not caught
					// here.
					List<String> innerlist = new ArrayList<String>();
					innerlist.add(name.getText());
					innerlist.add(description.getText());
					innerlist.add(devicePoolName.getText());
					innerlist.add(protocol.getText());
					innerlist.add(model.getText());
					phoneList.add(innerlist);

					// A null or hidden wait message ends reading and returns the rows read so far;
					// with a null one the list holds just the first phone.
					if (waitmessage == null || waitmessage.isVisible() == false)
						return phoneList;

					// Progress is total and count read, so with 40 phone nodes the third pass
					// calls setSearchNum(40, 3, ...).
					waitmessage
							.setSearchNum(nodes.size(), phoneList.size(),
									"<html>Reading from Unified CM,please wait...<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Reading phone:<html>");
				}
			}
		} catch (DocumentException e) {
			// A parse failure is logged twice and rethrown as MyException with the prefixed
			// message.
			logger.error(e.getMessage());
			logger.error("Parse Phone Information Error" + e.getMessage());
			throw new MyException("Parse Phone Information Error" + e.getMessage());

		}
		// The list is empty when the reply held no phone elements.
		return phoneList;
	}

	/**
	 * Makes one listDeviceMobility request, then one getDeviceMobility per entry and one
	 * getDevicePool per referenced pool; 3 entries with 2 pools each cost 1 + 3 + 6 = 10 requests,
	 * and any MyException aborts the whole build.
	 */
	public static List<DMI_DEVICEPOOL_CSS_VO> getDMI_DEVICEPOOL_CSS(
			String authorization, String ip, String port) throws MyException {
		List<DMI_DEVICEPOOL_CSS_VO> DMIList = getDMI_INFO(authorization, ip,
				port);
		if (DMIList == null || DMIList.size() <= 0)
			return DMIList;

		for (int i = 0; i < DMIList.size(); i++) {
			DMI_DEVICEPOOL_CSS_VO dmi_vo = DMIList.get(i);
			List<String> devicepoolname = getReferDevicePool(authorization, ip,
					port, dmi_vo.getDmi_name());
			// Entries that no device pool references are skipped, so their device list is never
			// set.
			if (devicepoolname == null || devicepoolname.size() <= 0)
				continue;
			List<DEVICE_CSS_VO> devicecssList = new ArrayList<DEVICE_CSS_VO>();
			for (int j = 0; j < devicepoolname.size(); j++) {
				// getAutocss always returns an object, so a pool without a CSS is still added,
				// with its fields unset.
				DEVICE_CSS_VO device_css_vo = getAutocss(authorization, ip,
						port, devicepoolname.get(j));
				devicecssList.add(device_css_vo);
			}
			dmi_vo.setDevice_css_vo(devicecssList);
		}
		return DMIList;
	}

	/**
	 * Lists every device mobility entry (name %) with its name, subnet and mask size, using the
	 * same send, trim, strip and parse steps as getPhoneList.
	 */
	public static List<DMI_DEVICEPOOL_CSS_VO> getDMI_INFO(
			String authorization, String ip, String port) throws MyException {
		// 获取电话DMI的信息
		List<DMI_DEVICEPOOL_CSS_VO> DMIList = new ArrayList<DMI_DEVICEPOOL_CSS_VO>();

		String axlmessage = "";

		String response = "";

		axlmessage += "<axl:listDeviceMobility xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<searchCriteria><name>%</name></searchCriteria><returnedTags><name/><subNet/><subNetMaskSz/></returnedTags>";
		axlmessage += "</axl:listDeviceMobility>";
		try {
			StringBuffer errorinfo = new StringBuffer();
			response = SendAxlMessage.sendMessageNOReconnect(authorization, ip,
					port, axlmessage, errorinfo);
			if (CCTUtil.isEmptyStr(response)) {
				throw new MyException(errorinfo.toString());
			}

			int beginIndex = response.indexOf("<?");
			response = response.substring(Math.max(beginIndex, 0));

			response = response.replace(
					" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
			@SuppressWarnings("unused")
			SAXReader saxReader = new SAXReader();
			Document document = null;
			document = DocumentHelper.parseText(response);
			List<Node> nodes = (List<Node>) document
					.selectNodes("//soapenv:Envelope/soapenv:Body/listDeviceMobilityResponse/return/deviceMobility");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);

					Document innerdocument = DocumentHelper
							.parseText(parentnode.asXML());

					Node name = innerdocument.selectSingleNode("//name");// DMI名称
					Node subNet = innerdocument.selectSingleNode("//subNet ");// 子网
					Node subNetMaskSz = innerdocument
							.selectSingleNode("//subNetMaskSz");// 子网掩码长度

					// The mask size is kept as text here and parsed to an int only in
					// phoneConfigChange.
					DMI_DEVICEPOOL_CSS_VO dmi_vo = new DMI_DEVICEPOOL_CSS_VO();

					dmi_vo.setDmi_name(name.getText());

					dmi_vo.setDmi_subnet(subNet.getText());

					dmi_vo.setDmi_subNetMaskSz(subNetMaskSz.getText());

					DMIList.add(dmi_vo);
				}
			}
		} catch (DocumentException e) {
			logger.error(e.getMessage());
			throw new MyException(e.getMessage());
		}

		return DMIList;
	}

	/**
	 * Returns the names of the device pools listed as members of the named mobility entry, or an
	 * empty list when it has none.
	 */
	public static List<String> getReferDevicePool(String authorization,
			String ip, String port, String dmi_name) throws MyException {
		// 获取引用了该DMI的devicepool的名称
		List<String> referdeviceList = new ArrayList<String>();

		String axlmessage = "";

		String response = "";

		axlmessage += "<axl:getDeviceMobility xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<name>" + dmi_name + "</name>";
		axlmessage += "<returnedTags><members><member><devicePoolName/></member></members></returnedTags>";
		axlmessage += "</axl:getDeviceMobility>";
		try {
			StringBuffer errorinfo = new StringBuffer();
			response = SendAxlMessage.sendMessageNOReconnect(authorization, ip,
					port, axlmessage, errorinfo);
			if (CCTUtil.isEmptyStr(response)) {
				throw new MyException(errorinfo.toString());
			}

			int beginIndex = response.indexOf("<?");
			response = response.substring(Math.max(beginIndex, 0));

			response = response.replace(
					" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
			@SuppressWarnings("unused")
			SAXReader saxReader = new SAXReader();
			Document document = null;
			document = DocumentHelper.parseText(response);
			List<Node> nodes = (List<Node>) document
					.selectNodes("//soapenv:Envelope/soapenv:Body/getDeviceMobilityResponse/return/deviceMobility/members/member");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);

					Document innerdocument = DocumentHelper
							.parseText(parentnode.asXML());

					Node devicePoolName = innerdocument
							.selectSingleNode("//devicePoolName "); // 设备池名称

					referdeviceList.add(devicePoolName.getText());

				}
			}
		} catch (DocumentException e) {
			logger.error(e.getMessage());
			throw new MyException(e.getMessage());
		}

		return referdeviceList;
	}

	/**
	 * Reads the automatic calling search space name of one device pool.
	 */
	public static DEVICE_CSS_VO getAutocss(String authorization, String ip,
			String port, String devicepool_name) throws MyException {
		// 获取devicepool的autoSearchSpaceName
		DEVICE_CSS_VO device_css_vo = new DEVICE_CSS_VO();

		String axlmessage = "";

		String response = "";

		axlmessage += "<axl:getDevicePool xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<name>" + devicepool_name + "</name>";
		axlmessage += "<returnedTags><autoSearchSpaceName/></returnedTags>";
		axlmessage += "</axl:getDevicePool>";
		try {
			StringBuffer errorinfo = new StringBuffer();
			response = SendAxlMessage.sendMessageNOReconnect(authorization, ip,
					port, axlmessage, errorinfo);
			if (CCTUtil.isEmptyStr(response)) {
				throw new MyException(errorinfo.toString());
			}

			int beginIndex = response.indexOf("<?");
			response = response.substring(Math.max(beginIndex, 0));

			response = response.replace(
					" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
			@SuppressWarnings("unused")
			SAXReader saxReader = new SAXReader();
			Document document = null;
			document = DocumentHelper.parseText(response);
			Node auto_css = document
					.selectSingleNode("//soapenv:Envelope/soapenv:Body/getDevicePoolResponse/return/devicePool/autoSearchSpaceName");
			// Pool name and CSS are filled in only when the reply carries autoSearchSpaceName;
			// otherwise the returned object keeps its default field values.
			if (auto_css != null) {
				device_css_vo.setDevicepool_name(devicepool_name);
				device_css_vo.setDevicepool_css(auto_css.getText());
			}
		} catch (DocumentException e) {
			logger.error(e.getMessage());
			throw new MyException(e.getMessage());
		}

		return device_css_vo;
	}

	/**
	 * Finds the mobility entry whose subnet holds phoneIP, takes the pool and CSS chosen for it,
	 * and returns an SQL update for the device row named phonename.
	 */
	public static String phoneConfigChange(String authorization, String ip,
			String port, String phonename, String phoneIP,

			List<DMI_DEVICEPOOL_CSS_VO> DMIList) throws HttpConnectionException {

		String sql = "";
		String userdevice = "";
		String usercss = "";

		if (DMIList != null && DMIList.size() > 0) {
			for (int i = 0; i < DMIList.size(); i++) {
				DMI_DEVICEPOOL_CSS_VO temp = DMIList.get(i);

				String dminame = temp.getDmi_name();

				String gateway = temp.getDmi_subnet();

				// A mask size that cannot be parsed leaves masksize at 0, and the match below is
				// made with that value.
				int masksize = 0;
				try {
					masksize = Integer.parseInt(temp.getDmi_subNetMaskSz());
				} catch (Exception subnetmask) {
				}
				// Entries are checked in list order and the break below stops at the first match,
				// so later overlapping subnets are never used.
				if (CCTUtil.matchIPaddress(phoneIP, gateway, masksize)) {
					// A matching entry with no chosen pool/CSS pair adds nothing, yet it still
					// ends the search.
					DEVICE_CSS_VO device_css_vo = temp.getCurrent_device_css_vo();
					if (device_css_vo != null) {
						String devicename = device_css_vo.getDevicepool_name();

						if (!CCTUtil.isEmptyStr(devicename)) {
							userdevice += "<devicePoolName>" + devicename
									+ "</devicePoolName>";
						}

						String cssname = device_css_vo.getDevicepool_css();
						if (!CCTUtil.isEmptyStr(cssname)) {
							// A blank CSS name falls back to CSS_Base, so a matched pair always
							// yields a CSS element.
							usercss = "<callingSearchSpaceName>" + cssname
									+ "</callingSearchSpaceName>";
						} else {
							usercss = "<callingSearchSpaceName>CSS_Base</callingSearchSpaceName>";
						}
					}

					break;
				}
			}
		}

		String axlmessage = "";

		String response = "";
		axlmessage += "<axl:updatePhone xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";

		axlmessage += "<name>"
				+ phonename
				+ "</name>"
				+ "<deviceMobilityMode>On</deviceMobilityMode>"
				+ "<enableExtensionMobility>true</enableExtensionMobility>"// hoteling默认打开
				+ userdevice
				+ usercss;
		axlmessage += "</axl:updatePhone>";
		String lineCsspkid = "";
		String devicepoolpkid = "";

		// 根据电话devicepool获取对应中的pkid
		// the maps are keyed by name: take the name out of the XML fragment
		lineCsspkid = lineCssMap.get(usercss.replaceAll("<[^>]*>", ""));
		devicepoolpkid = devicepoolMap.get(userdevice.replaceAll("<[^>]*>", ""));

		// Each optional assignment ends with a comma because the fixed columns always follow;
		// pkids a1 and b2 give "set
		// fkdevicepool='a1',fkcallingsearchspace='b2',tkstatus_devicemobilitymode='1',...", and
		// with neither found only the mobility and hoteling flags are set.
		String setSql = "";
		if (devicepoolpkid != null && !devicepoolpkid.trim().equals("")) {
			setSql += "fkdevicepool='" + devicepoolpkid + "',";
		}
		if (lineCsspkid != null && !lineCsspkid.trim().equals("")) {
			setSql += "fkcallingsearchspace='" + lineCsspkid + "',";
		}

		// 单引号转义，防止SQL注入
		sql = "update device set "
				+ setSql
				+ "tkstatus_devicemobilitymode='1',ALLOWHOTELINGFLAG='t' where name='"
				+ (phonename == null ? null : phonename.replace("'", "''"))
				+ "';";

		// A name like O'Neil is written as 'O''Neil', and a null phonename yields the text where
		// name='null'.
		return sql;
	}

	/**
	 * @decription 电话重启功能
	 * @param authorization
	 * 
	 * @param ip
	 * 
	 * @param port
	 * 
	 * @param phonename
	 * 
	 * @throws HttpConnectionException
	 */
	public static void phoneReset(String authorization, String ip, String port,
			String phonename) throws HttpConnectionException {
		byte[] bArray = null;

		Socket socket = null;

		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		// The credentials are Base64-encoded here for the Basic header, so callers pass them
		// unencoded.
		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());
		// The HTTP/1.0 request is assembled by hand: headers, a Content-length set from the body's
		// character count once the body is complete, a blank line, then the SOAP body.
		sAXLSOAPRequest = "POST /axl/ HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: text/*\r\n";
		sAXLSOAPRequest += "Content-type: text/xml\r\n";
		sAXLSOAPRequest += "SOAPAction: \"CUCM:DB ver=8.0\"\r\n";
		sAXLSOAPRequest += "Content-length: ";
		sAXLRequest = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
		sAXLRequest += "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> ";
		sAXLRequest += "<SOAP-ENV:Body> <axl:doDeviceReset xmlns:axl=\"http://www.cisco.com/AXL/API/8.0\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.0 http:// ccmserver/schema/axlsoap.xsd\" ";
		// The reset asks for a hard reset of the named device.
		sAXLRequest += "sequence=\"12345\" isMGCP=\"true\">";
		sAXLRequest += "<deviceName>" + phonename + "</deviceName>";
		sAXLRequest += "<isHardReset>true</isHardReset>";
		sAXLRequest += "<deviceResetType>Reset</deviceResetType>";
		sAXLRequest += "</axl:doDeviceReset></SOAP-ENV:Body> </SOAP-ENV:Envelope>";
		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;
		try {
			// 使用自定义的X509TrustManager建立SSL连接
			X509TrustManager xtm = new MyTrustManager();
			TrustManager[] mytm = { xtm };

			// Certificate checks during the handshake are left to MyTrustManager, which is the
			// only trust manager in the context.
			SSLContext ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			SSLSocketFactory sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(ip,
					Integer.parseInt(port));

			in = socket.getInputStream();
			StringBuffer sb = new StringBuffer(2048);
			bArray = new byte[2048];

			int ch = 0;
			int sum = 0;
			out = socket.getOutputStream();

			out.write(sAXLSOAPRequest.getBytes());

			// Reading goes on until the server closes the stream, which an HTTP/1.0 exchange does
			// after one response.
			while ((ch = in.read(bArray)) != -1) {
				sum += ch;
				sb.append(new String(bArray, 0, ch));
			}
			socket.close();
		} catch (Exception e) {
			// Any failure, including a port string that is not a number, is logged and turned into
			// a HttpConnectionException with no message.
			logger.error("connect error " + e.getMessage());
			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}
	}

	// CSS和设备池的名称 -> pkid
	public static Map<String, String> lineCssMap = new HashMap<String, String>();
	/**
	 * The keys are device pool names and the values their pkids; when a name is missing,
	 * phoneConfigChange leaves fkdevicepool out of its SQL.
	 */
	public static Map<String, String> devicepoolMap = new HashMap<String, String>();

	public static void main(String[] args) {
	}

}
