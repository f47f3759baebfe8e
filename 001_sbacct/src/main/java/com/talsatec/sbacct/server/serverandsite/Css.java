/*
 * Reads calling search space rows from css.csv in the temporary template folder and sends them to
 * the server as AXL add or update requests. It then gives each site in the passed list a CSS named
 * CSS_<site> that holds PAR_Base and PAR_Tran_<site>. The constructor turns the csv header into
 * column indexes. add first loads every existing CSS with its partitions through getAllCss, and
 * uses that map to choose between an update that adds only missing partitions and a full add.
 * remove deletes the csv CSSs, and also deletes the site CSSs when haveOldDate reports CSS_ names.
 * On a connection failure followed by a successful reconnect, add calls remove and then runs add
 * again from the start.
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
import com.talsatec.sbacct.vo.AddCssReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.UpdateCssReq;
import com.talsatec.sbacct.vo.XCallingSearchSpaceMember;
import com.talsatec.sbacct.vo.XCss;
import com.talsatec.sbacct.vo.XFkType;

import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;

public class Css {
	/**
	 * Csv reader for css.csv; row 0 is the header and data starts at row 1.
	 */
	private Csv css;
	private String[] headerData;
	/**
	 * Header name to column index, kept as text; the constructor parses each value with
	 * Integer.parseInt.
	 */
	private Map<String,String> map;
	private int name;
	private int description;
	private int partitionUsage;
	/**
	 * Column indexes, as strings, of ROUTE PARTITION 1, 2, … in header order. A column's position
	 * in this list plus one becomes the member index sent to the server.
	 */
	private List<String> routePartitionList = new ArrayList<String>();
	private JAXBContext context;
	private ObjectFactory factory;
	/**
	 * Leaves every field except routePartitionList unset, so only the two-argument constructor
	 * prepares an instance for add or remove.
	 */
	public Css(){
		
	}
	public Css(JAXBContext context,ObjectFactory factory) throws Exception{
		css = new Csv(Global.base_path+"/"+Global.temptemplatename+"/css.csv");
		headerData = Global.css_header.split(",");
		map = css.getHeaderColumIndex(0, headerData);
		if(map==null){
			throw new MyException("location.csv   header error!");
		}	
		// A header missing from the map makes map.get return null, and Integer.parseInt(null) then
		// throws NumberFormatException.
		name = Integer.parseInt(map.get("NAME"));
		description = Integer.parseInt(map.get("DESCRIPTION"));
		partitionUsage = Integer.parseInt(map.get("TYPE OF PARTITION USAGE"));
		// The loop stops at the first missing numbered header. For example, with ROUTE PARTITION 1
		// to 3 present and 4 absent, the list gets three entries; a gap at 2 means 3 is never
		// read.
		int partitionindex = 1;
		while (true) {
			String tempvalue = map.get("ROUTE PARTITION "+partitionindex);
			if(CCTUtil.isEmptyStr(tempvalue)){
				break;
			}else{
				routePartitionList.add(tempvalue);
				partitionindex++;
			}		
		}
		this.context = context;
		this.factory = factory;
		
	}
	public void add(List<SiteVo> siteinfolist) throws Exception{
		
		// This snapshot is taken once; a CSS created from a csv row below is added to it, so the
		// site loop updates rather than creates a CSS of the same name.
		Map<String,ArrayList<String>> cssMap = this.getAllCss();
		// A file holding only the header sends nothing from the csv, but the site loop below still
		// runs.
		if(css.getRowNum() <= 1){
			
		}else{
			for(int i=1 ; i < css.getRowNum(); i++){
				String[] value = css.getValueByRow(i);
				// A name already on the server gets an updateCss request; any other name gets an
				// addCss request.
				if(cssMap.containsKey(value[name])){//如果已经存在的Css要带分区进行添加 判断分区是否存在 存在不加入到集合中 不存在就加到集合里面
					/*
					 * updateCss
					 * */
					List<String> memberlist = cssMap.get(value[name]);		
					//加入分区
					UpdateCssReq req = new UpdateCssReq();
					JAXBElement<UpdateCssReq> updatecssReq = factory.createUpdateCss(req);
					
					req.setSequence(CCTUtil.getUniqueLong());
					if(!CCTUtil.isEmptyStr(value[name])){
						req.setName(value[name]);
					}
					if(!CCTUtil.isEmptyStr(value[description])){
						req.setDescription(value[description]);
					}
					
					// Only csv partitions that the CSS does not already hold are sent. Each keeps
					// its csv position as its index, so ROUTE PARTITION 3 is sent with index 3
					// even when columns 1 and 2 are empty.
					UpdateCssReq.AddMembers members = new UpdateCssReq.AddMembers();
					if(null != routePartitionList && routePartitionList.size() > 0){
						for(int index = 0 ; index < routePartitionList.size() ; index++){
							int cloumn = Integer.parseInt(routePartitionList.get(index));
							if(!CCTUtil.isEmptyStr(value[cloumn])){
								if(memberlist.contains(value[cloumn])){
									//不添加到集合中去
								}else{
									XCallingSearchSpaceMember xcallingsearchspacemember = new XCallingSearchSpaceMember();
									xcallingsearchspacemember.setIndex(String.valueOf(index+1));
									XFkType routePartitionName = new XFkType();
									routePartitionName.setValue(value[cloumn]);
									xcallingsearchspacemember.setRoutePartitionName(routePartitionName);
									members.getMember().add(xcallingsearchspacemember);				
								}									
							}
						}
					}
					req.setAddMembers(members);
					// Marshals the request as indented XML text, which goes through
					// CCTUtil.RemoveTile before it is sent.
					Marshaller marshaller = context.createMarshaller();
					marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);// 格式化XML输出,有分行和缩进
					Writer out = new StringWriter();
					marshaller.marshal(updatecssReq, out);
					String temp = out.toString();
					try {
						String contain = CCTUtil.RemoveTile(temp);
						SendAxlMessage.sendmessage(contain);
					} catch (HttpConnectionException e) {
						// When reconnecting fails the error is thrown. Otherwise remove clears the
						// csv and site CSSs, add rebuilds everything from the first row, and the
						// return stops this pass from going on.
						if(!SendAxlMessage.reConnection()){
							throw new HttpConnectionException("Network  Disconnectioned");
						}else{
							remove(siteinfolist);
							add(siteinfolist);
							return;
						}
					}catch (Exception e) {
						throw e;
					}
					// Reached only after a send succeeds or after the retry path returns.
					out.flush();
					out.close();
					
				}else{
					/*
					 * addCss
					 * */
					AddCssReq req = new AddCssReq();
					JAXBElement<AddCssReq> addcssReq = factory.createAddCss(req);
					
					req.setSequence(CCTUtil.getUniqueLong());
					XCss xcss = new XCss();
					if(!CCTUtil.isEmptyStr(value[name])){
						xcss.setName(value[name]);
					}
					if(!CCTUtil.isEmptyStr(value[description])){
						xcss.setDescription(value[description]);
					}
					if(!CCTUtil.isEmptyStr(value[partitionUsage])){
						xcss.setPartitionUsage(value[partitionUsage]);
					}
					
					XCss.Members members = new XCss.Members();
					List<XCallingSearchSpaceMember> member = members.getMember();         //拿到新的集合节点，才往里面添加 如果直接用上面的开辟的集合 则所有的都加在这个集合里面
					// Partition names recorded for the new CSS are put into cssMap below, so a
					// later csv row or site with the same name is treated as an update.
					ArrayList<String> partitionNames = new ArrayList<String>();
					if(null != routePartitionList && routePartitionList.size() > 0){
						for(int index = 0 ; index < routePartitionList.size() ; index++){
							int cloumn = Integer.parseInt(routePartitionList.get(index));
							if(!CCTUtil.isEmptyStr(value[cloumn])){
								XCallingSearchSpaceMember xcallingsearchspacemember = new XCallingSearchSpaceMember();
								xcallingsearchspacemember.setIndex(String.valueOf(index+1));
								XFkType routePartitionName = new XFkType();
								routePartitionName.setValue(value[cloumn]);
								xcallingsearchspacemember.setRoutePartitionName(routePartitionName);
								member.add(xcallingsearchspacemember);
								partitionNames.add(value[cloumn]);
							}
						}
					}
					xcss.setMembers(members);
					req.setCss(xcss);
					cssMap.put(value[name], partitionNames);
					Marshaller marshaller = context.createMarshaller();
					marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);// 格式化XML输出,有分行和缩进
					Writer out = new StringWriter();
					marshaller.marshal(addcssReq, out);
					String temp = out.toString();
					try {
						String contain = CCTUtil.RemoveTile(temp);
						SendAxlMessage.sendmessage(contain);
					} catch (HttpConnectionException e) {
						if(!SendAxlMessage.reConnection()){
							throw new HttpConnectionException("Network  Disconnectioned");
						}else{
							remove(siteinfolist);
							add(siteinfolist);
							return;
						}
					}catch (Exception e) {
						throw e;
					}
					out.flush();
					out.close();
					
				}
			}
		}	
		// Each site gets the CSS named CSS_<sitename>. Whether it is updated or added depends on
		// the snapshot, including the CSSs added from the csv above.
		for(int i = 0 ; i < siteinfolist.size() ; i++){
			SiteVo siteVo = siteinfolist.get(i);
			String name = siteVo.getSitename();
			if(cssMap.containsKey("CSS_"+name)){
				/*
				 * updateCss
				 * */
				List<String> memberlist = cssMap.get("CSS_"+name);		
				//加入分区
				UpdateCssReq req = new UpdateCssReq();
				JAXBElement<UpdateCssReq> updatecssReq = factory.createUpdateCss(req);
				
				req.setSequence(CCTUtil.getUniqueLong());
				// An empty site name leaves the request without a name or description.
				if(!CCTUtil.isEmptyStr(name)){
					req.setName("CSS_"+name);
					req.setDescription("Calling Search Space for "+name+"");
				}
				
				UpdateCssReq.AddMembers members = new UpdateCssReq.AddMembers();
				List<XCallingSearchSpaceMember> member = members.getMember();         //拿到新的集合节点，才往里面添加 如果直接用上面的开辟的集合 则所有的都加在这个集合里面
				// PAR_Base always uses index 1 and PAR_Tran_<site> index 2. Each is sent only when
				// the existing CSS lacks it, so an update may carry zero, one or two members.
				if(memberlist.contains("PAR_Base")){
					
				}else {
					XCallingSearchSpaceMember xcallingsearchspacemember = new XCallingSearchSpaceMember();
					xcallingsearchspacemember.setIndex("1");
					XFkType routePartitionName = new XFkType();
					routePartitionName.setValue("PAR_Base");
					xcallingsearchspacemember.setRoutePartitionName(routePartitionName);
					member.add(xcallingsearchspacemember);
				}
				if(memberlist.contains("PAR_Tran_"+name+"")){
					
				}else{
					XCallingSearchSpaceMember xcallingsearchspacemember2 = new XCallingSearchSpaceMember();
					xcallingsearchspacemember2.setIndex("2");
					XFkType routePartitionName2 = new XFkType();
					routePartitionName2.setValue("PAR_Tran_"+name+"");
					xcallingsearchspacemember2.setRoutePartitionName(routePartitionName2);
					member.add(xcallingsearchspacemember2);
				}
				
				req.setAddMembers(members);
				Marshaller marshaller = context.createMarshaller();
				marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);// 格式化XML输出,有分行和缩进
				Writer out = new StringWriter();
				marshaller.marshal(updatecssReq, out);
				String temp = out.toString();
				try {
					String contain = CCTUtil.RemoveTile(temp);
					SendAxlMessage.sendmessage(contain);
				} catch (HttpConnectionException e) {
					// The same retry rule as the csv branch applies: a failed reconnect throws,
					// and a successful one runs remove and then add again.
					if(!SendAxlMessage.reConnection()){
						throw new HttpConnectionException("Network  Disconnectioned");
					}else{
						remove(siteinfolist);
						add(siteinfolist);
						return;
					}
				}catch (Exception e) {
					throw e;
				}
				out.flush();
				out.close();
			} else {
				/*
				 * addCss
				 * */
				AddCssReq req = new AddCssReq();
				JAXBElement<AddCssReq> addcssReq = factory.createAddCss(req);
				
				req.setSequence(CCTUtil.getUniqueLong());
				// The new site CSS is not added to cssMap, so a second site with the same name
				// also takes this add branch.
				XCss xcss = new XCss();
				if(!CCTUtil.isEmptyStr(name)){
					xcss.setName("CSS_"+name);
					xcss.setDescription("Calling Search Space for "+name+"");
				}
				
				XCss.Members members = new XCss.Members();
				List<XCallingSearchSpaceMember> member = members.getMember();         //拿到新的集合节点，才往里面添加 如果直接用上面的开辟的集合 则所有的都加在这个集合里面
				XCallingSearchSpaceMember xcallingsearchspacemember = new XCallingSearchSpaceMember();
				// New site CSSs always get PAR_Base at index 1 and PAR_Tran_<site> at index 2.
				xcallingsearchspacemember.setIndex("1");
				XFkType routePartitionName = new XFkType();
				routePartitionName.setValue("PAR_Base");
				xcallingsearchspacemember.setRoutePartitionName(routePartitionName);
				member.add(xcallingsearchspacemember);

				XCallingSearchSpaceMember xcallingsearchspacemember2 = new XCallingSearchSpaceMember();
				xcallingsearchspacemember2.setIndex("2");
				XFkType routePartitionName2 = new XFkType();
				routePartitionName2.setValue("PAR_Tran_"+name+"");
				xcallingsearchspacemember2.setRoutePartitionName(routePartitionName2);
				member.add(xcallingsearchspacemember2);
				
				xcss.setMembers(members);
				req.setCss(xcss);
				Marshaller marshaller = context.createMarshaller();
				marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);// 格式化XML输出,有分行和缩进
				Writer out = new StringWriter();
				marshaller.marshal(addcssReq, out);
				String temp = out.toString();
				try {
					String contain = CCTUtil.RemoveTile(temp);
					SendAxlMessage.sendmessage(contain);
				} catch (HttpConnectionException e) {
					// A successful reconnect here also resets the server side through remove
					// before repeating the whole add.
					if(!SendAxlMessage.reConnection()){
						throw new HttpConnectionException("Network  Disconnectioned");
					}else{
						remove(siteinfolist);
						add(siteinfolist);
						return;
					}
				}catch (Exception e) {
					throw e;
				}
				out.flush();
				out.close();
			}	
		}
	
	}
	
	//删除全部数据
	public void remove(List<SiteVo> siteinfolist) throws Exception{
		// A header-only csv sends no csv deletes but still goes on to the site deletes.
		if(css.getRowNum() <= 1){		
		}else{
			for(int i=1 ; i < css.getRowNum(); i++){
				String[] value = css.getValueByRow(i);
				// The request is built by string concatenation and holds only the CSS name from
				// the csv row.
				String sAXLSOAPRequest = "<ns:removeCss  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
				sAXLSOAPRequest += "<name>"+value[name]+"</name>";
				sAXLSOAPRequest += "</ns:removeCss>";
				try {
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				} catch (HttpConnectionException e) {
					// After a reconnect, remove restarts from the first csv row and returns; the
					// earlier deletes are sent again.
					if(!SendAxlMessage.reConnection()){
						throw new HttpConnectionException("Network  Disconnectioned");
					}else{
						remove(siteinfolist);
						return;
					}
				}catch (Exception e) {
					throw e;
				}			
			}
		}
			// Site CSSs are deleted only when haveOldDate reports existing CSS_ names or cannot
			// tell.
			if(!haveOldDate()){
				return ;
			}
		
			for(int i = 0 ; i < siteinfolist.size() ; i++){
				SiteVo siteVo = siteinfolist.get(i);
				String name = siteVo.getSitename();
				String sAXLSOAPRequest = "<ns:removeCss  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
				// The site name goes through escapeXml because it is placed directly inside the
				// XML text.
				sAXLSOAPRequest += "<name>CSS_"+escapeXml(name)+"</name>";
				sAXLSOAPRequest += "</ns:removeCss>";
				try {
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				} catch (HttpConnectionException e) {
					if(!SendAxlMessage.reConnection()){
						throw new HttpConnectionException("Network  Disconnectioned");
					}else{
						remove(siteinfolist);
						return;
					}
				}catch (Exception e) {
					throw e;
				}	
			}
	}
	
	/**
	 * Replaces & first so the entities added afterwards are not escaped twice. For example,
	 * "A&B<1" becomes "A&amp;B&lt;1". Quotes are left unchanged, and null returns null.
	 */
	private static String escapeXml(String s) {
		if (s == null)
			return null;
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
	
	/*
	 * 判断是否有旧数据
	 * */
	public boolean haveOldDate() throws Exception{
		String sAXLRequest = "";
		// The user id and password are joined as user:password and passed to sendmessage with the
		// server address and port.
		String authorization = CUCMServer.cucm_userid+":"+CUCMServer.cucm_password;
		sAXLRequest += "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		// The underscore is escaped so it matches only a literal underscore, and names such as
		// CSSX1 are not counted.
		sAXLRequest += "<sql>select count(pkid) from callingsearchspace where name like 'CSS!_%' escape '!'</sql>";
		sAXLRequest += "</axl:executeSQLQuery>";
		
		String response="";
		response = SendAxlMessage.sendmessage(authorization,CUCMServer.cucm_ip,CUCMServer.cucm_port,sAXLRequest);		
		// Drops everything before the XML declaration. This sits outside the try, so a response
		// without "<?" gives indexOf -1 and substring throws to the caller.
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		// Removing the ns namespace declaration and prefix lets the XPath below name
		// executeSQLQueryResponse without a prefix; the soapenv prefix stays in the path.
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");	
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");					
			if(nodes != null && nodes.size() > 0){
				for(int i = 0 ; i < nodes.size() ; i++){
					Node parentnode = nodes.get(i);
					// Each row is parsed again on its own, so //count finds the count inside that
					// row only.
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					String count = innerdocument.selectSingleNode("//count").getText();
					// Compares the count as text, so only the exact string "0" counts as no old
					// data.
					if(count.equals("0")){
						return false;
					}
				}
				 return  true;
			}else {
				return true; //说明没有集合表 即有可能或还没度有数据更新
			}		
		} catch (Exception e) {
			e.printStackTrace();
			return true; // 有异常 直接删除数据
		}			 	
	}
	
	
	/*
	 * 获取全部的css信息
	 * */
	private Map<String,ArrayList<String>> getAllCss() throws Exception{
		
		String authorization = CUCMServer.cucm_userid+":"+CUCMServer.cucm_password;
		Map<String,ArrayList<String>> cssmap = new HashMap<String,ArrayList<String>>();
		String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";		
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<sql>select ca.name cssname,cp.partitionname from callingsearchspace ca left join (select c.name cssname,r.name partitionname from callingsearchspace c,callingsearchspacemember cm,routepartition r where c.pkid = cm.fkcallingsearchspace and cm.fkroutepartition = r.pkid) cp on ca.name=cp.cssname;</sql>";
		axlmessage += "</axl:executeSQLQuery>";
				
		String response = SendAxlMessage.sendmessage(authorization,CUCMServer.cucm_ip,CUCMServer.cucm_port,axlmessage);
		// The response is cut at the XML declaration and stripped of the ns namespace, the same
		// way as in haveOldDate; a parse error here is not caught and goes to add.
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");		
		Document document = null;
		document = DocumentHelper.parseText(response);
		List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");					
		if(nodes != null && nodes.size() > 0){
			for(int i = 0 ; i < nodes.size() ; i++){
				Node parentnode = nodes.get(i);
				Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
				String cssname = innerdocument.selectSingleNode("//cssname").getText();
				String partitionname = innerdocument.selectSingleNode("//partitionname").getText();	
				if(cssmap.containsKey(cssname)){
					ArrayList<String> list = cssmap.get(cssname);
					list.add(partitionname);
				}else {
					ArrayList<String> list = new ArrayList<String>();
					// An empty partition name is dropped, so a CSS without members maps to an
					// empty list and not to a list holding "".
					if(null != partitionname && !partitionname.equals("")){
						list.add(partitionname);
					}
					cssmap.put(cssname, list);
				}
			}
			// An empty map means no CSS exists, so add creates every csv and site CSS.
			return cssmap;
		}else{
			return cssmap;
		}	
	}
}
