/*
 * Carries the data of a request that updates a calling search space, for JAXB to marshal from its
 * fields in propOrder order, with sequence as an attribute. New members are supplied through the
 * AddMembers holder, which must be created and passed to setAddMembers before its list reaches the
 * XML.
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
@XmlType(name = "UpdateCssReq", propOrder = {"name", "description", "addMembers"})
public class UpdateCssReq {
    protected String name;
    protected String description;
    protected UpdateCssReq.AddMembers addMembers;
    @XmlAttribute(name = "sequence")
    protected BigInteger sequence;

    public void setSequence(BigInteger value) {
        this.sequence = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setAddMembers(UpdateCssReq.AddMembers value) {
        this.addMembers = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"member"})
    public static class AddMembers {
        protected List<XCallingSearchSpaceMember> member;

        // Never returns null: the first call creates the list, and the entries added to it are
        // what JAXB writes as member elements.
        public List<XCallingSearchSpaceMember> getMember() {
            if (member == null) {
                member = new ArrayList<XCallingSearchSpaceMember>();
            }
            return this.member;
        }
    }
}
