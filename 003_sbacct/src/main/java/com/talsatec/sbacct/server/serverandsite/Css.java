/*
 * Creates and removes calling search spaces over the AXL interface in two groups. One group is one
 * CSS for each data row of css.csv. Its route partition members come from the columns named "ROUTE
 * PARTITION 1", "ROUTE PARTITION 2" and so on, found in the constructor. The other group is one
 * CSS for each site, named "CSS_" + site name. Each site CSS has two members: PAR_Base first, then
 * the site's PAR_Tran_ partition. add marshals AddCssReq objects with JAXB, and remove sends
 * hand-written removeCss XML for the same names. Both send through SendAxlMessage. On a connection
 * failure followed by a successful reconnect, each restarts the whole operation.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyException;
import com.talsatec.sbacct.vo.AddCssReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.XCallingSearchSpaceMember;
import com.talsatec.sbacct.vo.XCss;
import com.talsatec.sbacct.vo.XFkType;

import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

public class Css {

	/**
	 * Row 0 is the header row. Each later row describes one CSS to create.
	 */
	private Csv css;
	private String[] headerData;
	private Map<String, String> map;
	private int name;
	private int description;
	private int partitionUsage;
	/**
	 * Column indexes, kept as strings, of the ROUTE PARTITION columns in numbered order; entry k
	 * is the column for partition k+1.
	 */
	private List<String> routePartitionList = new ArrayList<String>();
	private JAXBContext context;
	private ObjectFactory factory;
	
	public Css() {
		
	}
	
	/**
	 * Like the other constructors, it fails with MyException when the header row does not match,
	 * and with NumberFormatException when a required header has no column index.
	 */
	public Css (JAXBContext context, ObjectFactory factory) throws Exception{
		css = new Csv(Global.base_path +"/"+Global.temptemplatename+"/css.csv");
		headerData = Global.css_header.split(",");
		map = css.getHeaderColumIndex(0, headerData);
		if(map==null)
			throw new MyException("css.csv   header error!");
		name = Integer.parseInt(map.get("NAME"));
		description = Integer.parseInt(map.get("DESCRIPTION"));
		partitionUsage = Integer.parseInt(map.get("TYPE OF PARTITION USAGE"));
		// collect the column indexes of ROUTE PARTITION 1..n until one is missing
		int partitionIndex = 1;
		// Headers numbered 1 to 3 give three entries. If header 2 is missing, header 3 is not
		// read, even when it exists.
		while(true){
			String tempvalue=map.get("ROUTE PARTITION "+partitionIndex);
			if(CCTUtil.isEmptyStr(tempvalue)){
				break;
			}
			routePartitionList.add(tempvalue);
			partitionIndex++;
		}
		this.context = context;
		this.factory = factory;
	}
	
	
	/**
	 * The CSV rows are sent first, then the site CSSs. siteinfolist must not be null, because
	 * size() is called on it with no check.
	 */
	public void add(List<SiteVo> siteinfolist) throws Exception{
		if(css.getRowNum()>1) {
			// Starts at row 1 to skip the header row.
			for (int i = 1; i < css.getRowNum(); i++) {
				String[] value = css.getValueByRow(i);

				AddCssReq req = new AddCssReq();
				
				JAXBElement<AddCssReq> addcssReq = factory.createAddCss(req);

				req.setSequence(CCTUtil.getUniqueLong());			
				XCss xcss = new XCss();
				
				if(!CCTUtil.isEmptyStr(value[name]))
					xcss.setName(value[name]);
				
				if(!CCTUtil.isEmptyStr(value[description]))
					xcss.setDescription(value[description]);
				
				if(!CCTUtil.isEmptyStr(value[partitionUsage]))
					xcss.setPartitionUsage(value[partitionUsage]);
				XCss.Members members = new XCss.Members();
				List<XCallingSearchSpaceMember> member = members.getMember();
				if(routePartitionList!=null&&routePartitionList.size()>0){
					for(int index=0;index<routePartitionList.size();index++){
						// Turns the stored column index string back into an int so it can index
						// the row.
						int cloumn=Integer.parseInt(routePartitionList.get(index));

						if(!CCTUtil.isEmptyStr(value[cloumn])){
							XCallingSearchSpaceMember xcallingsearchspacemember = new XCallingSearchSpaceMember();
							// The member index is the partition's position in the header, not a
							// count of filled cells. If partition 1 is blank and partition 2 is
							// "P2", the only member has index "2".
							xcallingsearchspacemember.setIndex(String.valueOf(index+1));
							XFkType routePartitionName = new XFkType();
							routePartitionName.setValue(value[cloumn]);
							xcallingsearchspacemember.setRoutePartitionName(routePartitionName);
							member.add(xcallingsearchspacemember);
						}
						
					}
				}
				xcss.setMembers(members);
				req.setCss(xcss);
				
				Marshaller marshaller = context.createMarshaller();
				marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
				Writer out = new StringWriter();
				marshaller.marshal(addcssReq, out);
				String temp = out.toString();
				try{
					SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
				}catch(HttpConnectionException e){
					// After a reconnect, every CSS for the list is removed and all of them are
					// added again from the beginning. The return then stops this loop, so the
					// remaining rows are not sent a second time.
					if(SendAxlMessage.reConnection()){
						remove(siteinfolist);
						add(siteinfolist);
						return;
					}
					else
						throw new HttpConnectionException("Network  Disconnectioned");
				}
				out.flush();
				out.close();
					
			}
		}
		
		
		// This runs even when css.csv has no data rows.
		for (int i = 0; i < siteinfolist.size(); i++) {
			SiteVo siteVo = siteinfolist.get(i);
			String name = siteVo.getSitename();
			AddCssReq req = new AddCssReq();
			
			JAXBElement<AddCssReq> addcssReq = factory.createAddCss(req);

			req.setSequence(CCTUtil.getUniqueLong());			
			XCss xcss = new XCss();
			
			// A site "Osaka" gives "CSS_Osaka", described as "Calling Search Space for Osaka".
			if(!CCTUtil.isEmptyStr(name)){
				xcss.setName("CSS_"+name);
				xcss.setDescription("Calling Search Space for "+name);
			}
			
			
			XCss.Members members = new XCss.Members();
			List<XCallingSearchSpaceMember> member = members.getMember();
			
			// The order of members sets the search order: PAR_Base has index 1 and the site's
			// PAR_Tran_ partition has index 2.
			XCallingSearchSpaceMember xcallingsearchspacemember = new XCallingSearchSpaceMember();
			xcallingsearchspacemember.setIndex("1");
			XFkType routePartitionName = new XFkType();
			routePartitionName.setValue("PAR_Base");
			xcallingsearchspacemember.setRoutePartitionName(routePartitionName);
			member.add(xcallingsearchspacemember);
			
			xcallingsearchspacemember = new XCallingSearchSpaceMember();
			xcallingsearchspacemember.setIndex("2");
			routePartitionName = new XFkType();
			routePartitionName.setValue("PAR_Tran_"+name);
			xcallingsearchspacemember.setRoutePartitionName(routePartitionName);
			member.add(xcallingsearchspacemember);
			
			
			xcss.setMembers(members);
			req.setCss(xcss);
			
			Marshaller marshaller = context.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			Writer out = new StringWriter();
			marshaller.marshal(addcssReq, out);
			String temp = out.toString();
			try{
				SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
			}catch(HttpConnectionException e){
				if(SendAxlMessage.reConnection()){
					remove(siteinfolist);
					add(siteinfolist);
					return;
				}
				else
					throw new HttpConnectionException("Network  Disconnectioned");
			}
			out.flush();
			out.close();
		}
	}
	
	
	/**
	 * Uses the same names add created: the NAME column of each CSV row, then "CSS_" + site name.
	 */
	public void remove(List<SiteVo> siteinfolist) throws Exception{
		// Site CSSs are removed whether or not css.csv has data rows, as add creates them
		// regardless.
		if(css.getRowNum()>1) {
			for (int i = 1; i < css.getRowNum(); i++) {
				String[] value = css.getValueByRow(i);
				
				String sAXLSOAPRequest = "<ns:removeCss  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
				// The name is escaped because it is placed directly inside the hand-built XML.
				sAXLSOAPRequest = sAXLSOAPRequest +"<name>" + escapeXml(value[name]) + "</name>";
				sAXLSOAPRequest = sAXLSOAPRequest+"</ns:removeCss>";
				
				try{
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				}catch(HttpConnectionException e){
					// After a reconnect, the whole removal starts again, so removeCss requests
					// already sent are sent again. If reconnection fails, an
					// HttpConnectionException is thrown.
					if(SendAxlMessage.reConnection()){
						remove(siteinfolist);
						return;
					}
					else
						throw new HttpConnectionException("Network  Disconnectioned");
				}
			}
		}
			
			
			for (int i = 0; i < siteinfolist.size(); i++) {
				SiteVo siteVo = siteinfolist.get(i);
				String name = siteVo.getSitename();
				
				String sAXLSOAPRequest = "<ns:removeCss  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
				// Only the site name is escaped; the fixed "CSS_" prefix needs no escaping.
				sAXLSOAPRequest = sAXLSOAPRequest +"<name>" + "CSS_"+escapeXml(name) + "</name>";
				sAXLSOAPRequest = sAXLSOAPRequest+"</ns:removeCss>";
				
				try{
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				}catch(HttpConnectionException e){
					if(SendAxlMessage.reConnection()){
						remove(siteinfolist);
						return;
					}
					else
						throw new HttpConnectionException("Network  Disconnectioned");
				}
			}
			return;
	}
	
	// escapes text placed inside an XML element
	private static String escapeXml(String text) {
		if (text == null)
			return null;
		// "&" is replaced first so that the entities added by the later replacements are not
		// escaped again, e.g. "R&D<1>" becomes "R&amp;D&lt;1&gt;".
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
	
	
}
