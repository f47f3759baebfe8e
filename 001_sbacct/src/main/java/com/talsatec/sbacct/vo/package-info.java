/**
 * AXL 8.5 request types marshalled by JAXB: request elements are in the AXL namespace,
 * their child elements are unqualified, as the call-control server reads them.
 */
@XmlSchema(namespace = "http://www.cisco.com/AXL/API/8.5",
        xmlns = @XmlNs(prefix = "ns", namespaceURI = "http://www.cisco.com/AXL/API/8.5"))
package com.talsatec.sbacct.vo;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlSchema;
