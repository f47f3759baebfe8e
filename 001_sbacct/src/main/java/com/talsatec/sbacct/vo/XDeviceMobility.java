/*
 * Holds name, subNet, subNetMaskSz and a members wrapper, written in that order; members are
 * XDevicePoolDeviceMobility entries collected in a list the wrapper creates on demand.
 */
package com.talsatec.sbacct.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XDeviceMobility", propOrder = {"name", "subNet", "subNetMaskSz", "members"})
public class XDeviceMobility {
    protected String name;
    protected String subNet;
    // Text only; the value is neither parsed nor range-checked here.
    protected String subNetMaskSz;
    protected XDeviceMobility.Members members;

    public void setName(String value) {
        this.name = value;
    }

    public void setSubNet(String value) {
        this.subNet = value;
    }

    public void setSubNetMaskSz(String value) {
        this.subNetMaskSz = value;
    }

    public void setMembers(XDeviceMobility.Members value) {
        this.members = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"member"})
    public static class Members {
        protected List<XDevicePoolDeviceMobility> member;

        // Creates the list on the first call and returns the same instance thereafter, so entries
        // added through it are marshalled.
        public List<XDevicePoolDeviceMobility> getMember() {
            if (member == null) {
                member = new ArrayList<XDevicePoolDeviceMobility>();
            }
            return this.member;
        }
    }
}
