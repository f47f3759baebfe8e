/*
 * Creates and deletes SRST references on the call manager over AXL, one per site. The constructor
 * reads srst.csv from the current template folder and records which columns hold the port, SIP
 * port and secure flag. add copies those values from the first data row into a JAXB-built request
 * for each site. remove sends hand-built removal requests keyed by the same SRST_ name. Both
 * methods share one recovery rule: a connection failure triggers a reconnect and, if that
 * succeeds, a rerun over the whole list.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyException;
import com.talsatec.sbacct.vo.AddSrstReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.XSrst;

import java.io.StringWriter;
import java.io.Writer;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

import org.apache.log4j.Logger;

public class Srst {

    private final static Logger logger = Logger.getLogger(Srst.class);

    private Csv srst;

    private String[] headerData;

    /**
     * Maps each header name to its column index as a string; the constructor parses three of them
     * into port, sipPort and isSecure.
     */
    private Map<String, String> map;

    /**
     * These are column indexes into a CSV row, not port numbers or flags themselves.
     */
    private int port;
    private int sipPort;
    private int isSecure;

    private JAXBContext context = null;
    private ObjectFactory factory = null;

    public Srst() {
    }

    public Srst(JAXBContext context, ObjectFactory factory) throws Exception {
        srst = new Csv(Global.base_path + "/" + Global.temptemplatename + "/srst.csv");
        headerData = Global.srst_header.split(",");

        // Row 0 holds the headers, and a null result is treated as a header error, so construction
        // stops before any index is resolved.
        map = srst.getHeaderColumIndex(0, headerData);

        if (map == null) {
            throw new MyException("srst.csv   header error!");
        }

        // A missing or non-numeric index is only logged, which leaves that field at 0 so column 0
        // is read in its place.
        try {
            port = Integer.parseInt(map.get("PORT1"));
            sipPort = Integer.parseInt(map.get("SIP PORT1"));
            isSecure = Integer.parseInt(map.get("IS SECURE"));
        } catch (Exception e) {
            logger.error(e.getMessage());
        }

        this.context = context;
        this.factory = factory;
    }

    public void add(List<SiteVo> siteinfolist) throws Exception {
        // Nothing is sent unless the CSV has a data row below the header and the list is
        // non-empty.
        if (srst.getRowNum() > 1 && siteinfolist != null && siteinfolist.size() > 0) {
            // Only row 1 is read, so every site gets the same port, SIP port and secure values.
            String[] value = srst.getValueByRow(1);
            // The loop starts at index 1, so the first site in the list gets no SRST, and a
            // one-element list sends nothing.
            for (int i = 1; i < siteinfolist.size(); i++) {
                AddSrstReq req = new AddSrstReq();
                // The JAXB element wraps req itself, so fields set on req afterwards still appear
                // when the element is marshalled.
                JAXBElement<AddSrstReq> addsrstReq = factory.createAddSrst(req);

                req.setSequence(CCTUtil.getUniqueLong());

                XSrst xsrst = new XSrst();
                String sitename = siteinfolist.get(i).getSitename();
                // For a site named HQ the SRST is called SRST_HQ, which is the same name remove
                // builds.
                xsrst.setName("SRST_" + sitename);
                if (!CCTUtil.isEmptyStr(value[port])) {
                    xsrst.setPort(value[port]);
                }
                // The site's first SIP gateway serves as both the IP address and the SIP network.
                xsrst.setIpAddress(siteinfolist.get(i).getSipgateway1());
                xsrst.setSipNetwork(siteinfolist.get(i).getSipgateway1());
                if (!CCTUtil.isEmptyStr(value[sipPort])) {
                    xsrst.setSipPort(value[sipPort]);
                }
                if (!CCTUtil.isEmptyStr(value[isSecure])) {
                    xsrst.setIsSecure(value[isSecure]);
                }

                req.setSrst(xsrst);

                Marshaller marshaller = context.createMarshaller();
                marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
                Writer out = new StringWriter();
                marshaller.marshal(addsrstReq, out);

                String temp = out.toString();

                try {
                    SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
                } catch (HttpConnectionException e) {
                    // After a successful reconnect, every site is removed and the whole list is
                    // added again, so entries created before the failure are recreated from
                    // scratch. The return stops this loop from going on after the recursive run
                    // has finished.
                    if (!SendAxlMessage.reConnection()) {
                        throw new HttpConnectionException("Network  Disconnectioned");
                    } else {
                        remove(siteinfolist);
                        add(siteinfolist);
                        return;
                    }
                }
                out.flush();
                out.close();
            }
        }
    }

    public void remove(List<SiteVo> siteinfolist) throws Exception {
        if (srst.getRowNum() > 1 && siteinfolist != null && siteinfolist.size() > 0) {
            // Same preconditions and the same start at index 1 as add, so it targets exactly the
            // sites add handles.
            for (int i = 1; i < siteinfolist.size(); i++) {
                String sitename = siteinfolist.get(i).getSitename();
                String sAXLSOAPRequest;
                // The site name is XML-escaped before it goes into the request.
                sAXLSOAPRequest = "<ns:removeSrst  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
                sAXLSOAPRequest += "<name>SRST_" + escapeXml(sitename) + "</name>";
                sAXLSOAPRequest += "</ns:removeSrst>";
                try {
                    SendAxlMessage.sendmessage(sAXLSOAPRequest);
                } catch (HttpConnectionException e) {
                    if (!SendAxlMessage.reConnection()) {
                        throw new HttpConnectionException("Network  Disconnectioned");
                    } else {
                        // A reconnect restarts removal from the second list entry, so sites
                        // already removed get the request again.
                        remove(siteinfolist);
                        return;
                    }
                }
            }
        }
    }

    /**
     * The ampersand is replaced first so the ampersands added by the later entities are not
     * escaped twice; for example, A&B<C becomes A&amp;B&lt;C. Null is returned unchanged, and
     * string concatenation then writes SRST_null.
     */
    private static String escapeXml(String s) {
        if (s == null) {
            return s;
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
