/*
 * Manages, over AXL, the voicemail pilot whose number is the overview's hunt pilot port. The
 * constructor reads voicemailpilot.csv from the current template folder and resolves the
 * description and calling search space columns; add and remove then take these from the first data
 * row. remove first sends Update, which sets isDefault true with empty dirn and cssName, and then
 * deletes the pilot by number and CSS. add builds its request through JAXB and always marks the
 * pilot as default. The no-argument constructor leaves the CSV unset, so only Update works on an
 * instance built that way.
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
     * These are column indexes into a CSV row. A header column missing from the map makes parseInt
     * throw, so construction fails instead of falling back to 0.
     */
    private int description;
    private int css;
    private int isDefault;

    private JAXBContext context = null;
    private ObjectFactory factory = null;

    public Voicemailpilot() {
    }

    public Voicemailpilot(JAXBContext context, ObjectFactory factory) throws Exception {
        voicemailpilot = new Csv(Global.base_path + "/" + Global.temptemplatename + "/voicemailpilot.csv");
        headerData = Global.voicemailpilot_header.split(",");

        map = voicemailpilot.getHeaderColumIndex(0, headerData);

        if (map == null) {
            throw new MyException("voicemailpilot.csv   header error!");
        }

        description = Integer.parseInt(map.get("DESCRIPTION"));
        css = Integer.parseInt(map.get("CALLING SEARCH SPACE"));
        isDefault = Integer.parseInt(map.get("IS DEFAULT"));

        this.context = context;
        this.factory = factory;
    }

    public void add(OverviewVO data) throws Exception {
        // A data row must exist below the header, otherwise nothing is sent.
        if (voicemailpilot.getRowNum() > 1) {
            String[] value = voicemailpilot.getValueByRow(1);
            AddVoiceMailPilotReq req = new AddVoiceMailPilotReq();
            JAXBElement<AddVoiceMailPilotReq> addvoicemailpilotReq = factory.createAddVoiceMailPilot(req);

            req.setSequence(CCTUtil.getUniqueLong());

            XVoiceMailPilot voiceMailPilot = new XVoiceMailPilot();

            // The pilot number is the hunt pilot port, for example 8809550 as set in main.
            JAXBElement<String> dirn = factory.createXVoiceMailPilotDirn(data.getHuntpilotport());
            voiceMailPilot.setDirn(dirn);
            if (!CCTUtil.isEmptyStr(value[description])) {
                voiceMailPilot.setDescription(value[description]);
            }
            // An empty CSS cell leaves cssName unset rather than sending an empty reference.
            if (!CCTUtil.isEmptyStr(value[css])) {
                XFkType cssName = new XFkType();
                cssName.setValue(value[css]);
                JAXBElement<XFkType> FKcssName = factory.createXVoiceMailPilotCssName(cssName);
                voiceMailPilot.setCssName(FKcssName);
            }

            // Always true, regardless of the IS DEFAULT column.
            voiceMailPilot.setIsDefault("true");

            req.setVoiceMailPilot(voiceMailPilot);

            Marshaller marshaller = context.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            Writer out = new StringWriter();
            marshaller.marshal(addvoicemailpilotReq, out);

            String temp = out.toString();

            try {
                SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
            } catch (HttpConnectionException e) {
                // On reconnect the pilot is removed and added again. There is no return
                // afterwards, so flush and close still run on this call's writer.
                if (!SendAxlMessage.reConnection()) {
                    throw new HttpConnectionException("Network  Disconnectioned");
                } else {
                    remove(data);
                    add(data);
                }
            }
            out.flush();
            out.close();
        }
    }

    public void remove(OverviewVO data) throws Exception {
        if (voicemailpilot.getRowNum() > 1) {
            // The update request goes out before the removal, and it is sent again on every retry
            // of remove.
            Update();

            String[] value = voicemailpilot.getValueByRow(1);
            String sAXLSOAPRequest;
            sAXLSOAPRequest = "<ns:removeVoiceMailPilot  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
            sAXLSOAPRequest += "<dirn>" + data.getHuntpilotport() + "</dirn>";
            // The CSS is included only when the CSV cell is non-empty, matching what add sent.
            if (!CCTUtil.isEmptyStr(value[css])) {
                sAXLSOAPRequest += "<cssName>" + value[css] + "</cssName>";
            }
            sAXLSOAPRequest += "</ns:removeVoiceMailPilot>";
            try {
                SendAxlMessage.sendmessage(sAXLSOAPRequest);
            } catch (HttpConnectionException e) {
                if (!SendAxlMessage.reConnection()) {
                    throw new HttpConnectionException("Network  Disconnectioned");
                } else {
                    // A successful reconnect reruns the whole removal, including Update.
                    remove(data);
                }
            }
        }
    }

// VoiceMail VoiceMailPilot
    public void Update() throws Exception {
        // Uses no instance state and takes no input, which is why it can run on an instance built
        // with the no-argument constructor.
        String sAXLSOAPRequest = "<ns:updateVoiceMailPilot  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
        sAXLSOAPRequest += "<dirn></dirn>";
        sAXLSOAPRequest += "<cssName></cssName>";
        sAXLSOAPRequest += "<isDefault>true</isDefault>";
        sAXLSOAPRequest += "</ns:updateVoiceMailPilot>";

        try {
            SendAxlMessage.sendmessage(sAXLSOAPRequest);
        } catch (HttpConnectionException e) {
            if (!SendAxlMessage.reConnection()) {
                throw new HttpConnectionException("Network  Disconnectioned");
            } else {
                Update();
            }
        }
    }

    public static void main(String[] args) {
        try {
            // System setup runs first; the instance is built without the CSV, so only Update can
            // be called on it.
            SystemCenter.initSystem();
            OverviewVO data = new OverviewVO();
            data.setFirstcucm("CM_ccm85");
            data.setRangestart("1000");
            data.setRangeend("3000");
            data.setHuntpilotport("8809550");
            data.setServernum(1);
            Voicemailpilot remote = new Voicemailpilot();
            remote.Update();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
