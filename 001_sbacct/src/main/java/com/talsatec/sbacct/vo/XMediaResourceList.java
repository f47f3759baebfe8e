/*
 * Describes a named media resource list for JAXB, written as name followed by a members wrapper.
 * The entries are XMediaResourceListMember objects that callers add to the list returned by
 * Members.getMember after passing the wrapper to setMembers.
 */
package com.talsatec.sbacct.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XMediaResourceList", propOrder = {"name", "members"})
public class XMediaResourceList {
    protected String name;
    protected XMediaResourceList.Members members;

    public void setName(String value) {
        this.name = value;
    }

    public void setMembers(XMediaResourceList.Members value) {
        this.members = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"member"})
    public static class Members {
        protected List<XMediaResourceListMember> member;

        // Lazily creates the list, so a non-null live list is always returned. The order in which
        // callers add entries is the order JAXB writes them.
        public List<XMediaResourceListMember> getMember() {
            if (member == null) {
                member = new ArrayList<XMediaResourceListMember>();
            }
            return this.member;
        }
    }
}
