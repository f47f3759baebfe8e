/*
 * Carries the data of a request that updates a call manager group, shaped for JAXB to marshal into
 * XML by reading the fields directly. Elements are written in propOrder order, a null field is
 * left out, and sequence is written as an attribute of the enclosing element rather than as a
 * child.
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
@XmlType(name = "UpdateCallManagerGroupReq", propOrder = {"name", "newName", "tftpDefault", "members"})
public class UpdateCallManagerGroupReq {
    protected String name;
    protected String newName;
    protected String tftpDefault;
    protected UpdateCallManagerGroupReq.Members members;
    @XmlAttribute(name = "sequence")
    protected BigInteger sequence;

    public void setSequence(BigInteger value) {
        this.sequence = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setNewName(String value) {
        this.newName = value;
    }

    public void setTftpDefault(String value) {
        this.tftpDefault = value;
    }

    public void setMembers(UpdateCallManagerGroupReq.Members value) {
        this.members = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"member"})
    public static class Members {
        protected List<XCallManagerMember> member;

        // Creates the list on first use, so this never returns null. With no setter for the list,
        // callers add members to the live list it returns, and a holder that is never touched
        // marshals with no member elements.
        public List<XCallManagerMember> getMember() {
            if (member == null) {
                member = new ArrayList<XCallManagerMember>();
            }
            return this.member;
        }
    }
}
