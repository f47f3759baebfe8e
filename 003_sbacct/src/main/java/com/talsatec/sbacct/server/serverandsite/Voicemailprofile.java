/*
 * Updates the voicemail profile named Default over AXL, using the first data row of the
 * voicemailprofile.csv template. The constructor finds the VOICE MAIL PILOT column from the header
 * row. update(data) builds a JAXB request whose pilot number comes from the overview's hunt pilot
 * port and whose CSS comes from that column. update() instead sends a fixed hand-written request
 * and needs only a data row to exist. Both call themselves again after a restored connection.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyException;
import com.talsatec.sbacct.utils.SystemCenter;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.UpdateVoiceMailProfileReq;
import com.talsatec.sbacct.vo.XFkType;
import com.talsatec.sbacct.vo.XVmPilot;

import java.io.StringWriter;
import java.io.Writer;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

public class Voicemailprofile {
	
	private Csv Voicemailprofile;
	
	private String[] headerData;
	
	private Map<String,String> map;
	
	/**
	 * Column index of VOICE MAIL PILOT in a data row; parseInt throws if the header lookup has no
	 * entry for it.
	 */
	private int mailpilot; //VOICE MAIL PILOT
	
	private JAXBContext context;
	
	private ObjectFactory factory;

	/**
	 * Constructor 
	 */
	public Voicemailprofile() {
	}
	public Voicemailprofile(JAXBContext context,ObjectFactory factory) throws Exception {
		this.Voicemailprofile = new Csv(Global.base_path+"/"+Global.temptemplatename+"/voicemailprofile.csv");
		headerData = Global.voicemailprofile_header.split(",");
		map = Voicemailprofile.getHeaderColumIndex(0, headerData);
		if(map == null){
			throw new MyException("voicemailprofile.csv   header error!");
		}
		mailpilot = Integer.parseInt(map.get("VOICE MAIL PILOT"));
		
		this.context = context;
		this.factory = factory;
	}
	/**
	 * The pilot number is always set from data.getHuntpilotport(); the template cell only supplies
	 * the CSS.
	 */
	public  void update(OverviewVO data) throws Exception {
		if(Voicemailprofile.getRowNum() > 1){				
    		String[] value = Voicemailprofile.getValueByRow(1);
    		
			UpdateVoiceMailProfileReq req = new UpdateVoiceMailProfileReq();
			JAXBElement<UpdateVoiceMailProfileReq> updateVoiceMailProfileReq = factory.createUpdateVoiceMailProfile(req);
			req.setSequence(CCTUtil.getUniqueLong());
			req.setName("Default");
			
			XVmPilot xVmPilot = new XVmPilot();
			JAXBElement<String> dirn = factory.createXVmPilotDirn(data.getHuntpilotport());
			xVmPilot.setDirn(dirn);
			if(!CCTUtil.isEmptyStr(value[mailpilot])){				
				String tempvalue = value[mailpilot];
				// value has the form "pilot/css"; the part after "/" is the CSS name
				String[] temparray = tempvalue.split("/");
				// With "8009950/CSS_A" the CSS name is CSS_A; a cell with no "/" gives length 1,
				// and no CSS is set.
				if(temparray != null){
					if(temparray.length > 1){
						String cssName = temparray[1];
						
						XFkType cssname = new XFkType();
						cssname.setValue(cssName);
						
						JAXBElement<XFkType> FKcssname = factory.createXVmPilotCssName(cssname);
						xVmPilot.setCssName(FKcssname);
					}
				}
			}
			
			req.setVoiceMailPilot(xVmPilot);
			Marshaller marshaller =context.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			Writer out = new StringWriter();
			marshaller.marshal(updateVoiceMailProfileReq,out);
			String temp = out.toString();
			try {
				SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
			} catch (HttpConnectionException e) {
				// After a successful reconnect the whole update is sent again; with no return
				// here, flush and close below still run on this call's writer.
				if(SendAxlMessage.reConnection()){
					update(data);
				}else{
					throw new HttpConnectionException("Network  Disconnectioned");
				}
			}
			out.flush();
			out.close();
    		
    	}
	}
	
	/**
	 * Sends a fixed request that marks Default as the default profile, with an empty mailbox mask
	 * and a pilot given by a fixed uuid; the CSV row count is checked but no cell is read.
	 */
	public void update() throws Exception {    
		if(Voicemailprofile.getRowNum() > 1){
			
			String sAXLSOAPRequest="<ns:updateVoiceMailProfile  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
			sAXLSOAPRequest+="<name>Default</name>";
			sAXLSOAPRequest+="<isDefault>true</isDefault>";
			sAXLSOAPRequest+="<voiceMailboxMask /> ";
			sAXLSOAPRequest+=" <voiceMailPilot uuid=\"{00000000-1111-0000-0000-000000000000}\" />";
			sAXLSOAPRequest+="</ns:updateVoiceMailProfile>";
			
			try {
				SendAxlMessage.sendmessage(sAXLSOAPRequest);
			} catch (HttpConnectionException e) {
				if(SendAxlMessage.reConnection()){
					update();
				}else{
					throw new HttpConnectionException("Network  Disconnectioned");
				}
			}
    	}
	}	
	
	/**
	 * Manual run of the fixed update; context and factory are null, and update() does not use
	 * them.
	 */
	public static void main(String[] args) {
		try{
			SystemCenter.initSystem();
			JAXBContext  context = null;
			ObjectFactory factory = null;
			
			OverviewVO data = new OverviewVO();
			data.setFirstcucm("CM_ccm85");
			data.setRangestart("1000");
			data.setRangeend("3000");
			
			data.setHuntpilotport("8009950");
			data.setServernum(1);
			new Voicemailprofile(context,factory).update();
		}catch(Exception e){
			e.printStackTrace();
		}
	}	
	
}
