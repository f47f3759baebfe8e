/*
 * Holds a physical location's name and description as strings for JAXB to write in that order; a
 * null field is left out.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XPhysicalLocation", propOrder = {"name", "description"})
public class XPhysicalLocation {
    protected String name;
    protected String description;

    public void setName(String value) {
        this.name = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }
}
