/*
 * Reads, checks and writes user entries in an LDAP directory through JNDI. A static probe binds
 * with simple authentication and runs one subtree search to report whether a server, account and
 * search base work, and it writes a message into the caller's buffer. A static reader turns every
 * entry that matches objectClass=user under a base into a UserVO. The instance methods share the
 * ctx and searchBase fields. Each first loads a map from user ID to entry name, then replaces
 * attributes, recreates entries or deletes them, and closes ctx at the end, so ctx must hold an
 * open context before each call.
 */
package com.talsatec.sbacct.utils;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.UserVO;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.naming.AuthenticationException;
import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.InvalidSearchControlsException;
import javax.naming.directory.InvalidSearchFilterException;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import org.apache.log4j.Logger;

public class LdapService {
	private static final Logger logger = Logger.getLogger(LdapService.class);

	//AD源服务器ctx
	DirContext ctx = null;

	//LDAP查询起始节点
	String searchBase = "";
	/**
	 * Ldap 测试连接
	 * @Param IPAddress
	 * Ldap 服务器IP
	 * @Param port
	 * Ldap 端口
	 * @Param searchBaseValue
	 * ldap节点
	 * @Param password
	 * Ldap 服务器登陆密码
	 * @Param account
	 * Ldap 服务器登陆名
	 * @param connectioninfo
	 * 返回信息
	 */
	public static boolean TestLdapService(String IPAddress, String port,
			String searchBaseValue, String password, String account,
			StringBuffer connectioninfo) {
		// Stays false unless both the bind and the search finish without an exception; every
		// failure path leaves it false and appends a reason to connectioninfo.
		boolean result = false;
		try {
			try {
				String url = new StringBuilder("ldap://").append(IPAddress).append(":")
						.append(port).toString();

				String searchBase = searchBaseValue;
				logger.debug(new StringBuilder("Ldap Query Builder：").append(searchBase).toString());
				Hashtable<String, String> env = new Hashtable<String, String>();
				env.put(Context.INITIAL_CONTEXT_FACTORY,
						"com.sun.jndi.ldap.LdapCtxFactory");
				// Simple authentication sends account and password as given, and the bind happens
				// when the InitialDirContext is created below, so wrong credentials surface there
				// as an AuthenticationException.
				env.put(Context.SECURITY_AUTHENTICATION, "simple");
				env.put(Context.PROVIDER_URL, url);
				env.put(Context.SECURITY_PRINCIPAL, account);
				env.put(Context.SECURITY_CREDENTIALS, password);
				// An AuthenticationException or CommunicationException from this constructor skips
				// the search and is handled by the outer catch clauses.
				DirContext ctx = new InitialDirContext(env);
				try {
					SearchControls constraints = new SearchControls();
					constraints.setSearchScope(SearchControls.SUBTREE_SCOPE);
					// The results are never read; the search only proves that searchBase exists
					// and can be searched with these credentials.
					ctx.search(searchBase, "objectClass=user",
							constraints);
				} catch (Exception e) {
					// This clause catches every search failure, including a bad filter or bad
					// controls, before the outer clauses can see it, so such failures are always
					// reported as an invalid search base; the finally block still closes ctx
					// before the return.
					result = false;
					logger.error("Foundation directory does not support or don't understand the search filter specified!", e);
					connectioninfo.append(" Invalid User Search Base.  Please try again.");
					return result;
				} finally {
					// Closing is attempted whether or not the search failed; a close failure is
					// only logged and does not change result.
					try {
						ctx.close();
					} catch (Exception e) {
						logger.error("Ldap Resource release error!", e);
					}
				}

				// if no exception, check ok
				result = true;
				// Reached only after a successful search; the text is appended after anything the
				// caller already put in the buffer.
				connectioninfo.append("LDAP server authentication was successful");
				logger.debug("LDAP server authentication was successful");

			} catch (InvalidSearchFilterException e) {
				// The outer clauses see only failures raised outside the inner search block,
				// chiefly while the context is created and bound; each appends one fixed message
				// and leaves result false.
				logger.error("Foundation directory does not support or don't understand the search filter specified!", e);
				connectioninfo.append(" Invalid LDAP credentials.  Please try again.");
			} catch (InvalidSearchControlsException e) {
				logger.error("Search control contains invalid Settings !", e);
				connectioninfo.append(" Invalid LDAP credentials.  Please try again.");
			} catch (AuthenticationException e) {
				logger.error("named abnormal !", e);
				connectioninfo.append("Incorrect Username and/or Password for LDAP server");
			} catch (CommunicationException e) {
				logger.error("named abnormal !", e);
				connectioninfo.append("Could not reach an LDAP server at the IP Address listed");
			}
			catch (Exception e) {
				logger.error("get LdapObject Enumeration error!", e);
				connectioninfo.append(" Invalid LDAP credentials.  Please try again.");
			}
		} catch (Throwable e) {
			// errors are swallowed; the result stays as it was
		}
		// The outermost catch discards any Throwable, so the method returns normally in every case
		// and callers learn the outcome only from this flag and the buffer text.
		return result;
	}

	/**
	 * 获取LDAP用户信息list
	 * 供其他方法调用
	 * 
	 */
	public static List<UserVO> getUserListFromLdap(DirContext ctx, String searchBase) throws Exception {
		// One UserVO is added per search result, even for an entry that carries none of the mapped
		// attributes, so the list size equals the number of entries found under searchBase.
		List<UserVO> userList = new ArrayList<UserVO>();
		try {
			SearchControls constraints = new SearchControls();
			constraints.setSearchScope(SearchControls.SUBTREE_SCOPE);
			// Uses the same filter and subtree scope as the probe, so any base that
			// TestLdapService accepts yields entries here for the same credentials.
			NamingEnumeration<SearchResult> users = ctx.search(searchBase,
					"objectClass=user", constraints);
			UserVO user = null;
			while (users != null && users.hasMoreElements()) {
				SearchResult si = users.nextElement();
				user = new UserVO();
				Attributes attrs = si.getAttributes();
				if (attrs != null) {
					for (NamingEnumeration<?> ae = attrs.getAll(); ae
							.hasMoreElements();) {
						Attribute attr = (Attribute) ae.next();
						String attrId = attr.getID();
						// Every value of a multi-valued attribute is visited and each matching
						// setter overwrites the previous one, so the last value returned wins.
						for (Enumeration<?> vals = attr.getAll(); vals
								.hasMoreElements();) {
							Object o = vals.nextElement();
							// Attribute IDs are compared with the Global names using
							// case-sensitive String.equals, so an ID that comes back in different
							// letter case leaves the field unset; the String cast throws if the
							// directory returns a non-string value for a mapped ID.
							if (attrId.equals(Global.USER_ID))
								user.setUserId((String) o);
							if (attrId.equals(Global.DEPARTMENT))
								user.setDepartment((String) o);
							if (attrId.equals(Global.PHONE_NUMBER))
								user.setIpPhone((String) o);
							if (attrId.equals(Global.DISPLAY_NAME))
								user.setDisplayName((String) o);
							if (attrId.equals(Global.MAIL))
								user.setEmail((String) o);
							if (attrId.equals(Global.FIRST_NAME))
								user.setFirstName((String) o);
							if (attrId.equals(Global.LAST_NAME))
								user.setLastName((String) o);
							if (attrId.equals(Global.TELEPHONE_NUMBER))
								user.setTelephoneNumber((String) o);
							if (attrId.equals(Global.MOBILE_PHONE_NUMBER))
								user.setMobilePhone((String) o);
							if (attrId.equals(Global.LOGON_NAME))
								user.setLogonName((String) o);
							if (attrId.equals(Global.LOGON_NAME_BEFORE2000))
								user.setLogonNameBefore2000((String) o);
						}
					}
				} else {
					// An entry without attributes still adds an empty UserVO to the list below.
					logger.info("No inquires the record !");
				}

				userList.add(user);
			}
		} catch (InvalidSearchFilterException e) {
			logger.error("Foundation directory does not support or don't understand the search filter specified!", e);
			throw e;
		} catch (InvalidSearchControlsException e) {
			logger.error("Search control contains invalid Settings !", e);
			throw e;
		} catch (NamingException e) {
			logger.error("named abnormal !", e);
			throw e;
		} catch (Exception e) {
			logger.error("get LdapObject Enumeration error!", e);
			throw e;
		} finally {
			// The finally block closes the ctx supplied by the caller on both success and failure,
			// so the caller must not use that context after this call.
			if (ctx != null) {
				try {
					ctx.close();
				} catch (Exception e) {
					logger.error("Ldap Resource release error!", e);
				}
			}
		}

		// Writes the count to standard output in addition to returning the list.
		System.out.println("size:t" + userList.size());
		return userList;
	}

	/**
	 * 获取LDAP用户信息MAP
	 * 供增、删、改方法调用
	 * 
	 */
	private Map<String, String> getUserForCheckFromLdap()
			throws Exception {
		// Keys are user IDs and values are the entries' distinguished names; only these two
		// attributes are read, and the department field of the temporary UserVO just carries the
		// name.
		Map<String, String> userMap = new HashMap<String, String>();
		try {
			SearchControls constraints = new SearchControls();
			constraints.setSearchScope(SearchControls.SUBTREE_SCOPE);
			// Uses the instance fields ctx and searchBase, which must be set beforehand; this
			// method does not close ctx, because its callers go on to write through the same
			// context.
			NamingEnumeration<SearchResult> users = ctx.search(searchBase,
					"objectClass=user", constraints);
			UserVO user = null;
			while (users != null && users.hasMoreElements()) {
				SearchResult si = users.nextElement();
				user = new UserVO();
				Attributes attrs = si.getAttributes();
				if (attrs != null) {
					for (NamingEnumeration<?> ae = attrs.getAll(); ae
							.hasMoreElements();) {
						Attribute attr = (Attribute) ae.next();
						String attrId = attr.getID();
						for (Enumeration<?> vals = attr.getAll(); vals
								.hasMoreElements();) {
							Object o = vals.nextElement();
							if (attrId.equals(Global.USER_ID))
								user.setUserId((String) o);
							if (attrId.equals(Global.DISTINGUISHEDNAME))
								user.setDepartment((String) o);
						}
					}
				} else {
					logger.info("No inquires the record！");
				}
				// An entry without the user-ID attribute is stored under a null key, and when two
				// entries share an ID only the later one's name stays in the map.
				userMap.put(user.getUserId(), user.getDepartment());
			}
		} catch (InvalidSearchFilterException e) {
			logger.error("Foundation directory does not support or don't understand the search filter specified!", e);
			throw e;
		} catch (InvalidSearchControlsException e) {
			logger.error("Search control contains invalid Settings !", e);
			throw e;
		} catch (NamingException e) {
			logger.error("named abnormal !", e);
			throw e;
		} catch (Exception e) {
			logger.error("get LdapObject Enumeration error!", e);
			throw e;
		}
		return userMap;

	}

	/**
	 * 修改用户信息
	 */
	public List<UserVO> modifyInformation(List<UserVO> users) throws Exception {

		// Collects users whose ID is not in the directory; these are returned unchanged, while
		// users that already exist are updated in place.
		List<UserVO> userList = new ArrayList<UserVO>();
		try {
			//获取LDAP服务器中所有用户的信息
			Map<String, String> userMap = getUserForCheckFromLdap();
			ModificationItem[] mods = null;

			for (UserVO user : users) {
				//用户ID不为空
				if (!CCTUtil.isEmptyStr(user.getUserId())) {
					//判断用户是否存在，便于update 或 insert
					if (!userMap.containsKey(user.getUserId())) {
						//不存在的话，插入userlist
						logger.debug(new StringBuilder("User：").append(user.getUserId())
								.append(" not exist ").toString());
						userList.add(user);
					} else {
						// Two slots are reserved for the two logon-name attributes, which are
						// always written and fall back to the user ID when empty; each other
						// non-empty field adds one slot. For example, a user with only email and
						// last name set gets count 4: mail, last name, logon name and pre-2000
						// logon name.
						int count = 2;
						//参数个数为固定值+bean中所存参数
						if (!CCTUtil.isEmptyStr(user.getEmail())) {
							count++;
						}
						if (!CCTUtil.isEmptyStr(user.getFirstName())) {
							count++;
						}
						if (!CCTUtil.isEmptyStr(user.getLastName())) {
							count++;
						}
						if (!CCTUtil.isEmptyStr(user.getDisplayName())) {
							count++;
						}
						if (!CCTUtil.isEmptyStr(user.getIpPhone())) {
							count++;
						}
						if (!CCTUtil.isEmptyStr(user.getTelephoneNumber())) {
							count++;
						}
						if (!CCTUtil.isEmptyStr(user.getMobilePhone())) {
							count++;
						}

						// The emptiness tests here and in the filling code below must stay
						// identical, because any mismatch leaves a null slot in mods or indexes
						// past its end.
						mods = new ModificationItem[count];

						int index = 0;
						if (!CCTUtil.isEmptyStr(user.getEmail())) {
							// REPLACE_ATTRIBUTE sets the attribute to exactly this one value and
							// adds it if it is absent; empty fields are not sent, so their
							// directory values stay as they were.
							mods[index] = new ModificationItem(
									DirContext.REPLACE_ATTRIBUTE,
									new BasicAttribute(Global.MAIL, user
											.getEmail()));
							index++;
						}
						if (!CCTUtil.isEmptyStr(user.getFirstName())) {
							mods[index] = new ModificationItem(
									DirContext.REPLACE_ATTRIBUTE,
									new BasicAttribute(Global.FIRST_NAME, user
											.getFirstName()));
							index++;
						}
						if (!CCTUtil.isEmptyStr(user.getLastName())) {
							mods[index] = new ModificationItem(
									DirContext.REPLACE_ATTRIBUTE,
									new BasicAttribute(Global.LAST_NAME, user
											.getLastName()));
							index++;
						}
						if (!CCTUtil.isEmptyStr(user.getDisplayName())) {
							mods[index] = new ModificationItem(
									DirContext.REPLACE_ATTRIBUTE,
									new BasicAttribute(Global.DISPLAY_NAME,
											user.getDisplayName()));
							index++;
						}
						if (!CCTUtil.isEmptyStr(user.getIpPhone())) {
							mods[index] = new ModificationItem(
									DirContext.REPLACE_ATTRIBUTE,
									new BasicAttribute(Global.PHONE_NUMBER,
											user.getIpPhone()));
							index++;
						}
						if (!CCTUtil.isEmptyStr(user.getTelephoneNumber())) {
							mods[index] = new ModificationItem(
									DirContext.REPLACE_ATTRIBUTE,
									new BasicAttribute(
											Global.TELEPHONE_NUMBER, user
													.getTelephoneNumber()));
							index++;
						}
						if (!CCTUtil.isEmptyStr(user.getMobilePhone())) {
							mods[index] = new ModificationItem(
									DirContext.REPLACE_ATTRIBUTE,
									new BasicAttribute(
											Global.MOBILE_PHONE_NUMBER, user
													.getMobilePhone()));
							index++;
						}

						// The fallback to the user ID matches addInformation, so an entry updated
						// here and an entry created there get the same logon values from the same
						// input.
						if (!CCTUtil.isEmptyStr(user.getLogonName())) {
							mods[index] = new ModificationItem(
									DirContext.REPLACE_ATTRIBUTE,
									new BasicAttribute(Global.LOGON_NAME, user
											.getLogonName()));
							index++;
						} else {
							mods[index] = new ModificationItem(
									DirContext.REPLACE_ATTRIBUTE,
									new BasicAttribute(Global.LOGON_NAME, user
											.getUserId()));
							index++;
						}
						if (!CCTUtil.isEmptyStr(user.getLogonNameBefore2000())) {
							mods[index] = new ModificationItem(
									DirContext.REPLACE_ATTRIBUTE,
									new BasicAttribute(Global.LOGON_NAME_BEFORE2000, user
											.getLogonNameBefore2000()));
							index++;
						}else {
							mods[index] = new ModificationItem(
									DirContext.REPLACE_ATTRIBUTE,
									new BasicAttribute(Global.LOGON_NAME_BEFORE2000, user
											.getUserId()));
							index++;
						}
						// The target is the distinguished name found by the initial search, not
						// one rebuilt from searchBase, so entries anywhere under the base can be
						// updated; an exception here ends the loop and leaves users already
						// modified as they are.
						ctx.modifyAttributes(userMap.get(user.getUserId()),
								mods);
						logger.debug(new StringBuilder("update user ")
								.append(user.getUserId()).append(" success!")
								.toString());
					}
				}
			}

		} catch (InvalidSearchFilterException e) {
			logger.error("Foundation directory does not support or don't understand the search filter specified!", e);
			throw e;
		} catch (InvalidSearchControlsException e) {
			logger.error("Search control contains invalid Settings !", e);
			throw e;
		} catch (NamingException e) {
			logger.error("named abnormal !", e);
			throw e;
		} catch (Exception e) {
			logger.error("Update user error !", e);
			throw e;
		} finally {
			// ctx is closed after the whole batch, so any further instance call on this object
			// needs a new open context assigned to ctx first.
			if (ctx != null) {
				try {
					ctx.close();
				} catch (Exception e) {
					logger.error("Ldap Resource release error!", e);
				}
			}
		}
		return userList;
	}

	/**
	 * 增加用户信息
	 */
	public void addInformation(List<UserVO> users) throws Exception {
		try {
			//获取LDAP服务器中所有用户的信息
			Map<String, String> userMap = getUserForCheckFromLdap();
			Attributes attrs = null;

			//把新增的用户创建的目录节点
			BasicAttribute objectclass = new BasicAttribute("objectclass");
			objectclass.add("top");
			objectclass.add("person");
			objectclass.add("organizationalPerson");
			objectclass.add("user");

			for (UserVO user : users) {
				//用户ID不为空
				if (!CCTUtil.isEmptyStr(user.getUserId())) {
					//判断用户是否存在，便于update 或 insert
					if (userMap.containsKey(user.getUserId())) {
						// An existing entry is deleted and then created again from the supplied
						// fields, so any attribute not set from the UserVO is lost from that
						// entry.
						ctx.destroySubcontext(userMap.get(user.getUserId()));
						logger.debug(new StringBuilder("Add User: ")
								.append(user.getUserId()).append(" Already exist, delete success !")
								.toString());
					} else {
						// Recording the new name means that if the same ID appears again later in
						// users, that occurrence deletes the entry just created and recreates it.
						userMap.put(user.getUserId(), new StringBuilder("CN=")
								.append(user.getUserId()).append(",")
								.append(searchBase)
								.toString());
					}

					// A fresh attribute set for each user keeps one user's values out of the next
					// entry.
					attrs = new BasicAttributes();
					if (!CCTUtil.isEmptyStr(user.getEmail())) {
						attrs.put(Global.MAIL, user.getEmail());
					}
					if (!CCTUtil.isEmptyStr(user.getFirstName())) {
						attrs.put(Global.FIRST_NAME, user.getFirstName());
					}
					if (!CCTUtil.isEmptyStr(user.getLastName())) {
						attrs.put(Global.LAST_NAME, user.getLastName());
					}
					if (!CCTUtil.isEmptyStr(user.getDisplayName())) {
						attrs.put(Global.DISPLAY_NAME, user.getDisplayName());
					}
					if (!CCTUtil.isEmptyStr(user.getIpPhone())) {
						attrs.put(Global.PHONE_NUMBER, user.getIpPhone());
					}
					if (!CCTUtil.isEmptyStr(user.getTelephoneNumber())) {
						attrs.put(Global.TELEPHONE_NUMBER,
								user.getTelephoneNumber());
					}
					if (!CCTUtil.isEmptyStr(user.getMobilePhone())) {
						attrs.put(Global.MOBILE_PHONE_NUMBER,
								user.getMobilePhone());
					}
					if (!CCTUtil.isEmptyStr(user.getLogonName())) {
						attrs.put(Global.LOGON_NAME, user.getLogonName());
					} else {
						attrs.put(Global.LOGON_NAME, user.getUserId());
					}

					if (!CCTUtil.isEmptyStr(user.getLogonNameBefore2000())) {
						attrs.put(Global.LOGON_NAME_BEFORE2000, user.getLogonNameBefore2000());
					} else {
						attrs.put(Global.LOGON_NAME_BEFORE2000, user.getUserId());
					}
					//获取固定的属性
					attrs.put(objectclass);

					// The name is always CN=userId followed by searchBase, for example
					// CN=u1,OU=staff,DC=x for user u1; an existing user found deeper in the
					// subtree is therefore recreated directly under searchBase, not at its old
					// place.
					ctx.createSubcontext(new StringBuilder("CN=").append(user.getUserId()).append(",").append(searchBase).toString(),attrs);
				}
			}
		} catch (InvalidSearchFilterException e) {
			logger.error("Foundation directory does not support or don't understand the search filter specified!", e);
			throw e;
		} catch (InvalidSearchControlsException e) {
			logger.error("Search control contains invalid Settings !", e);
			throw e;
		} catch (NamingException e) {
			logger.error("named abnormal !", e);
			throw e;
		} catch (Exception e) {
			logger.error("Add user error!", e);
			throw e;
		} finally {
			if (ctx != null) {
				try {
					ctx.close();
				} catch (Exception e) {
					logger.error("Ldap Resource release error!", e);
				}
			}
		}
	}


	/**
	 * 删除用户信息
	 */
	public void deleteInformation(List<UserVO> users) throws Exception {
		try {
			//获取LDAP服务器中所有用户的信息
			Map<String, String> userMap = getUserForCheckFromLdap();

			// Users with an empty ID and users not found in the directory are skipped without
			// notice; deletion uses the distinguished name from the search, and an exception stops
			// the loop while keeping earlier deletions.
			for (UserVO user : users) {
				//用户ID不为空
				if (!CCTUtil.isEmptyStr(user.getUserId())) {
					//判断用户是否存在
					if (userMap.containsKey(user.getUserId())) {
						ctx.destroySubcontext(userMap.get(user.getUserId()));
						logger.debug(new StringBuilder("Delete User: ")
								.append(user.getUserId()).append(" success")
								.toString());
					}
				}
			}
		} catch (InvalidSearchFilterException e) {
			logger.error("Foundation directory does not support or don't understand the search filter specified!", e);
			throw e;
		} catch (InvalidSearchControlsException e) {
			logger.error("Search control contains invalid Settings !", e);
			throw e;
		} catch (NamingException e) {
			logger.error("named abnormal !", e);
			throw e;
		} catch (Exception e) {
			logger.error("Delete user error!", e);
			throw e;
		} finally {
			if (ctx != null) {
				try {
					ctx.close();
				} catch (Exception e) {
					logger.error("Ldap Resource release error!", e);
				}
			}
		}
	}

	/**
	 * Runs the connection probe once with fixed arguments and prints both the returned flag and
	 * the message buffer to standard output.
	 */
	public static void main(String[] args) {
		try {
			StringBuffer s = new StringBuffer();
			System.out.println(
					TestLdapService("192.168.0.164", "389", "OU=staff,DC=corp,DC=example", "PASSWORD_PLACEHOLDER", "Administrator@corp.example",
							s));

			System.out.println("返回信息：" + s.toString());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
