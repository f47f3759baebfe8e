/*
 * Holds name, newName and a relatedRegions wrapper, written as child elements in that order, plus
 * sequence, written as an attribute of the element itself. Relationship entries go into the
 * wrapper's lazily created list.
 */
package com.talsatec.sbacct.vo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateRegionReq", propOrder = {"name", "newName", "relatedRegions"})
public class UpdateRegionReq {
    protected String name;
    protected String newName;
    protected UpdateRegionReq.RelatedRegions relatedRegions;
    // Marshalled as the sequence attribute and left out while null; BigInteger has no fixed width,
    // so any integer fits.
    @XmlAttribute(name = "sequence")
    protected BigInteger sequence;

    public void setSequence(BigInteger value) {
        this.sequence = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setNewName(String value) {
        this.newName = value;
    }

    public void setRelatedRegions(UpdateRegionReq.RelatedRegions value) {
        this.relatedRegions = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"relatedRegion"})
    public static class RelatedRegions {
        protected List<XRegionRelationship> relatedRegion;

        // Allocates the list on first access and returns the live list every time, so entries
        // added by the caller are what JAXB writes.
        public List<XRegionRelationship> getRelatedRegion() {
            if (relatedRegion == null) {
                relatedRegion = new ArrayList<XRegionRelationship>();
            }
            return this.relatedRegion;
        }
    }
}
