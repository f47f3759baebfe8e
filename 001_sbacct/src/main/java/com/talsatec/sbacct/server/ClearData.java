/*
 * Strips the existing site and server configuration through a fixed chain of serverandsite
 * helpers, reporting progress on a Swing progress bar and text area and logging to a log4j logger
 * chosen by Global.currentConfig. Clear first runs relationship updates (Region.updateDefault,
 * then updateNone on device pool and CallManager, plus the voicemail profile and media resource
 * group), then removes objects one kind at a time. It finishes with optional LDAP steps when
 * data.isLdapSync() is true. Each helper is built from the shared JAXBContext and ObjectFactory,
 * and most also take siteinfolist or data. A failure caught in a step's try block is logged and
 * rethrown, so no later step runs.
 */
package com.talsatec.sbacct.server;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.serverandsite.CallManager;
import com.talsatec.sbacct.server.serverandsite.Callmanagergroup;
import com.talsatec.sbacct.server.serverandsite.Conferencebridge;
import com.talsatec.sbacct.server.serverandsite.Css;
import com.talsatec.sbacct.server.serverandsite.DateGroup;
import com.talsatec.sbacct.server.serverandsite.Devicemobilitygroup;
import com.talsatec.sbacct.server.serverandsite.Devicemobilityinfo;
import com.talsatec.sbacct.server.serverandsite.Devicepool;
import com.talsatec.sbacct.server.serverandsite.Huntlist;
import com.talsatec.sbacct.server.serverandsite.Huntpilot;
import com.talsatec.sbacct.server.serverandsite.Ldapauth;
import com.talsatec.sbacct.server.serverandsite.Ldapdir;
import com.talsatec.sbacct.server.serverandsite.Ldapfilter;
import com.talsatec.sbacct.server.serverandsite.Ldapsystem;
import com.talsatec.sbacct.server.serverandsite.Linegroup;
import com.talsatec.sbacct.server.serverandsite.Location;
import com.talsatec.sbacct.server.serverandsite.Mediaresourcegroup;
import com.talsatec.sbacct.server.serverandsite.Mediaresourcegrouplist;
import com.talsatec.sbacct.server.serverandsite.Messagewaitingnumbers;
import com.talsatec.sbacct.server.serverandsite.Partition;
import com.talsatec.sbacct.server.serverandsite.PhoneNTP;
import com.talsatec.sbacct.server.serverandsite.PhoneService;
import com.talsatec.sbacct.server.serverandsite.Physicallocation;
import com.talsatec.sbacct.server.serverandsite.Region;
import com.talsatec.sbacct.server.serverandsite.RouteList;
import com.talsatec.sbacct.server.serverandsite.RoutePattern;
import com.talsatec.sbacct.server.serverandsite.Routegroup;
import com.talsatec.sbacct.server.serverandsite.Srst;
import com.talsatec.sbacct.server.serverandsite.TranslationPattern;
import com.talsatec.sbacct.server.serverandsite.Trunk;
import com.talsatec.sbacct.server.serverandsite.Voicemailpilot;
import com.talsatec.sbacct.server.serverandsite.Voicemailport;
import com.talsatec.sbacct.server.serverandsite.Voicemailprofile;
import com.talsatec.sbacct.utils.SystemUtil;
import com.talsatec.sbacct.vo.ObjectFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.xml.bind.JAXBContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.PropertyConfigurator;

/**
 * Holds only the JAXB context and object factory every helper needs; all the work happens in
 * Clear, and nothing from one run is kept in fields, so an instance can run Clear again.
 */
public class ClearData {

	/**
	 * Set once by the constructor and passed unchanged to every helper constructor in Clear.
	 */
	private JAXBContext context;

	/**
	 * Passed next to the context into each helper; ClearData never builds objects with it itself.
	 */
	private ObjectFactory factory;

	private static final Log logger = LogFactory.getLog("mainlog");

	/**
	 * Body logger for the modify-server run, picked when Global.currentConfig is anything other
	 * than 1.
	 */
	private static final Log mlogger = LogFactory.getLog("modifyServer");

	/**
	 * Writes the single title line that opens a modify-server run, before mlogger is used.
	 */
	private static final Log mTitlelogger = LogFactory
			.getLog("TitlemodifyServer");

	/**
	 * Body logger for the new-server run, picked only when Global.currentConfig equals 1.
	 */
	private static final Log nlogger = LogFactory.getLog("newServer");

	/**
	 * Writes the single title line that opens a new-server run, before nlogger is used.
	 */
	private static final Log nTitlelogger = LogFactory.getLog("TitlenewServer");

	/**
	 * Only stores the shared context and factory; no helper is created until Clear is called.
	 */
	public ClearData(JAXBContext context, ObjectFactory factory) {
		this.context = context;
		this.factory = factory;
	}

	/**
	 * Runs every clearing step in a fixed order on the caller's progress bar and text area. The
	 * bar moves up by one for each finished step, including steps skipped because haveOldDate() is
	 * false. Without LDAP sync there are 32 steps, so a bar at 10 ends at 42; with LDAP sync three
	 * more steps bring it to 45. The first exception ends the run, leaving the bar at the count of
	 * steps already finished.
	 */
	public void Clear(OverviewVO data, List<SiteVo> siteinfolist,
			JProgressBar jProgressBar1, JTextArea jTextArea1) throws Exception {
		// Minute-precision stamp put in front of each text-area line, followed by six spaces
		// before the message text.
		SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// Counting starts from the bar's present value, so progress shown by an earlier phase on
		// the same bar is kept and continued.
		int proess = jProgressBar1.getValue();
		Log currentLogger = null;
		// Only the value 1 selects new-server logging; every other value, including 0, falls to
		// the modify-server branch.
		if (Global.currentConfig == 1) {
			SystemUtil.checkAndcreateOldLog("new_server");
			// Reconfigures log4j from a path relative to the working directory before the title
			// line is written, so the title and all later lines follow that file's settings.
			PropertyConfigurator.configure("log4jConf/newServer.properties");
			nTitlelogger
					.info("Title: Log for New CUCM Server and Site Configuration \n");
			currentLogger = nlogger;
		} else {
			SystemUtil.checkAndcreateOldLog("modify_server");
			PropertyConfigurator.configure("log4jConf/modifyServer.properties");
			mTitlelogger
					.info("Title: Log for Modify CUCM Server and Site Configuration \n");
			currentLogger = mlogger;
		}

		// Clear Region relationships
		try {
			// The relationship steps down to the media resource group write only to the logger,
			// even on error; the removal steps from PhoneService on also write to the text area.
			currentLogger.info("Clear relationship Region ...");
			Region region = new Region(context, factory);

			// This instance only calls updateDefault with the site list; a separate Region
			// instance removes regions much later, after device pools and locations have been
			// handled.
			region.updateDefault(siteinfolist);
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			currentLogger.info("Update Region Error..." + e.getMessage());
			throw e;
		}

		// clear Device Pool relationships
		try {
			Devicepool devicepool = new Devicepool(context, factory);
			currentLogger.info("Clear relationship Devicepool ...");
			// Takes both the site list and the overview data; a second Devicepool instance removes
			// pools later, so that removal is a separate step that advances the bar again.
			devicepool.updateNone(siteinfolist, data);
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			currentLogger.info("Update Devicepool Error..." + e.getMessage());
			throw e;
		}
		// Putting the caret at the end of the text scrolls the Swing text area to its newest line;
		// the same call follows each later step.
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

		// clear Voicemailprofile relationships
		Voicemailprofile voicemailprofile = new Voicemailprofile(context,
				factory);
		// The helper was constructed before the try, so an exception from its constructor skips
		// the error log line; it still ends the run because Clear declares Exception. Several
		// later steps are built the same way.
		try {
			currentLogger.info("Clear relationship Voicemailprofile ...");
			// Gets neither the site list nor the overview data as arguments, unlike the other
			// relationship updates around it.
			voicemailprofile.update();
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			currentLogger.info(("Clear Data Voicemailprofile Error"
					+ e.getMessage()));
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

		// clear CallManager relationships
		CallManager callManager = new CallManager(data, context, factory);
		try {
			currentLogger.info("Clear relationship CallManager ...");
			// The CallManager helper receives data twice, once in its constructor and again in
			// updateNone.
			callManager.updateNone(data);
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			currentLogger.info("Clear Data CallManager Error" + e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

		// clear media resource group relationships
		try {
			Mediaresourcegroup mediaresourcegroup = new Mediaresourcegroup(
					context, factory);
			// When this returns false only a skip line is logged, yet the bar still advances,
			// keeping the step count fixed. A fresh Mediaresourcegroup instance checks again
			// before the removal step further down.
			if (mediaresourcegroup.haveOldDate()) {
				currentLogger.info("Clear relationship Mediaresourcegroup ...");
				mediaresourcegroup.updateNone(siteinfolist);
			} else {
				currentLogger
						.info("Skip Clear relationship Mediaresourcegroup ...");
			}
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			currentLogger.info("Update Mediaresourcegroup Error..."
					+ e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

		// remove phone Service
		jTextArea1.append(sim.format(new Date())
				+ "      Clear Data PhoneService...\n");
		// From here on each removal step appends a stamped start line and, on failure, a stamped
		// error line with the exception message to the text area as well as the log; a null
		// message appears as the text null.
		currentLogger.info("Clear Data PhoneService...");
		PhoneService phoneService = new PhoneService(context, factory);
		try {
			// Takes no argument, so neither the site list nor the overview data reaches this
			// removal.
			phoneService.remove();
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data PhoneService Error" + e.getMessage()
					+ "\n");
			currentLogger.info(("Clear Data PhoneService Error" + e
					.getMessage()));
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

		// remove Messagewaitingnumbers
		jTextArea1.append(sim.format(new Date())
				+ "      Clear Data Messagewaitingnumbers...\n");
		currentLogger.info("Clear Data Messagewaitingnumbers...");
		Messagewaitingnumbers messagewaitingnumber = new Messagewaitingnumbers(
				context, factory);
		try {
			// Removal is driven by the overview data rather than the site list.
			messagewaitingnumber.remove(data);
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data Messagewaitingnumbers Error"
					+ e.getMessage() + "\n");
			currentLogger.info(("Clear Data Messagewaitingnumbers Error" + e
					.getMessage()));
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

		// remove Conferencebridge
		Conferencebridge conferencebridge = new Conferencebridge(context,
				factory);
		jTextArea1.append(sim.format(new Date())
				+ "      Clear Data Conferencebridge...\n");
		currentLogger.info("Clear Data Conferencebridge...");
		try {
			// Removal receives the site list, like the guarded site removals further down.
			conferencebridge.remove(siteinfolist);
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data Conferencebridge Error"
					+ e.getMessage() + "\n");
			currentLogger.info(("Clear Data Conferencebridge Error" + e
					.getMessage()));
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

		// remove Voicemailpilot
		Voicemailpilot voicemailpilot = new Voicemailpilot(context, factory);
		jTextArea1.append(sim.format(new Date())
				+ "      Clear Data Voicemailpilot...\n");
		currentLogger.info("Clear Data Voicemailpilot...");
		try {
			// Voicemailpilot, Huntpilot, Linegroup and Voicemailport all receive data; Huntlist,
			// which runs between them, receives nothing.
			voicemailpilot.remove(data);
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data Voicemailpilot Error" + e.getMessage()
					+ "\n");
			currentLogger.info(("Clear Data Voicemailpilot Error" + e
					.getMessage()));
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

		// remove Huntpilot
		Huntpilot huntpilot = new Huntpilot(context, factory);
		jTextArea1.append(sim.format(new Date())
				+ "      Clear Data Huntpilot...\n");
		currentLogger.info("Clear Data Huntpilot...");
		try {
			// Hunt pilots are removed before the hunt list and the hunt list before line groups;
			// reordering these changes what still exists when each remove runs.
			huntpilot.remove(data);
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data Huntpilot Error" + e.getMessage()
					+ "\n");
			currentLogger.info(("Clear Data Huntpilot Error" + e.getMessage()));
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

		// remove Huntlist
		Huntlist huntlist = new Huntlist(context, factory);
		jTextArea1.append(sim.format(new Date())
				+ "      Clear Data Huntlist...\n");
		currentLogger.info("Clear Data Huntlist...");
		try {
			huntlist.remove();
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data Huntlist Error" + e.getMessage()
					+ "\n");
			currentLogger.info(("Clear Data Huntlist Error" + e.getMessage()));
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

		// remove Linegroup
		Linegroup linegroup = new Linegroup(context, factory);
		jTextArea1.append(sim.format(new Date())
				+ "      Clear Data Linegroup...\n");
		currentLogger.info("Clear Data Linegroup...");
		try {
			linegroup.remove(data);
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data Linegroup Error" + e.getMessage()
					+ "\n");
			currentLogger.info(("Clear Data Linegroup Error" + e.getMessage()));
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

		// remove Voicemailport
		Voicemailport voicemailport = new Voicemailport(context, factory);
		jTextArea1.append(sim.format(new Date())
				+ "      Clear Data Voicemailport...\n");
		currentLogger.info("Clear Data Voicemailport...");
		try {
			voicemailport.remove(data);
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data Voicemailport Error" + e.getMessage()
					+ "\n");
			currentLogger.info(("Clear Data Voicemailport Error" + e
					.getMessage()));
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

		// remove Devicemobilityinfo
		Devicemobilityinfo devicemobilityinfo = new Devicemobilityinfo(context,
				factory);
		jTextArea1.append(sim.format(new Date())
				+ "      Clear Data Devicemobilityinfo...\n");
		try {
			// The old-data check sits inside the try, so an exception from haveOldDate() is logged
			// and rethrown just like one from remove. The start line above was already written to
			// the text area, so it appears even when the log records a skip.
			if (devicemobilityinfo.haveOldDate()) {
				currentLogger.info("Clear Data Devicemobilityinfo...");
				devicemobilityinfo.remove(siteinfolist);
			} else {
				currentLogger.info("Skip Clear Data Devicemobilityinfo...");
			}
			// The bar advances whether remove ran or was skipped.
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data Devicemobilityinfo Error"
					+ e.getMessage() + "\n");
			currentLogger.info(("Clear Data Devicemobilityinfo Error" + e
					.getMessage()));
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		// CLear Routegroup
		Routegroup routegroup = new Routegroup(context, factory);
		jTextArea1.append(sim.format(new Date())
				+ "      Clear Data Routegroup...\n");
		try {
			// Route groups are cleared here, before trunks and device pools and well before route
			// patterns and route lists.
			if (routegroup.haveOldDate()) {
				currentLogger.info("Clear Data Routegroup...");
				routegroup.remove(siteinfolist);
			} else {
				currentLogger.info("Skip Clear Data Routegroup...");
			}
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data Routegroup Error" + e.getMessage()
					+ "\n");
			currentLogger.info(("Clear Data Routegroup Error" + e.getMessage()));
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

		// remove Trunk
		Trunk trunk = new Trunk(context, factory);
		jTextArea1.append(sim.format(new Date()) + "      Clear Data Trunk...\n");
		try {
			// Same guard pattern: check, then remove with the site list, otherwise log a skip.
			if (trunk.haveOldDate()) {
				currentLogger.info("Clear Data Trunk...");
				trunk.remove(siteinfolist);
			} else {
				currentLogger.info("Skip Clear Data Trunk...");
			}
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data Trunk Error" + e.getMessage() + "\n");
			currentLogger.info(("Clear Data Trunk Error" + e.getMessage()));
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

		// CLear DevicePool
		Devicepool devicepool = new Devicepool(context, factory);
		jTextArea1.append(sim.format(new Date())
				+ "      Clear Data Devicepool...\n");
		try {
			// Second Devicepool instance; unlike the relationship update it is guarded by
			// haveOldDate(), and its removal receives both siteinfolist and data.
			if (devicepool.haveOldDate()) {
				currentLogger.info("Clear Data Devicepool...");
				devicepool.remove(siteinfolist, data);
			} else {
				currentLogger.info("Skip Clear Data Devicepool...");
			}
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data Devicepool Error" + e.getMessage()
					+ "\n");
			currentLogger.info(("Clear Data Devicepool Error" + e.getMessage()));
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

		// CLear SRST
		Srst srst = new Srst(context, factory);
		jTextArea1.append(sim.format(new Date()) + "      Clear Data Srst...\n");
		try {
			// SRST entries follow device pools and come before the media resource group list.
			if (srst.haveOldDate()) {
				currentLogger.info("Clear Data Srst...");
				srst.remove(siteinfolist);
			} else {
				currentLogger.info("Skip Clear Data Srst...");
			}
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data Srst Error" + e.getMessage() + "\n");
			currentLogger.info(("Clear Data Srst Error" + e.getMessage()));
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

		// CLear Media Resource Group List
		jTextArea1.append(sim.format(new Date())
				+ "      Clear Data Mediaresourcegrouplist...\n");
		Mediaresourcegrouplist mediaresourcegrouplist = new Mediaresourcegrouplist(
				context, factory);
		try {
			// The list step runs before the group step below, each on its own fresh instance with
			// its own haveOldDate() check.
			if (mediaresourcegrouplist.haveOldDate()) {
				currentLogger.info("Clear Data Mediaresourcegrouplist...");
				mediaresourcegrouplist.remove(siteinfolist);
			} else {
				currentLogger.info("Skip Clear Data Mediaresourcegrouplist...");
			}
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data Mediaresourcegrouplist Error"
					+ e.getMessage() + "\n");
			currentLogger
					.info(("Clear Data Mediaresourcegrouplist Error" + e
							.getMessage()));
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

		// CLear Media Resource Group
		Mediaresourcegroup mediaresourcegroup = new Mediaresourcegroup(context,
				factory);
		jTextArea1.append(sim.format(new Date())
				+ "      Clear Data mediaresourcegroup...\n");
		try {
			// A new instance rather than the one from the relationship update, so haveOldDate() is
			// queried again at this point.
			if (mediaresourcegroup.haveOldDate()) {
				currentLogger.info("Clear Data mediaresourcegroup...");
				mediaresourcegroup.remove(siteinfolist);
			} else {
				currentLogger.info("Skip Clear Data mediaresourcegroup...");
			}
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data mediaresourcegroup Error"
					+ e.getMessage() + "\n");
			currentLogger.info(("Clear Data mediaresourcegroup Error" + e
					.getMessage()));
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

		// remove Location
		Location location = new Location(context, factory);
		jTextArea1.append(sim.format(new Date())
				+ "      Clear Data Location...\n");
		try {
			// Locations are removed only when old data is reported; a skip still moves the bar by
			// one.
			if (location.haveOldDate()) {
				currentLogger.info("Clear Data Location...");
				location.remove(siteinfolist);
			} else {
				currentLogger.info("Skip Clear Data Location...");
			}
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data Location Error" + e.getMessage() + "\n");
			currentLogger.info(("Clear Data Location Error" + e.getMessage()));
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

		// remove Devicemobilitygroup
		Devicemobilitygroup devicemobilitygroup = new Devicemobilitygroup(
				context, factory);
		jTextArea1.append(sim.format(new Date())
				+ "      Clear Data Devicemobilitygroup...\n");
		currentLogger.info("Clear Data Devicemobilitygroup...");

		try {
			// Unguarded and without arguments: unlike Devicemobilityinfo above, no haveOldDate()
			// check precedes it, so remove() runs every time this step is reached.
			devicemobilitygroup.remove();
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data Devicemobilitygroup Error"
					+ e.getMessage() + "\n");
			currentLogger.info(("Clear Data Devicemobilitygroup Error" + e
					.getMessage()));
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		// remove RoutePattern

		RoutePattern routePattern = new RoutePattern(context, factory,
				data.getDialplanTemplateField());
		// The helper above got the dial plan template field from data in its constructor, while
		// remove() itself takes no argument.
		jTextArea1.append(sim.format(new Date())
				+ "      Clear Data RoutePattern...\n");
		currentLogger.info("Clear Data RoutePattern...");
		try {
			routePattern.remove();
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data RoutePattern Error" + e.getMessage()
					+ "\n");
			currentLogger.info(("Clear Data RoutePattern Error" + e
					.getMessage()));
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		// remove RouteList

		RouteList routeList = new RouteList(context, factory);
		jTextArea1.append(sim.format(new Date())
				+ "      Clear Data RouteList...\n");
		currentLogger.info("Clear Data RouteList...");
		try {
			// Route lists follow route patterns; both steps are unguarded and take no arguments.
			routeList.remove();
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data RouteList Error" + e.getMessage()
					+ "\n");
			currentLogger.info("Clear Data RouteList Error" + e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

		// remove TranslationPattern

		TranslationPattern translationPattern = new TranslationPattern(context,
				factory);
		jTextArea1.append(sim.format(new Date())
				+ "      Clear Data TranslationPattern...\n");
		try {
			// Translation patterns take the site list and are guarded like the route group and
			// trunk steps.
			if (translationPattern.haveOldDate()) {
				currentLogger.info("Clear Data TranslationPattern...");
				translationPattern.remove(siteinfolist);
			} else {
				currentLogger.info("Skip Clear Data TranslationPattern...");
			}
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data TranslationPattern Error"
					+ e.getMessage() + "\n");
			currentLogger.info(("Clear Data TranslationPattern Error" + e
					.getMessage()));
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

		// remove Css
		Css css = new Css(context, factory);
		try {
			// The start line is appended inside the try here, so a failure while writing it is
			// logged and rethrown like a removal failure.
			jTextArea1.append(sim.format(new Date()) + "      Clear Data Css...\n");
			currentLogger.info("Clear Data Css...");
			// Unguarded; calling search spaces are removed from the site list before regions,
			// physical locations and partitions.
			css.remove(siteinfolist);
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data Css Error" + e.getMessage() + "\n");
			currentLogger.info(("Clear Data Css Error" + e.getMessage()));
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

		// remove Region
		Region region = new Region(context, factory);
		jTextArea1.append(sim.format(new Date())
				+ "      Clear Data Region...\n");
		try {
			// This second Region instance removes regions now; the earlier instance only called
			// updateDefault during the relationship updates.
			if (region.haveOldDate()) {
				currentLogger.info("Clear Data Region...");
				region.remove(siteinfolist);
			} else {
				currentLogger.info("Skip Clear Data Region...");
			}
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data Region Error" + e.getMessage() + "\n");
			currentLogger.info(("Clear Data Region Error" + e.getMessage()));
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

		// remove Physicallocation
		Physicallocation physicallocation = new Physicallocation(context,
				factory);
		jTextArea1.append(sim.format(new Date())
				+ "      Clear Data Physicallocation...\n");
		try {
			// Guarded like the other site-list removals; a skip leaves only a log line and one
			// more tick on the bar.
			if (physicallocation.haveOldDate()) {
				currentLogger.info("Clear Data Physicallocation...");
				physicallocation.remove(siteinfolist);
			} else {
				currentLogger.info("Skip Clear Data Physicallocation...");
			}
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data Physicallocation Error"
					+ e.getMessage() + "\n");
			currentLogger.info(("Clear Data Physicallocation Error" + e
					.getMessage()));
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

		// remove Partition
		Partition partition = new Partition(context, factory);
		jTextArea1.append(sim.format(new Date())
				+ "      Clear Data Partition...\n");
		currentLogger.info("Clear Data Partition...");
		try {
			// Unguarded; a failure here stops the date group, phone NTP, CallManager group and
			// LDAP steps.
			partition.remove(siteinfolist);
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data Partition Error" + e.getMessage()
					+ "\n");
			currentLogger.info(("Clear Data Partition Error" + e.getMessage()));
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

		try {
			// Date/time groups, phone NTP references and the CallManager group each work from data
			// alone and run after all site-list removals.
			DateGroup dateGroup = new DateGroup(context, factory);
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data Date/Time Groups...\n");
			currentLogger.info("Clear Data Date/Time Groups...");
			dateGroup.remove(data);
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data Date/Time Groups " + e.getMessage()
					+ "\n");
			currentLogger.info(("Clear Data Date/Time Groups " + e.getMessage()));
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

		try {
			PhoneNTP phoneNTP = new PhoneNTP(context, factory);
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data Phone NTP References...\n");
			currentLogger.info("Clear Data Phone NTP References...");

			// remove old data
			phoneNTP.remove(data);
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data Phone NTP References" + e.getMessage()
					+ "\n");
			currentLogger.info(("Clear Data Phone NTP References" + e
					.getMessage()));
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

		try {
			// Like CallManager, this helper receives data in both its constructor and its remove
			// call; only its error, not its start, goes to the text area.
			Callmanagergroup callmanagergroup = new Callmanagergroup(data,
					context, factory);
			currentLogger.info("Clear Callmanagergroup...");
			callmanagergroup.remove(data);
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Callmanagergroup Error..." + e.getMessage()
					+ "\n");
			currentLogger
					.info(("Clear Callmanagergroup Error..." + e.getMessage()));
			throw e;
		}
		// Queried once and shared by the authentication and directory steps below; the filter step
		// does not consult it.
		boolean flag = Ldapsystem.getLdapSystemEnable();
		// clear Ldap config
		if (data.isLdapSync()) {
			// Reached only when data.isLdapSync() is true; three more steps then run, each adding
			// one to the bar, raising the total from 32 to 35.
			Ldapauth ldapauth = new Ldapauth(context, factory);
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data LdapAuthentication...\n");
			try {

				// When the flag is false the step is skipped but still advances the bar, so the
				// step count does not depend on the flag.
				if (flag) {
					currentLogger.info("Clear Data LdapAuthentication...");
					// Authentication takes the overview data, while the directory and filter
					// removals below take nothing.
					ldapauth.UpdateNone(data);
					proess++;
					jProgressBar1.setValue(proess);
				} else {
					currentLogger.info("Skip Clear Data LdapAuthentication...");
					proess++;
					jProgressBar1.setValue(proess);
				}

			} catch (Exception e) {
				jTextArea1.append(sim.format(new Date())
						+ "      Clear Data LdapAuthentication Error"
						+ e.getMessage() + "\n");
				currentLogger
						.info(("Clear Data LdapAuthentication Error" + e
								.getMessage()));
				throw e;
			}
			jTextArea1.setCaretPosition(jTextArea1.getText().length());

			Ldapdir ldapdir = new Ldapdir(context, factory);
			jTextArea1.append(sim.format(new Date())
					+ "      Clear Data Ldapdir...\n");
			try {

				// Same flag as authentication; the start line was written before this check, so
				// the text area shows it even when the log records a skip.
				if (flag) {
					currentLogger.info("Clear Data Ldapdir...");
					ldapdir.remove();
					proess++;
					jProgressBar1.setValue(proess);
				} else {
					currentLogger.info("Skip Clear Data Ldapdir...");

					proess++;
					jProgressBar1.setValue(proess);
				}

			} catch (Exception e) {
				jTextArea1.append(sim.format(new Date())
						+ "      Clear Data Ldapdir Error" + e.getMessage()
						+ "\n");
				currentLogger.info(("Clear Data Ldapdir Error" + e.getMessage()));
				throw e;
			}
			jTextArea1.setCaretPosition(jTextArea1.getText().length());
			// The filter step runs whenever LDAP sync is on, regardless of the flag checked above.
			try {
				Ldapfilter ldapfilter = new Ldapfilter(context, factory);
				jTextArea1.append(sim.format(new Date())
						+ "      Clear Data Ldapfilter...\n");
				currentLogger.info("Clear Data Ldapfilter...");
				ldapfilter.remove();
				proess++;
				jProgressBar1.setValue(proess);
			} catch (Exception e) {
				jTextArea1.append(sim.format(new Date())
						+ "      Clear Data Ldapfilter Error..."
						+ e.getMessage() + "\n");
				currentLogger.info(("Clear Data Ldapfilter Error..." + e
						.getMessage()));
				throw e;
			}
			// Last caret move; with LDAP sync off the method ends right after the CallManager
			// group step without moving the caret.
			jTextArea1.setCaretPosition(jTextArea1.getText().length());
		}
	}
}
