/*
 * Carries name and a members wrapper as ordered child elements plus a sequence attribute; the
 * wrapper's getter lazily creates the list that callers fill with XRouteListMember entries.
 */
package com.talsatec.sbacct.vo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateRouteListReq", propOrder = {"name", "members"})
public class UpdateRouteListReq {
    protected String name;
    protected UpdateRouteListReq.Members members;
    // Becomes an attribute, not a child element, and is skipped when null.
    @XmlAttribute(name = "sequence")
    protected BigInteger sequence;

    public void setSequence(BigInteger value) {
        this.sequence = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setMembers(UpdateRouteListReq.Members value) {
        this.members = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"member"})
    public static class Members {
        protected List<XRouteListMember> member;

        // Returns the live list, creating it once on the first call; list order is the order
        // members are written in.
        public List<XRouteListMember> getMember() {
            if (member == null) {
                member = new ArrayList<XRouteListMember>();
            }
            return this.member;
        }
    }
}
