/*
 * Groups a name with a members wrapper whose list of XCallManagerMember entries is created on
 * demand; JAXB writes name before members.
 */
package com.talsatec.sbacct.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XCallManagerGroup", propOrder = {"name", "members"})
public class XCallManagerGroup {
    protected String name;
    protected XCallManagerGroup.Members members;

    public void setName(String value) {
        this.name = value;
    }

    public void setMembers(XCallManagerGroup.Members value) {
        this.members = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"member"})
    public static class Members {
        protected List<XCallManagerMember> member;

        // Creates the list on first call and returns that instance, so entries are added through
        // it; their list order becomes the XML order.
        public List<XCallManagerMember> getMember() {
            if (member == null) {
                member = new ArrayList<XCallManagerMember>();
            }
            return this.member;
        }
    }
}
