/*
 * Holds one location relationship for JAXB to write as an XLocationRelationship element. Access is
 * FIELD, so JAXB reads the two fields directly and writes locationName before rsvpSetting, the
 * order propOrder sets.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XLocationRelationship", propOrder = {"locationName", "rsvpSetting"})
public class XLocationRelationship {
    protected XFkType locationName;
    protected String rsvpSetting;

    public void setLocationName(XFkType value) {
        this.locationName = value;
    }

    public void setRsvpSetting(String value) {
        this.rsvpSetting = value;
    }
}
