/*
 * Collects three values that JAXB marshals as child elements in the fixed order syncEnabled,
 * ldapServer, userIdAttribute. Field access means JAXB reads the fields directly, and the setters
 * only fill them.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateLdapSystemReq", propOrder = {"syncEnabled", "ldapServer", "userIdAttribute"})
public class UpdateLdapSystemReq {
    protected String syncEnabled;
    // A null reference leaves the element out, while a JAXBElement can also carry an explicit nil.
    @XmlElementRef(name = "ldapServer", type = JAXBElement.class)
    protected JAXBElement<String> ldapServer;
    protected String userIdAttribute;

    public void setSyncEnabled(String value) {
        this.syncEnabled = value;
    }

    public void setLdapServer(JAXBElement<String> value) {
        this.ldapServer = value;
    }

    public void setUserIdAttribute(String value) {
        this.userIdAttribute = value;
    }
}
