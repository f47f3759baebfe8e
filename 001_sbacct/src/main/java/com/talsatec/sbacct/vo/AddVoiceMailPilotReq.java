/*
 * Carries an XVoiceMailPilot for the addVoiceMailPilot root; JAXB binds both fields directly,
 * writing voiceMailPilot as the one child and sequence as an attribute when it has been set.
 */
package com.talsatec.sbacct.vo;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddVoiceMailPilotReq", propOrder = {"voiceMailPilot"})
public class AddVoiceMailPilotReq {
    protected XVoiceMailPilot voiceMailPilot;
    @XmlAttribute(name = "sequence")
    protected BigInteger sequence;

    public void setSequence(BigInteger value) {
        this.sequence = value;
    }

    public void setVoiceMailPilot(XVoiceMailPilot value) {
        this.voiceMailPilot = value;
    }
}
