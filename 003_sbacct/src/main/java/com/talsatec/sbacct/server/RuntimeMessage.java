package com.talsatec.sbacct.server;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 运行时信息
 * 
 * </p>
 */
public class RuntimeMessage {
	/**
	 * 保存信息属性
	 */
	public static List<String> message = new ArrayList<String>();
}
