/*
 * Adds and removes hunt lists described row by row in huntlist.csv, read from the current template
 * folder. The constructor reads the header row to find the column indexes of the fixed fields and
 * of the numbered LINE GROUP n and SELECTION ORDER n columns. Add and remove then walk every data
 * row from row 1 onward. Add builds one request per row, marshals it and sends it, while remove
 * sends one remove-by-name request per row. When a connection drops and reconnection succeeds, add
 * removes every listed hunt list and re-adds them all, and remove restarts from the first row.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyException;
import com.talsatec.sbacct.vo.AddHuntListReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.XFkType;
import com.talsatec.sbacct.vo.XHuntList;
import com.talsatec.sbacct.vo.XHuntListMember;

import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

public class Huntlist {
	private Csv huntlist;
	private String[] headerData;
	private Map<String, String> map;
	/**
	 * These are column indexes parsed from the header map's string values. If any of the five
	 * names is missing, Integer.parseInt receives null and throws NumberFormatException.
	 */
	private int name;
	private int description;
	private int callManagerGroup;
	private int routeListEnabled;
	private int voiceMailUsage;
	/**
	 * Column indexes, held as strings, of the numbered line group and selection order columns,
	 * paired by position.
	 */
	private List<String> lineGroupList = new ArrayList<String>();
	private List<String> selectionOrderList = new ArrayList<String>();

	private JAXBContext context;
	private ObjectFactory factory;

	public Huntlist() {
	}

	public Huntlist(JAXBContext context, ObjectFactory factory) throws Exception {
		huntlist = new Csv(Global.base_path + "/" + Global.temptemplatename + "/huntlist.csv");
		headerData = Global.huntlist_header.split(",");
		map = huntlist.getHeaderColumIndex(0, headerData);
		// A null header map is treated as a malformed file, and construction stops with
		// MyException.
		if (map == null) {
			throw new MyException("huntlist.csv   header error!");
		} else {
			name = Integer.parseInt(map.get("NAME"));
			description = Integer.parseInt(map.get("DESCRIPTION"));
			callManagerGroup = Integer.parseInt(map.get("CALLMANAGER GROUP"));
			routeListEnabled = Integer.parseInt(map.get("ROUTE LIST ENABLED"));
			voiceMailUsage = Integer.parseInt(map.get("HUNTLIST FOR VM"));

			int linegroupIndex = 1;
			String tempvalue = null;
			// Numbering stops at the first missing index. With LINE GROUP 1 and 2 present but no
			// 3, the list gets two entries. A gap, such as a missing 2, stops it at one entry, and
			// the later columns are ignored.
			while (true) {
				tempvalue = map.get("LINE GROUP " + linegroupIndex);
				if (CCTUtil.isEmptyStr(tempvalue))
					break;
				lineGroupList.add(tempvalue);
				linegroupIndex++;
			}

			int selectionorderIndex = 1;
			while (true) {
				tempvalue = map.get("SELECTION ORDER " + selectionorderIndex);
				if (CCTUtil.isEmptyStr(tempvalue))
					break;
				selectionOrderList.add(tempvalue);
				selectionorderIndex++;
			}

		}
		this.context = context;
		this.factory = factory;
	}

	public void add(OverviewVO data) throws Exception {
		// Row 0 is the header, so a file with only a header sends nothing.
		if (huntlist.getRowNum() > 1) {
			String groupname = "Default";
			List<String> callmanagergroupList = data.getCallManagerGroupList();
			// The first call manager group in the overview data is used for every hunt list; when
			// the list is empty, "Default" is kept.
			if (callmanagergroupList.size() > 0) {
				groupname = callmanagergroupList.get(0);
			}

			for (int i = 1; i < huntlist.getRowNum(); i++) {
				String[] value = huntlist.getValueByRow(i);
				AddHuntListReq req = new AddHuntListReq();
				JAXBElement<AddHuntListReq> addhuntlistReq = factory.createAddHuntList(req);
				req.setSequence(CCTUtil.getUniqueLong());
				XHuntList huntList = new XHuntList();
				// An empty cell leaves its field unset instead of sending an empty value.
				if (!CCTUtil.isEmptyStr(value[name])) {
					huntList.setName(value[name]);
				}
				if (!CCTUtil.isEmptyStr(value[description])) {
					huntList.setDescription(value[description]);
				}
				XFkType callManagerGroupName = new XFkType();
				callManagerGroupName.setValue(groupname);
				JAXBElement<XFkType> FKcallManagerGroupName = factory.createXHuntListCallManagerGroupName(callManagerGroupName);
				huntList.setCallManagerGroupName(FKcallManagerGroupName);

				if (!CCTUtil.isEmptyStr(value[routeListEnabled])) {
					huntList.setRouteListEnabled(value[routeListEnabled]);
				}
				if (!CCTUtil.isEmptyStr(value[voiceMailUsage])) {
					huntList.setVoiceMailUsage(value[voiceMailUsage]);
				}

				XHuntList.Members members = new XHuntList.Members();
				List<XHuntListMember> member = members.getMember();
				int linecloumn;
				int selectioncloumn;
				if (lineGroupList != null && lineGroupList.size() > 0) {
					if (selectionOrderList != null && selectionOrderList.size() > 0) {
						// The nth line group column is paired with the nth selection order column,
						// and the loop stops when the selection order columns run out. A member is
						// added only when both cells in the pair are non-empty. For example, "LG1"
						// with order "1" in pair one and blanks in pair two give one member.
						for (int lineIndex = 0; lineIndex < lineGroupList.size(); lineIndex++) {
							linecloumn = Integer.parseInt(lineGroupList.get(lineIndex));
							if (lineIndex < selectionOrderList.size()) {
								selectioncloumn = Integer.parseInt(selectionOrderList.get(lineIndex));
								if (!CCTUtil.isEmptyStr(value[linecloumn]) && !CCTUtil.isEmptyStr(value[selectioncloumn])) {
									XHuntListMember xuhuntlistmember = new XHuntListMember();
									XFkType lineGroupName = new XFkType();
									lineGroupName.setValue(value[linecloumn]);
									JAXBElement<XFkType> FKlineGroupName = factory.createXHuntListMemberLineGroupName(lineGroupName);
									xuhuntlistmember.setLineGroupName(FKlineGroupName);
									xuhuntlistmember.setSelectionOrder(value[selectioncloumn]);
									member.add(xuhuntlistmember);
								}
							} else {
								break;
							}
						}
					}
				}

				huntList.setMembers(members);
				req.setHuntList(huntList);
				Marshaller marshaller = context.createMarshaller();
				marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
				Writer out = new StringWriter();
				marshaller.marshal(addhuntlistReq, out);
				String temp = out.toString();
				try {
					SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
				} catch (HttpConnectionException e) {
					// After reconnecting, every hunt list named in the file is removed and the
					// whole file is added again. This call then returns.
					if (SendAxlMessage.reConnection()) {
						remove();
						add(data);
						return;
					} else {
						throw new HttpConnectionException("Network " + " Disconnectioned");
					}
				}
				out.flush();
				out.close();
			}
		}
	}

	private static String escapeXml(String s) {
		if (s == null) {
			return s;
		}
		// Ampersands are replaced first so that the entities added by the later replacements are
		// not escaped a second time.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}

	public void remove() throws Exception {
		if (huntlist.getRowNum() > 1) {
			for (int i = 1; i < huntlist.getRowNum(); i++) {
				String[] value = huntlist.getValueByRow(i);
				String sAXLSOAPRequest = "<ns:removeHuntList  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
				// The name is concatenated straight into the XML, so it is escaped here. A null
				// cell stays null and is written as the text "null".
				sAXLSOAPRequest = sAXLSOAPRequest + "<name>" + escapeXml(value[name]) + "</name>";
				sAXLSOAPRequest = sAXLSOAPRequest + "</ns:removeHuntList>";
				try {
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				} catch (HttpConnectionException e1) {
					// After a successful reconnect, the scan restarts at row 1, so rows already
					// handled get their remove request again.
					if (SendAxlMessage.reConnection()) {
						remove();
						return;
					} else {
						throw new HttpConnectionException("Network " + " Disconnectioned");
					}
				}
			}
		}
	}
}
