/*
 * Value object bound by JAXB, filled through setters and marshalled in propOrder order. dirn and
 * cssName go through JAXBElement wrappers and can be sent as nil. description and isDefault are
 * plain Strings that are omitted when null.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XVoiceMailPilot", propOrder = {"dirn", "description", "cssName", "isDefault"})
public class XVoiceMailPilot {
    @XmlElementRef(name = "dirn", type = JAXBElement.class)
    protected JAXBElement<String> dirn;
    protected String description;
    @XmlElementRef(name = "cssName", type = JAXBElement.class)
    protected JAXBElement<XFkType> cssName;
    // Held as a String, so the flag is sent exactly as the caller spells it.
    protected String isDefault;

    public void setDirn(JAXBElement<String> value) {
        this.dirn = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setCssName(JAXBElement<XFkType> value) {
        this.cssName = value;
    }

    public void setIsDefault(String value) {
        this.isDefault = value;
    }
}
