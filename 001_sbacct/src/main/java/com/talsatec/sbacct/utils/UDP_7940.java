/*
 * Parses one XML file into a dom4j document and edits element text inside its addDeviceProfile
 * request, then returns the whole document as a string. The constructor fills the document field
 * that every other method reads and changes, so it must succeed first. Edits stay in memory and
 * accumulate, and xmlToStr reflects all of them. Each method logs a failure and rethrows it to the
 * caller.
 */
package com.talsatec.sbacct.utils;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class UDP_7940 {
	private static final Log logger = LogFactory.getLog("mainlog");
	// 原始上传文件信息存放的Document
	private Document document = null;

	/**
	 * Absolute XPath of the deviceProfile elements walked by setElementValueByElementName.
	 */
	private static final String elementFilename = "/Envelope/Body/addDeviceProfile/deviceProfile";

	/**
	 * 构造函数，初始化
	 * 
	 * @throws Exception
	 */
	public UDP_7940(String inputFilename) throws Exception {

		try {

			// 原始上传文件信息
			SAXReader reader = new SAXReader();
			// Parses the whole file at once; a missing file or malformed XML is logged with the
			// file name and rethrown, so no object is created.
			document = reader.read(new File(inputFilename));

		

		} catch (Exception e) {
			
			logger.error(" read XML " + inputFilename + " error:" + e);
			throw e;

		}

	}

	/**
	 * 设置 pattern对应的值为输入的值
	 * 
	 * @param patternValue
	 * @throws Exception
	 * 
	 * pattern 在移动办公电话下的   Envelope/Body/addDeviceProfile/deviceProfile/lines/line/dirn/pattern
	 * 
	 * <lines>
	 * 
	 * <line>   <index>1</index> 
	 # <dirn> <pattern>40078</pattern>  
	```#<routePartitionName></routePartitionName> <display></display>
	 <e164Mask></e164Mask> <ringSetting>Use System Default</ringSetting>
	 <consecutiveRingSetting>Use System Default</consecutiveRingSetting>
	 </line>
	 </lines>
	 * 
	 * 
	 * 
	 */
	public void setPatternValue(String patternValue) throws Exception {

		try {

			// Every matching pattern element gets the same value, so with two line entries both
			// numbers become patternValue. When nothing matches, the document stays unchanged and
			// no error is raised.
			List pattern = document
					.selectNodes("/Envelope/Body/addDeviceProfile/deviceProfile/lines/line/dirn/pattern");
			Iterator it = pattern.iterator();
			while (it.hasNext()) {
				Element elm = (Element) it.next();
				elm.setText(patternValue);
			}

		

		} catch (Exception e) {

			
			logger.error("  set pattern Value error:" + e);
			throw e;

		}

	}
	
	/**
	 * 设置 e164Mask对应的值为输入的值
	 * 
	 * @param e164MaskValue
	 * @throws Exception
	 * 
	 * e164Mask 在移动办公电话下的   Envelope/Body/addDeviceProfile/deviceProfile/lines/line/e164Mask 
	 * 
	 * <lines>
	 * 
	 * <line>   <index>1</index> 
	 # <dirn> <pattern>40078</pattern>  
	```#<routePartitionName></routePartitionName> <display></display>
	 <e164Mask></e164Mask> <ringSetting>Use System Default</ringSetting>
	 <consecutiveRingSetting>Use System Default</consecutiveRingSetting>
	 </line>
	 </lines>
	 */
	public void setE164Mask(String e164MaskValue) throws Exception {

		try {

			// Same approach as setPatternValue, applied to each line's e164Mask element.
			List e164Mask = document
					.selectNodes("/Envelope/Body/addDeviceProfile/deviceProfile/lines/line/e164Mask ");
			Iterator it = e164Mask.iterator();
			while (it.hasNext()) {
				Element elm = (Element) it.next();
				elm.setText(e164MaskValue);
			}

		

		} catch (Exception e) {

			
			logger.error("  set e164Mask Value error:" + e);
			throw e;

		}

	}
	

	/**
	 * 返回修改后的xml文件，格式为String格式
	 * 
	 * @return String
	 * @throws Exception
	 */
	public String xmlToStr() throws Exception {

		try {

			// Serializes the complete in-memory document, including every edit made so far; the
			// input file on disk is not written.
			return document.asXML();

		} catch (Exception e) {

			
			logger.error("  xml To Str error:" + e);
			throw e;

		}

	}

	/**
	 * 遍历四级节点，并读取其下的五级元素
	 * 
	 * @param elementName
	 * @param elementNewValue
	 * @throws Exception
	 */
	public void setElementValueByElementName(String elementName,
			String elementNewValue) throws Exception {

		try {

			// 输入参数检查
			if (CCTUtil.isEmptyStr(elementName)) {
				// A name for which CCTUtil.isEmptyStr is true returns before any lookup, leaving
				// the document untouched.
				return;
			}

			List userid = document.selectNodes(elementFilename);
			Iterator it = userid.iterator();
			while (it.hasNext()) {
				Element elm = (Element) it.next();

				
				logger.debug(" \t\t\t四级节点名称:" + elm.getName());
				List<Element> fiveList = elm.elements();
				// Passes the child elements of each deviceProfile down; readFiveLevelElement logs
				// their names at debug level and does not change them.
				readFiveLevelElement(fiveList, elementName, elementNewValue);

			}

		

		} catch (Exception e) {

			
			logger.error("  set userid Value error:" + e);
			throw e;

		}

	}

	/**
	 * <function> 读取五级元素</function>
	 * 
	 * @param fiveList
	 * @param elementName
	 * @throws Exception
	 */
	public void readFiveLevelElement(List<Element> fiveList,
			String elementName, String elementNewValue) throws Exception {

		try {

			
			for (Element fiveElement : fiveList) {

				logger.debug( " \t\t\t五级节点名称:" + fiveElement.getName());

			}

		

		} catch (Exception e) {

		
			logger.error("  read Five Level Element error:" + e);
			throw e;

		}

	}

	/**
	 * <function>	读取并且设置6级元素</function>
	 * @param sixList
	 * @param elementName
	 * @throws Exception
	 */
	public void readSixLevelElement(List<Element> sixList,
			String elementName, String elementNewValue) throws Exception {

		try {

		
			// Scans in document order and sets the text of the first element whose trimmed name
			// equals elementName, then stops. For children [name, description, name] and
			// elementName name, only the first one gets the value. Null or blank element names
			// never match.
			for (Element sixElement : sixList) {

				logger.debug( " \t\t\t六级节点名称:" + sixElement.getName()
				);

				// 判断元素名称和参数名称是否一致
				if (sixElement.getName() != null
						&& !sixElement.getName().trim().equals("")
						&& sixElement.getName().trim().equals(elementName)) {
					
					sixElement.setText(elementNewValue);
					break;

				}

			}

		

		} catch (Exception e) {

			
			logger.error( "  read Six Level Element error:" + e);
			throw e;

		}

	}

}
