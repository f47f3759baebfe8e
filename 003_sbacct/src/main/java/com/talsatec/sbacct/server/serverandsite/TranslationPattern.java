/*
 * Creates and deletes one AXL translation pattern per site, but only for sites that carry a site
 * code. Each pattern covers four-digit numbers whose first digit is 1 to 7, sits in the site's own
 * PAR_Tran_ partition, uses the CSS_Base calling search space and sends the site code as its
 * prefix digits out. add builds its requests through JAXB, while remove concatenates the XML by
 * hand. Both identify a pattern by its pattern string plus partition name. Both recover from a
 * connection failure by reconnecting and rerunning the whole list.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.vo.AddTransPatternReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.XFkType;
import com.talsatec.sbacct.vo.XTransPattern;

import java.io.StringWriter;
import java.io.Writer;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

public class TranslationPattern {
    /**
     * Supplied by the caller and reused for every request; a marshaller is created from the
     * context for each pattern.
     */
    private JAXBContext context = null;
    private ObjectFactory factory = null;

    public TranslationPattern(JAXBContext context, ObjectFactory factory) throws Exception {
        this.context = context;
        this.factory = factory;
    }
    
     public void add(List <SiteVo> siteinfolist)  throws Exception{
         // Iteration starts at index 0, so every site is considered; a null list throws before
         // anything is sent.
         for (int i = 0; i < siteinfolist.size(); i++) {
                 SiteVo siteVo = siteinfolist.get(i);
                 String siteName = siteVo.getSitename();
                 //4位短号
               if (!CCTUtil.isEmptyStr(siteVo.getSitecodes())){
                   // Sites with an empty site code are skipped entirely, and remove applies the
                   // same filter.
                   AddTransPatternReq req= new AddTransPatternReq();
                   JAXBElement<AddTransPatternReq> addTransPatternReq = factory.createAddTransPattern(req);

                   req.setSequence(CCTUtil.getUniqueLong()); 

                   XTransPattern xTransPattern = new XTransPattern();
                   
                   xTransPattern.setPattern("[1-7]XXX");
                   xTransPattern.setDescription("Translate 4 digit local dialing for "+siteName);
                 xTransPattern.setUsage("Translation");
                   
                   XFkType routepartition = new XFkType();
                   // For site HQ the partition is PAR_Tran_HQ; remove must build the same name for
                   // the server to find the pattern.
                   routepartition.setValue("PAR_Tran_"+siteName);
                   JAXBElement<XFkType> routePartitionName = factory.createXTransPatternRoutePartitionName(routepartition);
                   xTransPattern.setRoutePartitionName(routePartitionName);
                   
                   XFkType fkcss = new XFkType();
                   fkcss.setValue("CSS_Base");
                   JAXBElement<XFkType> callingSearchSpaceName = factory.createXTransPatternCallingSearchSpaceName(fkcss);
                   xTransPattern.setCallingSearchSpaceName(callingSearchSpaceName);

                   String siteCode = siteVo.getSitecodes();
                   if (!CCTUtil.isEmptyStr(siteCode)) {
                       // A site code of 81, for example, is sent unchanged as the prefixDigitsOut
                       // element.
                       JAXBElement<String> prefixDigitsOut = factory.createXTransPatternPrefixDigitsOut(siteCode);
                       xTransPattern.setPrefixDigitsOut(prefixDigitsOut);
                   }
                  
                   req.setTransPattern(xTransPattern);

                   Marshaller marshaller = context.createMarshaller();
                   marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
                   Writer out = new StringWriter();
                   marshaller.marshal(addTransPatternReq, out);
                   String temp = out.toString();
                   try {
                      SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
                  } catch (HttpConnectionException e) {
                      // After a successful reconnect, every qualifying site's pattern is removed
                      // and then all are added again, so patterns created before the failure do
                      // not block the rerun. The return ends this loop once the recursive run
                      // completes.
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
     
    public void remove(List <SiteVo> siteinfolist)   throws Exception{
         for (int i = 0; i < siteinfolist.size(); i++) {
                 SiteVo siteVo = siteinfolist.get(i);
                 String siteName = siteVo.getSitename();
                 String siteCode=siteVo.getSitecodes(); 

                 // The filter matches add, so removal requests go only to sites add could have
                 // given a pattern.
                 if (!CCTUtil.isEmptyStr(siteCode)){    
                     String sAXLSOAPRequest= "<ns:removeTransPattern  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
                     sAXLSOAPRequest+="<pattern>[1-7]XXX</pattern>";
                     // The pattern and partition together identify the pattern and must match the
                     // values add sent.
                     sAXLSOAPRequest+="<routePartitionName>PAR_Tran_"+siteName+"</routePartitionName>";
                     sAXLSOAPRequest+="</ns:removeTransPattern>";

                         try {
                             SendAxlMessage.sendmessage(sAXLSOAPRequest);
                         } catch (HttpConnectionException e) {
                             if (!SendAxlMessage.reConnection()) {
                                 throw new HttpConnectionException("Network  Disconnectioned");
                             } else {
                                // Removal restarts from the first site, so patterns already
                                // removed receive the request a second time.
                                remove(siteinfolist);
                                return;
                             }
                         }
                 } 
         }
     }
}
