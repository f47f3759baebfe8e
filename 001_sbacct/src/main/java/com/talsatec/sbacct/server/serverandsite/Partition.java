/*
 * Creates and deletes route partitions on the server through AXL SOAP requests. The constructor
 * reads partition.csv from the template folder and finds each needed column by its header name.
 * add first sends one partition for each data row of the CSV, then one PAR_Tran_ partition for
 * each site, with schedule and time zone settings copied from the CSV's last row. remove deletes
 * the CSV partitions and then, only when haveOldDate finds PAR_Tran_ names on the server, the
 * per-site ones. Both methods repeat their whole run after a restored connection.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.CUCMServer;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyException;
import com.talsatec.sbacct.vo.AddRoutePartitionReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.XFkType;
import com.talsatec.sbacct.vo.XRoutePartition;

import java.io.StringWriter;
import java.io.Writer;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;

public class Partition  {

	private Csv partition;

	private String[] headerData;

	private Map<String ,String> map;

	private int name,description,timeschedule,timeZone,useOriginatingDeviceTimeZone;

	private JAXBContext context;

	private ObjectFactory factory;
	public Partition(){}
	public Partition(JAXBContext context,ObjectFactory factory) throws Exception{
		// The CSV path is built from Global settings, and the file is read once here; add and
		// remove use these same rows.
		this.partition = new Csv(Global.base_path+"/"+Global.temptemplatename+"/partition.csv");
		// The expected header names come from Global.partition_header as a comma-separated list
		// and are matched against row 0.
		headerData = Global.partition_header.split(",");

		//Get column index by head
		map = partition.getHeaderColumIndex(0, headerData);

		// A null map means the header row did not match. If a name is missing from a map that is
		// returned, parseInt gets null and throws NumberFormatException.
		if (map == null){
			throw new MyException("location.csv   header error!");
		}else{
			name=Integer.parseInt(map.get("NAME"));
			description=Integer.parseInt(map.get("DESCRIPTION"));
			timeschedule=Integer.parseInt(map.get("TIME SCHEDULE"));
			timeZone=Integer.parseInt(map.get("SPECIFIC TIME ZONE"));
			useOriginatingDeviceTimeZone=Integer.parseInt(map.get("ORIGINATING DEVICE"));
		}


		this.context=context;
		this.factory=factory;

	}
	/**
	 * Each Csv index below is the column number found for that header, so value[name] is the NAME
	 * cell of the current row.
	 */
	public void add(List<SiteVo> siteinfolist) throws Exception {

		//nothing to add without data rows
		if (partition.getRowNum() <= 1) {
			return;
		}

		//the header row= the first record 
		for (int i = 1; i < partition.getRowNum(); i++) {

			String[]value=partition.getValueByRow(i);
			AddRoutePartitionReq req=new AddRoutePartitionReq();
			
			JAXBElement<AddRoutePartitionReq> addroutepartitionReq=factory.createAddRoutePartition(req);
			req.setSequence(CCTUtil.getUniqueLong());
		
			XRoutePartition routePartition=new XRoutePartition();
			//name
			if (!CCTUtil.isEmptyStr(value[name])) {
				routePartition.setName(value[name]);
			}
			//description
			if(!CCTUtil.isEmptyStr(value[description]))
				routePartition.setDescription(value[description]);
			//timescheduleIDname
			if(!CCTUtil.isEmptyStr(value[timeschedule])){
				XFkType timescheduleName=new XFkType();
				timescheduleName.setValue(value[timeschedule]);
				JAXBElement< XFkType > FKtimescheduleName=factory.createXRoutePartitionTimeScheduleIdName(timescheduleName);
				routePartition.setTimeScheduleIdName(FKtimescheduleName);
			}

			//useOriginatingDeviceTimeZone
			if(!CCTUtil.isEmptyStr(value[useOriginatingDeviceTimeZone]))
				routePartition.setUseOriginatingDeviceTimeZone(value[useOriginatingDeviceTimeZone]);
			//TimeZone
			if(!CCTUtil.isEmptyStr(value[timeZone])){
				routePartition.setTimeZone(value[timeZone]);
			}
			//req  set RoutePartition
			req.setRoutePartition(routePartition);
			

			// Create an Marshaller to print the object
			Marshaller marshaller = context.createMarshaller();

			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, 
					Boolean.TRUE);
			Writer out=new StringWriter();
			
			marshaller.marshal(addroutepartitionReq, out);		
			
			String temp = out.toString();
			//Send SOAP message:从文档中移除HEAD标识
			try{
				SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
			}catch (HttpConnectionException he) {
				// After a reconnect every partition is deleted, including those sent before the
				// failure, and add runs from the first CSV row again; return ends this pass.
				if (!SendAxlMessage.reConnection()) {
					throw new HttpConnectionException("Network  Disconnectioned");
				}else{
					//删除需要删除的数据
					this.remove(siteinfolist);
				    //重新添加
					this.add(siteinfolist);
					return;
				}
			}


			out.flush();
			out.close();

		}
		
		//Add PAR_Tran_site
		for (int i = 0; i < siteinfolist.size(); i++) {

			// Every site reads the last CSV row. With a header and two data rows, getRowNum() is 3
			// and row 2 gives each site its time schedule and time zone settings.
			String[]value=partition.getValueByRow(partition.getRowNum()-1);
			String siteName=siteinfolist.get(i).getSitename();
			AddRoutePartitionReq req=new AddRoutePartitionReq();
			
			JAXBElement<AddRoutePartitionReq> addroutepartitionReq=factory.createAddRoutePartition(req);
			req.setSequence(CCTUtil.getUniqueLong());
		
			XRoutePartition routePartition=new XRoutePartition();
			//name
			routePartition.setName("PAR_Tran_"+siteName);
			//description
			routePartition.setDescription("Partition for "+siteName);
			//timescheduleIDname
			if(!CCTUtil.isEmptyStr(value[timeschedule])){
				XFkType timescheduleName=new XFkType();
				timescheduleName.setValue(value[timeschedule]);
				JAXBElement< XFkType > FKtimescheduleName=factory.createXRoutePartitionTimeScheduleIdName(timescheduleName);
				routePartition.setTimeScheduleIdName(FKtimescheduleName);
			}

			//useOriginatingDeviceTimeZone
			if(!CCTUtil.isEmptyStr(value[useOriginatingDeviceTimeZone]))
				routePartition.setUseOriginatingDeviceTimeZone(value[useOriginatingDeviceTimeZone]);
			//TimeZone
			if(!CCTUtil.isEmptyStr(value[timeZone])){
				routePartition.setTimeZone(value[timeZone]);
			}
			//req  set RoutePartition
			req.setRoutePartition(routePartition);
			

			// Create an Marshaller to print the object
			Marshaller marshaller = context.createMarshaller();

			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, 
					Boolean.TRUE);
			Writer out=new StringWriter();
			
			marshaller.marshal(addroutepartitionReq, out);		
			
			String temp = out.toString();
			//Send SOAP message:从文档中移除HEAD标识
			try{
				SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
			}catch (HttpConnectionException he) {
				// This reconnect path also restarts the whole add, so the CSV partitions are
				// removed and sent again as well.
				if (!SendAxlMessage.reConnection()) {
					throw new HttpConnectionException("Network  Disconnectioned");
				}else{
					//删除需要删除的数据
					this.remove(siteinfolist);
				    //重新添加
					this.add(siteinfolist);
					return;
				}
			}


			out.flush();
			out.close();

		}
	}

	public void remove(List<SiteVo> siteinfolist) throws Exception {
		//nothing to remove without data rows
		if (partition.getRowNum() <= 1) {
			return;
		}
		for (int i = 1; i < partition.getRowNum(); i++) {
			String[]value=partition.getValueByRow(i);
			String sAXLSOAPRequest="<ns:removeRoutePartition  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
			// Row 0 is the header, so deletes go by the NAME cell of rows 1 onward.
			sAXLSOAPRequest=sAXLSOAPRequest+"<name>"+escapeXml(value[name])+"</name>";
			sAXLSOAPRequest=sAXLSOAPRequest+"</ns:removeRoutePartition>";

			try{
				SendAxlMessage.sendmessage(sAXLSOAPRequest);
			}catch (HttpConnectionException he) {
				if (!SendAxlMessage.reConnection()) {
					throw new HttpConnectionException("Network  Disconnectioned");
				}else{
					// After a reconnect the removal restarts from the first CSV row; the PAR_Tran_
					// deletes run at the end of that new pass.
					this.remove(siteinfolist);
					return;
				}
			}
		}
		//remove temp records
		if (!haveOldDate()) {
			return;
		}
		for (int i= 0; i < siteinfolist.size(); i++) {
			String siteName=siteinfolist.get(i).getSitename();
			//templete = PAR_Tran_
			String sAXLSOAPRequest="<ns:removeRoutePartition  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
			// The name is built the same way add builds it, so each site's partition is matched
			// exactly.
			sAXLSOAPRequest=sAXLSOAPRequest+"<name>PAR_Tran_"+escapeXml(siteName)+"</name>";
			sAXLSOAPRequest=sAXLSOAPRequest+"</ns:removeRoutePartition>";
			
			try{
				SendAxlMessage.sendmessage(sAXLSOAPRequest);
			}catch (HttpConnectionException he) {
				if (!SendAxlMessage.reConnection()) {
					throw new HttpConnectionException("Network  Disconnectioned");
				}else{
					// This restart sends the CSV deletes again before it returns to the per-site
					// ones.
					this.remove(siteinfolist);
					return;
				}
			}
		}
		
		
	}
	//判断是否有旧的数据，如果有则需要删除数据，然后重新添加，否则写新的数据
	public boolean haveOldDate() throws Exception {
		String sAXLRequest="";
		// The query goes straight to the address, port and credentials held in CUCMServer.
		String authorization = CUCMServer.cucm_userid + ":"+ CUCMServer.cucm_password;

		sAXLRequest=sAXLRequest+"<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest=sAXLRequest+" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest=sAXLRequest+"sequence=\"12345\">";
		// The underscores are escaped, so names such as "PARxTranx..." are not counted.
		sAXLRequest=sAXLRequest+"<sql>select count(pkid) from routepartition where name like 'PAR!_Tran!_%' escape '!'</sql>";
		sAXLRequest=sAXLRequest+"</axl:executeSQLQuery>";

		String response = "";

		response = SendAxlMessage.sendmessage(authorization, CUCMServer.cucm_ip, CUCMServer.cucm_port, sAXLRequest);
		//移除返回值的头，避免Dom4j解析抛出异常
		int beginIndex=response.indexOf("<?");
		// Text before the XML declaration is cut off so dom4j starts at the declaration.
		response=response.substring(beginIndex);
		response=response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		// With the ns declaration and prefixes removed, the path below can name
		// executeSQLQueryResponse/return/row without a namespace.
		response=response.replace("<ns:", "<");
		response=response.replace("</ns:", "</");
		//解析xml文档返回值
		Document document= null;
		try {
			document=DocumentHelper.parseText(response);

			List<Node> nodes=document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					// Parsing the row by itself keeps //count from matching a count in another
					// row.
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					String count = innerdocument.selectSingleNode("//count")
							.getText();
					// The count is compared as text, so only "0" returns false; any other value,
					// or no row at all, returns true.
					if(count.equals("0")){
						//没有旧的数据，则直接写新的数据，不需要删除动作
						return false;
					}
				}
			}
			//有旧的数据，需要删除数据，然后才可写新数据
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			// On any parse or lookup error the method answers true, so remove still sends the
			// PAR_Tran_ deletes.
			return true;
		}
	}

	//escape XML special characters in element text
	private static String escapeXml(String text) {
		// A null cell stays null, and the concatenation in remove then sends the text null as the
		// name.
		if (text == null) {
			return null;
		}
		// '&' must go first; otherwise the '&' inside "&lt;" and "&gt;" would be escaped a second
		// time.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
