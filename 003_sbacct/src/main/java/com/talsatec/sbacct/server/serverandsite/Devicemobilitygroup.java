/*
 * Reads device mobility group rows from a CSV file in the current template folder, then adds or
 * removes each row on the server with AXL requests. The constructor finds the NAME and DESCRIPTION
 * column indexes in header row 0 and keeps them. add and remove then walk the data rows starting
 * at row 1. add marshals a JAXB request for each row; remove builds each request as text. When a
 * send loses the connection, both reconnect and start over from the first row.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyException;
import com.talsatec.sbacct.vo.AddDeviceMobilityGroupReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.XDeviceMobilityGroup;

import java.io.StringWriter;
import java.io.Writer;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

public class Devicemobilitygroup {
	private Csv devicemobilitygroup;

	private String[] headerData;
	private Map<String, String> map;
	private int name;
	private int description;
	private JAXBContext context;
	private ObjectFactory factory;
	
	/**
	 * Leaves the CSV and the column indexes unset, so add and remove need the other constructor.
	 */
	public Devicemobilitygroup(){
		
	}
	public Devicemobilitygroup(JAXBContext context, ObjectFactory factory)throws Exception{
		devicemobilitygroup = new Csv(Global.base_path + "/"+Global.temptemplatename+"/devicemobilitygroup.csv");
		headerData = Global.devicemobilitygroup_header.split(",");
		map = devicemobilitygroup.getHeaderColumIndex(0, headerData);
		// A null map means the header row did not match the expected column names.
		if (map == null) {
			throw new MyException("location.csv   header error!");
		}
		name = Integer.parseInt(map.get("NAME"));
		description = Integer.parseInt(map.get("DESCRIPTION"));
		this.context = context;
		this.factory = factory;
	}
	
	public void add()throws Exception{
		// A file with only a header row, or no rows at all, has no groups to send.
		if(devicemobilitygroup.getRowNum()<=1){
			return;
		}
		for (int i = 1; i < devicemobilitygroup.getRowNum(); i++) {
			String[] value = devicemobilitygroup.getValueByRow(i);
			AddDeviceMobilityGroupReq req = new AddDeviceMobilityGroupReq();
			JAXBElement<AddDeviceMobilityGroupReq> adddevicemobilityReq = factory.createAddDeviceMobilityGroup(req);
			//set sequence
			req.setSequence(CCTUtil.getUniqueLong());
			XDeviceMobilityGroup deviceMobilityGroup = new XDeviceMobilityGroup();
			//set name
			if (!CCTUtil.isEmptyStr(value[name])) {
				deviceMobilityGroup.setName(value[name]);
			}
			//set description
			if (!CCTUtil.isEmptyStr(value[description])) {
				deviceMobilityGroup.setDescription(value[description]);
			}			
			//set device mobility group
			req.setDeviceMobilityGroup(deviceMobilityGroup);
			//send message
			Marshaller marshaller = context.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE); 
			Writer out = new StringWriter();
			marshaller.marshal(adddevicemobilityReq, out);
			String temp = out.toString();
			try{
				SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
			}catch(HttpConnectionException e){
				// After reconnecting, every row is removed and then added again from row 1, so
				// rows sent before the failure are not added twice. The return ends this pass,
				// because the recursive add has already covered every row.
				if(SendAxlMessage.reConnection()){
					remove();
					add();
					return;
				}else{
					throw new HttpConnectionException("Network  Disconnectioned");
				}
			}
			out.flush();
			out.close();
		}
	}
	
	public void remove() throws Exception{
		if(devicemobilitygroup.getRowNum()<=1){
			return;
		}
		for (int i = 1; i < devicemobilitygroup.getRowNum(); i++) {
			String[] value = devicemobilitygroup.getValueByRow(i);
			String sAXLSOAPRequest="<ns:removeDeviceMobilityGroup "+" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
			// The name is escaped because it is joined straight into XML text.
			sAXLSOAPRequest+="<name>"+escapeXml(value[name])+"</name>";
			sAXLSOAPRequest+="</ns:removeDeviceMobilityGroup>";
			try{
				SendAxlMessage.sendmessage(sAXLSOAPRequest);
			}catch(HttpConnectionException e){
				if(SendAxlMessage.reConnection()){
					// Removal starts again from the first row, so rows already removed are sent a
					// second time.
					remove();
					return;
				}else{
					throw new HttpConnectionException("Network  Disconnectioned");
				}
			}
		}
	}

	//escape text placed into the hand-built request
	private static String escapeXml(String text){
		if(text == null){
			return null;
		}
		// "&" is replaced first, so the "&" inside the "&lt;" and "&gt;" produced next is not
		// escaped again.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
