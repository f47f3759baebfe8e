/*
 * JAXB-bound line group that carries distribution and hunt algorithm settings and a nested Members
 * wrapper of XLineGroupMember entries. Members are added through getMember() on a Members
 * instance, which is then passed to setMembers. A null members field drops the whole block.
 */
package com.talsatec.sbacct.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XLineGroup", propOrder = {"name", "distributionAlgorithm", "rnaReversionTimeOut", "huntAlgorithmNoAnswer", "huntAlgorithmBusy", "huntAlgorithmNotAvailable", "members"})
public class XLineGroup {
    protected String name;
    protected String distributionAlgorithm;
    // The timeout and the algorithm names are plain strings written exactly as set, with no unit
    // or range check.
    protected String rnaReversionTimeOut;
    protected String huntAlgorithmNoAnswer;
    protected String huntAlgorithmBusy;
    protected String huntAlgorithmNotAvailable;
    protected XLineGroup.Members members;

    public void setName(String value) {
        this.name = value;
    }

    public void setDistributionAlgorithm(String value) {
        this.distributionAlgorithm = value;
    }

    public void setRnaReversionTimeOut(String value) {
        this.rnaReversionTimeOut = value;
    }

    public void setHuntAlgorithmNoAnswer(String value) {
        this.huntAlgorithmNoAnswer = value;
    }

    public void setHuntAlgorithmBusy(String value) {
        this.huntAlgorithmBusy = value;
    }

    public void setHuntAlgorithmNotAvailable(String value) {
        this.huntAlgorithmNotAvailable = value;
    }

    public void setMembers(XLineGroup.Members value) {
        this.members = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"member"})
    public static class Members {
        protected List<XLineGroupMember> member;

        // The first call allocates the list, and later calls return the same instance. The order
        // in which callers add items is therefore the order of the member elements.
        public List<XLineGroupMember> getMember() {
            if (member == null) {
                member = new ArrayList<XLineGroupMember>();
            }
            return this.member;
        }
    }
}
