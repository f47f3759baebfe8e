package com.talsatec.sbacct.frame.vo;

/**
 * Values of the user configuration page (Configuration_user): the Unified CM and Unity
 * Connection logins, the package file, the remark and the two check boxes. They are the same
 * fields as the server configuration page, so it takes them from ConfigurationVO.
 */
public class Configuration_UserVO extends ConfigurationVO {
}
