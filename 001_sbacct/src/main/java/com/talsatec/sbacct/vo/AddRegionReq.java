/*
 * Wraps an XRegion for the addRegion root; JAXB binds the fields directly, so region is the single
 * child and sequence, when set, an attribute on the root tag.
 */
package com.talsatec.sbacct.vo;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddRegionReq", propOrder = {"region"})
public class AddRegionReq {
    protected XRegion region;
    @XmlAttribute(name = "sequence")
    protected BigInteger sequence;

    public void setSequence(BigInteger value) {
        this.sequence = value;
    }

    public void setRegion(XRegion value) {
        this.region = value;
    }
}
