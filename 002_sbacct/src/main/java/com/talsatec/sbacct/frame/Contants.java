/*
 * Holds the English texts shown in the tool's confirmation, alert and error dialogs, plus static
 * helpers that check user input. The three check methods return false for null or blank input and
 * for any exception, so none of them throws. Each first runs a regex through isOfLimit and then
 * applies stricter checks of its own. isOfLimit uses find, so an unanchored pattern only has to
 * match somewhere in the text; this is why checkIPValue and checkNumberValue go on to parse each
 * value.
 */
package com.talsatec.sbacct.frame;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 该类主要为系统，及LDAP用户提供常量。一旦赋值无法改变，若要修改请在次修改
 * 
 * 
 */
public class Contants {
	
	/**
	 * 确认信息
	 */
	public static final String OVERWRITE_MESSAGE="Configuration will be overwritten if it exists.\nDo you continue?";
	
	/**
	 * 只更新Cucm
	 */
	public static final String ONLYUPDATECUCM="Unity Connection will not be updated.\nDo you continue?";

	/**
	 * 连接信息成功
	 */
	public static final String CONNECTION_TITLE_SUCESSFUL_MESSAGE = "Connection Test";
	
	/**
	 * 连接信息失败
	 */
	public static final String CONNECTION_TITLE_ERROR_MESSAGE = "Connection Test";
	
	
	public static final String ALERT_IPADDRESS_CM_NOTNULL_MESSAGE = "IP Address Or Host Name of Unified CM is invalid";
	
	public static final String ALERT_IPADDRESS_CX_NOTNULL_MESSAGE = "IP Address Or Host Name of Unity Connection is invalid";
	
	public static final String ALERT_IPADDRESS_OSCM_NOTNULL_MESSAGE = "OS IP Address Or Host Name of Unified CM is invalid";
	
	public static final String ALERT_IPADDRESS_OSCX_NOTNULL_MESSAGE = "OS IP Address Or Host Name of Unity Connection is invalid";
		
	public static final String ALERT_USERNAME_CM_NOTNULL_MESSAGE = "Username of Unified CM cannot be blank";
	
	public static final String ALERT_PASSWORD_CM_NOTNULL_MESSAGE = "Password of Unified CM cannot be blank";
	
	public static final String ALERT_USERNAME_CX_NOTNULL_MESSAGE = "Username of Unity Connection cannot be blank";
	
	public static final String ALERT_PASSWORD_CX_NOTNULL_MESSAGE="Password of Unity Connection cannot be blank";
	
	public static final String ALERT_OS_USERNAME_CM_NOTNULL_MESSAGE = "OS Username of Unified CM cannot be blank";
	
	public static final String ALERT_OS_PASSWORD_CM_NOTNULL_MESSAGE = "OS Password of Unified CM cannot be blank";
	
	public static final String ALERT_OS_USERNAME_CX_NOTNULL_MESSAGE = "OS Username of Unity Connection cannot be blank";
	
	public static final String ALERT_OS_PASSWORD_CX_NOTNULL_MESSAGE = "OS Password of Unity Connection cannot be blank";
	

	/**
	 * 信息
	 */
	public static final String ALERT_TITLE_MESSAGE = "Attention";
	
	public static final String ALERT_VALUE_SG_MESSAGE= "must be greater than 0 and smaller than 99999998";
	
	/**
	 * 任何输入控制不能为空
	 */
	public static final String ALERT_NOTNULL_MESSAGE= "cannot be blank";
	
	/**
	 * 垂直型菜单或可选项不得为空
	 */
	public static final String ALERT_SELECT_NOTNULL_MESSAGE= "must be selected.";
	
	/**
	 * 输入控制长度要求
	 */
	public static final String ALERT_LENGTH_MESSAGE= "length must be smaller than ";
	
	/**
	 * 输入控制值要求
	 */
	public static final String ALERT_VALUE_MESSAGE= "length must be smaller than ";
	
	/**
	 * 连接不上ldap时
	 */
	public static final String ERROR_MSAD_MESSAGE="Failed to connect to LDAP server.\nPlease check your parameters and try again.";
	
	/**
	 * 卸处CSV文件错误
	 */
	public static final String ERROR_CSV_MESSAGE="Failed to Export tar.";

	public static final String ERROR_CSV_DISKSPACE_MESSAGE="Failed to export tar,not enough disk space.";
	
	public static final String ERROR_TXT_MESSAGE="Failed to Export OverviewVO to txt.";
	
	/**
	 * 解压缩文件出错时
	 */
	public static final String ERROR_EXTRACT_CSV_MESSAGE="Failed to Extract";
	
	/**
	 * 读取数据转换为VO出错时
	 */
	public static final String ERROR_LOAD_CSV_TO_VO_MESSAGE = "Failed to load csv to vo.";
	
	
	/**
	 * 取消时消息
	 */
	public static final String ALERT_CANCEL_MESSAGE="Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?";

	/**
	 * 取消时消息标题
	 */
	public static final String ALERT_CANCEL_TITLE_MESSAGE="Do you really want to quit?";
	
	/**
	 * 导入导出文件路径检测是否正确
	 */
	public static final String ALERT_INVALID_FILE_PATH_MESSAGE="is invalid file path";
	
	public static final String ALERT_FILE_FOEMAT_MESSAGE="format must be ";
	
	
	/**
	 * 提示重启的信息
	 */
	public static final String ALERT_TIMEZONE_MESSAGE = "Cisco Unified CM will restart, do you continue?";
	
	/**
	 * 提示对Phone的一些设置动作
	 */
	public static final String ALERT_CONFIG_TITLE_MESSAGE = "Phone Configuration";
	
	/**
	 * 提示对Phone的一些设置动作
	 */
	public static final String ALERT_CONFIG_MESSAGE = "Enable Extension Mobility, update the Home Device Pool \nand the default Calling Search Space on the phones listed?";
	
	
	public static final String ALERT_NOLDAP = "If you are not synchronizing with LDAP, you will have to provide a CSV file with your user information.";
	
	/**
	 * Ldap同步已经被激活
	 */
	public static final String LDAP_HAS_OPENED = " LDAP Synchronization has been detected. \n Please use the Configuration > Modify CUCM and CUC Users and Device Profiles tab to update the information for the LDAP users.";
	
	
	/**
	 * 模版不相同的提示信息，GADEWAY中不存在模版TEMPLATE的内容
	 */
	public static final String ALERT_VALIDATEXML_NOTEXIST = "Gateway Template is not exist! Please check it!\n";
	/**
	 * 只读不能被修改，如只读修改为读写
	 */
	public static final String ALERT_VALIDATEXML_READONLY_NUMBER = "You cann't remove or add readonly command for ELEMENTNAME ! Please check it !";
	
	/**
	 * 模版只读内容不相同的提示信息，只读内容不匹配导致无法继续
	 */
	public static final String ALERT_VALIDATEXML_READONLY_CONTENT = "The element \"CONTENTVALUE\" which is readonly in \"ELEMENTNAME\", has been modified to \"ERRORVALUE\" ，please correct!";
	
	
	/**
	 * XML模版格式不正确，提示人工检查XML格式
	 */
	public static final String ALERT_XMLTEMPLATE_FORMAT_ERROR = "Format of template file is error ! Please check it !";
	

	/**
	 * Static, so every part of the program that touches it shares this one map; HashMap itself
	 * does no synchronization.
	 */
	public static Map<String, String> maskMap = new HashMap();
	
	
	/**
	 * IP地址
	 */
	public static boolean checkIPValue(Object intputValue){
		if(intputValue!=null&&!"".equals(intputValue.toString().trim())){
			// The pattern is unanchored, so it only shows that four dotted digit groups appear
			// somewhere; stray text around them is rejected later when a part fails to parse.
			String limit = "[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}";
			try {
				if (isOfLimit(limit, intputValue.toString())) {
					// Rejects a leading or trailing dot, such as ".1.2.3.4" or "1.2.3.4.", which
					// the unanchored regex would still accept.
					if ((((intputValue.toString().lastIndexOf(".")) + 1) == intputValue.toString().length())||(intputValue.toString().indexOf(".")==0)) {
						return false;
					} else {
						// Dots become slashes before splitting because split takes a regex, in
						// which a bare "." matches every character. Exactly four parts are then
						// required, so "1.2.3.4.5" fails.
						String ipValue=intputValue.toString().replace(".", "/");
						String[] ips=ipValue.split("/");
						if(ips.length==4){
							if(((ips[0].contains("0"))&&(ips[0].length()>1)&&((ips[0].indexOf("0")==0)))
									||((ips[1].contains("0"))&&(ips[1].length()>1)&&((ips[1].indexOf("0")==0)))
									||((ips[2].contains("0"))&&(ips[2].length()>1)&&((ips[2].indexOf("0")==0)))
									||((ips[3].contains("0"))&&(ips[3].length()>1)&&((ips[3].indexOf("0")==0)))){
								return false;
							}else if((Integer.valueOf(ips[0])<0)||Integer.valueOf(ips[1])<0||Integer.valueOf(ips[2])<0||Integer.valueOf(ips[3])<0||
									(Integer.valueOf(ips[0])>=256)||Integer.valueOf(ips[1])>=256||Integer.valueOf(ips[2])>=256||Integer.valueOf(ips[3])>=256){
								return false;
							}else{
								return true;
							}
							
						}else{
							return false;
						}
					}
				} else {
					return false;
				}
			} catch (Exception e) {
				return false;
			}
		}else{
			return false;
		}

	}
	
	
	
	
	/**
	 * 数字
	 */
	public static boolean checkNumberValue(Object intputValue,int minValue,int maxValue){
		// As in checkIPValue, the trim only decides blankness; " 5" later fails to parse and
		// returns false.
		if(intputValue!=null&&!"".equals(intputValue.toString().trim())){
			// This single-digit, unanchored pattern passes any text holding one digit, so
			// Integer.valueOf does the real check. Text like "5a", or a value beyond int range,
			// throws and is caught as false. valueOf accepts a leading sign, so "-5" parses.
			String limit = "[0-9]";
			try {
				if (isOfLimit(limit, intputValue.toString())) {
					int intValue=Integer.valueOf(intputValue.toString());
					// Bounds of 0 and 0 turn off the range and accept any non-negative integer.
					// Otherwise both bounds are inclusive: "100" with 1 and 100 is true, while
					// "-5" with 0 and 0 falls through to the range test and fails.
					if(intValue>=0&&minValue==0&&maxValue==0){
						return true;
					}else{
						if(intValue>=minValue&&intValue<=maxValue){
							return true;
						}else{
							return false;
						}
					}
				} else {
					return false;
				}
			} catch (Exception e) {
				return false;
			}
		}else{
			return false;
		}
	}
	
	/**
	 * 数字
	 */
	public static boolean checkNumberAndLength(Object intputValue,int minLength,int maxLength){
		if(intputValue!=null&&!"".equals(intputValue.toString().trim())){
			// Anchored at both ends, so the whole text must be digits, with no sign or spaces. The
			// value is never parsed, so leading zeros and numbers too long for int are allowed.
			String limit = "\\A[0-9]+\\z";
			try {
				if (isOfLimit(limit, intputValue.toString())) {
					int intValueLength=intputValue.toString().length();
					// Lengths of 0 and 0 accept any length. Otherwise the length is checked
					// inclusively: "0123" with 2 and 4 passes, and "12345" with 2 and 4 fails.
					if(intValueLength>=0&&minLength==0&&maxLength==0){
						return true;
					}else{
						if(intValueLength>=minLength&&intValueLength<=maxLength){
							return true;
						}else{
							return false;
						}
					}
				} else {
					return false;
				}
			} catch (Exception e) {
				return false;
			}
		}else{
			return false;
		}
	}
	
	
	
	
	/**
	 * 验证提交过来的值是否满足限制条件
	 * @param limit 正则表达式
	 * @param input 值
	 */
	public static boolean isOfLimit(String limit,CharSequence input) {
		// A null pattern gives false. The input is not checked here; the callers above test it for
		// null first.
		if(limit==null){
			return false;
		}
		// The pattern is compiled on every call. An invalid pattern throws PatternSyntaxException,
		// which the check methods above turn into false.
		Pattern p = Pattern.compile(limit);
		Matcher m = p.matcher(input);
		// find succeeds on a match anywhere in the input, not only on one that covers the whole
		// text.
		return m.find();
	}
}
