/*
 * Builds an UpdateLocationReq body from three text fields set through setters and an optional
 * relatedLocations wrapper whose list is filled through its getter; JAXB writes them in propOrder
 * order.
 */
package com.talsatec.sbacct.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateLocationReq", propOrder = {"name", "kbits", "videoKbits", "relatedLocations"})
public class UpdateLocationReq {
    protected String name;
    // Held as text, so whatever string is set is written unchanged; nothing here parses it as a
    // number.
    protected String kbits;
    protected String videoKbits;
    protected UpdateLocationReq.RelatedLocations relatedLocations;

    public void setName(String value) {
        this.name = value;
    }

    public void setKbits(String value) {
        this.kbits = value;
    }

    public void setVideoKbits(String value) {
        this.videoKbits = value;
    }

    public void setRelatedLocations(UpdateLocationReq.RelatedLocations value) {
        this.relatedLocations = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"relatedLocation"})
    public static class RelatedLocations {
        protected List<XLocationRelationship> relatedLocation;

        // Creates the list on first call and returns the same live instance afterwards, so callers
        // add entries to it; a wrapper with an empty list still marshals as an empty
        // relatedLocations element.
        public List<XLocationRelationship> getRelatedLocation() {
            if (relatedLocation == null) {
                relatedLocation = new ArrayList<XLocationRelationship>();
            }
            return this.relatedLocation;
        }
    }
}
