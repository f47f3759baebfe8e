/*
 * Describes a media resource group for JAXB XML binding. The fields are written in the propOrder
 * sequence name, description, multicast, members, and the nested Members wrapper carries the
 * repeated member entries. Callers fill scalar values through the setters and add
 * XMediaResourceGroupMember items to the list from Members.getMember. JAXB reads the fields
 * directly because access is FIELD.
 */
package com.talsatec.sbacct.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XMediaResourceGroup", propOrder = {"name", "description", "multicast", "members"})
public class XMediaResourceGroup {
    protected String name;
    protected String description;
    protected String multicast;
    protected XMediaResourceGroup.Members members;

    public void setName(String value) {
        this.name = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setMulticast(String value) {
        this.multicast = value;
    }

    public void setMembers(XMediaResourceGroup.Members value) {
        this.members = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"member"})
    public static class Members {
        protected List<XMediaResourceGroupMember> member;

        // Creates the list on first call, so it never returns null. The caller adds to this live
        // list because no setter exists for it.
        public List<XMediaResourceGroupMember> getMember() {
            if (member == null) {
                member = new ArrayList<XMediaResourceGroupMember>();
            }
            return this.member;
        }
    }
}
