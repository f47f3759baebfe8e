/*
 * Plain holder for six strings describing one video endpoint: name, description, device pool name,
 * pattern, route partition name and tempalteName. They are set either through the six-argument
 * constructor or one setter at a time.
 */
package com.talsatec.sbacct.frame.vo;

public class VideoEndPoint {
    private String name;
    private String description;
    private String devicePoolName;
    private String pattern;
    private String routePartitionName;
    private String tempalteName;

    /**
     * Leaves every field null, so callers that fill the object through setters must set each field
     * they later read.
     */
    public VideoEndPoint() {
    }

    /**
     * Arguments are assigned in declaration order. Swapping two String arguments at a call site
     * still compiles but stores the values in the wrong fields.
     */
    public VideoEndPoint(String name, String description, String devicePoolName, String pattern, String routePartitionName, String tempalteName) {
        this.name = name;
        this.description = description;
        this.devicePoolName = devicePoolName;
        this.pattern = pattern;
        this.routePartitionName = routePartitionName;
        this.tempalteName = tempalteName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDevicePoolName() {
        return devicePoolName;
    }

    public void setDevicePoolName(String devicePoolName) {
        this.devicePoolName = devicePoolName;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getRoutePartitionName() {
        return routePartitionName;
    }

    public void setRoutePartitionName(String routePartitionName) {
        this.routePartitionName = routePartitionName;
    }

    public String getTempalteName() {
        return tempalteName;
    }

    public void setTempalteName(String tempalteName) {
        this.tempalteName = tempalteName;
    }
}
