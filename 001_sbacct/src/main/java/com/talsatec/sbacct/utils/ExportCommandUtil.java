/*
 * Turns named sections of a dom4j XML command template into plain text command blocks written to a
 * PrintWriter, filling placeholders from a site record and from the general settings fetched
 * through FlowRecode. Each print method finds its section under the given root and walks its child
 * elements in document order. Most sections go through parseSimpleContent, which handles line
 * breaks, indentation, placeholder swaps and joined "link" lines; the Conference Bridge section
 * uses parseConferenceBridge, which repeats lines per configured CUCM node. The validate methods
 * gather the text of every readonly="true" element into the shared static eleList and compare it,
 * by position, with a caller-supplied list, writing mismatches to a JTextArea and the log.
 */
package com.talsatec.sbacct.utils;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.DialPlanVO;
import com.talsatec.sbacct.frame.vo.GeneralVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.newframe.vo.DialPlanVO_New;
import com.talsatec.sbacct.newframe.vo.GeneralVO_New;
import com.talsatec.sbacct.server.FlowRecode;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.JTextArea;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.PropertyConfigurator;
import org.dom4j.Attribute;
import org.dom4j.Element;

/**
 * Holds only static members and is used without an instance; the one piece of mutable state is
 * eleList, which each validate method clears and refills.
 */
public class ExportCommandUtil {
	/**
	 * Writes under the "exportGatewayCommand" logger name, whose output setup comes from the
	 * properties file that initLog loads.
	 */
	private static final Log logger = LogFactory.getLog("exportGatewayCommand");
	
	/**
	 * Used only by initLog, to write a header line once logging has been configured.
	 */
	private static final Log titlelogger = LogFactory.getLog("TitleexportGatewayCommand");
	/**
	 * 用来存储readonly为true的所有元素
	 */
	public static LinkedList<String> eleList = new LinkedList<String>();
	
	/**
	 * 输出SIP SRST
	 * 
	 * @param root
	 * @param out
	 * @param sitevo
	 */
	public static void printSIPSRST(Element root, PrintWriter out, SiteVo sitevo) {
		logger.info("print SRST for SIP");
		try {
			// Resolves the general settings whether they are stored in the old or new VO form; see
			// generalVO below.
			GeneralVO generalVO = generalVO();
			Element SIPSRSTElement = root.element("SIPSRST");

			// 创建map存储需要替换的值的信息
			Map<String, String> changePlaceMap = new HashMap<String, String>();
			// The extension pattern is the site code followed by four dots, so its length is the
			// site code length plus four; site code "123" gives pattern "123...." and length "7".
			changePlaceMap.put("EXTENSIONLENGTH", sitevo.getSitecodes().length() + 4 + "");
			changePlaceMap.put("EXTENSIONPATTERN", sitevo.getSitecodes() + "....");
			changePlaceMap.put("NETWORKIP", sitevo.getSubnet());
			// The subnet mask is held as a prefix digit count and turned into mask form here; a
			// non-numeric value throws NumberFormatException, which the catch below logs, and
			// nothing is printed for this section.
			changePlaceMap.put("NETWORKMASK", CCTUtil.getSubMaskByMaskDigit(Integer.parseInt(sitevo.getSubnetmask())));
			// CUCMNAME1 takes the second node when one is set and falls back to the first; for
			// example first "A", second "" gives "A", while second "B" gives "B".
			if ("".equals(generalVO.getSecondCUCMNode())) {
				changePlaceMap.put("CUCMNAME1", generalVO.getFirstCUCMNode());
			} else {
				changePlaceMap.put("CUCMNAME1", generalVO.getSecondCUCMNode());
			}
			// CUCMNAME2 is the third node, but only when a second node is set; with an empty
			// second node it is blank, so case2 below is skipped.
			if (!"".equals(generalVO.getSecondCUCMNode())) {
				changePlaceMap.put("CUCMNAME2", generalVO.getThirdCUCMNode());
			} else {
				changePlaceMap.put("CUCMNAME2", "");
			}
			StringBuffer str = new StringBuffer();
			// Children are dispatched on their tag name, compared without regard to case; tags not
			// matched by any branch add nothing.
			for (Iterator i = SIPSRSTElement.elementIterator(); i.hasNext();) {
				Element child = (Element) i.next();
				
				if ("head".equalsIgnoreCase(child.getQName().getName().trim())) {
					String head = parseSimpleContent(child,changePlaceMap);
					str.append(head);
					continue;
				}
				
				// A choose child holds a choosesitecode and a notchoosesitecode variant, and the
				// site-code flag from the general settings picks which one is rendered.
				if ("choose".equalsIgnoreCase(child.getQName().getName().trim())) {
					Element choosesitecode = child.element("choosesitecode");
					Element notchoosesitecode = child.element("notchoosesitecode");
					String choose = "";
					if (generalVO.isSiteCodes()) {
						choose = parseSimpleContent(choosesitecode,changePlaceMap);
					} else {
						choose = parseSimpleContent(notchoosesitecode,changePlaceMap);
					}
					str.append(choose);
					continue;
				}
				
				// The case1 block is rendered only when CUCMNAME1 is not empty, so its placeholder
				// never ends up blank in the output.
				if ("case1".equalsIgnoreCase(child.getQName().getName().trim())) {
					if (!"".equals(changePlaceMap.get("CUCMNAME1"))) {
						String case1 = parseSimpleContent(child,changePlaceMap);
						str.append(case1);
					}
					continue;
				}
				
				// Follows the same rule for CUCMNAME2, which means it needs both a second and a
				// third node.
				if ("case2".equalsIgnoreCase(child.getQName().getName().trim())) {
					if (!"".equals(changePlaceMap.get("CUCMNAME2"))) {
						String case2 = parseSimpleContent(child,changePlaceMap);
						str.append(case2);
					}
					continue;
				}
				
				if ("end".equalsIgnoreCase(child.getQName().getName().trim())) {
					String end = parseSimpleContent(child,changePlaceMap);
					str.append(end);
					continue;
				}
				// A command child is copied as its trimmed text without any placeholder
				// substitution.
				if ("command".equalsIgnoreCase(child.getQName().getName().trim())) {
					str.append(child.getTextTrim() + "\r\n");
					continue;
				}

				if ("br".equalsIgnoreCase(child.getQName().getName().trim())) {
					str.append("\r\n");
					continue;
				}

			}
			// Output is written only after the whole section has been built, so an exception part
			// way through leaves nothing for this section in the file.
			out.println(str);
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * 输出SCCP SRST
	 * 
	 * @param root
	 * @param out
	 * @param sitevo
	 */
	public static void printSCCPSRST(Element root, PrintWriter out, SiteVo sitevo, int sipsitenumber) {
		logger.info("print SRST for SCCP");
		try {
			Element SRSTvoicetranslationElement = root.element("SCCPSRST");
			GeneralVO generalVO = generalVO();
			StringBuffer str = new StringBuffer();
			for (Iterator i = SRSTvoicetranslationElement.elementIterator(); i.hasNext();) {
				Element child = (Element) i.next();
				// Only command, br and choose children are handled here (see the comment below on
				// how choose is resolved).
				if ("command".equalsIgnoreCase(child.getQName().getName().trim())) {
					str.append(child.getTextTrim() + "\r\n");
					continue;
				}
				if ("br".equalsIgnoreCase(child.getQName().getName().trim())) {
					str.append("\r\n");
					continue;
				}
				if ("choose".equalsIgnoreCase(child.getQName().getName().trim())) {
					// This looks up the first "choose" child of SCCPSRST, not this child itself. With
					// several choose elements, the first one is rendered each time. Child tags
					// other than command, br and choose are ignored.
					Element choosecode = SRSTvoicetranslationElement.element("choose");
					Element usesitecode = choosecode.element("usesitecode");
					Element notusesitecode = choosecode.element("notusesitecode");
					// 判断dial plan的类型
					boolean isSelectSitecode = generalVO.isSiteCodes();
					// With site codes enabled, the source address comes from gateway 1 when
					// sipsitenumber is 1 and from gateway 2 for any other value.
					if (isSelectSitecode) {
						Map<String, String> changePlaceMap = new HashMap<String, String>();
						if (1 == sipsitenumber) {
							changePlaceMap.put("IPSOURCEADDRESS", sitevo.getSipgateway1());
						} else {
							changePlaceMap.put("IPSOURCEADDRESS", sitevo.getSipgateway2());
						}
						changePlaceMap.put("EXTENSIONLENGTH", sitevo.getSitecodes().length() + 4 + "");
						changePlaceMap.put("EXTENSIONPATTERN", sitevo.getSitecodes()+"....");
						String content = parseSimpleContent(usesitecode,changePlaceMap);
						str.append(content);
					} else {
						// Without site codes the map is empty, so each changePlace placeholder in
						// the notusesitecode block is replaced by an empty string.
						Map<String, String> changePlaceMap = new HashMap<String, String>();
						String content = parseSimpleContent(notusesitecode,changePlaceMap);
						str.append(content);
					}
				}
			}
			out.println(str);
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
	}
	/**
	 * 输出SRST voice translation
	 * 
	 * @param root
	 * @param out
	 * @param sitevo
	 */
	public static void printSRSTvoicetranslation(Element root, PrintWriter out, SiteVo sitevo) {
		logger.info("print SRST voice translation commands");
		try {
			GeneralVO generalVO = generalVO();
			Element SRSTvoicetranslationElement = root.element("SRSTvoicetranslation");
			Map<String, String> changePlaceMap = new HashMap<String, String>();
			// 判断dial plan的类型
			boolean isSelectSitecode = generalVO.isSiteCodes();
			// Nothing is printed for this section when site codes are off; when they are on,
			// RULENUMBER becomes the site code itself.
			if (isSelectSitecode) {
				changePlaceMap.put("RULENUMBER", sitevo.getSitecodes());
				String content = parseSimpleContent(SRSTvoicetranslationElement,changePlaceMap);
				out.println(content);
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * 输出Dial Peers - POTS
	 * 
	 * @param root
	 * @param out
	 */
	public static void printDialpeerspots(Element root, PrintWriter out) {
		logger.info("print Dial Peers - POTS");
		try {
			boolean isDianplan10 = false;
			// True only when the selected dial plan CSV has the ten-digit pattern in its first
			// column; it picks the digit10 variant over digit7.
			isDianplan10 = checkDianplanFile();
			StringBuffer str = new StringBuffer();
			Element dialPeersvoipElement = root.element("Dialpeerspots");
			// The map stays empty, so placeholders in this section render as empty strings.
			Map changePlaceMap = new HashMap();
			for (Iterator i = dialPeersvoipElement.elementIterator(); i.hasNext();) {
				Element child = (Element) i.next();
				// Only head and choose children are handled, and each is printed as soon as it is
				// built, so a later failure still leaves the earlier parts in the output.
				if ("head".equalsIgnoreCase(child.getQName().getName().trim())) {
					String head = parseSimpleContent(child,changePlaceMap);
					out.println(head);
					continue;
				}
				if ("choose".equalsIgnoreCase(child.getQName().getName().trim())) {
					Element digit7 = child.element("digit7");
					Element digit10 = child.element("digit10");
					String choosedigit = "";
					if (isDianplan10) {
						choosedigit = parseSimpleContent(digit10,changePlaceMap);
					} else {
						choosedigit = parseSimpleContent(digit7,changePlaceMap);
					}
					out.println(choosedigit);
					continue;
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
	}
	/**
	 * 根据dialplan 判断第一列是否有"9.[2-9]XX[2-9]XXXXXX"
	 * @return boolean
	 */
	private static boolean checkDianplanFile() {
		/**
		 * 拿到导出dialplan的路径
		 */
		Object dialPlanVO = FlowRecode.getVo(Global.dialplan_key);
		// The dial plan VO can be the new or the old type; both give the path of the selected
		// template CSV.
		String dianPlanFilePath = dialPlanVO instanceof DialPlanVO_New ? ((DialPlanVO_New) dialPlanVO).getSelectTemplateField()
				: ((DialPlanVO) dialPlanVO).getSelectTemplateField();
		boolean containTarget = false;
		try {
			// Any error reading or scanning the CSV is logged and leaves the result false, which
			// selects the seven-digit variant.
			Csv csvfile = new Csv(dianPlanFilePath);
			int rownum = csvfile.getRowNum();
			String targetValue = "9.[2-9]XX[2-9]XXXXXX";
			// Scans the first column row by row, trimmed and compared without regard to case, and
			// stops at the first match.
			for (int i = 0; i < rownum; i++) {
				String rowval = csvfile.getValueByRowAndCol(i, 0);
				if (rowval.trim().equalsIgnoreCase(targetValue)) {
					containTarget = true;
					break;
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		return containTarget;
	}
	
	/**
	 * 输出Dial Peers - VoIP
	 * 
	 * @param root
	 * @param out
	 */
	public static void printDialPeersvoip(Element root, PrintWriter out) {
		logger.info("print Dial Peers - VoIP");
		try {
			GeneralVO generalVO = generalVO();
			// Builds the node list: the second node, or the first when the second is blank, then
			// the third, fourth and fifth when each is not blank. First "A", second "B", third "",
			// fourth "D" gives [B, D]. The list always holds at least one entry.
			List<String> nameList = new ArrayList<String>();
			if (!(generalVO.getSecondCUCMNode().trim().equals(""))) {
				nameList.add(generalVO.getSecondCUCMNode());
			} else {
				nameList.add(generalVO.getFirstCUCMNode());
			}
			if (!(generalVO.getThirdCUCMNode().trim().equals(""))) {
				nameList.add(generalVO.getThirdCUCMNode());
			}
			if (!(generalVO.getFourthCUCMNode().trim().equals(""))) {
				nameList.add(generalVO.getFourthCUCMNode());
			}
			if (!(generalVO.getFifthCUCMNode().trim().equals(""))) {
				nameList.add(generalVO.getFifthCUCMNode());
			}

			StringBuffer str = new StringBuffer();
			Element dialPeersvoipElement = root.element("DialPeersvoip");
			for (Iterator i = dialPeersvoipElement.elementIterator(); i.hasNext();) {
				Element child = (Element) i.next();
				// A top-level br prints an empty line at once, while other top-level children
				// print their trimmed text (see the end of the loop).
				if ("br".equalsIgnoreCase(child.getQName().getName().trim())) {
					out.println("");
					continue;
				}
				if ("loop".equalsIgnoreCase(child.getQName().getName().trim())) {
					// Each loop element builds a fresh template in str, which is then printed once
					// per node name.
					str.setLength(0);
					for (Iterator j = child.elementIterator(); j.hasNext();) {
						Element loopcontent = (Element) j.next();
						String oneline = "";

						if ("br".equalsIgnoreCase(loopcontent.getQName().getName().trim())) {
							str.append("\r\n");
							continue;
						}
						// add space
						if (loopcontent.attribute("space") != null) {
							String spacenumber = loopcontent.attribute("space").getText();
							int space = 0;
							try {
								space = Integer.parseInt(spacenumber);
							} catch (Exception e) {

							}
							for (int spa = 0; spa < space; spa++) {
								str.append(" ");
							}
						}
						// Any child with a type attribute ends here; only "link" adds text, so any
						// other type adds nothing beyond its indentation.
						if (loopcontent.attribute("type") != null) {
							String type = loopcontent.attribute("type").getText();
							// some element single line with link
							if (type.equals("link")) {
								// A link child joins its own children's trimmed texts with no
								// separator, except that the carrier-pattern text gets one leading
								// space.
								for (Iterator x = loopcontent.elementIterator(); x.hasNext();) {
									Element con = (Element) x.next();
									String content = con.getTextTrim();

									if (content.equals("[10 digit pattern from carrier]")) {
										oneline = oneline + " " + content;
									} else {
										oneline = oneline + content;
									}
								}
								str.append(oneline + "\r\n");
							}

							continue;
						}
						// normal element
						oneline = oneline + loopcontent.getTextTrim();
						str.append(oneline + "\r\n");
					}
					// 循环nameList的数量输出Dial Peers - VoIP的相关命令
					if (nameList.size() == 0) {
						out.println("");
					}
					// For node index o, LOOPNUMBER1 becomes o+100, LOOPNUMBER2 becomes o+1 and
					// NAME becomes the node name; [B, D] gives 100/1/B and then 101/2/D. These are
					// plain substring replacements, applied to every occurrence.
					for (int o = 0; o < nameList.size(); o++) {
						out.print(str.toString().replace("LOOPNUMBER1", (o + 100) + "").replace("LOOPNUMBER2", (o + 1) + "").replace("NAME",
								nameList.get(o)));
					}
					continue;
				}
				// Any other top-level child is printed as its trimmed text followed by CRLF.
				out.print(child.getTextTrim() + "\r\n");
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
	}
	/**
	 * 输出Title
	 * 
	 * @param root
	 * @param out
	 * @param sitevo
	 */
	public static void printTitle(Element root, PrintWriter out, SiteVo sitevo, int sipsitenumber) {
		logger.info("print title");
		try {
			Element titleElement = root.element("Title");
			StringBuffer str = new StringBuffer();
			for (Iterator i = titleElement.elementIterator(); i.hasNext();) {
				Element child = (Element) i.next();
				// The changePlace attribute must list two comma-separated placeholders: the first
				// gets the gateway name, the second its IP. With fewer than two entries the array
				// index throws, the catch logs it, and the Title section is not printed.
				if (child.attribute("changePlace") != null) {
					String[] changeplaces = child.attribute("changePlace").getText().split(",");
					String name = "";
					String ip = "";
					if (sitevo != null) {
						if (sitevo.getSitename() != null) {
							// Site "NYC" gives "SIP_NYC_GWY"; for any sipsitenumber other than 1
							// it becomes "SIP_NYC_GWY2", but only when the subnet is set.
							name = "SIP_" + sitevo.getSitename() + "_GWY";
						}

						if (sitevo.getSubnet() != null) {
							if (1 == sipsitenumber) {
								ip = sitevo.getSipgateway1();
							} else {
								ip = sitevo.getSipgateway2();
								name = name + "2";
							}
						}
					}
					String content = child.getText();
					content = content.replace(changeplaces[0], name);
					content = content.replace(changeplaces[1], ip);
					// The substituted text is written back into the template element, so its
					// placeholders are gone afterwards; a second call on the same tree keeps the
					// values from the first.
					child.setText(content);
				}
				if ("br".equalsIgnoreCase(child.getQName().getName().trim())) {
					str.append("\r\n");
					continue;
				}
				str.append(child.getTextTrim() + "\r\n");
			}
			out.println(str.toString());
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
	}
	/**
	 * 输出Notes
	 * 
	 * @param root
	 * @param out
	 */
	public static void printNodes(Element root, PrintWriter out) {
		logger.info("print notes");
		try {
			Element titleElement = root.element("Notes");
			StringBuffer str = new StringBuffer();
			for (Iterator i = titleElement.elementIterator(); i.hasNext();) {
				Element child = (Element) i.next();
				if (child.attribute("changePlace") != null) {
					String[] changeplaces = child.attribute("changePlace").getText().split(",");
					// The two placeholders get fixed literal values here instead of site data, and
					// are also written back into the element.
					String name = "xxxxxx";
					String ip = "192.0.0.1";
					String content = child.getText();
					content = content.replace(changeplaces[0], name);
					content = content.replace(changeplaces[1], ip);
					child.setText(content);
				}
				if ("br".equalsIgnoreCase(child.getQName().getName().trim())) {
					str.append("\r\n");
					continue;
				}
				str.append(child.getTextTrim() + "\r\n");
			}
			out.println(str.toString());
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
	}
	/**
	 * 输出Conference Bridge
	 * 
	 * @param root
	 * @param out
	 */
	public static void printConferenceBridge(Element root, PrintWriter out, SiteVo sitevo, int sipsitenumber) {
		logger.info("print ConferenceBridge");
		try {
			Element titleElement = root.element("ConferenceBridge");
			Map<String, String> changePlaceMap = new HashMap<String, String>();
			String siteName = "";
			// The site name is empty when there is no site record or no name, and TEMPLATENAME
			// then becomes just "CFB1" or "CFB2".
			if (sitevo != null && sitevo.getSitename() != null) {
				siteName = sitevo.getSitename();
			}
			changePlaceMap.put("SITENAME", siteName);
			// Site "NYC" gives "CFB1NYC" when sipsitenumber is 1 and "CFB2NYC" for any other
			// value.
			if (sipsitenumber == 1) {
				changePlaceMap.put("TEMPLATENAME", "CFB1" + siteName);
			} else {
				changePlaceMap.put("TEMPLATENAME", "CFB2" + siteName);
			}
			String content = parseConferenceBridge(titleElement,changePlaceMap);
			out.println(content);
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
	}
	/**
	 * 输出Gateway
	 * 
	 * @param root
	 * @param out
	 */
	public static void printGateway(Element root, PrintWriter out) {
		logger.info("print Gateway");
		try {
			Element titleElement = root.element("Gateway");
			// 创建map存储需要替换的值的信息
			Map<String, String> changePlaceMap = new HashMap<String, String>();
			// The map is empty, so each changePlace placeholder in the Gateway section is replaced
			// by an empty string.
			String content = parseSimpleContent(titleElement,changePlaceMap);
			out.println(content);
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
	}
	/**
	 * 简单命令的解析
	 * 
	 * @param node
	 * @param changePlaceMap
	 *            (String:KEY String:VALUE)
	 * @return
	 */
	public static String parseSimpleContent(Element node, Map<String, String> changePlaceMap) {
		StringBuffer str = new StringBuffer();
		// Fixed repeat count: a link child with loop="true" is written four times, with LOOPNUMBER
		// set to 1 through 4.
		int loopnumber1 = 4;
		for (Iterator i = node.elementIterator(); i.hasNext();) {
			Element child = (Element) i.next();
			if ("br".equalsIgnoreCase(child.getQName().getName().trim())) {
				str.append("\r\n");
				continue;
			}
			// add space
			if (child.attribute("space") != null) {
				String spacenumber = child.attribute("space").getText();
				int space = 0;
				try {
					space = Integer.parseInt(spacenumber);
				} catch (Exception e) {

				}
				for (int spa = 0; spa < space; spa++) {
					str.append(" ");
				}
			}
			// Each comma-separated key in changePlace is replaced in the element's own text by its
			// map value, or by an empty string when the map has no entry for it.
			if (child.attribute("changePlace") != null) {
				String changeKey = child.attribute("changePlace").getText();
				String content = child.getText();
				if (changeKey.contains(",")) {
					String[] keys = changeKey.split(",");
					for (int o = 0; o < keys.length; o++) {
						String changeContent = "";
						if (changePlaceMap.get(keys[o]) != null) {
							changeContent = changePlaceMap.get(keys[o]);
						}
						content = content.replace(keys[o], changeContent);
					}
				} else {
					String changeContent = "";
					if (changePlaceMap.get(changeKey) != null) {
						changeContent = changePlaceMap.get(changeKey);
					}
					content = content.replace(changeKey, changeContent);
				}
				// Writing the result back changes the template tree itself, so the later getText
				// calls see the substituted text.
				child.setText(content);
			}
			if (child.attribute("type") != null) {
				String type = child.attribute("type").getText();
				// some element single line with link
				if (type.equals("link")) {
					// The link's changePlace keys are applied again to each child piece, since
					// those pieces are what a link actually emits.
					String changeKey = "";
					if (child.attribute("changePlace") != null) {
						changeKey = child.attribute("changePlace").getText();
					}
					String oneline = "";
					for (Iterator j = child.elementIterator(); j.hasNext();) {
						Element con = (Element) j.next();
						String content = con.getTextTrim();

						if (!"".equals(changeKey)) {
							String changeContent = "";
							// 一个key对应多个值的情况
							if (changeKey.contains(",")) {
								String[] keys = changeKey.split(",");
								for (int xx = 0; xx < keys.length; xx++) {
									changeContent = "";
									if (changePlaceMap.get(keys[xx]) != null) {
										changeContent = changePlaceMap.get(keys[xx]);
									}
									content = content.replace(keys[xx], changeContent);
								}
							} else {
								if (changePlaceMap.get(changeKey) != null) {
									changeContent = changePlaceMap.get(changeKey);
								}
								content = content.replace(changeKey, changeContent);
							}
						}

						// The first non-blank piece is added as is; later pieces are joined with
						// one space, except that a piece beginning "[ip address of" after a piece
						// ending in ":" is joined directly, so "peer:" + "[ip address of x]" gives
						// "peer:[ip address of x]".
						if (oneline.trim().equals("")) {
							oneline = oneline + content;
						} else {
							if (content.startsWith("[ip address of") && oneline.endsWith(":")) {
								oneline = oneline + content;
							} else {
								oneline = oneline + " " + content;
							}
						}
					}
					// With loop="true", the trimmed line is written four times; otherwise it is
					// written once as built.
					if (child.attribute("loop") != null) {
						if ("true".equals(child.attribute("loop").getText())) {
							for (int number = 1; number <= loopnumber1; number++) {
								str.append(oneline.trim().replace("LOOPNUMBER", number + "") + "\r\n");
							}
						} else {
							str.append(oneline + "\r\n");
						}
					} else {
						str.append(oneline + "\r\n");
					}
				}

				// Typed children are fully handled above and never fall through to the plain-text
				// append.
				continue;
			}
			// A plain child contributes its text, already substituted at this point, trimmed and
			// ended with CRLF.
			str.append(child.getText().trim() + "\r\n");
		}
		return str.toString();
	}
	/**
	 * Conference Bridge命令的解析
	 * 
	 * @param node
	 * @param changePlaceMap
	 *            (String:KEY String:VALUE)
	 * @return
	 */
	public static String parseConferenceBridge(Element node, Map<String, String> changePlaceMap) {
		StringBuffer str = new StringBuffer();
		try {
			GeneralVO generalVO = generalVO();
			
			// Repeat count is the position of the highest non-blank node from fifth down to
			// second, or 1 when only the first is set; second "B", third "", fourth "D" gives 4.
			int loopnumber1 = 1;
			
			if(!generalVO.getFifthCUCMNode().trim().equals("")){
				loopnumber1 = 5;
			}else if(!generalVO.getFourthCUCMNode().trim().equals("")){
				loopnumber1 = 4;
			}else if(!generalVO.getThirdCUCMNode().trim().equals("")){
				loopnumber1 = 3;
			}else if(!generalVO.getSecondCUCMNode().trim().equals("")){
				loopnumber1 = 2;
			}
			
			// Handles br, space and changePlace the same way as parseSimpleContent; the link join
			// here always uses a single space.
			for (Iterator i = node.elementIterator(); i.hasNext();) {
				Element child = (Element) i.next();
				if ("br".equalsIgnoreCase(child.getQName().getName().trim())) {
					str.append("\r\n");
					continue;
				}
				// add space
				if (child.attribute("space") != null) {
					String spacenumber = child.attribute("space").getText();
					int space = 0;
					try {
						space = Integer.parseInt(spacenumber);
					} catch (Exception e) {
					}
					for (int spa = 0; spa < space; spa++) {
						str.append(" ");
					}
				}
				if (child.attribute("changePlace") != null) {
					String changeKey = child.attribute("changePlace").getText();
					String content = child.getText();
					if (changeKey.contains(",")) {
						String[] keys = changeKey.split(",");
						for (int o = 0; o < keys.length; o++) {
							String changeContent = "";
							if (changePlaceMap.get(keys[o]) != null) {
								changeContent = changePlaceMap.get(keys[o]);
							}
							content = content.replace(keys[o], changeContent);
						}
					} else {
						String changeContent = "";
						if (changePlaceMap.get(changeKey) != null) {
							changeContent = changePlaceMap.get(changeKey);
						}
						content = content.replace(changeKey, changeContent);
					}
					child.setText(content);
				}
				if (child.attribute("type") != null) {
					String type = child.attribute("type").getText();
					// some element single line with link
					if (type.equals("link")) {
						String changeKey = "";
						if (child.attribute("changePlace") != null) {
							changeKey = child.attribute("changePlace").getText();
						}
						String oneline = "";
						for (Iterator j = child.elementIterator(); j.hasNext();) {
							Element con = (Element) j.next();
							String content = con.getTextTrim();

							if (!"".equals(changeKey)) {
								String changeContent = "";
								// 一个key对应多个值的情况
								if (changeKey.contains(",")) {
									String[] keys = changeKey.split(",");
									for (int xx = 0; xx < keys.length; xx++) {
										changeContent = "";
										if (changePlaceMap.get(keys[xx]) != null) {
											changeContent = changePlaceMap.get(keys[xx]);
										}
										content = content.replace(keys[xx], changeContent);
									}
								} else {
									if (changePlaceMap.get(changeKey) != null) {
										changeContent = changePlaceMap.get(changeKey);
									}
									content = content.replace(changeKey, changeContent);
								}
							}

							if (oneline.trim().equals("")) {
								oneline = oneline + content;
							} else {
								oneline = oneline + " " + content;
							}
						}
						if (child.attribute("loop") != null) {
							if ("true".equals(child.attribute("loop").getText())) {
								// With only the first node set, one line is written with
								// LOOPNUMBER "1" and every CUCMNODE replaced by the first node.
								if(loopnumber1 == 1){
									oneline = oneline.replace("LOOPNUMBER", "1");
									oneline = oneline.replace("CUCMNODE", generalVO.getFirstCUCMNode());
									str.append(oneline + "\r\n");
								}else{
									// Otherwise line k (starting at 1) pairs LOOPNUMBER k with
									// node k+1; a count of 3 gives "1" with the second node and
									// "2" with the third. Only the first CUCMNODE in each line is
									// replaced, and a blank intermediate node leaves it empty.
									for (int number = 2; number <= loopnumber1; number++) {
										
										String strline =  oneline.replace("LOOPNUMBER", (number-1)+"") + "\r\n";
										if(number==2){
											strline = strline.replaceFirst("CUCMNODE", generalVO.getSecondCUCMNode());
										}else if(number==3){
											strline = strline.replaceFirst("CUCMNODE", generalVO.getThirdCUCMNode());
										}else if(number==4){
											strline = strline.replaceFirst("CUCMNODE", generalVO.getFourthCUCMNode());
										}else if(number==5){
											strline = strline.replaceFirst("CUCMNODE", generalVO.getFifthCUCMNode());
										}
										
										// add space
										if (child.attribute("space") != null) {
											if(number!=2){
												String spacenumber = child.attribute("space").getText();
												int space = 0;
												try {
													space = Integer.parseInt(spacenumber);
												} catch (Exception e) {

												}
												for (int spa = 0; spa < space; spa++) {
													str.append(" ");
												}
											}
										}
										str.append(strline + "");
									}
								}
							} else {
								str.append(oneline + "\r\n");
							}
						} else {
							str.append(oneline + "\r\n");
						}
					}

					continue;
				}
				str.append(child.getText().trim() + "\r\n");
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		return str.toString();
	}
	/**
	 * 验证Conference Bridge
	 * 
	 * @param root
	 * @param conferenceBridge
	 * @param jTextAreaContent
	 */
	public static void validateConferenceBridge(Element root, LinkedList<String> conferenceBridge, JTextArea jTextAreaContent) {
		logger.info("validate ConferenceBridge");
		// The shared list is cleared first so that only this section's readonly texts are
		// compared.
		eleList.clear();
		String elementName = "Conference Bridge";
		// A missing section makes the lookup return null, and validateEle then throws
		// NullPointerException, which this method passes on because it catches nothing.
		Element element = root.element("ConferenceBridge");
		validateEle(element);
		alertMessage(eleList,conferenceBridge, elementName, jTextAreaContent);
	}
	/**
	 * 验证gateway
	 * 
	 * @param root
	 * @param gateway
	 * @param jTextAreaContent
	 */
	public static void validateGateway(Element root, LinkedList<String> gateway, JTextArea jTextAreaContent) {
		logger.info("validate Gateway");
		eleList.clear();
		String elementName = "Gateway";
		Element element = root.element("Gateway");
		validateEle(element);
		alertMessage(eleList,gateway, elementName, jTextAreaContent);
	}
	/**
	 * 验证DialPeersvoip
	 * 
	 * @param root
	 * @param dialPeersvoip
	 * @param jTextAreaContent
	 */
	public static void validateDialPeersvoip(Element root, LinkedList<String> dialPeersvoip, JTextArea jTextAreaContent) {
		logger.info("validate Dial Peers - VoIP");
		eleList.clear();
		String elementName = "Dial Peers - voip";
		Element element = root.element("DialPeersvoip");
		validateEle(element);
		alertMessage(eleList,dialPeersvoip, elementName, jTextAreaContent);
	}
	/**
	 * 验证SCCPSRST
	 * 
	 * @param root
	 * @param sCCPSRST
	 * @param jTextAreaContent
	 */
	public static void validateSCCPSRST(Element root, LinkedList<String> sCCPSRST, JTextArea jTextAreaContent) {
		logger.info("validate SRST for SCCP");
		eleList.clear();
		String elementName = "SCCP SRST";
		Element element = root.element("SCCPSRST");
		validateEle(element);
		alertMessage(eleList,sCCPSRST, elementName, jTextAreaContent);
	}
	/**
	 * 验证SIPSRST
	 * 
	 * @param root
	 * @param sIPSRST
	 * @param jTextAreaContent
	 */
	public static void validateSIPSRST(Element root, LinkedList<String> sIPSRST, JTextArea jTextAreaContent) {
		logger.info("validate SRST for SIP \n");
		eleList.clear();
		String elementName = "SIP SRST";
		Element element = root.element("SIPSRST");
		validateEle(element);
		alertMessage(eleList,sIPSRST, elementName, jTextAreaContent);
	}
	/**
	 * 验证Dialpeerspots
	 * 
	 * @param root
	 * @param dialpeerspots
	 * @param jTextAreaContent
	 */
	public static void validateDialpeerspots(Element root, LinkedList<String> dialpeerspots, JTextArea jTextAreaContent) {
		logger.info("validate Dial Peers - POTS");
		eleList.clear();
		String elementName = "Dial Peers - pots";
		Element element = root.element("Dialpeerspots");
		validateEle(element);
		alertMessage(eleList,dialpeerspots, elementName, jTextAreaContent);
	}
	
	/**
	 * 递归验证，获取readonly为true的所有值并放到一起
	 * @param e
	 */
	public static void validateEle(Element e) {
		// Depth-first: each child's descendants are collected before the child's own text, so
		// nested readonly elements appear innermost first.
		if (e.nodeCount() > 0) {
			for (Iterator<?> it = e.elementIterator(); it.hasNext();) {
				Element ele = (Element) it.next();
				validateEle(ele);
				if (ele.attributeCount() > 0) {
					for (Iterator<?> ait = ele.attributeIterator(); ait.hasNext();) {
						Attribute attribute = (Attribute) ait.next();
						// The attribute name is compared without regard to case, but the value
						// must be exactly "true" after trimming.
						if (attribute.getName().equalsIgnoreCase("readonly")) {
							if (attribute.getData().toString().trim().equals("true")) {
								eleList.add(ele.getText().trim());
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * 验证提示信息
	 * @param eleList
	 * @param contentList
	 * @param elementName
	 * @param jTextAreaContent
	 */
	private static void alertMessage(List<String> eleList, List<String> contentList, String elementName, JTextArea jTextAreaContent) {
		// A different count gives a single message with no trailing newline and skips the per-item
		// comparison.
		if (contentList.size() != eleList.size()) {
			jTextAreaContent.append("You cann't remove or add readonly command for ELEMENTNAME ! Please check it !".replace("ELEMENTNAME", elementName));
			logger.error("You cann't remove or add readonly command for ELEMENTNAME ! Please check it !".replace("ELEMENTNAME", elementName));
		}else{
			for (int i = 0; i < contentList.size(); i++) {
				// Items are compared by position, so an item inserted or moved shows up as a
				// mismatch at each position after it.
				if (!contentList.get(i).equals(eleList.get(i))) {
					// CONTENTVALUE gets the caller's item and ERRORVALUE gets the template's
					// readonly text at the same position.
					jTextAreaContent.append("The element \"CONTENTVALUE\" which is readonly in \"ELEMENTNAME\", has been modified to \"ERRORVALUE\" ，please correct!"
							.replace("ELEMENTNAME", elementName).replace("ERRORVALUE", eleList.get(i)).replace("CONTENTVALUE", contentList.get(i)) + "\n");
					logger.error("The element \"CONTENTVALUE\" which is readonly in \"ELEMENTNAME\", has been modified to \"ERRORVALUE\" ，please correct!"
							.replace("ELEMENTNAME", elementName).replace("ERRORVALUE", eleList.get(i)).replace("CONTENTVALUE", contentList.get(i)));
				}
			}
		}
	}
	
	
	/**
	 * 输出optional 中block voice on wan
	 * 
	 * @param root
	 * @param out
	 * 
	 */
	public static void printOptionalBlockVoiceonWAN(Element root, PrintWriter out, SiteVo sitevo) {
		logger.info("print Optional - Block Voice on WAN");
		try {
			Element titleElement = root.element("OptionalBlockVoiceonWAN");
			Map<String, String> changePlaceMap = new HashMap<String, String>();
			// The map is empty, so each changePlace placeholder in this section is replaced by an
			// empty string.
			String content = parseSimpleContent(titleElement,changePlaceMap);
			out.println(content);
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * The general page's values; the new window (ExportCommandUtil_New) keeps them as GeneralVO_New.
	 */
	private static GeneralVO generalVO() {
		Object vo = FlowRecode.getVo(Global.general_key);
		// A new-style VO is converted to a GeneralVO; when nothing is stored the cast gives null,
		// and the caller fails on its first getter and logs the error in its own catch.
		return vo instanceof GeneralVO_New ? ((GeneralVO_New) vo).changeToGeneralVO() : (GeneralVO) vo;
	}

	public static void initLog(){
		// The old log is checked and handled before log4j is pointed at the gateway properties
		// file, which is resolved relative to the working directory.
		SystemUtil.checkAndcreateOldLog("export_gateway");
		PropertyConfigurator.configure("log4jConf/gateway.properties");
		// Written after configuration so the header goes through the newly loaded setup.
		titlelogger.info("Title: Log for Export gateway command \n");
	}
	
	public static void checkSuccessForLog(String filepathForLog){
		File exportfile = new File(filepathForLog);
		// Logs only when the exported file exists; a missing file is not reported here.
		if(exportfile.exists()){
			logger.info("successfully exported file :"+filepathForLog+" \n ");
		}
	}
	public static void writelog(String logs){
		// Passes the text through unchanged at info level.
		logger.info(logs);
	}
}
