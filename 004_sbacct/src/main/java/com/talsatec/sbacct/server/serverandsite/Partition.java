/*
 * Creates and deletes CUCM route partitions over AXL from a CSV template. The constructor reads
 * partition.csv and maps its header names to column indexes. add sends one addRoutePartition
 * request per data row, then one PAR_Tran_ partition per site. remove deletes the same names, and
 * asks haveOldDate first before the per-site deletions. When the connection drops, add and remove
 * reconnect through static SendAxlMessage calls and restart their whole run, so remove followed by
 * add is how a half-finished add recovers.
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

public class Partition {
	/**
	 * Template table: row 0 is the header, and every later row describes one partition.
	 */
	private Csv partition;
	private String[] headerData;
	/**
	 * Maps each header name to its column index, kept as strings and parsed into the int fields
	 * below; null means the header row did not match.
	 */
	private Map<String, String> map;
	/**
	 * Column indexes into each template row, fixed at construction and used by add and remove.
	 */
	private int name;
	private int description;
	private int timeschedule;
	private int timeZone;
	private int useOriginatingDeviceTimeZone;
	private JAXBContext context;
	private ObjectFactory factory;

	/**
	 * Leaves the template unset, so add and remove need the two-argument constructor; only
	 * haveOldDate works on an instance built this way.
	 */
	public Partition() {

	}

	public Partition(JAXBContext context, ObjectFactory factory)
			throws Exception {
		this.partition = new Csv(Global.base_path + "/"
				+ Global.temptemplatename + "/partition.csv");
		this.headerData = Global.partition_header.split(",");
		this.map = this.partition.getHeaderColumIndex(0, this.headerData);
		if (this.map == null) {
			throw new MyException("partition.csv   header error!");
		}
		// If a key is absent from the map, map.get returns null and Integer.parseInt throws
		// NumberFormatException, so a missing column fails construction.
		this.name = Integer.parseInt(map.get("NAME"));
		this.description = Integer.parseInt(map.get("DESCRIPTION"));
		this.timeschedule = Integer.parseInt(map.get("TIME SCHEDULE"));
		this.timeZone = Integer.parseInt(map.get("SPECIFIC TIME ZONE"));
		this.useOriginatingDeviceTimeZone = Integer.parseInt(map
				.get("ORIGINATING DEVICE"));
		this.context = context;
		this.factory = factory;
	}

	public void add(List<SiteVo> siteinfolist) throws Exception {

		// A template with only its header row (or no rows) returns here, so no site partitions are
		// created either.
		if (this.partition.getRowNum() <= 1) {
			return;
		} else {
			// Starts at 1 to skip the header; with getRowNum() of 3, rows 1 and 2 each become one
			// request.
			for (int i = 1; i < this.partition.getRowNum(); i++) {
				String[] value = this.partition.getValueByRow(i);
				AddRoutePartitionReq req = new AddRoutePartitionReq();
				JAXBElement<AddRoutePartitionReq> addroutepartitionReq = factory
						.createAddRoutePartition(req);
				req.setSequence(CCTUtil.getUniqueLong());
				XRoutePartition routePartition = new XRoutePartition();
				// A blank cell leaves its field unset, so the request carries only the columns the
				// template fills in.
				if (!CCTUtil.isEmptyStr(value[this.name])) {
					routePartition.setName(value[this.name]);
				}
				if (!CCTUtil.isEmptyStr(value[this.description])) {
					routePartition.setDescription(value[this.description]);
				}
				if (!CCTUtil.isEmptyStr(value[this.timeschedule])) {
					XFkType timescheduleName = new XFkType();
					timescheduleName.setValue(value[this.timeschedule]);
					JAXBElement<XFkType> FKtimescheduleName = factory
							.createXRoutePartitionTimeScheduleIdName(timescheduleName);
					routePartition.setTimeScheduleIdName(FKtimescheduleName);
				}
				if (!CCTUtil.isEmptyStr(value[this.useOriginatingDeviceTimeZone])) {
					routePartition.setUseOriginatingDeviceTimeZone(value[this.useOriginatingDeviceTimeZone]);
				}
				if(!CCTUtil.isEmptyStr(value[this.timeZone])){
					routePartition.setTimeZone(value[this.timeZone]);
				}
				req.setRoutePartition(routePartition);
				// The JAXBElement wrapper, not req, is marshalled so the root element comes from
				// the factory; the XML then passes through CCTUtil.RemoveTile before it is sent.
				Marshaller marshaller = this.context.createMarshaller();
				marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,
						Boolean.TRUE);
				Writer out = new StringWriter();
				marshaller.marshal(addroutepartitionReq, out);
				String temp = out.toString();
				try {
					SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
				} catch (HttpConnectionException e) {
					
					// After a successful reconnect the partial run is not resumed: everything is
					// removed and add starts again from the first row, and the return keeps this
					// call from sending its remaining rows a second time.
					if (SendAxlMessage.reConnection() == false) {
						throw new HttpConnectionException(
								"Network  Disconnectioned");
					} else {
						
						this.remove(siteinfolist);
						this.add(siteinfolist);
						return;
						
					}
				}
				out.flush();
				out.close();
			}
		}
		// one transfer partition per site, using the last template row's settings
		for (int i = 0; i < siteinfolist.size(); i++) {
			// Template name and description are ignored here; for a site named HQ the partition is
			// PAR_Tran_HQ with description "Partition for HQ".
			String[] value = this.partition.getValueByRow(this.partition.getRowNum() - 1);
			String siteName = siteinfolist.get(i).getSitename();
			AddRoutePartitionReq req = new AddRoutePartitionReq();
			JAXBElement<AddRoutePartitionReq> addroutepartitionReq = factory
					.createAddRoutePartition(req);
			req.setSequence(CCTUtil.getUniqueLong());
			XRoutePartition routePartition = new XRoutePartition();
			routePartition.setName("PAR_Tran_" + siteName);
			routePartition.setDescription("Partition for " + siteName);
			if (!CCTUtil.isEmptyStr(value[this.timeschedule])) {
				XFkType timescheduleName = new XFkType();
				timescheduleName.setValue(value[this.timeschedule]);
				JAXBElement<XFkType> FKtimescheduleName = factory
						.createXRoutePartitionTimeScheduleIdName(timescheduleName);
				routePartition.setTimeScheduleIdName(FKtimescheduleName);
			}
			if (!CCTUtil.isEmptyStr(value[this.useOriginatingDeviceTimeZone])) {
				routePartition.setUseOriginatingDeviceTimeZone(value[this.useOriginatingDeviceTimeZone]);
			}
			if(!CCTUtil.isEmptyStr(value[this.timeZone])){
				routePartition.setTimeZone(value[this.timeZone]);
			}
			req.setRoutePartition(routePartition);
			Marshaller marshaller = this.context.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,
					Boolean.TRUE);
			Writer out = new StringWriter();
			marshaller.marshal(addroutepartitionReq, out);
			String temp = out.toString();
			try {
				SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
			} catch (HttpConnectionException e) {
				
				if (SendAxlMessage.reConnection() == false) {
					throw new HttpConnectionException(
							"Network  Disconnectioned");
				} else {
					
					this.remove(siteinfolist);
					this.add(siteinfolist);
					return;
					
				}
			}
			out.flush();
			out.close();
		}
	}

	/**
	 * Deletes the template-row partitions, then the per-site PAR_Tran_ partitions, mirroring the
	 * names add creates; on reconnection it restarts itself from the first row.
	 */
	public void remove(List<SiteVo> siteinfolist) throws Exception {
		if (this.partition.getRowNum() <= 1) {
			return;
		} else {
			for (int i = 1; i < this.partition.getRowNum(); i++) {
				String[] value = this.partition.getValueByRow(i);
				// The request is a raw string holding the row's name cell, and it is sent without
				// the RemoveTile step used for marshalled output.
				String sAXLSOAPRequest = "<ns:removeRoutePartition  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
				sAXLSOAPRequest += "<name>" + value[this.name] + "</name>";
				sAXLSOAPRequest += "</ns:removeRoutePartition>";
				try {
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				} catch (HttpConnectionException e) {
					
					if (SendAxlMessage.reConnection() == false) {
						throw new HttpConnectionException(
								"Network  Disconnectioned");
					} else {
						
						this.remove(siteinfolist);
						return;
					}
				}
			}
			// The per-site deletions are skipped only when the server reports a zero count of
			// PAR_Tran_ partitions; any other answer lets them run.
			if(!this.haveOldDate()){
				return ;
			}else{
				for (int i = 0; i < siteinfolist.size(); i++) {
					String siteName = siteinfolist.get(i).getSitename();
					String sAXLSOAPRequest = "<ns:removeRoutePartition  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
					sAXLSOAPRequest += "<name>PAR_Tran_" + siteName + "</name>";
					sAXLSOAPRequest += "</ns:removeRoutePartition>";
					try {
						SendAxlMessage.sendmessage(sAXLSOAPRequest);
					} catch (HttpConnectionException e) {
						
						if (SendAxlMessage.reConnection() == false) {
							throw new HttpConnectionException(
									"Network  Disconnectioned");
						} else {
							
							this.remove(siteinfolist);
							return;
						}
					}
				}
			}
		}
	}
	
	// returns false only when the server reports no PAR_Tran_ partitions
	public boolean haveOldDate() throws Exception {
		
		// Unlike add and remove, this query is sent with explicit credentials, host and port from
		// CUCMServer, and it counts rows whose name starts with PAR_Tran_.
		String sAXLRequest = "";
		String authorization = CUCMServer.cucm_userid + ":"
				+ CUCMServer.cucm_password;
		sAXLRequest += "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		sAXLRequest += "<sql>select count(pkid) from routepartition where name like 'PAR_Tran_%'</sql>";
		sAXLRequest += "</axl:executeSQLQuery>";
		String response = "";
		response = SendAxlMessage.sendmessage(authorization,
				CUCMServer.cucm_ip, CUCMServer.cucm_port, sAXLRequest);
		
		// Drops anything before the XML declaration; if no "<?" is present, indexOf gives -1 and
		// substring throws outside the try, so the exception reaches the caller.
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		// Removing the ns prefix and its declaration lets the XPath below match
		// executeSQLQueryResponse without binding that namespace.
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if(nodes!=null &&nodes.size()>0){
				for(int i=0;i<nodes.size();i++){
					Node parentnode = nodes.get(i);
					// Each row is reparsed on its own so //count finds that row's count; a count
					// of 0 answers false, and any other value moves on to the next row.
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					String count = innerdocument.selectSingleNode("//count").getText();
					if(count.equals("0")){
						return false;
					}
				}
				return true;
			}else{
				// No rows, or any failure while parsing or selecting, answers true, so callers go
				// ahead with the deletions.
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return true;
		}
		
	}
}
