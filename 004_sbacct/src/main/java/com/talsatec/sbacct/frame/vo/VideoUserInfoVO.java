/*
 * Holds a host, a user name, a password and two selection strings, each starting empty, plus a
 * list of VideoUserTableInfoVO rows.
 */
package com.talsatec.sbacct.frame.vo;

import java.util.List;

public class VideoUserInfoVO {
    private String select1 = "";
    private String select2 = "";
    private String ipOrHostName = "";
    private String userName = "";
    private String passWord = "";
    /**
     * Unlike the strings, the list starts null. It is stored and returned as the same reference,
     * so callers must check for null, and changes made through the returned list affect this
     * object.
     */
    private List<VideoUserTableInfoVO> videoUserTableInfoVOList = null;

    public String getSelect2() {
        return select2;
    }

    public void setSelect2(String select2) {
        this.select2 = select2;
    }

    public String getSelect1() {
        return select1;
    }

    public void setSelect1(String select1) {
        this.select1 = select1;
    }

    public String getIpOrHostName() {
        return ipOrHostName;
    }

    public void setIpOrHostName(String ipOrHostName) {
        this.ipOrHostName = ipOrHostName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public List<VideoUserTableInfoVO> getVideoUserTableInfoVOList() {
        return videoUserTableInfoVOList;
    }

    public void setVideoUserTableInfoVOList(List<VideoUserTableInfoVO> videoUserTableInfoVOList) {
        this.videoUserTableInfoVOList = videoUserTableInfoVOList;
    }
}
