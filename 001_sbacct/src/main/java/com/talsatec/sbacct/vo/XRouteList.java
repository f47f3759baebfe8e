/*
 * Describes a route list for JAXB, written as name, description, callManagerGroupName,
 * routeListEnabled and runOnEveryNode. The flags are plain strings, and the call manager group
 * reference is wrapped in JAXBElement. The class also declares a nested Members list wrapper of
 * XRouteListMember entries.
 */
package com.talsatec.sbacct.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XRouteList", propOrder = {"name", "description", "callManagerGroupName", "routeListEnabled", "runOnEveryNode"})
public class XRouteList {
    protected String name;
    protected String description;
    // Being a JAXBElement, the reference can be omitted when null, sent as nil, or set to a value.
    @XmlElementRef(name = "callManagerGroupName", type = JAXBElement.class)
    protected JAXBElement<XFkType> callManagerGroupName;
    protected String routeListEnabled;
    protected String runOnEveryNode;

    public void setName(String value) {
        this.name = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setCallManagerGroupName(JAXBElement<XFkType> value) {
        this.callManagerGroupName = value;
    }

    public void setRouteListEnabled(String value) {
        this.routeListEnabled = value;
    }

    public void setRunOnEveryNode(String value) {
        this.runOnEveryNode = value;
    }

    // Holds repeated member entries in a list that is created on first access.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"member"})
    public static class Members {
        protected List<XRouteListMember> member;

        // Never returns null; callers add XRouteListMember items to the returned live list.
        public List<XRouteListMember> getMember() {
            if (member == null) {
                member = new ArrayList<XRouteListMember>();
            }
            return this.member;
        }
    }
}
