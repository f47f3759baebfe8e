/*
 * Carries an XLocation for the addLocation root; JAXB binds both fields directly, writing location
 * as the one child and sequence as an attribute whenever they are not null.
 */
package com.talsatec.sbacct.vo;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddLocationReq", propOrder = {"location"})
public class AddLocationReq {
    protected XLocation location;
    @XmlAttribute(name = "sequence")
    protected BigInteger sequence;

    public void setSequence(BigInteger value) {
        this.sequence = value;
    }

    public void setLocation(XLocation value) {
        this.location = value;
    }
}
