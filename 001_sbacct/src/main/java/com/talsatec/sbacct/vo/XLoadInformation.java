/*
 * Wraps one string that JAXB writes as element text through @XmlValue; it has the same shape as
 * XFkType but is a separate type.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XLoadInformation", propOrder = {"value"})
public class XLoadInformation {
    @XmlValue
    protected String value;

    public void setValue(String value) {
        this.value = value;
    }
}
