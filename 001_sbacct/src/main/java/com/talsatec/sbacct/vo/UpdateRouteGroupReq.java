/*
 * Holds the values of an UpdateRouteGroupReq: name, distributionAlgorithm and an addMembers
 * wrapper become child elements in that order, and sequence becomes an attribute. Members are
 * added to the list the wrapper creates on demand.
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
@XmlType(name = "UpdateRouteGroupReq", propOrder = {"name", "distributionAlgorithm", "addMembers"})
public class UpdateRouteGroupReq {
    protected String name;
    protected String distributionAlgorithm;
    protected UpdateRouteGroupReq.AddMembers addMembers;
    // Written as an attribute of the element rather than a child, and skipped when null.
    @XmlAttribute(name = "sequence")
    protected BigInteger sequence;

    public void setSequence(BigInteger value) {
        this.sequence = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setDistributionAlgorithm(String value) {
        this.distributionAlgorithm = value;
    }

    public void setAddMembers(UpdateRouteGroupReq.AddMembers value) {
        this.addMembers = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"member"})
    public static class AddMembers {
        protected List<XRouteGroupMember> member;

        // Returns the same list on every call, creating it only when the field is still null; a
        // null addMembers wrapper omits the element entirely, unlike an empty one.
        public List<XRouteGroupMember> getMember() {
            if (member == null) {
                member = new ArrayList<XRouteGroupMember>();
            }
            return this.member;
        }
    }
}
