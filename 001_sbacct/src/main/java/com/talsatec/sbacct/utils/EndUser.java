/*
 * Parses an XML file into a dom4j Document with external entities and external DTD loading turned
 * off, edits element text in place, and serializes the result back to a string. Edits come in two
 * forms. The first is an XPath under the addUser user node that sets every lastName or userid
 * match. The second is a fixed-depth walk: setElementValueByElementName passes the root's children
 * through the second-, third- and fourth-level methods, and only fifth-level elements (counting
 * the root as level one) are compared by name. All methods share the one document field, and every
 * error is logged and rethrown.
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

/**
 * 作用：对CUCMXML进行读写
 *
 */
public class EndUser {
    /** 加个Log功能 */
    private final static Log logger = LogFactory.getLog("mainlog");
	
	/** 所加载的XML文档 */
	private Document document = null;
	/** 用户节点的路径 */
	private static final String elementFilename = "/Envelope/Body/addUser/user";

	/**
	 * 最基本的构造，传递文件名,初始化document
	 * @param inputFilename 输入的文件名
	 */
	public EndUser(String inputFilename) throws Exception{
		try{
		    // The features are set before read so they apply to this parse. A parser that rejects
		    // a feature throws, which is logged and rethrown.
		    SAXReader reader = new SAXReader();
		    // 不解析外部实体和外部DTD
		    reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		    reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		    reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		    document = reader.read(new File(inputFilename)); 		    
		}catch(Exception e){
			logger.error(" read XML "+inputFilename+" error:"+e);
			throw e;
		}		
	}

	/**
	 * 设置lastName节点的值
	 * @param lastNameValue lastName的值
	 */
	public void setLastNameValue(String lastNameValue)throws Exception{
	    try {
	    	// Every matching lastName gets the same value, so several user nodes all change. If
	    	// nothing matches, nothing changes and no error is raised.
	    	List lastName = document.selectNodes(elementFilename+"/lastName");
			Iterator it = lastName.iterator();
			while (it.hasNext()) {
			    Element elm = (Element) it.next();
			    elm.setText(lastNameValue);
			}
		} catch (Exception e) {
			logger.error("  set LastName Value error:"+e);
			throw e;
		}
	}

	/**
	 * 设置userid节点的值
	 * @param useridValue userid的值
	 */
	public void setUserid(String useridValue)throws Exception{
	    try {
	    	// Follows the same rule as lastName: all matches are set, and none is a silent no-op.
	    	List userid = document.selectNodes(elementFilename+"/userid");
			Iterator it = userid.iterator();
			while (it.hasNext()) {
			    Element elm = (Element) it.next();
			    elm.setText(useridValue);
			}
		} catch (Exception e) {
			logger.error("  set userid Value error:"+e);
			throw e;
		}
	}
	
	public String xmlToStr ()throws Exception{
		try{
			// Serializes the whole current document, including any edits made so far.
			return document.asXML();
		} catch (Exception e) {
			logger.error("  xml To Str error:"+e);
			throw e;
		}
	}
	
	/**
	 * 设置某个节点的值
	 * @param elementName 节点名称
	 * @param elementNewValue 更新值
	 */
	public void setElementValueByElementName(String elementName,String elementNewValue)throws Exception{
	    try {

	    	// When CCTUtil.isEmptyStr accepts the name, the method returns and leaves the document
	    	// untouched.
	    	if(CCTUtil.isEmptyStr(elementName)){
	    		return;
	    	}
			Element rootElm = document.getRootElement();	
			// The root's direct children are level two; the search goes three levels deeper from
			// here.
			List<Element> secondList = rootElm.elements();
			readSecondLevelElement(secondList,elementName,elementNewValue);	    	
		} catch (Exception e) {
			logger.error("  set Element Value By Element Name error:"+e);
			throw e;
		}
	}
	
	 /**
	  * Levels two to four only pass child lists down, so an element with a matching name at those
	  * depths is never changed.
	  */
	 public void readSecondLevelElement(List<Element> second1List,String elementName,String elementNewValue)  throws Exception{
	  	try {
			for (Element secondElement:second1List) {
				logger.debug(" \t二级节点名称:"+secondElement.getName());
				List<Element> thirdList = secondElement.elements();
				readThirdLevelElement(thirdList, elementName, elementNewValue); 
			}
		} catch (Exception e) {
			logger.error("  read Second Level Element error:"+e);
			throw e;
		}
	}
	     
	    public void readThirdLevelElement(List<Element> thirdList,String elementName,String elementNewValue)  throws Exception{
		  	try {

				for (Element thirdElement:thirdList) {
					logger.debug(" \t\t三级节点名称:"+thirdElement.getName());
					List<Element> fourList = thirdElement.elements();
					readFourLevelElement(fourList, elementName, elementNewValue); 
				}
			} catch (Exception e) {
				logger.error("  read Third Level Element error:"+e);
				throw e;
			}
		}
	    
	    public void readFourLevelElement(List<Element> fourList,String elementName,String elementNewValue)  throws Exception{
		  	try {

				for (Element fourElement:fourList) {
					logger.debug(" \t\t\t四级节点名称:"+fourElement.getName());
					List<Element> fiveList = fourElement.elements();
					readFiveLevelElement(fiveList, elementName, elementNewValue); 
				}
			} catch (Exception e) {
				logger.error("  read Four Level Element error:"+e);
				throw e;
			}
		}  
	     
	    public void readFiveLevelElement(List<Element> fiveList,String elementName,String elementNewValue)  throws Exception{
		  	try {

				for (Element fiveElement:fiveList) {
					logger.debug(" \t\t\t五级节点名称:"+fiveElement.getName());
					// Elements whose name is blank after trimming are skipped.
					if(fiveElement.getName()==null||fiveElement.getName().trim().equals("")){
						continue;
					}
					// Names are compared after trimming. This return leaves only the current list,
					// so the callers' loops go on to other parents. With two user nodes,
					// Envelope/Body/addUser/user/firstName is therefore set under both.
					if(fiveElement.getName().trim().equals(elementName)){
						fiveElement.setText(elementNewValue);
				        return;
					}
				}
			} catch (Exception e) {
				logger.error("  read Five Level Element error:"+e);
				throw e;
			}
		}

	    
	    /**
	     * Applies the same blank-skip and first-match rule as the fifth level to whatever list it
	     * is given.
	     */
	    public void readSixLevelElement(List<Element> sixList,String elementName,String elementNewValue)  throws Exception{
		  	try {

				for (Element sixElement:sixList) {
					logger.debug(" \t\t\t六级节点名称:"+sixElement.getName());
					if(sixElement.getName()==null||sixElement.getName().trim().equals("")){
						continue;
					}
					if(sixElement.getName().trim().equals(elementName)){
						sixElement.setText(elementNewValue);
				        return;
					}
				}
			} catch (Exception e) {
				logger.error("  read Six Level Element error:"+e);
				throw e;
			}
		}	    

	public Document getDocument() {
		return document;
	}

	/**
	 * Replaces the document that every edit and xmlToStr work on; a null here makes them throw.
	 */
	public void setDocument(Document document) {
		this.document = document;
	}
}
