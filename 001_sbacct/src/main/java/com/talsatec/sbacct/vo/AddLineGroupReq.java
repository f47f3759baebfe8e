/*
 * Holds the XLineGroup sent as the only child of addLineGroup; setSequence(BigInteger.ONE), for
 * example, puts sequence="1" on the root tag, and leaving it unset omits the attribute.
 */
package com.talsatec.sbacct.vo;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddLineGroupReq", propOrder = {"lineGroup"})
public class AddLineGroupReq {
    protected XLineGroup lineGroup;
    @XmlAttribute(name = "sequence")
    protected BigInteger sequence;

    public void setSequence(BigInteger value) {
        this.sequence = value;
    }

    public void setLineGroup(XLineGroup value) {
        this.lineGroup = value;
    }
}
