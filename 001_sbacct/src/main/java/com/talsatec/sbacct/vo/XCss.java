/*
 * Holds name, description, partitionUsage and a members wrapper, written in that order; members
 * are XCallingSearchSpaceMember entries added through the wrapper's lazily created list.
 */
package com.talsatec.sbacct.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XCss", propOrder = {"name", "description", "partitionUsage", "members"})
public class XCss {
    protected String name;
    protected String description;
    protected String partitionUsage;
    // Null omits the members element; an instance with an empty list still writes an empty one.
    protected XCss.Members members;

    public void setName(String value) {
        this.name = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setPartitionUsage(String value) {
        this.partitionUsage = value;
    }

    public void setMembers(XCss.Members value) {
        this.members = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"member"})
    public static class Members {
        protected List<XCallingSearchSpaceMember> member;

        // Returns the same list each time, creating it only if the field is null, so additions
        // through the result are kept.
        public List<XCallingSearchSpaceMember> getMember() {
            if (member == null) {
                member = new ArrayList<XCallingSearchSpaceMember>();
            }
            return this.member;
        }
    }
}
