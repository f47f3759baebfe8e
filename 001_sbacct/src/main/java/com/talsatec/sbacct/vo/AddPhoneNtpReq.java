/*
 * Carries one XPhoneNtp for the addPhoneNtp root; JAXB writes phoneNtp as its only child and
 * sequence as an attribute, reading both fields directly and skipping whichever is null.
 */
package com.talsatec.sbacct.vo;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddPhoneNtpReq", propOrder = {"phoneNtp"})
public class AddPhoneNtpReq {
    protected XPhoneNtp phoneNtp;
    @XmlAttribute(name = "sequence")
    protected BigInteger sequence;

    public void setSequence(BigInteger value) {
        this.sequence = value;
    }

    public void setPhoneNtp(XPhoneNtp value) {
        this.phoneNtp = value;
    }
}
