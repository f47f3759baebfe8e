/*
 * Body of the addMediaResourceGroup request: one XMediaResourceGroup child in propOrder and an
 * optional sequence attribute, both filled only through the setters and read by JAXB from the
 * fields.
 */
package com.talsatec.sbacct.vo;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddMediaResourceGroupReq", propOrder = {"mediaResourceGroup"})
public class AddMediaResourceGroupReq {
    protected XMediaResourceGroup mediaResourceGroup;
    @XmlAttribute(name = "sequence")
    protected BigInteger sequence;

    public void setSequence(BigInteger value) {
        this.sequence = value;
    }

    public void setMediaResourceGroup(XMediaResourceGroup value) {
        this.mediaResourceGroup = value;
    }
}
