/*
 * Pairs a name with an XVmPilot value as ordered child elements and adds an optional sequence
 * attribute; every field is set through a plain setter.
 */
package com.talsatec.sbacct.vo;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateVoiceMailProfileReq", propOrder = {"name", "voiceMailPilot"})
public class UpdateVoiceMailProfileReq {
    protected String name;
    protected XVmPilot voiceMailPilot;
    // Written as an attribute and left out when null.
    @XmlAttribute(name = "sequence")
    protected BigInteger sequence;

    public void setSequence(BigInteger value) {
        this.sequence = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setVoiceMailPilot(XVmPilot value) {
        this.voiceMailPilot = value;
    }
}
