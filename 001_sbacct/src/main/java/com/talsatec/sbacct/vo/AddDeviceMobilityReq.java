/*
 * Body of an addDeviceMobility request: a single XDeviceMobility child bound by field, with no
 * sequence attribute, unlike most sibling request classes.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddDeviceMobilityReq", propOrder = {"deviceMobility"})
public class AddDeviceMobilityReq {
    protected XDeviceMobility deviceMobility;

    public void setDeviceMobility(XDeviceMobility value) {
        this.deviceMobility = value;
    }
}
