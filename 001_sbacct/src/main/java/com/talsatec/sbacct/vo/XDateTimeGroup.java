/*
 * Holds five text settings and a phoneNtpReferences wrapper, marshalled in propOrder order; the
 * wrapper keeps XDateTimeGroupNtpReference entries in a list it creates on first access.
 */
package com.talsatec.sbacct.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XDateTimeGroup", propOrder = {"name", "timeZone", "separator", "dateformat", "timeFormat", "phoneNtpReferences"})
public class XDateTimeGroup {
    protected String name;
    protected String timeZone;
    protected String separator;
    // The lower-case f matches the propOrder entry and the default element name; renaming the
    // field without updating propOrder makes JAXB reject the class.
    protected String dateformat;
    protected String timeFormat;
    // Null leaves out the whole wrapper element.
    protected XDateTimeGroup.PhoneNtpReferences phoneNtpReferences;

    public void setName(String value) {
        this.name = value;
    }

    public void setTimeZone(String value) {
        this.timeZone = value;
    }

    public void setSeparator(String value) {
        this.separator = value;
    }

    public void setDateformat(String value) {
        this.dateformat = value;
    }

    public void setTimeFormat(String value) {
        this.timeFormat = value;
    }

    public void setPhoneNtpReferences(XDateTimeGroup.PhoneNtpReferences value) {
        this.phoneNtpReferences = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"selectedPhoneNtpReference"})
    public static class PhoneNtpReferences {
        protected List<XDateTimeGroupNtpReference> selectedPhoneNtpReference;

        // Lazily allocates and returns the live list; callers append entries, and their order in
        // the list is the order written.
        public List<XDateTimeGroupNtpReference> getSelectedPhoneNtpReference() {
            if (selectedPhoneNtpReference == null) {
                selectedPhoneNtpReference = new ArrayList<XDateTimeGroupNtpReference>();
            }
            return this.selectedPhoneNtpReference;
        }
    }
}
