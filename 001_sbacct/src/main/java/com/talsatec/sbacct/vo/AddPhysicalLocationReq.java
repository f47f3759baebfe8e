/*
 * Body of the addPhysicalLocation request: one XPhysicalLocation child bound by field and a
 * sequence attribute from a BigInteger, e.g. BigInteger.valueOf(2) written as sequence="2", absent
 * while unset.
 */
package com.talsatec.sbacct.vo;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddPhysicalLocationReq", propOrder = {"physicalLocation"})
public class AddPhysicalLocationReq {
    protected XPhysicalLocation physicalLocation;
    @XmlAttribute(name = "sequence")
    protected BigInteger sequence;

    public void setSequence(BigInteger value) {
        this.sequence = value;
    }

    public void setPhysicalLocation(XPhysicalLocation value) {
        this.physicalLocation = value;
    }
}
