/*
 * One line group entry: a selection order string followed by a full XDirn, so each member carries
 * its pattern and optional partition inline.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XLineGroupMember", propOrder = {"lineSelectionOrder", "directoryNumber"})
public class XLineGroupMember {
    protected String lineSelectionOrder;
    protected XDirn directoryNumber;

    public void setLineSelectionOrder(String value) {
        this.lineSelectionOrder = value;
    }

    public void setDirectoryNumber(XDirn value) {
        this.directoryNumber = value;
    }
}
