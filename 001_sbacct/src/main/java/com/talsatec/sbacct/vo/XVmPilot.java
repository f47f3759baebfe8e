/*
 * Value object bound by JAXB with two optional elements, dirn and cssName. Each is wrapped in a
 * JAXBElement so a caller can leave it out with null or send it explicitly. No getters exist
 * because field access marshals the fields directly.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XVmPilot", propOrder = {"dirn", "cssName"})
public class XVmPilot {
    @XmlElementRef(name = "dirn", type = JAXBElement.class)
    protected JAXBElement<String> dirn;
    @XmlElementRef(name = "cssName", type = JAXBElement.class)
    protected JAXBElement<XFkType> cssName;

    public void setDirn(JAXBElement<String> value) {
        this.dirn = value;
    }

    public void setCssName(JAXBElement<XFkType> value) {
        this.cssName = value;
    }
}
