/*
 * Keeps one program-wide screen navigation history in static fields. next pushes a screen key onto
 * flowlist and increments recentIndex, back pops the newest key and decrements it, and
 * getParent_key reads the key at recentIndex - 1. Value objects are stored per key in screenMap by
 * next, back or putVo, and read back with getVo. recentIndex matches flowlist.size() only while
 * these methods alone change the list, and nothing here synchronizes access.
 */
package com.talsatec.sbacct.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlowRecode {
	/**
	 * 记录当前最新的index
	 */
	public static int recentIndex = 0;
	public static int maxIndex = 0;
	/**
	 * 记录之前的画面跳转流程
	 */
	public static List<String> flowlist = new ArrayList<String>();
	/**
	 * 记录每次画面跳转时保存的vo对象
	 */
	public static Map<String, Object> screenMap = new HashMap<String, Object>();

	/**
	 * <p>
	 * 执行back动作之前，需要保存原画面上面的内容
	 * 
	 * </p>
	 * 
	 * @param keyid
	 * @param vo
	 */
	public static void back(String keyid, Object vo) {
		// The value object is stored even when the history is empty, so getVo can still return it
		// after a back with nothing to pop.
		screenMap.put(keyid, vo);
		if (recentIndex > 0) {
			recentIndex--;
			int size = flowlist.size();
			// 删除最新的节点。对应flowlist.add()。
			flowlist.remove(size - 1);
		}
	}

	/**
	 * <p>
	 * 执行back动作
	 * 
	 * </p>
	 */
	public static void back() {
		if (recentIndex > 0) {
			recentIndex--;
			int size = flowlist.size();
			flowlist.remove(size - 1);
		}
	}

	/**
	 * <p>
	 * 执行next动作，如果haschange为true时，代表有影响下一画面的改变。haschange为false，代表没有改变
	 * 
	 * </p>
	 * 
	 * @param keyid
	 * @param vo
	 * @param haschange
	 */
	public static void next(String keyid, Object vo, boolean haschange) {
		// Both branches push the key; with haschange false, any value object already stored under
		// keyid is left as it was.
		if (haschange) {
			// 如果画面有修改，无论是数据的查询和编辑都保存，用于back时显示
			screenMap.put(keyid, vo);
			// 记录新的流程
			flowlist.add(keyid);
			// 当前最新流程的索引+1
			recentIndex++;
		} else {
			flowlist.add(keyid);
			recentIndex++;
		}
	}

	/**
	 * <p>
	 * 用合适的时机调用 比如在初始化的时候调用
	 * 
	 * </p>
	 * 
	 * @param keyid
	 * @return
	 */
	public static Object getVo(String keyid) {
		Object vo = null;
		if (screenMap != null) {
			vo = screenMap.get(keyid);
		}
		return vo;
	}

	/**
	 * <p>
	 * 清空back,next等信息
	 * 
	 * </p>
	 */
	public static void clear() {
		// Fresh collections are created, so a caller still holding the old list or map keeps the
		// old contents.
		screenMap = new HashMap<String, Object>();
		flowlist = new ArrayList<String>();
		recentIndex = 0;
	}

	/**
	 * <p>
	 * 获得父画面key值
	 * 
	 * </p>
	 * 
	 * @return
	 */
	public static String getParent_key() {
		int index = 0;
		String parent_key = "";
		// Example: after next("A") and next("B"), recentIndex is 2 and this returns
		// flowlist.get(1), which is "B"; with no history it returns the empty string.
		if (recentIndex > 0) {
			index = recentIndex - 1;
			parent_key = flowlist.get(index);
		}
		return parent_key;
	}

	public static void putVo(String keyid, Object vo) {
		screenMap.put(keyid, vo);
	}

	public static void main(String[] args) {

	}
}
