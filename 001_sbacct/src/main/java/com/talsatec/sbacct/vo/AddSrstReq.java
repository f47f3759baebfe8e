/*
 * Payload of addSrst: one XSrst child element and an optional BigInteger sequence attribute, both
 * written straight from the fields.
 */
package com.talsatec.sbacct.vo;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddSrstReq", propOrder = {"srst"})
public class AddSrstReq {
    protected XSrst srst;
    @XmlAttribute(name = "sequence")
    protected BigInteger sequence;

    public void setSequence(BigInteger value) {
        this.sequence = value;
    }

    public void setSrst(XSrst value) {
        this.srst = value;
    }
}
