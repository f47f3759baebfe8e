/*
 * Sends one add-gateway request per site. Each request has its own sequence value, a domain name
 * and description built from the site name, a fixed product and protocol, and the "Default" call
 * manager group. There is no reconnect handling, so a failed send ends the loop and leaves the
 * earlier sites already added.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.vo.AddGatewayReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.XFkType;
import com.talsatec.sbacct.vo.XGateway;

import java.io.StringWriter;
import java.io.Writer;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

public class Gateway {

	public void add(List<SiteVo> siteinfolist) throws Exception {
		// The context and factory are built on each call and reused for every site in the loop.
		JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
		ObjectFactory factory = new ObjectFactory();
		if (siteinfolist != null && siteinfolist.size() > 0) {
			for (int i = 0; i < siteinfolist.size(); i++) {
				AddGatewayReq req = new AddGatewayReq();
				JAXBElement<AddGatewayReq> addgatewayReq = factory.createAddGateway(req);
				// Each request takes its own value from CCTUtil.getUniqueLong.
				req.setSequence(CCTUtil.getUniqueLong());

				XGateway gateway = new XGateway();
				String sitename = siteinfolist.get(i).getSitename();
				// For example, site "HQ" becomes "SIP_HQ_GWY", with description "SIP_HQ_GWY
				// description".
				gateway.setDomainName("SIP_" + sitename + "_GWY");
				gateway.setDescription("SIP_" + sitename + "_GWY description");
				JAXBElement<String> product = factory.createXGatewayProduct("H.323 Gateway");
				gateway.setProduct(product);
				gateway.setProtocol("H.225");
				XFkType callManagerGroup = new XFkType();
				callManagerGroup.setValue("Default");
				JAXBElement<XFkType> callManagerGroupName = factory.createXGatewayCallManagerGroupName(callManagerGroup);
				gateway.setCallManagerGroupName(callManagerGroupName);

				req.setGateway(gateway);
				Marshaller marshaller = context.createMarshaller();
				marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
				Writer out = new StringWriter();
				marshaller.marshal(addgatewayReq, out);
				String temp = out.toString();
				SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
				out.flush();
				out.close();

			}
		}

	}

}
