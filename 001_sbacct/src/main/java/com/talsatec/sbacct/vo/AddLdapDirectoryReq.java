/*
 * Body of addLdapDirectory: one XLdapDirectory child bound by field access and set through the
 * single setter, with no sequence attribute.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddLdapDirectoryReq", propOrder = {"ldapDirectory"})
public class AddLdapDirectoryReq {
    protected XLdapDirectory ldapDirectory;

    public void setLdapDirectory(XLdapDirectory value) {
        this.ldapDirectory = value;
    }
}
