/*
 * JAXB-bound directory synchronisation settings: bind name and password, search base, schedule
 * fields, a nested server list, attribute mapping strings and an optional filter reference.
 * Servers wraps a lazily created list of Server entries, each a host name and a port string.
 * Callers add entries through getServer() and then pass the wrapper to setServers. Elements follow
 * propOrder, which places servers between nextExecTime and mailId.
 */
package com.talsatec.sbacct.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XLdapDirectory", propOrder = {"name", "ldapDn", "ldapPassword", "userSearchBase", "intervalValue", "scheduleUnit", "nextExecTime", "servers", "mailId", "middleName", "phoneNumber", "ldapFilter"})
public class XLdapDirectory {
    protected String name;
    protected String ldapDn;
    // Stored and marshalled as a plain string like the other fields, and this class does nothing
    // else with it.
    protected String ldapPassword;
    protected String userSearchBase;
    // intervalValue is wrapped so it can be left out or sent nil. scheduleUnit and nextExecTime
    // are plain strings that are left out only when null.
    @XmlElementRef(name = "intervalValue", type = JAXBElement.class)
    protected JAXBElement<String> intervalValue;
    protected String scheduleUnit;
    protected String nextExecTime;
    protected XLdapDirectory.Servers servers;
    protected String mailId;
    protected String middleName;
    protected String phoneNumber;
    // The filter is referred to through an XFkType rather than an embedded XLdapFilter, so only
    // its text value is sent.
    @XmlElementRef(name = "ldapFilter", type = JAXBElement.class)
    protected JAXBElement<XFkType> ldapFilter;

    public void setName(String value) {
        this.name = value;
    }

    public void setLdapDn(String value) {
        this.ldapDn = value;
    }

    public void setLdapPassword(String value) {
        this.ldapPassword = value;
    }

    public void setUserSearchBase(String value) {
        this.userSearchBase = value;
    }

    public void setIntervalValue(JAXBElement<String> value) {
        this.intervalValue = value;
    }

    public void setScheduleUnit(String value) {
        this.scheduleUnit = value;
    }

    public void setNextExecTime(String value) {
        this.nextExecTime = value;
    }

    public void setServers(XLdapDirectory.Servers value) {
        this.servers = value;
    }

    public void setMailId(String value) {
        this.mailId = value;
    }

    public void setMiddleName(String value) {
        this.middleName = value;
    }

    public void setPhoneNumber(String value) {
        this.phoneNumber = value;
    }

    public void setLdapFilter(JAXBElement<XFkType> value) {
        this.ldapFilter = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"server"})
    public static class Servers {
        protected List<XLdapDirectory.Servers.Server> server;

        // Creates the list lazily and returns the live list. Entries added to it are written as
        // repeated server elements in list order.
        public List<XLdapDirectory.Servers.Server> getServer() {
            if (server == null) {
                server = new ArrayList<XLdapDirectory.Servers.Server>();
            }
            return this.server;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"hostName", "ldapPortNumber"})
        public static class Server {
            protected String hostName;
            // The port is held as a string, so no numeric range is enforced here.
            protected String ldapPortNumber;

            public void setHostName(String value) {
                this.hostName = value;
            }

            public void setLdapPortNumber(String value) {
                this.ldapPortNumber = value;
            }
        }
    }
}
