/*
 * Describes a route group for JAXB: a name, a distribution algorithm kept as text, and a Members
 * wrapper of XRouteGroupMember entries. Callers fill the wrapper's list through getMember and
 * attach it with setMembers; JAXB writes the three children in propOrder order.
 */
package com.talsatec.sbacct.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XRouteGroup", propOrder = {"name", "distributionAlgorithm", "members"})
public class XRouteGroup {
    protected String name;
    protected String distributionAlgorithm;
    protected XRouteGroup.Members members;

    public void setName(String value) {
        this.name = value;
    }

    public void setDistributionAlgorithm(String value) {
        this.distributionAlgorithm = value;
    }

    public void setMembers(XRouteGroup.Members value) {
        this.members = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"member"})
    public static class Members {
        protected List<XRouteGroupMember> member;

        // Creates the list on first call, so it never returns null; entries go out in the order
        // they were added.
        public List<XRouteGroupMember> getMember() {
            if (member == null) {
                member = new ArrayList<XRouteGroupMember>();
            }
            return this.member;
        }
    }
}
