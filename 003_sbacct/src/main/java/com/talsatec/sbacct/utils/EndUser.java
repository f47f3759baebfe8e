/*
 * Parses an XML file with dom4j into a Document held by the instance, rewrites element text in
 * place, and serialises the current state back with xmlToStr. Before reading, the SAX reader is
 * set not to load external entities or external DTDs. Two setters rewrite the lastName and userid
 * children found under a fixed absolute path. setElementValueByElementName instead walks a fixed
 * depth from the root through the second-, third-, fourth- and fifth-level helpers and edits by
 * element name. Edits must be made before xmlToStr, which reflects only what has been changed so
 * far.
 */
package com.talsatec.sbacct.utils;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class EndUser {
	private static final Logger logger = Logger.getLogger(EndUser.class);
	private Document document=null;
	/**
	 * An absolute XPath prefix that the setters extend with a child name; every matching element
	 * is updated, not just the first.
	 */
	private static final String elementFilename="/Envelope/Body/addUser/user";
	
	public EndUser(String inputFilename) throws Exception {// 构造函数
		try {
			SAXReader reader = new SAXReader();
			// 不解析外部实体和外部DTD
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			document = reader.read(new File(inputFilename));
		} catch (Exception e) {
			logger.error("read XML " + inputFilename + " error:" + e);
			throw e;
		}
	}
	

	public void setLastNameValue(String lastNameValue) throws Exception {
		try {
			// When no element matches, the list is empty and nothing changes, with no error.
			List lastName=document.selectNodes(elementFilename+"/lastName");
	        Iterator it = lastName.iterator();
	        while (it.hasNext()) {
	            Element elm = (Element) it.next();
	            // 修改节点的值
	            elm.setText(lastNameValue);
	        }
		} catch (Exception e) {
			logger.error(" set LastName Value error:" + e);
			throw e;
		}
	}
	
	public void setUserid(String useridValue) throws Exception {
		try {
			List userid=document.selectNodes(elementFilename+"/userid");
	        Iterator it = userid.iterator();
	        while (it.hasNext()) {
	            Element elm = (Element) it.next();
	            // 修改节点的值
	            elm.setText(useridValue);
	        }
		} catch (Exception e) {
			logger.error(" set userid Value error:" + e);
			throw e;
		}
	}
	
	//xml转换成字符串
	public String xmlToStr() throws Exception {
		// Serialises the document as it stands, including any text changed by the setters.
		try {
	        // 返回结果字符串
	        return document.asXML();
		} catch (Exception e) {
			logger.error(" xml To Str error:" + e);
			throw e;
		}
	}
	
	public void setElementValueByElementName(String elementName,String elementNewValue) throws Exception {
		try {
			// Returns with no change when CCTUtil.isEmptyStr is true for the name.
			if(CCTUtil.isEmptyStr(elementName)){
				return;
			}
			Element rootElm = document.getRootElement();
			List<Element> secondList = rootElm.elements();
			// Only root's great-great-grandchildren are compared; for
			// Envelope/Body/addUser/user/lastName the root is level one and lastName is the
			// level-five element that can match.
			readSecondLevelElement(secondList,elementName,elementNewValue);
		} catch (Exception e) {
			logger.error(" set Element Value By Element Name error:" + e);
			throw e;
		}
	}

	public void readSecondLevelElement(List<Element> second1List,String elementName,String elementNewValue) throws Exception{
		try {
			for (Element secondElement : second1List) {
				logger.debug(" \t二级节点名称:" + secondElement.getName());
				List<Element> thirdList = secondElement.elements();
				readThirdLevelElement(thirdList,elementName,elementNewValue);
			}
		} catch (Exception e) {
			logger.error(" read Second Level Element error:" + e);
			throw e;
		}
	}
	
	public void readThirdLevelElement(List<Element> thirdList,String elementName,String elementNewValue) throws Exception{
		try {
			for (Element thirdElement : thirdList) {
				logger.debug(" \t\t三级节点名称:" + thirdElement.getName());
				List<Element> fourList = thirdElement.elements();
				readFourLevelElement(fourList,elementName,elementNewValue);
			}
		} catch (Exception e) {
			logger.error(" read Third Level Element error:" + e);
			throw e;
		}
	}
	
	public void readFourLevelElement(List<Element> fourList,String elementName,String elementNewValue) throws Exception{
		try {
			for (Element fourElement : fourList) {
				logger.debug(" \t\t\t四级节点名称:" + fourElement.getName());
				List<Element> fiveList = fourElement.elements();
				readFiveLevelElement(fiveList,elementName,elementNewValue);
			}
		} catch (Exception e) {
			logger.error(" read Four Level Element error:" + e);
			throw e;
		}
	}
	
	
	public void readFiveLevelElement(List<Element> fiveList,String elementName,String elementNewValue) throws Exception{
		try {
			for (Element fiveElement : fiveList) {
				logger.debug(" \t\t\t五级节点名称:" + fiveElement.getName());
				// Names are trimmed before comparing. The break changes only the first match among
				// one parent's children, but every level-four parent is visited, so two user
				// elements each get one update.
				if(fiveElement.getName()!=null&&!fiveElement.getName().trim().equals("")&&fiveElement.getName().trim().equals(elementName)){
					//修改
					fiveElement.setText(elementNewValue);
					break;
				}
			}
		} catch (Exception e) {
			logger.error(" read Five Level Element error:" + e);
			throw e;
		}
	}
	
	/**
	 * Sets the text of the first element in the given list whose trimmed name equals elementName,
	 * then stops.
	 */
	public void readSixLevelElement(List<Element> sixList,String elementName,String elementNewValue) throws Exception{
		try {
			for (Element sixElement : sixList) {
				logger.debug(" \t\t\t六级节点名称:" + sixElement.getName());
				if(sixElement.getName()!=null&&!sixElement.getName().trim().equals("")&&sixElement.getName().trim().equals(elementName)){
					//修改
					sixElement.setText(elementNewValue);
					break;
				}
			}
		} catch (Exception e) {
			logger.error(" read Six Level Element error:" + e);
			throw e;
		}
	}

	public Document getDocument() {
		return document;
	}


	/**
	 * Replaces the tree that later setters and xmlToStr act on.
	 */
	public void setDocument(Document document) {
		this.document = document;
	}

	
	
}
