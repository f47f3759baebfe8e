/*
 * Carries one XHuntList for the addHuntList root; propOrder lists huntList as the single child
 * element, and sequence, being an @XmlAttribute, is written on the root tag when it is not null.
 */
package com.talsatec.sbacct.vo;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddHuntListReq", propOrder = {"huntList"})
public class AddHuntListReq {
    protected XHuntList huntList;
    @XmlAttribute(name = "sequence")
    protected BigInteger sequence;

    public void setSequence(BigInteger value) {
        this.sequence = value;
    }

    public void setHuntList(XHuntList value) {
        this.huntList = value;
    }
}
