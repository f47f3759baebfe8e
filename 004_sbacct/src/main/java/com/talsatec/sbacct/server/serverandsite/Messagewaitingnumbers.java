/*
 * Reads the first data row of messagewaitingnumbers.csv for route partition, description and
 * calling search space, and uses it to add or remove the message waiting on and off numbers taken
 * from an OverviewVO. The constructor resolves column indexes by header name, which add and remove
 * then use to index that row. add sends two typed addMessageWaiting requests, ON with indicator
 * true and OFF with false; remove sends two removeMessageWaiting strings for the same two
 * patterns. Both skip all work when both numbers are "0" or when the CSV has no row after the
 * header.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyException;
import com.talsatec.sbacct.vo.AddMessageWaitingReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.XFkType;
import com.talsatec.sbacct.vo.XMessageWaiting;

import java.io.StringWriter;
import java.io.Writer;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

public class Messagewaitingnumbers {
	private Csv messagewaitingnumbers;
	private String[] headerData;
	private Map<String, String> map;
	/**
	 * Column indexes into a CSV row, found from the header row in the constructor.
	 */
	private int pattern;
	private int routePartition;
	private int description;
	private int messageWaitingIndicator;
	private int callingSearchSpace;
	private JAXBContext context;
	private ObjectFactory factory ;

	/**
	 * Leaves the CSV, indexes and JAXB objects unset; add and remove use them and need the
	 * two-argument constructor.
	 */
	public Messagewaitingnumbers(){

	}

	public Messagewaitingnumbers(JAXBContext context,ObjectFactory factory) throws Exception{
		messagewaitingnumbers = new Csv(Global.base_path+"/"+Global.temptemplatename+"/messagewaitingnumbers.csv");
		headerData = Global.messagewaitingnumbers_header.split(",");
		// Maps each expected header, taken from Global.messagewaitingnumbers_header, to its column
		// in row 0; a null result means the header row did not match and construction stops.
		map = messagewaitingnumbers.getHeaderColumIndex(0, headerData);
		if(map == null)
			throw new MyException("messagewaitingnumbers.csv   header error!");

		// Integer.parseInt throws NumberFormatException if any of these headers has no entry in
		// the map.
		pattern =  Integer.parseInt(map.get("MESSAGE WAITING NUMBERS"));
		routePartition = Integer.parseInt(map.get("ROUTE PARTITION"));
		description = Integer.parseInt(map.get("DESCRIPTION"));
		messageWaitingIndicator =  Integer.parseInt(map.get("MESSAGE WAITING INDICATOR"));
		callingSearchSpace = Integer.parseInt(map.get("CALLING SEARCH SPACE"));

		this.context = context;
		this.factory = factory;
	}

	public void add(OverviewVO data)throws Exception{
		// Only both numbers being "0" skips the work; with ON "0" and OFF "5000", both entries are
		// still added, the ON one with pattern 0.
		if("0".equals(data.getMwionmumber())&& "0".equals(data.getMwioffmumber())){
			return;
		}

		// Row 0 is the header, so a row count above 1 means row 1 holds the shared settings; later
		// rows are ignored.
		if(messagewaitingnumbers.getRowNum()>1){
			String[] value = messagewaitingnumbers.getValueByRow(1);

			AddMessageWaitingReq reqON = new AddMessageWaitingReq();
			JAXBElement<AddMessageWaitingReq> addmessagewaitingReqON = factory.createAddMessageWaiting(reqON);

			AddMessageWaitingReq reqOFF = new AddMessageWaitingReq();
			JAXBElement<AddMessageWaitingReq> addmessagewaitingReqOFF = factory.createAddMessageWaiting(reqOFF);

			// Each request gets its own sequence number from CCTUtil.getUniqueLong.
			reqON.setSequence(CCTUtil.getUniqueLong());
			XMessageWaiting  messageWaitingON = new XMessageWaiting();					
			messageWaitingON.setPattern(data.getMwionmumber());

			reqOFF.setSequence(CCTUtil.getUniqueLong());
			XMessageWaiting  messageWaitingOFF = new XMessageWaiting();			
			messageWaitingOFF.setPattern(data.getMwioffmumber());

			// The same wrapped partition element goes on both entries, so ON and OFF share a
			// partition; a blank cell leaves it unset on both.
			if(!CCTUtil.isEmptyStr(value[routePartition])){
				XFkType routePartitionName  = new XFkType();
				routePartitionName.setValue(value[routePartition]);
				JAXBElement<XFkType>  FKroutePartitionName = factory.createXMessageWaitingRoutePartitionName(routePartitionName); 
				messageWaitingON.setRoutePartitionName(FKroutePartitionName);
				messageWaitingOFF.setRoutePartitionName(FKroutePartitionName);
			}

			if(!CCTUtil.isEmptyStr(value[description])){
				messageWaitingON.setDescription(value[description]);
				messageWaitingOFF.setDescription(value[description]);
			}

			messageWaitingON.setMessageWaitingIndicator("true");
			messageWaitingOFF.setMessageWaitingIndicator("false");

			if(!CCTUtil.isEmptyStr(value[callingSearchSpace])){
				XFkType callingSearchSpaceName  = new XFkType();
				callingSearchSpaceName.setValue(value[callingSearchSpace]);
				JAXBElement<XFkType> FKcallingSearchSpaceName = factory.createXMessageWaitingCallingSearchSpaceName(callingSearchSpaceName); 
				messageWaitingON.setCallingSearchSpaceName(FKcallingSearchSpaceName);
				messageWaitingOFF.setCallingSearchSpaceName(FKcallingSearchSpaceName);
			}

			reqON.setMessageWaiting(messageWaitingON);
			reqOFF.setMessageWaiting(messageWaitingOFF);


			Marshaller marshaller = context.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			Writer outON = new StringWriter();
			marshaller.marshal(addmessagewaitingReqON,outON);
			String tempON = outON.toString();
			// The ON send has no retry: a connection failure here propagates to the caller and the
			// OFF request is not sent.
			SendAxlMessage.sendmessage(CCTUtil.RemoveTile(tempON));		
			outON.flush();
			outON.close();

			Writer outOFF = new StringWriter();
			marshaller.marshal(addmessagewaitingReqOFF,outOFF);
			String tempOFF = outOFF.toString();
			try {
				SendAxlMessage.sendmessage(CCTUtil.RemoveTile(tempOFF));
			} catch (HttpConnectionException e) {
				if(!SendAxlMessage.reConnection()){
					throw  new HttpConnectionException("Network  Disconnectioned");
				}else{
					// After reconnecting, remove deletes the ON entry already created above, and
					// add then creates both again.
					remove(data);
					add(data);
				}
			}		
			outOFF.flush();
			outOFF.close();
		}
	}

	/**
	 * Removes the message waiting on and off numbers from the server.
	 */
	public void remove(OverviewVO data)throws Exception{
		if("0".equals(data.getMwionmumber())&& "0".equals(data.getMwioffmumber())){
			return;
		}
		if(messagewaitingnumbers.getRowNum()>1){
			String[] value = messagewaitingnumbers.getValueByRow(1);
			// Each entry is identified by its pattern plus the row-1 route partition, the
			// partition add assigned.
			String sAXLSOAPRequest = "<ns:removeMessageWaiting  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
			sAXLSOAPRequest = sAXLSOAPRequest + "<pattern>"+ data.getMwionmumber() + "</pattern>";
			sAXLSOAPRequest = sAXLSOAPRequest + "<routePartitionName>"+ value[routePartition] + "</routePartitionName>";
			sAXLSOAPRequest = sAXLSOAPRequest + "</ns:removeMessageWaiting>";	
			try {
				SendAxlMessage.sendmessage(sAXLSOAPRequest);
			} catch (HttpConnectionException e1) {
				e1.printStackTrace();
				if(!SendAxlMessage.reConnection()){
					throw  new HttpConnectionException("Network  Disconnectioned");
				}else{
					// The retry removes both numbers, so the OFF removal below is skipped.
					remove(data);
					return;
				}
			}

			sAXLSOAPRequest = "<ns:removeMessageWaiting  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
			sAXLSOAPRequest = sAXLSOAPRequest + "<pattern>"+ data.getMwioffmumber() + "</pattern>";
			sAXLSOAPRequest = sAXLSOAPRequest + "<routePartitionName>"+ value[routePartition] + "</routePartitionName>";
			sAXLSOAPRequest = sAXLSOAPRequest + "</ns:removeMessageWaiting>";	
			try {
				SendAxlMessage.sendmessage(sAXLSOAPRequest);
			} catch (HttpConnectionException e) {
				if(!SendAxlMessage.reConnection()){
					throw  new HttpConnectionException("Network  Disconnectioned");
				}else{
					// The retry reruns both removals, so the ON removal is sent again even though
					// it already succeeded.
					remove(data);
				}
			}
		}
	}
}
