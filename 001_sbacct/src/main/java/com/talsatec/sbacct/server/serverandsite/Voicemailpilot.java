/*
 * Creates, updates and removes the voicemail pilot on the AXL server, and deletes the default
 * pilot record through SQL. The constructor reads voicemailpilot.csv from the active template
 * folder and finds its description, calling search space and default columns. The pilot number
 * comes from the OverviewVO hunt pilot port, while the description and CSS come from the first
 * data row. remove sends an update before the removal. Both add and remove retry through
 * SendAxlMessage.reConnection when the connection drops.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyException;
import com.talsatec.sbacct.vo.AddVoiceMailPilotReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.XFkType;
import com.talsatec.sbacct.vo.XVoiceMailPilot;

import java.io.StringWriter;
import java.io.Writer;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

public class Voicemailpilot {
	private Csv voicemailpilot;
	private String[] headerData;
	private Map<String, String> map;
	/**
	 * description, css and isDefault are column positions within a CSV row, not values.
	 */
	private int description;
	private int css;
	private int isDefault;
	private JAXBContext context;
	private ObjectFactory factory;

	public Voicemailpilot() {

	}

	public Voicemailpilot(JAXBContext context, ObjectFactory factory)
			throws Exception {
		voicemailpilot = new Csv(Global.base_path + "/"
				+ Global.temptemplatename + "/voicemailpilot.csv");
		headerData = Global.voicemailpilot_header.split(",");
		map = voicemailpilot.getHeaderColumIndex(0, headerData);
		if (map == null) {
			throw new MyException("voicemailpilot.csv   header error!");
		}
		// Unlike Srst, a missing or non-numeric header entry makes parseInt throw
		// NumberFormatException, so the object is not built.
		description = Integer.parseInt(map.get("DESCRIPTION"));
		css = Integer.parseInt(map.get("CALLING SEARCH SPACE"));
		isDefault = Integer.parseInt(map.get("IS DEFAULT"));
		this.context = context;
		this.factory = factory;
	}

	public void add(OverviewVO data) throws Exception {
		// Only one pilot is created, from row 1; a file holding only the header does nothing.
		if (voicemailpilot.getRowNum() > 1) {
			String[] value = voicemailpilot.getValueByRow(1);
			AddVoiceMailPilotReq req = new AddVoiceMailPilotReq();
			JAXBElement<AddVoiceMailPilotReq> addvoicemailpilotReq = factory
					.createAddVoiceMailPilot(req);
			req.setSequence(CCTUtil.getUniqueLong());
			XVoiceMailPilot voiceMailPilot = new XVoiceMailPilot();
			JAXBElement<String> dirn = factory.createXVoiceMailPilotDirn(data
					.getHuntpilotport());
			voiceMailPilot.setDirn(dirn);
			// Description and CSS are sent only when their CSV cells are non-empty.
			if (!CCTUtil.isEmptyStr(value[description])) {
				voiceMailPilot.setDescription(value[description]);
			}
			if (!CCTUtil.isEmptyStr(value[css])) {
				XFkType cssName = new XFkType();
				cssName.setValue(value[css]);
				JAXBElement<XFkType> FKcssName = factory
						.createXVoiceMailPilotCssName(cssName);
				voiceMailPilot.setCssName(FKcssName);
			}
			// isDefault is always sent as "true"; the IS DEFAULT column is not read here.
			voiceMailPilot.setIsDefault("true");
			req.setVoiceMailPilot(voiceMailPilot);
			Marshaller marshaller = context.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,
					Boolean.TRUE);
			Writer out = new StringWriter();
			marshaller.marshal(addvoicemailpilotReq, out);
			String temp = out.toString();
			try {
				SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
			} catch (HttpConnectionException e) {
				// After reconnecting, the pilot is removed and re-added. With no return here,
				// execution then falls through to flush and close this writer.
				if (SendAxlMessage.reConnection()) {
					remove(data);
					add(data);
				} else {
					throw new HttpConnectionException(
							"Network  Disconnectioned");
				}
			}
			out.flush();
			out.close();
		}
	}

	/**
	 * Sends Update first, then removes the pilot identified by its directory number and, when the
	 * CSV gives one, its CSS.
	 */
	public void remove(OverviewVO data) throws Exception {
		if (voicemailpilot.getRowNum() > 1) {
			Update();
			String[] value = voicemailpilot.getValueByRow(1);
			String sAXLSOAPRequest = "<ns:removeVoiceMailPilot "
					+ " xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
			// The hunt pilot port and the CSS value are concatenated into the XML without
			// escaping.
			sAXLSOAPRequest += "<dirn>" + data.getHuntpilotport() + "</dirn>";
			if (!CCTUtil.isEmptyStr(value[css])) {
				sAXLSOAPRequest += "<cssName>" + value[css] + "</cssName>";
			}
			sAXLSOAPRequest += "</ns:removeVoiceMailPilot>";
			try {
				SendAxlMessage.sendmessage(sAXLSOAPRequest);
			} catch (HttpConnectionException e) {
				if (SendAxlMessage.reConnection()) {
					remove(data);
				} else {
					throw new HttpConnectionException(
							"Network  Disconnectioned");
				}
			}
		}

	}

	/**
	 * Sends a fixed update with empty dirn and cssName and isDefault true. On a disconnect it
	 * calls itself again each time reConnection succeeds.
	 */
	public void Update() throws Exception {
		String sAXLSOAPRequest = "<ns:updateVoiceMailPilot "
				+ " xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
		sAXLSOAPRequest += "<dirn></dirn>";
		sAXLSOAPRequest += "<cssName></cssName>";
		sAXLSOAPRequest += "<isDefault>true</isDefault>";
		sAXLSOAPRequest += "</ns:updateVoiceMailPilot>";
		try {
			SendAxlMessage.sendmessage(sAXLSOAPRequest);
		} catch (HttpConnectionException e) {
			if (SendAxlMessage.reConnection()) {
				Update();
			} else {
				throw new HttpConnectionException("Network  Disconnectioned");
			}
		}
	}

	/**
	 * Runs an executeSQLUpdate that deletes pilot rows described as Default that have no directory
	 * number. HttpConnectionException is not caught here and reaches the caller.
	 */
	public void delete() throws Exception {
		String sAXLRequest = "";
		String temp = "";
		temp += "delete from voicemessagingpilot where description='Default'"
				+ " and directorynumber IS NULL ;";
		sAXLRequest = "";
		sAXLRequest += "<axl:executeSQLUpdate "
				+ " xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// "
				+ "ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		sAXLRequest += "<sql>" + temp + "</sql>";
		sAXLRequest += "</axl:executeSQLUpdate>";
		SendAxlMessage.sendmessage(sAXLRequest);
	}

	/**
	 * Standalone runner that issues the same delete with fixed connection arguments, then prints
	 * the response with the AXL namespace prefix stripped.
	 */
	public static void main(String[] args) {
		try {
			String sAXLRequest = "";
			String temp = "";
			temp += "delete from voicemessagingpilot where description='Default'"
					+ " and directorynumber IS NULL ;";
			sAXLRequest = "";
			sAXLRequest += "<axl:executeSQLUpdate "
					+ " xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
			sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// "
					+ "ccmserver/schema/axlsoap.xsd\" ";
			sAXLRequest += "sequence=\"12345\">";
			sAXLRequest += "<sql>" + temp + "</sql>";
			sAXLRequest += "</axl:executeSQLUpdate>";
			String response = SendAxlMessage.sendmessage("USERNAME:PASSWORD",
					"192.168.0.107", "8443", sAXLRequest);
			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);
			response = response.replace(
					" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
			System.out.println(response);
		} catch (HttpConnectionException e) {
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
