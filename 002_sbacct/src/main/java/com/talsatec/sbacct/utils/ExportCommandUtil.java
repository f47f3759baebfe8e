/*
 * Turns named sections of a dom4j XML template into command text for a PrintWriter, and checks
 * that readonly template lines still match a caller's list. Each print method takes one named
 * child of the root and walks its child elements in document order. Tag names such as br, command,
 * head, choose, case1 and loop decide what is written, and placeholders are filled from a per-call
 * map built from the SiteVo and from the settings objects fetched through FlowRecode.
 * parseSimpleContent and parseConferenceBridge share the handling of space, changePlace,
 * type="link" and loop attributes, and they write substituted text back into the elements, so
 * reading a section also changes the tree. The validate methods share the static eleList: each one
 * clears it, fills it with a recursive readonly scan, then compares it with the caller's list and
 * appends messages to a JTextArea.
 */
package com.talsatec.sbacct.utils;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.DialPlanVO;
import com.talsatec.sbacct.frame.vo.GeneralVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.FlowRecode;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.JTextArea;

import org.dom4j.Attribute;
import org.dom4j.Element;

@SuppressWarnings({ "unchecked" })
public class ExportCommandUtil {
	// Shared scratch list of readonly element texts. Every validate method clears it and
	// validateEle refills it, so two validations must not run interleaved or from several threads
	// at once.
	public static LinkedList<String> eleList = new LinkedList<String>();

	// EXTENSIONLENGTH is the site code length plus 4, and EXTENSIONPATTERN is the site code
	// followed by four dots; site code "12" gives "6" and "12....". NETWORKMASK is built by
	// CCTUtil from the numeric prefix length in getSubnetmask, which must parse as an int.
	public static void printSIPSRST(Element root, PrintWriter out, SiteVo sitevo) {
		GeneralVO generalVO = (GeneralVO) FlowRecode.getVo(Global.general_key);
		Element SIPSRSTElement = root.element("SIPSRST");
		Map<String, String> changePlaceMap = new HashMap<String, String>();
		changePlaceMap.put("EXTENSIONLENGTH", String.valueOf(sitevo.getSitecodes().length() + 4));
		changePlaceMap.put("EXTENSIONPATTERN", sitevo.getSitecodes() + "....");
		changePlaceMap.put("NETWORKIP", sitevo.getSubnet());
		changePlaceMap.put("NETWORKMASK", CCTUtil.getSubMaskByMaskDigit(Integer.parseInt(sitevo.getSubnetmask())));
		// CUCMNAME1 is the second node when one is set, else the first. CUCMNAME2 is the third
		// node only when a second node exists, else "". With node A alone this gives A and "";
		// with A, B, C it gives B and C. These checks compare against "" exactly, without
		// trimming.
		if ("".equals(generalVO.getSecondCUCMNode())) {
			changePlaceMap.put("CUCMNAME1", generalVO.getFirstCUCMNode());
		} else {
			changePlaceMap.put("CUCMNAME1", generalVO.getSecondCUCMNode());
		}
		if (!"".equals(generalVO.getSecondCUCMNode())) {
			changePlaceMap.put("CUCMNAME2", generalVO.getThirdCUCMNode());
		} else {
			changePlaceMap.put("CUCMNAME2", "");
		}
		StringBuffer result = new StringBuffer();
		// Children are handled in document order, and tags not listed below are skipped. case1 and
		// case2 are written only when their CUCM name is non-empty, so an empty CUCMNAME2 drops
		// the whole case2 block.
		for (Iterator i = SIPSRSTElement.elementIterator(); i.hasNext();) {
			Element child = (Element) i.next();
			if ("head".equalsIgnoreCase(child.getQName().getName().trim())) {
				String head = parseSimpleContent(child, changePlaceMap);
				result.append(head);

			} else if ("choose".equalsIgnoreCase(child.getQName().getName().trim())) {
				// The site-code flag from the general settings picks which branch child is
				// expanded with the shared placeholder map.
				Element choosesitecode = child.element("choosesitecode");
				Element notchoosesitecode = child.element("notchoosesitecode");
				String choose = "";
				if (generalVO.isSiteCodes()) {
					choose = parseSimpleContent(choosesitecode, changePlaceMap);

				} else {
					choose = parseSimpleContent(notchoosesitecode, changePlaceMap);
				}
				result.append(choose);

			} else if ("case1".equalsIgnoreCase(child.getQName().getName().trim())) {
				if (!"".equals(changePlaceMap.get("CUCMNAME1"))) {
					String case1 = parseSimpleContent(child, changePlaceMap);
					result.append(case1);
				}

			} else if ("case2".equalsIgnoreCase(child.getQName().getName().trim())) {
				if (!"".equals(changePlaceMap.get("CUCMNAME2"))) {
					String case2 = parseSimpleContent(child, changePlaceMap);
					result.append(case2);
				}

			} else if ("end".equalsIgnoreCase(child.getQName().getName().trim())) {
				String end = parseSimpleContent(child, changePlaceMap);
				result.append(end);

			} else if ("command".equalsIgnoreCase(child.getQName().getName().trim())) {
				// command lines are copied as trimmed text and get no placeholder substitution.
				result.append(child.getTextTrim() + "\r\n");

			} else if ("br".equalsIgnoreCase(child.getQName().getName().trim())) {
				result.append("\r\n");
			}
		}
		// println adds a platform line separator after the block, which already ends its lines
		// with CRLF.
		out.println(result);
	}

	// Writes the SCCP SRST section. Only command, br and choose children produce output; any other
	// tag is skipped.
	public static void printSCCPSRST(Element root, PrintWriter out, SiteVo sitevo) {
		Element SRSTvoicetranslationElement = root.element("SCCPSRST");
		GeneralVO generalVO = (GeneralVO) FlowRecode.getVo(Global.general_key);
		StringBuffer result = new StringBuffer();
		for (Iterator i = SRSTvoicetranslationElement.elementIterator(); i.hasNext();) {
			Element child = (Element) i.next();
			if ("command".equalsIgnoreCase(child.getQName().getName().trim())) {
				result.append(child.getTextTrim() + "\r\n");
			} else if ("br".equalsIgnoreCase(child.getQName().getName().trim())) {
				result.append("\r\n");
			} else if ("choose".equalsIgnoreCase(child.getQName().getName().trim())) {
				// The section's first choose element is looked up again instead of using child, so
				// every choose child expands that same first element.
				Element choosecode = SRSTvoicetranslationElement.element("choose");
				Element usesitecode = choosecode.element("usesitecode");
				Element notusesitecode = choosecode.element("notusesitecode");
				boolean isSelectSitecode = generalVO.isSiteCodes();
				if (isSelectSitecode) {
					Map<String, String> changePlaceMap = new HashMap<String, String>();
					changePlaceMap.put("IPSOURCEADDRESS", sitevo.getSubnet());
					changePlaceMap.put("EXTENSIONLENGTH", String.valueOf(sitevo.getSitecodes().length() + 4));
					changePlaceMap.put("EXTENSIONPATTERN", sitevo.getSitecodes() + "....");
					String content = parseSimpleContent(usesitecode, changePlaceMap);
					result.append(content);
				} else {
					// With site codes off the map is empty, so every changePlace token in
					// notusesitecode is replaced by "".
					Map<String, String> changePlaceMap = new HashMap<String, String>();
					String content = parseSimpleContent(notusesitecode, changePlaceMap);
					result.append(content);
				}
			}
		}
		out.println(result);
	}

	// Writes the translation rule only when site codes are on, with RULENUMBER set to the site
	// code. With site codes off nothing is written, not even a blank line.
	public static void printSRSTvoicetranslation(Element root, PrintWriter out, SiteVo sitevo) {
		GeneralVO generalVO = (GeneralVO) FlowRecode.getVo(Global.general_key);
		Element SRSTvoicetranslationElement = root.element("SRSTvoicetranslation");
		Map<String, String> changePlaceMap = new HashMap<String, String>();
		boolean isSelectSitecode = generalVO.isSiteCodes();
		if (isSelectSitecode) {
			changePlaceMap.put("RULENUMBER", sitevo.getSitecodes());
			String content = parseSimpleContent(SRSTvoicetranslationElement, changePlaceMap);
			out.println(content);
		}
	}

	// Each head and choose child is printed with its own println. The placeholder map stays empty,
	// so any changePlace tokens are removed. choose expands digit10 when the dial plan file holds
	// the target pattern, else digit7.
	public static void printDialpeerspots(Element root, PrintWriter out) {
		boolean isDianplan10 = false;
		isDianplan10 = checkDianplanFile();
		StringBuffer result = new StringBuffer();
		Element dialPeersvoipElement = root.element("Dialpeerspots");
		Map changePlaceMap = new HashMap();
		for (Iterator i = dialPeersvoipElement.elementIterator(); i.hasNext();) {
			Element child = (Element) i.next();
			if ("head".equalsIgnoreCase(child.getQName().getName().trim())) {
				String head = parseSimpleContent(child, changePlaceMap);
				out.println(head);
			} else if ("choose".equalsIgnoreCase(child.getQName().getName().trim())) {
				Element digit7 = child.element("digit7");
				Element digit10 = child.element("digit10");
				String choosedigit = "";
				if (isDianplan10) {
					choosedigit = parseSimpleContent(digit10, changePlaceMap);
				} else {
					choosedigit = parseSimpleContent(digit7, changePlaceMap);
				}
				out.println(choosedigit);
			}
		}
	}

	// Reads the CSV path from the dial plan settings and scans column 0 of every row, trimmed and
	// case-insensitive, stopping at the first exact match. Any exception, such as an unreadable
	// path, is printed and leaves the result false, which selects the digit7 branch.
	private static boolean checkDianplanFile() {
		DialPlanVO dialPlanVO = (DialPlanVO) FlowRecode.getVo(Global.dialplan_key);
		String dianPlanFilePath = dialPlanVO.getSelectTemplateField();
		boolean containTarget = false;
		try {
			Csv csvfile = new Csv(dianPlanFilePath);
			int rownum = csvfile.getRowNum();
			String targetValue = "9.[2-9]XX[2-9]XXXXXX";
			for (int i = 0; i < rownum; i++) {
				String rowval = csvfile.getValueByRowAndCol(i, 0);
				if (rowval.trim().equalsIgnoreCase(targetValue)) {
					containTarget = true;
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return containTarget;
	}

	// nameList always gets one first entry: the second node when it is non-blank, else the first
	// node. After that the third, fourth and fifth nodes are added when non-blank. Nodes A, B, "",
	// D, "" give [B, D]. Unlike printSIPSRST, these checks trim.
	public static void printDialPeersvoip(Element root, PrintWriter out) {
		GeneralVO generalVO = (GeneralVO) FlowRecode.getVo(Global.general_key);
		List<String> nameList = new ArrayList<String>();

		if (!generalVO.getSecondCUCMNode().trim().equals("")) {// 大于一个node
			nameList.add(generalVO.getSecondCUCMNode());
		} else {
			nameList.add(generalVO.getFirstCUCMNode());
		}
		if (!generalVO.getThirdCUCMNode().trim().equals("")) {// 大于二个node
			nameList.add(generalVO.getThirdCUCMNode());
		}
		if (!generalVO.getFourthCUCMNode().trim().equals("")) {// 大于三个node
			nameList.add(generalVO.getFourthCUCMNode());
		}
		if (!generalVO.getFifthCUCMNode().trim().equals("")) {// 大于四个node
			nameList.add(generalVO.getFifthCUCMNode());
		}
		// This buffer is reused by every loop element in the section and is cleared at the start
		// of each loop.
		StringBuffer result = new StringBuffer();
		Element dialPeersvoipElement = root.element("DialPeersvoip");
		for (Iterator i = dialPeersvoipElement.elementIterator(); i.hasNext();) {
			Element child = (Element) i.next();
			if ("br".equalsIgnoreCase(child.getQName().getName().trim())) {
				out.println("");
			} else if ("loop".equalsIgnoreCase(child.getQName().getName().trim())) {
				result.setLength(0);
				for (Iterator j = child.elementIterator(); j.hasNext();) {
					Element loopcontent = (Element) j.next();
					String oneline = "";
					if ("br".equalsIgnoreCase(loopcontent.getQName().getName().trim())) {
						result.append("\r\n");
					} else {
						// The space attribute adds that many leading spaces. A value that does not
						// parse as an int leaves the count at 0.
						if (loopcontent.attribute("space") != null) {
							String spacenumber = loopcontent.attribute("space").getText();
							int space = 0;
							try {
								space = Integer.parseInt(spacenumber);
							} catch (Exception e) {
							}
							for (int spa = 0; spa < space; spa++) {
								result.append(" ");
							}
						}
						// Only type "link" produces text: it joins the trimmed texts of the
						// element's children into one line. Any other type value writes nothing
						// for that element except its indent.
						if (loopcontent.attribute("type") != null) {
							String type = loopcontent.attribute("type").getText();
							if (type.equals("link")) {
								for (Iterator x = loopcontent.elementIterator(); x.hasNext();) {
									Element con = (Element) x.next();
									String content = con.getTextTrim();
									// A separator is added only once some non-blank text has been
									// collected, so empty leading children leave no leading
									// spaces.
									if (oneline.trim().equals("")) {
										oneline += content;
									} else {
										oneline += " " + content;
									}
								}
								result.append(oneline + "\r\n");
							}
						} else {
							oneline += loopcontent.getTextTrim();
							result.append(oneline + "\r\n");
						}

					}
				}
				if (nameList.size() == 0) {
					out.println("");
				}
				// The built block is printed once per node name. With [B, D], the first copy gets
				// LOOPNUMBER1=100, LOOPNUMBER2=1 and NAME=B, and the second gets 101, 2 and D.
				// Replacement is plain substring matching, so NAME inside any longer word is
				// replaced too.
				for (int o = 0; o < nameList.size(); o++) {
					out.print(result.toString().replace("LOOPNUMBER1", "" + (o + 100)).replace("LOOPNUMBER2", "" + (o + 1)).replace("NAME", nameList.get(o)));
				}
			} else {
				// Any other child is written as trimmed text with CRLF and no extra line
				// separator.
				out.print(child.getTextTrim() + "\r\n");
			}

		}
	}

	// The changePlace attribute must hold two comma-separated tokens, because index 1 is read
	// without a check. The first token becomes "SIP_<sitename>_GWY" and the second becomes the
	// subnet; a null site or field gives "". setText writes the result into the template, so a
	// later call on the same tree finds the tokens already replaced.
	public static void printTitle(Element root, PrintWriter out, SiteVo sitevo) {
		Element titleElement = root.element("Title");
		StringBuffer result = new StringBuffer();
		for (Iterator i = titleElement.elementIterator(); i.hasNext();) {
			Element child = (Element) i.next();
			if (child.attribute("changePlace") != null) {
				String[] changeplaces = child.attribute("changePlace").getText().split(",");
				String name = "";
				String ip = "";
				if (sitevo != null) {
					if (sitevo.getSitename() != null) {
						name = "SIP_" + sitevo.getSitename() + "_GWY";
					}
					if (sitevo.getSubnet() != null) {
						ip = sitevo.getSubnet();
					}
				}
				String content = child.getText();
				content = content.replace(changeplaces[0], name);
				content = content.replace(changeplaces[1], ip);
				child.setText(content);
			}
			if ("br".equalsIgnoreCase(child.getQName().getName().trim())) {
				result.append("\r\n");
			} else {
				result.append(child.getTextTrim() + "\r\n");
			}
		}
		out.println(result.toString());
	}

	public static void printNodes(Element root, PrintWriter out) {
		Element titleElement = root.element("Notes");
		StringBuffer result = new StringBuffer();
		for (Iterator i = titleElement.elementIterator(); i.hasNext();) {
			Element child = (Element) i.next();
			if (child.attribute("changePlace") != null) {
				String[] changeplaces = child.attribute("changePlace").getText().split(",");
				String name = "xxxxxx";
				String ip = "192.0.0.1";
				String content = child.getText();
				content = content.replace(changeplaces[0], name);
				content = content.replace(changeplaces[1], ip);
				child.setText(content);
			}
			if ("br".equalsIgnoreCase(child.getQName().getName().trim())) {
				result.append("\r\n");
			} else {
				result.append(child.getTextTrim() + "\r\n");
			}
		}
		out.println(result.toString());
	}

	/**
	 * ConferenceBridge
	 */
	public static void printConferenceBridge(Element root, PrintWriter out, SiteVo sitevo) {
		// SITENAME is the site name, or "" when the site or its name is null. TEMPLATENAME
		// prefixes it with "CFB1", so site "HQ" gives "CFB1HQ". Expansion goes through
		// parseConferenceBridge so that loop lines repeat per CUCM node.
		Element titleElement = root.element("ConferenceBridge");
		Map<String, String> changePlaceMap = new HashMap<String, String>();
		String siteName = "";
		if (sitevo != null) {
			if (sitevo.getSitename() != null) {
				siteName = sitevo.getSitename();
			}
		}
		changePlaceMap.put("SITENAME", siteName);
		changePlaceMap.put("TEMPLATENAME", "CFB1" + siteName);
		String content = parseConferenceBridge(titleElement, changePlaceMap);
		out.println(content);
	}

	/**
	 * Gateway
	 */
	public static void printGateway(Element root, PrintWriter out) {
		Element titleElement = root.element("Gateway");
		Map<String, String> changePlaceMap = new HashMap<String, String>();
		// The map is empty, so every changePlace token in the Gateway section is replaced by "".
		String content = parseSimpleContent(titleElement, changePlaceMap);
		out.println(content);
	}

	// Expands each child element in order. br becomes a CRLF. Other children get an optional space
	// indent and changePlace substitution written back into the element. Then type="link" joins
	// the grandchildren into one line, and elements without a type write their trimmed text. A
	// type other than link writes only the indent.
	public static String parseSimpleContent(Element node, Map<String, String> changePlaceMap) {
		StringBuffer result = new StringBuffer();
		// The repeat count is fixed, so a loop line "x LOOPNUMBER" is written as "x 1" through "x
		// 4".
		int loopnumber1 = 4;
		for (Iterator i = node.elementIterator(); i.hasNext();) {
			Element child = (Element) i.next();
			if ("br".equalsIgnoreCase(child.getQName().getName().trim())) {
				result.append("\r\n");
			} else {
				if (child.attribute("space") != null) {
					String spacenumber = child.attribute("space").getText();
					int space = 0;
					try {
						space = Integer.parseInt(spacenumber);
					} catch (Exception e) {
					}
					for (int spa = 0; spa < space; spa++) {
						result.append(" ");
					}
				}
				// For "A,B" each key is replaced in turn by its map value, or "" when the key is
				// absent. Text put in by an earlier key is searched by later keys too. The result
				// is saved with setText, so placeholders do not survive into a later parse of the
				// same tree.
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
					if (type.equals("link")) {
						// The same changePlace keys are applied to each grandchild's trimmed text
						// before it is joined into the line.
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
								if (changeKey.contains(",")) {
									String[] keys = changeKey.split(",");
									for (int xx = 0; xx < keys.length; xx++) {
										// The value is reset for each key, so a key missing from
										// the map becomes "" and never takes the previous key's
										// value.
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
								oneline += content;
							} else {
								oneline += " " + content;
							}
						}
						// Only the exact value "true" enables repetition; the trimmed line is
						// written once for each number from 1 to 4.
						if (child.attribute("loop") != null && "true".equals(child.attribute("loop").getText())) {
							for (int number = 1; number <= loopnumber1; number++) {
								result.append(oneline.trim().replace("LOOPNUMBER", number + "") + "\r\n");
							}
						} else {
							result.append(oneline + "\r\n");
						}
					}

				} else {
					// Elements without a type write their text after substitution, trimmed and
					// ended with CRLF.
					result.append(child.getText().trim() + "\r\n");
				}
			}
		}
		return result.toString();
	}

	/**
	 * Expands the conference bridge template, repeating looped lines once for
	 * each configured CUCM node.
	 * 
	 * @param node
	 * @param changePlaceMap
	 * @return
	 */
	public static String parseConferenceBridge(Element node, Map<String, String> changePlaceMap) {
		// The repeat count is the position of the highest non-blank node, from 5 down to 2, with 1
		// as the default. Gaps do not lower it: nodes A, "", C give 3.
		GeneralVO generalVO = (GeneralVO) FlowRecode.getVo(Global.general_key);
		StringBuffer result = new StringBuffer();
		// 默认只有一个节点
		int loopnumber1 = 1;
		if (!generalVO.getFifthCUCMNode().trim().equals("")) {// 大于四个node
			loopnumber1 = 5;
		} else if (!generalVO.getFourthCUCMNode().trim().equals("")) {
			loopnumber1 = 4;
		} else if (!generalVO.getThirdCUCMNode().trim().equals("")) {
			loopnumber1 = 3;
		} else if (!generalVO.getSecondCUCMNode().trim().equals("")) {
			loopnumber1 = 2;
		}
		for (Iterator i = node.elementIterator(); i.hasNext();) {
			Element child = (Element) i.next();
			if ("br".equalsIgnoreCase(child.getQName().getName().trim())) {
				result.append("\r\n");
			} else {
				if (child.attribute("space") != null) {
					String spacenumber = child.attribute("space").getText();
					int space = 0;
					try {
						space = Integer.parseInt(spacenumber);
					} catch (Exception e) {
					}
					for (int spa = 0; spa < space; spa++) {
						result.append(" ");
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
								if (changeKey.contains(",")) {
									String[] keys = changeKey.split(",");
									for (int xx = 0; xx < keys.length; xx++) {
										// Here changeContent is not reset for each key, so a key
										// missing from the map takes the previous key's value, or
										// "" for the first key.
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
								oneline += content;
							} else {
								oneline += " " + content;
							}
						}
						if (child.attribute("loop") != null && "true".equals(child.attribute("loop").getText())) {
							// With one node, a single line is written with LOOPNUMBER=1 and every
							// CUCMNODE set to the first node. Otherwise numbers 2..n give
							// LOOPNUMBER 1..n-1, and only the first CUCMNODE is replaced with that
							// numbered node. Nodes A, B, C give lines "1"/B and "2"/C, and A is
							// not used. replaceFirst treats "$" and "\" in a node name as regex
							// replacement syntax.
							if (loopnumber1 == 1) {
								result.append(
										oneline.replace("LOOPNUMBER", "1").replace("CUCMNODE", generalVO.getFirstCUCMNode()) + "\r\n");
							} else {
								for (int number = 2; number <= loopnumber1; number++) {
									String strline = oneline.replace("LOOPNUMBER", (number - 1) + "") + "\r\n";
									if (number == 2) {
										strline = strline.replaceFirst("CUCMNODE", generalVO.getSecondCUCMNode());
									} else if (number == 3) {
										strline = strline.replaceFirst("CUCMNODE", generalVO.getThirdCUCMNode());
									} else if (number == 4) {
										strline = strline.replaceFirst("CUCMNODE", generalVO.getFourthCUCMNode());
									} else if (number == 5) {
										strline = strline.replaceFirst("CUCMNODE", generalVO.getFifthCUCMNode());
									}

									// The first repetition relies on the indent already added
									// before the loop, so only later repetitions add their own
									// indent.
									if (child.attribute("space") != null) {
										if (number == 2) {

										} else {
											String spacenumber = child.attribute("space").getText();
											int space = 0;
											try {
												space = Integer.parseInt(spacenumber);
											} catch (Exception e) {
											}
											for (int spa = 0; spa < space; spa++) {
												result.append(" ");
											}
										}
									}
									result.append(strline);
								}
							}
						} else {
							result.append(oneline + "\r\n");
						}
					}

				} else {
					result.append(child.getText().trim() + "\r\n");
				}
			}
		}
		return result.toString();
	}

	/**
	 * validate ConferenceBridge
	 * 
	 * @param root
	 * @param conferenceBridge
	 * @param jTextAreaContent
	 */
	public static void validateConferenceBridge(Element root, LinkedList<String> conferenceBridge, JTextArea jTextAreaContent) {
		// Every validate method follows this order: clear the shared list, collect the section's
		// readonly texts, then compare them with the caller's list for that section.
		eleList.clear();
		String elementName = "Conference Bridge";
		Element element = root.element("ConferenceBridge");
		validateEle(element);
		alertMessage(eleList, conferenceBridge, elementName, jTextAreaContent);
	}

	/**
	 * validate gateway
	 * 
	 * @param root
	 * @param gateway
	 * @param jTextAreaContent
	 */
	public static void validateGateway(Element root, LinkedList<String> gateway, JTextArea jTextAreaContent) {
		eleList.clear();
		String elementName = "Gateway";
		Element element = root.element("Gateway");
		validateEle(element);
		alertMessage(eleList, gateway, elementName, jTextAreaContent);
	}

	/**
	 * validate DialPeersvoip
	 * 
	 * @param root
	 * @param dialPeersvoip
	 * @param jTextAreaContent
	 */
	public static void validateDialPeersvoip(Element root, LinkedList<String> dialPeersvoip, JTextArea jTextAreaContent) {
		eleList.clear();
		String elementName = "Dial Peers - voip";
		Element element = root.element("DialPeersvoip");
		validateEle(element);
		alertMessage(eleList, dialPeersvoip, elementName, jTextAreaContent);
	}

	/**
	 * validate SCCPSRST
	 * 
	 * @param root
	 * @param sCCPSRST
	 * @param jTextAreaContent
	 */
	public static void validateSCCPSRST(Element root, LinkedList<String> sCCPSRST, JTextArea jTextAreaContent) {
		eleList.clear();
		String elementName = "SCCP SRST";
		Element element = root.element("SCCPSRST");
		validateEle(element);
		alertMessage(eleList, sCCPSRST, elementName, jTextAreaContent);
	}

	/**
	 * validate SIPSRST
	 * 
	 * @param root
	 * @param sIPSRST
	 * @param jTextAreaContent
	 */
	public static void validateSIPSRST(Element root, LinkedList<String> sIPSRST, JTextArea jTextAreaContent) {
		eleList.clear();
		String elementName = "SIP SRST";
		Element element = root.element("SIPSRST");
		validateEle(element);
		alertMessage(eleList, sIPSRST, elementName, jTextAreaContent);
	}

	/**
	 * validate Dialpeerspots
	 * 
	 * @param root
	 * @param dialpeerspots
	 * @param jTextAreaContent
	 */
	public static void validateDialpeerspots(Element root, LinkedList<String> dialpeerspots, JTextArea jTextAreaContent) {
		eleList.clear();
		String elementName = "Dial Peers - pots";
		Element element = root.element("Dialpeerspots");
		validateEle(element);
		alertMessage(eleList, dialpeerspots, elementName, jTextAreaContent);
	}

	/**
	 * according to root node to parse current element node and find the readonly
	 * attribute and validate
	 * 
	 * @param e
	 */
	public static void validateEle(Element e) {
		// Depth-first and post-order: the element's children are scanned before the element's own
		// attributes are checked, so nested readonly texts are listed before their parent's. Any
		// attribute named readonly, in any letter case, whose trimmed value is exactly "true" adds
		// the element's trimmed text.
		if (e.nodeCount() > 0) {
			for (Iterator<?> it = e.elementIterator(); it.hasNext();) {
				Element ele = (Element) it.next();
				validateEle(ele); // 递归
				if (ele.attributeCount() > 0) {
					for (Iterator<?> ait = ele.attributeIterator(); ait.hasNext();) {
						Attribute attribute = (Attribute) ait.next();

						if (attribute.getName().equalsIgnoreCase("readonly") && attribute.getData().toString().trim().equals("true")) {

							eleList.add(ele.getText().trim());// 获取节点内容
						}
					}
				}
			}
		}
	}

	// A size difference writes a single message with no newline. Equal sizes are compared by
	// position, with one line for each mismatch. In that line, CONTENTVALUE comes from the
	// caller's list and ERRORVALUE from the template scan.
	private static void alertMessage(List<String> eleList, List<String> contentList, String elementName, JTextArea jTextAreaContent) {
		if (contentList.size() != eleList.size()) {
			jTextAreaContent.append("You cann't remove or add readonly command for ELEMENTNAME ! Please check it !".replace("ELEMENTNAME", elementName));
		} else {
			for (int i = 0; i < contentList.size(); i++) {
				if (!contentList.get(i).equals(eleList.get(i))) {
					jTextAreaContent.append(
							"The element \"CONTENTVALUE\" which is readonly in \"ELEMENTNAME\", has been modified to \"ERRORVALUE\" \uff0cplease correct!".replace("ELEMENTNAME", elementName).replace("ERRORVALUE", eleList.get(i)).replace("CONTENTVALUE", contentList.get(i))
									+ "\n");
				}
			}
		}
	}

}
