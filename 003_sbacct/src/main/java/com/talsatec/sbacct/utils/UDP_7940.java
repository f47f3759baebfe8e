/*
 * Holds one dom4j Document parsed from an XML file and edits it in place before serializing it.
 * The constructor parses the file, and every other method reads or changes that same document, so
 * the constructor must succeed first. setPatternValue and setE164Mask overwrite the text of
 * matching nodes under the deviceProfile element. xmlToStr returns the edited XML as a string.
 * setElementValueByElementName walks the deviceProfile element's children and logs their names
 * through readFiveLevelElement. readSixLevelElement sets the text of the first element in a list
 * whose name matches.
 */
package com.talsatec.sbacct.utils;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class UDP_7940 {
	private static final Logger logger = Logger.getLogger(UDP_7940.class);
	
	/**
	 * Set once by the constructor; all edits accumulate here until xmlToStr is called.
	 */
	private Document document = null;
	
	private static final String elementFilename = "/Envelope/Body/addDeviceProfile/deviceProfile";

	/**
	 * A missing or malformed file is logged and rethrown, so no instance exists without a parsed
	 * document.
	 */
	public UDP_7940(String inputFilename)  throws Exception {
		try {
			SAXReader reader = new SAXReader();
			document = reader.read(new File(inputFilename));
		} catch (Exception e) {
			logger.error("read XML " + inputFilename + " error:" + e);
			throw e;
		}
	}
	
	public void setPatternValue(String patternValue) throws Exception{
		try {
			
			// Every matching pattern element, across all line entries, receives the same text. If
			// nothing matches, the document is left unchanged.
			List pattern = document.selectNodes("/Envelope/Body/addDeviceProfile/deviceProfile/lines/line/dirn/pattern");
			for(Iterator it = pattern.iterator();it.hasNext();){
				Element elm = (Element)it.next();
				elm.setText(patternValue);
			}
		} catch (Exception e) {
			logger.error(" set pattern Value error:" + e);
			throw e;
		}
	}
	
	public void setE164Mask(String e164MaskValue) throws Exception{
		try {
			
			// Like setPatternValue, this writes one value into each node the XPath selects and
			// does nothing when none match.
			List e164Mask = document.selectNodes("/Envelope/Body/addDeviceProfile/deviceProfile/lines/line/e164Mask ");
			for(Iterator it = e164Mask.iterator();it.hasNext();){
				Element elm = (Element)it.next();
				elm.setText(e164MaskValue);
			}
	
		} catch (Exception e) {
			logger.error(" set e164Mask Value error:" + e);
			throw e;
		}
	}
	
	
	public String xmlToStr() throws Exception{
		try {
			return document.asXML();
		} catch (Exception e) {
			logger.error(" xml To Str error:" + e);
			throw e;
		}
	}
	
	/**
	 * 遍历deviceProfile结点及其5级子结点
	 * 
	 * @throws Exception
	 *             有异常记录后抛出给调用者
	 */
	public void setElementValueByElementName(String elementName,String elementNewValue) throws Exception {
		try {
			// A null or blank name returns at once, leaving the document unchanged.
			if (CCTUtil.isEmptyStr(elementName)) {
				return;
			}
			
			List userid = document.selectNodes("/Envelope/Body/addDeviceProfile/deviceProfile");
			for(Iterator it = userid.iterator();it.hasNext();){
				Element elm = (Element)it.next();
				logger.debug(" \t\t\t四级节点名称:"+elm.getName());
				// The direct children of each deviceProfile element are handed on together with
				// the name and the new value.
				List<Element> fiveList = elm.elements();
				readFiveLevelElement(fiveList,elementName,elementNewValue);
			}
		} catch (Exception e) {
			logger.error(" set userid Value error:" + e);
			throw e;
		}
	}
	
	/**
	 * 记录所有5级子结点的名称
	 * @param fiveList 5级子结点
	 */
	public void readFiveLevelElement(List<Element> fiveList,String elementName,String elementNewValue) throws Exception{
		try{
			// Each child's name is written at debug level; the name and value parameters are not
			// read here.
			for (Element fiveElement : fiveList) {
				logger.debug(" \t\t\t五级节点名称:"+fiveElement.getName());
			}
		}catch(Exception e){
			logger.error(" read Five Level Element error:"+e);
			throw e;
		}
		
	}

	/**
	 * Scans the list in order and sets the text of the first element whose trimmed name equals
	 * elementName, then returns. Later elements with the same name keep their text. Elements with
	 * blank names are skipped.
	 */
	public void readSixLevelElement(List<Element> sixList,String elementName,String elementNewValue) throws Exception{
		try{
			for (Element sixElement : sixList) {
				logger.debug(" \t\t\t六级节点名称:"+sixElement.getName());
				if(sixElement.getName()!=null && !sixElement.getName().trim().equals("")){
					if(sixElement.getName().trim().equals(elementName)){
						// setText replaces the element's existing text content with the new value.
						sixElement.setText(elementNewValue);

						return ;
					}
				}else{
					continue;
				}
			}
		}catch(Exception e){
			logger.error(" read Six Level Element error:"+e);
			throw e;
		}
		
	}
}
