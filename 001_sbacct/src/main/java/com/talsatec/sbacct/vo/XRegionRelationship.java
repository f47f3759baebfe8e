/*
 * Describes one link from a region to another region, given by an XFkType reference. The
 * bandwidth, videoBandwidth and lossyNetwork settings for that pair are kept as strings and
 * written after regionName in propOrder order.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XRegionRelationship", propOrder = {"regionName", "bandwidth", "videoBandwidth", "lossyNetwork"})
public class XRegionRelationship {
    protected XFkType regionName;
    // Bandwidth values are Strings, so they are passed through as text with no numeric parsing or
    // range check here.
    protected String bandwidth;
    protected String videoBandwidth;
    protected String lossyNetwork;

    public void setRegionName(XFkType value) {
        this.regionName = value;
    }

    public void setBandwidth(String value) {
        this.bandwidth = value;
    }

    public void setVideoBandwidth(String value) {
        this.videoBandwidth = value;
    }

    public void setLossyNetwork(String value) {
        this.lossyNetwork = value;
    }
}
