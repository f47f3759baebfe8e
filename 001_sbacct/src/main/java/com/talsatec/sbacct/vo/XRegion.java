/*
 * Describes a region and its relationships to other regions for JAXB. The nested RelatedRegions
 * wrapper holds the XRegionRelationship entries, which callers add to the list from
 * getRelatedRegion and then attach with setRelatedRegions.
 */
package com.talsatec.sbacct.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XRegion", propOrder = {"name", "relatedRegions"})
public class XRegion {
    protected String name;
    protected XRegion.RelatedRegions relatedRegions;

    public void setName(String value) {
        this.name = value;
    }

    public void setRelatedRegions(XRegion.RelatedRegions value) {
        this.relatedRegions = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"relatedRegion"})
    public static class RelatedRegions {
        protected List<XRegionRelationship> relatedRegion;

        // Creates the list on first use, so it never returns null, and returns the live list for
        // the caller to add to.
        public List<XRegionRelationship> getRelatedRegion() {
            if (relatedRegion == null) {
                relatedRegion = new ArrayList<XRegionRelationship>();
            }
            return this.relatedRegion;
        }
    }
}
