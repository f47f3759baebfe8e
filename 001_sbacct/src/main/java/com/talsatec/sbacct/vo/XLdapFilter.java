/*
 * JAXB-bound pair of a filter name and its filter string, written with the name first; neither
 * value is parsed or checked here.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XLdapFilter", propOrder = {"name", "filter"})
public class XLdapFilter {
    protected String name;
    protected String filter;

    public void setName(String value) {
        this.name = value;
    }

    public void setFilter(String value) {
        this.filter = value;
    }
}
