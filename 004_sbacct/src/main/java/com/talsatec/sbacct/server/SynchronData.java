/*
 * Pushes a fixed series of configuration steps to a server, one configuration class per step, each
 * fed the shared JAXB context and object factory, the overview data, the site list, or a mix of
 * these. The public method add runs the steps strictly in order. Before most steps it appends a
 * timestamped line to a text area and logs the same text, and after a step returns it advances a
 * progress bar by one. In most steps an exception is reported on both outputs and rethrown, so the
 * first failure ends the run and leaves earlier steps applied. Which classes run, and whether some
 * steps run at all, depends on the global version prefix and on flags read from the overview data.
 */
package com.talsatec.sbacct.server;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.serverandsite.Callmanagergroup;
import com.talsatec.sbacct.server.serverandsite.Conferencebridge;
import com.talsatec.sbacct.server.serverandsite.Css;
import com.talsatec.sbacct.server.serverandsite.DateGroup;
import com.talsatec.sbacct.server.serverandsite.Devicemobilitygroup;
import com.talsatec.sbacct.server.serverandsite.Devicemobilityinfo;
import com.talsatec.sbacct.server.serverandsite.Huntlist;
import com.talsatec.sbacct.server.serverandsite.Huntpilot;
import com.talsatec.sbacct.server.serverandsite.Ldapauth;
import com.talsatec.sbacct.server.serverandsite.Ldapdir;
import com.talsatec.sbacct.server.serverandsite.Ldapfilter;
import com.talsatec.sbacct.server.serverandsite.Ldapsystem;
import com.talsatec.sbacct.server.serverandsite.Linegroup;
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
import com.talsatec.sbacct.server.serverandsite.ServiceParameters;
import com.talsatec.sbacct.server.serverandsite.Srst;
import com.talsatec.sbacct.server.serverandsite.TranslationPattern;
import com.talsatec.sbacct.server.serverandsite.Trunk;
import com.talsatec.sbacct.server.serverandsite.Voicemailpilot;
import com.talsatec.sbacct.server.serverandsite.Voicemailport;
import com.talsatec.sbacct.server.serverandsite.Voicemailprofile;
import com.talsatec.sbacct.server.serverandsite.support10.FeatureGroupTemplate;
import com.talsatec.sbacct.server.serverandsite.support10.SelfProvisioning;
import com.talsatec.sbacct.server.serverandsite.support10.UniversalDeviceTemplate;
import com.talsatec.sbacct.server.serverandsite.support10.UniversalLineTemplate;
import com.talsatec.sbacct.server.serverandsite.support10.UserProfile;
import com.talsatec.sbacct.server.serverandsite.support90.Location;
import com.talsatec.sbacct.vo.ObjectFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.xml.bind.JAXBContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds the JAXB context and object factory that most step classes take, plus three loggers. No
 * progress or result is kept between calls, so each run of add starts from whatever value the
 * progress bar shows at that moment.
 */
public class SynchronData {
	/**
	 * Passed unchanged to every step class whose constructor takes a context; the support10
	 * template, profile and device pool classes and the support10 call manager are built without
	 * it.
	 */
	private JAXBContext context;
	private ObjectFactory factory;
	/**
	 * Named "mainlog"; in add it is used only to record a failed Voicemailpilot delete, at error
	 * level, because that step swallows its exception.
	 */
	private Log logger = LogFactory.getLog("mainlog");
	/**
	 * Receives the step messages when Global.currentConfig is anything other than 1.
	 */
	private Log mlogger = LogFactory.getLog("modifyServer");
	/**
	 * Receives the step messages when Global.currentConfig equals 1; add chooses between this and
	 * mlogger once, at its start.
	 */
	private Log nlogger = LogFactory.getLog("newServer");
	
	/**
	 * Stores both references as given for the step classes built inside add; nothing is created or
	 * checked here.
	 */
	public SynchronData(JAXBContext context,ObjectFactory factory){
		this.context = context;
		this.factory = factory;
	}
	
	/**
	 * Runs every configuration step on the calling thread, using data for server-wide settings and
	 * siteinfolist for per-site ones. The progress bar and text area are used directly, so both
	 * must be non-null. The method blocks for the whole run, including two 3-second pauses when
	 * LDAP sync is on, so calling it on the Swing event thread would freeze the window until it
	 * returns. It throws the first step exception it does not swallow, and nothing here undoes
	 * steps that already succeeded.
	 */
	public void add(OverviewVO data,List<SiteVo> siteinfolist,JProgressBar jProgressBar1,JTextArea jTextArea1)throws Exception{
		// Created on each call because SimpleDateFormat keeps mutable state and is not
		// thread-safe. The pattern has minute precision, so all lines written within the same
		// minute carry the same stamp.
		SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		
		Log currentLogger = null;
		// Chooses the logger once for the whole run. A value of 1 routes messages to the newServer
		// log, and any other value, such as 0 or 2, routes them to the modifyServer log.
		if(Global.currentConfig == 1){
			currentLogger = this.nlogger;
		}else{
			currentLogger = this.mlogger;
		}
		// Progress continues from whatever the caller left on the bar, and each step adds 1 only
		// after it returns normally. A run whose version does not start with "10." and has LDAP
		// sync off adds 34. Version "10." adds 4 more, plus 2 when the self-provisioning checkbox
		// is set, and LDAP sync adds 4, for at most 44. Starting at 0, a full non-10 run without
		// LDAP leaves the bar at 34.
		int proess = jProgressBar1.getValue();

/***************************************************************************
 * Partition
 * @throws Exception 
 **************************************************************************/
		try {
			Partition partition = new Partition(context,factory);
			jTextArea1.append(sim.format(new Date())+"      Update Partition..."+"\n");
			currentLogger.info("Update Partition...");
			// First step; it works only from the site list, not from data.
			partition.add(siteinfolist);
			// Incremented only after add returns, so on failure the bar stays at the count of
			// completed steps.
			proess += 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())+"      Update Partition Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Partition Error..."+e.getMessage());
			// Rethrowing skips every later step, including the caret move below, so the error line
			// just appended may be left out of view.
			throw e;
		}
		// Moves the caret to the end of the text so that a surrounding scroll pane shows the
		// newest line. The same move follows every step, even those that append nothing.
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		
/***************************************************************************
 * CallManager
 * @throws Exception 
 **************************************************************************/
		try{
			// A version string starting with "10.", for example "10.5", selects the support10 call
			// manager, which takes only data. Any other string, such as "9.1" or "11.0", selects
			// the class that also takes the context and factory. Global.version must be non-null
			// here; otherwise startsWith throws a NullPointerException that is caught, reported
			// and rethrown like any step failure.
			if(Global.version.startsWith("10.")){
			      com.talsatec.sbacct.server.serverandsite.support10.CallManager callmanager = new com.talsatec.sbacct.server.serverandsite.support10.CallManager(data);
			      jTextArea1.append(sim.format(new Date())+"      Update Callmanager..."+"\n");
			      currentLogger.info("Update Callmanager...");
			      // This step calls update rather than add, with the same data object already
			      // given to the constructor.
			      callmanager.update(data);
			      proess += 1;
			      jProgressBar1.setValue(proess);
			}else{
			      com.talsatec.sbacct.server.serverandsite.CallManager callmanager = new com.talsatec.sbacct.server.serverandsite.CallManager(data,context,factory);
			      jTextArea1.append(sim.format(new Date())+"      Update Callmanager..."+"\n");
			      currentLogger.info("Update Callmanager...");
			      callmanager.update(data);
			      proess += 1;
			      jProgressBar1.setValue(proess);
			}
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Callmanager Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Callmanager Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		
/***************************************************************************
 * CallmanagerGroup
 * @throws Exception 
 **************************************************************************/
		try{
	        // Receives data both at construction and in add; unlike the neighbouring steps it does
	        // not use the site list.
	        Callmanagergroup callmanagergroup = new Callmanagergroup(data,context,factory);
	        jTextArea1.append(sim.format(new Date())+"      Update Callmanagergroup..."+"\n");
	        currentLogger.info("Update Callmanagergroup...");
	        callmanagergroup.add(data);
			proess += 1;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Callmanagergroup Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Callmanagergroup Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		
/***************************************************************************
 * Phone NTP References
 * @throws Exception 
 **************************************************************************/
		try{
			// Uses data, not the site list, and runs just before the date/time group step.
			PhoneNTP phoneNTP = new PhoneNTP(context, factory);
			jTextArea1.append(sim.format(new Date())+"      Update Phone NTP References..."+"\n");
			currentLogger.info("Update Phone NTP References...");
			phoneNTP.add(data);
			proess += 1;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Phone NTP References"+e.getMessage()+"\n");
			currentLogger.info("Update Phone NTP References"+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());


/***************************************************************************
 * Date/Time Group
 * @throws Exception 
 **************************************************************************/
		try{
	        // Date/time groups are built from data alone; the failure text for this step and the
	        // one above lacks the "Error..." marker that the other steps use.
	        DateGroup dateGroup = new DateGroup(context,factory);
	        jTextArea1.append(sim.format(new Date())+"      Update Date/Time Groups..."+"\n");
	        currentLogger.info("Update Date/Time Groups...");
	        dateGroup.add(data);
			proess += 1;
	        jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Date/Time Groups "+e.getMessage()+"\n");
			currentLogger.info("Update Date/Time Groups "+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		
/***************************************************************************
 * PhysicalLocation
 * @throws Exception 
 **************************************************************************/
		try{
	        // Physical locations come from the site list and are created before regions.
	        Physicallocation physicallocation = new Physicallocation(context,factory);
	        jTextArea1.append(sim.format(new Date())+"      Update Physicallocation..."+"\n");
	        currentLogger.info("Update Physicallocation...");
	        physicallocation.add(siteinfolist);
			proess += 1;
	        jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Physicallocation Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Physicallocation Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		
/***************************************************************************
 * Region
 * @throws Exception 
 **************************************************************************/
		try{
	        // Regions come from the site list and run after physical locations and before the Css
	        // step.
	        Region region = new Region(context,factory);
	        jTextArea1.append(sim.format(new Date())+"      Update Region..."+"\n");
	        currentLogger.info("Update Region...");
	        region.add(siteinfolist);
			proess += 1;
	        jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Region Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Region Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		
/***************************************************************************
 * CSS
 * @throws Exception 
 **************************************************************************/
		try{
	        // Css entries are built from the site list; this step runs before translation patterns
	        // and route lists.
	        Css css = new Css(context,factory);
	        jTextArea1.append(sim.format(new Date())+"      Update Css..."+"\n");
	        currentLogger.info("Update Css...");
	        css.add(siteinfolist);
			proess += 1;
	        jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Css Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Css Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		
/***************************************************************************
 * TranslationPattern
 * @throws Exception 
 **************************************************************************/
		try{
	        // Translation patterns are built from the site list and run after the Css step.
	        TranslationPattern translationPattern = new TranslationPattern(context,factory);
	        jTextArea1.append(sim.format(new Date())+"      Update TranslationPattern..."+"\n");
	        currentLogger.info("Update TranslationPattern...");
	        translationPattern.add(siteinfolist);
			proess += 1;
	        jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update TranslationPattern Error..."+e.getMessage()+"\n");
			currentLogger.info("Update TranslationPattern Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		
/***************************************************************************
 * RouteList
 * @throws Exception 
 **************************************************************************/
		try{
	        // First of two route-list passes; this one adds from data. A later pass calls Update
	        // with the site list, after the route group, trunk and device pool steps have run.
	        RouteList routeList = new RouteList(context,factory);
	        jTextArea1.append(sim.format(new Date())+"      Update RouteList..."+"\n");
	        currentLogger.info("Update RouteList...");
	        routeList.add(data);
			proess += 1;
	        jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update RouteList Error..."+e.getMessage()+"\n");
			currentLogger.info("Update RouteList Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		
/***************************************************************************
 * RoutePattern
 * @throws Exception 
 **************************************************************************/
		try{
			// The dial-plan template value is read from data while the object is built, before the
			// status line is written. An exception from that read is still caught and reported by
			// the catch below.
			RoutePattern routePattern = new RoutePattern(context,factory,data.getDialplanTemplateField());
	        jTextArea1.append(sim.format(new Date())+"      Update RoutePattern..."+"\n");
	        currentLogger.info("Update RoutePattern...");
	        routePattern.add();
			proess += 1;
	        jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update RoutePattern Error..."+e.getMessage()+"\n");
			currentLogger.info("Update RoutePattern Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		
/***************************************************************************
 * Devicemobilitygroup
 * @throws Exception 
 **************************************************************************/
		try{
			// Takes no input from data or the site list; its only inputs are the shared context
			// and factory.
			Devicemobilitygroup devicemobilitygroup = new Devicemobilitygroup(context,factory);
	        jTextArea1.append(sim.format(new Date())+"      Update Devicemobilitygroup..."+"\n");
	        currentLogger.info("Update Devicemobilitygroup...");
	        devicemobilitygroup.add();
			proess += 1;
	        jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Devicemobilitygroup Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Devicemobilitygroup Error..."+e.getMessage());
			throw e;
		}		
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		
/***************************************************************************
 * Location
 * @throws Exception 
 **************************************************************************/
		try{
			// Global flag raised for the duration of the Location step and lowered after it. If
			// the step throws, the lowering line is skipped, so the flag is still true when the
			// exception leaves add.
			Global.isClearDate = true;
			// Here "9." picks the support90 Location imported above, while "10." and every other
			// prefix use the base Location class. This is the opposite test from the other version
			// checks, which test for "10.".
			if(Global.version.startsWith("9.")){
				Location location = new Location(context,factory);
				jTextArea1.append(sim.format(new Date())+"      Update Location..."+"\n");
				currentLogger.info("Update Location...");
				location.add(siteinfolist,data);
				proess += 1;
				jProgressBar1.setValue(proess);
			}else{
				com.talsatec.sbacct.server.serverandsite.Location location = new com.talsatec.sbacct.server.serverandsite.Location(context,factory);
				jTextArea1.append(sim.format(new Date())+"      Update Location..."+"\n");
				currentLogger.info("Update Location...");
				location.add(siteinfolist,data);		
				proess += 1;
				jProgressBar1.setValue(proess);
			}
			Global.isClearDate = false;
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Location Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Location Error..."+e.getMessage());
			throw e;
		}		
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		
/***************************************************************************
 * Mediaresourcegroup
 * @throws Exception 
 **************************************************************************/
		try{
			// First Mediaresourcegroup pass, from the site list; a second pass calls update near
			// the end, after the device pool update.
			Mediaresourcegroup mediaresourcegroup = new Mediaresourcegroup(context,factory);
	        jTextArea1.append(sim.format(new Date())+"      Update Mediaresourcegroup..."+"\n");
	        currentLogger.info("Update Mediaresourcegroup...");
	        mediaresourcegroup.add(siteinfolist);
			proess += 1;
	        jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Mediaresourcegroup Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Mediaresourcegroup Error..."+e.getMessage());
			throw e;
		}		
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		
/***************************************************************************
 * Mediaresourcegrouplist
 * @throws Exception 
 **************************************************************************/
		try{
			// Runs directly after the Mediaresourcegroup add step and, like it, reads only the
			// site list.
			Mediaresourcegrouplist mediaresourcegrouplist = new Mediaresourcegrouplist(context,factory);
	        jTextArea1.append(sim.format(new Date())+"      Update Mediaresourcegrouplist..."+"\n");
	        currentLogger.info("Update Mediaresourcegrouplist...");
	        mediaresourcegrouplist.add(siteinfolist);
			proess += 1;
	        jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Mediaresourcegrouplist Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Mediaresourcegrouplist Error..."+e.getMessage());
			throw e;
		}		
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		
/***************************************************************************
 * Srst
* @throws Exception 
/**************************************************************************/
		try{
			// Built from the site list; it runs before the device pool step.
			Srst srst = new Srst(context,factory);
	        jTextArea1.append(sim.format(new Date())+"      Update Srst..."+"\n");
	        currentLogger.info("Update Srst...");
	        srst.add(siteinfolist);
			proess += 1;
	        jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Srst Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Srst Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		
/***************************************************************************
 * devicePool
* @throws Exception 
/**************************************************************************/
		try{
	        // First device-pool pass. Version "10." uses the support10 Devicepool, built with no
	        // context or factory; every other version uses the base class. Both receive the site
	        // list and data, and a second pass calls update later.
	        if((Global.version.startsWith("10."))){
		         com.talsatec.sbacct.server.serverandsite.support10.Devicepool devicepool = new com.talsatec.sbacct.server.serverandsite.support10.Devicepool();
		         jTextArea1.append(sim.format(new Date())+"      Update Devicepool..."+"\n");
		         currentLogger.info("Update Devicepool...");
		         devicepool.add(siteinfolist,data);
	 	        proess += 1;
	 	        jProgressBar1.setValue(proess);
	        }else{
	        	com.talsatec.sbacct.server.serverandsite.Devicepool devicepool = new com.talsatec.sbacct.server.serverandsite.Devicepool(context,factory);
	 	        jTextArea1.append(sim.format(new Date())+"      Update Devicepool..."+"\n");
	 	        currentLogger.info("Update Devicepool...");
	 	        devicepool.add(siteinfolist,data);
	 	        proess += 1;
	 	        jProgressBar1.setValue(proess);
	        }
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Devicepool Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Devicepool Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		
/***************************************************************************
 * Trunk
 * @throws Exception 
 **************************************************************************/
		try{
			// Trunks take both the site list and data and run after the device pool step.
			Trunk trunk = new Trunk(context,factory);
	        jTextArea1.append(sim.format(new Date())+"      Update Trunk..."+"\n");
	        currentLogger.info("Update Trunk...");
	        trunk.add(siteinfolist,data);
			proess += 1;
	        jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Trunk Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Trunk Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		
/***************************************************************************
 * Routegroup
 * @throws Exception 
 **************************************************************************/
		try{
			// Route groups come from the site list and run after trunks and before the second
			// route-list pass.
			Routegroup routegroup = new Routegroup(context,factory);
	        jTextArea1.append(sim.format(new Date())+"      Update Routegroup..."+"\n");
	        currentLogger.info("Update Routegroup...");
	        routegroup.add(siteinfolist);
	        proess += 1;
	        jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Routegroup Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Routegroup Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		
/***************************************************************************
 * Devicemobilityinfo
 * @throws Exception 
 **************************************************************************/
		try{
			// Device mobility info takes the site list and data and runs after the device pool and
			// route group steps.
			Devicemobilityinfo devicemobilityinfo = new Devicemobilityinfo(context,factory);
	        jTextArea1.append(sim.format(new Date())+"      Update Devicemobilityinfo..."+"\n");
	        currentLogger.info("Update Devicemobilityinfo...");
	        devicemobilityinfo.add(siteinfolist,data);
			proess += 1;
	        jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Devicemobilityinfo Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Devicemobilityinfo Error..."+e.getMessage());
			throw e;
		}		
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

/***************************************************************************
 * Voicemailport
 * @throws Exception 
 **************************************************************************/
		try{
			// The argument order here is data first, then the site list, which is the reverse of
			// the Trunk, Devicemobilityinfo and Conferencebridge calls.
			Voicemailport voicemailport = new Voicemailport(context,factory);
	        jTextArea1.append(sim.format(new Date())+"      Update Voicemailport..."+"\n");
	        currentLogger.info("Update Voicemailport...");
	        voicemailport.add(data,siteinfolist);
			proess += 1;
	        jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Voicemailport Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Voicemailport Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		
/***************************************************************************
 * Linegroup
 * @throws Exception 
 **************************************************************************/
		try{
			// Line groups, hunt lists and hunt pilots run in that order, each from data alone.
			Linegroup linegroup = new Linegroup(context,factory);
	        jTextArea1.append(sim.format(new Date())+"      Update Linegroup..."+"\n");
	        currentLogger.info("Update Linegroup...");
	        linegroup.add(data);
			proess += 1;
	        jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Linegroup Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Linegroup Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		
/***************************************************************************
 * Huntlist
 * @throws Exception 
 **************************************************************************/
		try{
			Huntlist huntlist = new Huntlist(context,factory);
	        jTextArea1.append(sim.format(new Date())+"      Update Huntlist..."+"\n");
	        currentLogger.info("Update Huntlist...");
	        huntlist.add(data);
			proess += 1;
	        jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Huntlist Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Huntlist Error..."+e.getMessage());
			throw e;
		}		
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		
/***************************************************************************
 * Huntpilot
 * @throws Exception 
 **************************************************************************/
		try{
			Huntpilot huntpilot = new Huntpilot(context,factory);
	        jTextArea1.append(sim.format(new Date())+"      Update Huntpilot..."+"\n");
	        currentLogger.info("Update Huntpilot...");
	        huntpilot.add(data);
			proess += 1;
	        jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Huntpilot Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Huntpilot Error..."+e.getMessage());
			throw e;
		}		
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		
/***************************************************************************
 * Voicemailpilot
 * @throws Exception 
 **************************************************************************/
		try{
			// Adds voice-mail pilots from data. A delete on a fresh Voicemailpilot runs later,
			// after the device pool update.
			Voicemailpilot voicemailpilot = new Voicemailpilot(context,factory);
	        jTextArea1.append(sim.format(new Date())+"      Update Voicemailpilot..."+"\n");
	        currentLogger.info("Update Voicemailpilot...");
	        voicemailpilot.add(data);
			proess += 1;
	        jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Voicemailpilot Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Voicemailpilot Error..."+e.getMessage());
			throw e;
		}		
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		
/***************************************************************************
 * CONFERENCEBRIDGE
 * @throws Exception 
 **************************************************************************/
        try{
        	// Takes both the site list and data, in the same order as Trunk.
        	Conferencebridge conferencebridge = new Conferencebridge(context,factory);
        	jTextArea1.append(sim.format(new Date())+"      Update Conferencebridge..."+"\n");
        	currentLogger.info("Update Conferencebridge...");
        	conferencebridge.add(siteinfolist,data);
			proess += 1;
	        jProgressBar1.setValue(proess);
        }catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Conferencebridge Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Conferencebridge Error..."+e.getMessage());
			throw e;
        }
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		
/***************************************************************************
 * Messagewaitingnumbers
 * @throws Exception 
 **************************************************************************/
		try{
	        // Built from data alone; it runs before phone services and the voice-mail profile
	        // update.
	        Messagewaitingnumbers messagewaitingnumber = new Messagewaitingnumbers(context,factory);
	        jTextArea1.append(sim.format(new Date())+"      Update Messagewaitingnumbers..."+"\n");
	        currentLogger.info("Update Messagewaitingnumbers...");
	        messagewaitingnumber.add(data);
	        proess += 1;
	        jProgressBar1.setValue(proess);
		}catch(Exception e){
	        jTextArea1.append(sim.format(new Date())+"      Update Messagewaitingnumbers Error..."+e.getMessage()+"\n");
	        currentLogger.info("Update Messagewaitingnumbers Error..."+e.getMessage());
			throw e;
		}
        jTextArea1.setCaretPosition(jTextArea1.getText().length());

/***************************************************************************
 * PhoneService
 * @throws Exception 
 **************************************************************************/    
		
		try{
			// Takes no arguments, so its only inputs are the shared context and factory. Its error
			// line in the text area omits the trailing dots that the log entry has.
			PhoneService phoneService = new PhoneService(context,factory);
	        jTextArea1.append(sim.format(new Date())+"      Update PhoneService..."+"\n");
	        currentLogger.info("Update PhoneService...");
			phoneService.add();
			proess += 1;
	        jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update PhoneService Error"+e.getMessage()+"\n");
			currentLogger.info("Update PhoneService Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

        // Built outside the try block, so an exception from this constructor reaches the caller
        // without being logged. This step writes only to the logger, not to the text area.
        Voicemailprofile voicemailprofile = new Voicemailprofile(context,factory);
        currentLogger.info("Update Data Voicemailprofile...");
        try{
        	voicemailprofile.update(data);
        	proess += 1;
	        jProgressBar1.setValue(proess);
        }catch(Exception e){
        	currentLogger.info("Update Voicemailprofile Error"+e.getMessage());
        	throw e;
        }
        // Follows a step that appended nothing, so it only keeps the view at the end.
        jTextArea1.setCaretPosition(jTextArea1.getText().length());
        
/***************************************************************************
 * RouteList
 * @throws Exception 
 **************************************************************************/
		try{
	        // Second route-list pass, using Update with the site list instead of add with data.
	        // Like the remaining update steps it writes only to the logger, not to the text area.
	        RouteList routeList = new RouteList(context,factory);
	        currentLogger.info("Update RouteList...");
	        routeList.Update(siteinfolist);
	        proess += 1;
	        jProgressBar1.setValue(proess);
		}catch(Exception e){
	        currentLogger.info("Update RouteList Error..."+e.getMessage());
			throw e;
		}
        jTextArea1.setCaretPosition(jTextArea1.getText().length());
        
/***************************************************************************
 * Devicepool
 * @throws Exception 
 **************************************************************************/ 
		try{
	         // Second device-pool pass, choosing the class by version in the same way as the first
	         // pass. Only the version-10 branch writes a line to the text area; the other only
	         // logs.
	         if((Global.version.startsWith("10."))){
	        	 com.talsatec.sbacct.server.serverandsite.support10.Devicepool devicepool = new com.talsatec.sbacct.server.serverandsite.support10.Devicepool();
		         jTextArea1.append(sim.format(new Date())+"      Update Devicepool..."+"\n");
		         currentLogger.info("Update Devicepool...");
		         devicepool.update(siteinfolist,data);
		         proess += 1;
		         jProgressBar1.setValue(proess);
	         }else{
	        	 com.talsatec.sbacct.server.serverandsite.Devicepool devicepool = new com.talsatec.sbacct.server.serverandsite.Devicepool(context,factory);
	        	 currentLogger.info("Update Devicepool property...");
	        	 devicepool.update(siteinfolist,data);
	        	 proess += 1;
	        	 jProgressBar1.setValue(proess);
	         }
		}catch(Exception e){
	        currentLogger.info("Update Devicepool Error..."+e.getMessage());
			throw e;
		}
        jTextArea1.setCaretPosition(jTextArea1.getText().length());
      
/***************************************************************************
 * Voicemailpilot delete, errors are only logged
 **************************************************************************/ 
	
		try{
			// A failure here is logged at error level on the main logger and swallowed, so the run
			// continues, and the progress bar is not advanced whether or not the delete succeeds.
			Voicemailpilot voicemailpilot = new Voicemailpilot(context,factory);
			voicemailpilot.delete();
		}catch(Exception e){
			logger.error("delete Voicemailpilot error:"+e);
		}
		
		try{
			// Second Mediaresourcegroup pass, calling update with the site list; it logs but
			// writes nothing to the text area.
			Mediaresourcegroup mediaresourcegroup = new Mediaresourcegroup(context,factory);
			currentLogger.info("Update Mediaresourcegroup...");
			mediaresourcegroup.update(siteinfolist);
			proess += 1;
	        jProgressBar1.setValue(proess);
		}catch(Exception e){
			currentLogger.info("Update Mediaresourcegroup Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		
/***************************************************************************
 * SERVICEPARAMETER
 * @throws Exception 
 **************************************************************************/
        try{
        	ServiceParameters serviceParameters = new ServiceParameters(context,factory);
        	jTextArea1.append(sim.format(new Date())+"      Update ServiceParameters..."+"\n");
        	currentLogger.info("Update ServiceParameters...");
        	// Both service-parameter calls share one try block and one progress increment. If
        	// update throws, updateMixDevice is not called and the bar does not move.
        	serviceParameters.update();
        	serviceParameters.updateMixDevice(data);
	        proess += 1;
	        jProgressBar1.setValue(proess);
        }catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update ServiceParameters Error..."+e.getMessage()+"\n");
			currentLogger.info("Update ServiceParameters Error..."+e.getMessage());
			throw e;
        }
		jTextArea1.setCaretPosition(jTextArea1.getText().length());

/***************************************************************************
 *  UniversalDeviceTemplate
 * @throws Exception 
 **************************************************************************/
        if((Global.version.startsWith("10."))){
			try{
				// The device template step runs before the line template, user profile and feature
				// group template steps, each of which reads data alone.
				UniversalDeviceTemplate universaldevicetemplate = new UniversalDeviceTemplate();
		        jTextArea1.append(sim.format(new Date())+"      Update UniversalDeviceTemplate..."+"\n");
		        currentLogger.info("Update UniversalDeviceTemplate...");
		        universaldevicetemplate.add(data);
		        proess += 1;
	        jProgressBar1.setValue(proess);
			}catch(Exception e){
		        currentLogger.info("Update UniversalDeviceTemplate Error..."+e.getMessage());
				throw e;
			}
			jTextArea1.setCaretPosition(jTextArea1.getText().length());

/***************************************************************************
 * UniversalLineTemplate
 * @throws Exception 
 **************************************************************************/   			
			try{
				UniversalLineTemplate universallinetemplate = new UniversalLineTemplate();
		        jTextArea1.append(sim.format(new Date())+"      Update UniversalLineTemplate..."+"\n");
		        currentLogger.info("Update UniversalLineTemplate...");
		        universallinetemplate.add(data);
		        proess += 1;
	        jProgressBar1.setValue(proess);
			}catch(Exception e){
		        currentLogger.info("Update UniversalLineTemplate Error..."+e.getMessage());
				throw e;
			}
			jTextArea1.setCaretPosition(jTextArea1.getText().length());
			
/***************************************************************************
 * UserProfile
 * @throws Exception 
 **************************************************************************/ 
			try{
				UserProfile userprofile = new UserProfile();
		        jTextArea1.append(sim.format(new Date())+"      Update UserProfile..."+"\n");
		        currentLogger.info("Update UserProfile...");
		        userprofile.add(data);
		        proess += 1;
	        jProgressBar1.setValue(proess);
			}catch(Exception e){
		        currentLogger.info("Update UserProfile Error..."+e.getMessage());
				throw e;
			}
			jTextArea1.setCaretPosition(jTextArea1.getText().length());

/***************************************************************************
 * Udpate FeatureGroupTemplate
 * @throws Exception 
 **************************************************************************/  			
			try{
				FeatureGroupTemplate featuregrouptemplate = new FeatureGroupTemplate();
		        jTextArea1.append(sim.format(new Date())+"      Update FeatureGroupTemplate..."+"\n");
		        currentLogger.info("Update FeatureGroupTemplate...");
		        featuregrouptemplate.add(data);
		        proess += 1;
	        jProgressBar1.setValue(proess);
			}catch(Exception e){
		        currentLogger.info("Update FeatureGroupTemplate Error..."+e.getMessage());
				throw e;
			}
			jTextArea1.setCaretPosition(jTextArea1.getText().length());

/***************************************************************************
 * Udpate Self-Provisioning IVR feature ,only for CUCM 10.x
 * @throws Exception 
 **************************************************************************/ 
			if(data.isCheckBox_Content()){
				try{
					SelfProvisioning selfprovisioning = new SelfProvisioning();
			        jTextArea1.append(sim.format(new Date())+"      Update Self-Provisioning..."+"\n");
			        currentLogger.info("Update Self-Provisioning...");
			        selfprovisioning.update(data);
			        proess += 1;
		        	jProgressBar1.setValue(proess);
				}catch(Exception e){
			        currentLogger.info("Update Self-Provisioning Error..."+e.getMessage());
					throw e;
				}
				jTextArea1.setCaretPosition(jTextArea1.getText().length());

/***************************************************************************
 * Restart Self-Provisioning IVR Service via soap interface ,only for CUCM 10.x
 * @throws Exception 
 **************************************************************************/  		
				try{
			        jTextArea1.append(sim.format(new Date())+"      Restart Self-Provisioning IVR ..."+"\n");
			        currentLogger.info("Restart Self-Provisioning IVR ...");
					// Joins the user id and password from the static CUCMServer fields with a
					// colon and passes the result to ServiceXML with the server address and port.
					// The joined string is not written to the text area or the log here.
					String authorization = CUCMServer.cucm_userid +":"+ CUCMServer.cucm_password;
					ServiceXML.soapDoControlServices(CUCMServer.cucm_ip,authorization,CUCMServer.cucm_port);
			        proess += 1;
		        	jProgressBar1.setValue(proess);
				}catch(Exception e){
			        currentLogger.info("Restart Self-Provisioning IVR Error..."+e.getMessage());
					throw e;
				}
				jTextArea1.setCaretPosition(jTextArea1.getText().length());
			}        
        }
    	       
/***************************************************************************
 * LDAP
 * @throws Exception 
 **************************************************************************/ 
        if(data.isLdapSync()){
/***************************************************************************
 * LDAP Ldapsystem
 * @throws Exception 
 **************************************************************************/ 
        	try{
  	        	Ldapsystem ldapsystem = new Ldapsystem(context,factory);
	        	jTextArea1.append(sim.format(new Date())+"      Update Ldapsystem..."+"\n");
	        	currentLogger.info("Update Ldapsystem...");
	        	// The static call's result is not stored. Because it runs inside this step's try
	        	// block, an exception from it is reported as an Ldapsystem failure and Update is
	        	// skipped.
	        	Ldapsystem.getLdapSystemEnable();
	        	ldapsystem.Update(data);
		        proess += 1;
	        	jProgressBar1.setValue(proess);
        	}catch(Exception e){
    			jTextArea1.append(sim.format(new Date())+"      Update Ldapsystem Error..."+e.getMessage()+"\n");
    			currentLogger.info("Update Ldapsystem Error..."+e.getMessage());
    			throw e;
        	}
    		jTextArea1.setCaretPosition(jTextArea1.getText().length());
/***************************************************************************
 * LDAP Ldapauth
 * @throws Exception 
 **************************************************************************/         	
        	try{
  	        	Ldapauth ldapauth = new Ldapauth(context,factory);
  	        	jTextArea1.append(sim.format(new Date())+"      Update Ldapauth..."+"\n");
	        	currentLogger.info("Update Ldapauth...");
        		ldapauth.Update(data);
        		proess += 1;
        		jProgressBar1.setValue(proess);
         	}catch(Exception e){
	     		jTextArea1.append(sim.format(new Date())+"      Update Ldapauth Error..."+e.getMessage()+"\n");
	     		currentLogger.info("Update Ldapauth Error..."+e.getMessage());
	     		throw e;
	        }
    		jTextArea1.setCaretPosition(jTextArea1.getText().length());
			// Fixed 3-second pause between the auth and filter steps. An InterruptedException is
			// swallowed, and because sleep clears the thread's interrupt status when it throws,
			// the interruption is lost and the run continues.
			try{
	        	Thread.currentThread();
				Thread.sleep(3000);
			}catch(Exception e){}
/***************************************************************************
 * LDAP Ldapfilter
 * @throws Exception 
 **************************************************************************/    			
        	try{
  	        	Ldapfilter ldapfilter = new Ldapfilter(context,factory);
        		jTextArea1.append(sim.format(new Date())+"      Update Ldapfilter..."+"\n");
	        	currentLogger.info("Update Ldapfilter...");
        		ldapfilter.add(data);
        		proess += 1;
        		jProgressBar1.setValue(proess);
        	}catch(Exception e){
 	     		jTextArea1.append(sim.format(new Date())+"      Update Ldapfilter Error..."+e.getMessage()+"\n");
 	     		currentLogger.info("Update Ldapfilter Error..."+e.getMessage());
        		throw e;
        	}
        	jTextArea1.setCaretPosition(jTextArea1.getText().length());
    		// The same 3-second pause, between the filter and directory steps, with the same
    		// handling of interruption.
    		try{
	        	Thread.currentThread();
				Thread.sleep(3000);
    		}catch(Exception e){}
/***************************************************************************
 * LDAP Ldapdir
 * @throws Exception 
 **************************************************************************/            	
        	try{
  	        	// The local variable has the same name as its class. Java resolves the calls below
  	        	// to this instance rather than to static members of the class.
  	        	Ldapdir Ldapdir = new Ldapdir(context,factory);
        		jTextArea1.append(sim.format(new Date())+"      Update Ldapdir..."+"\n");
	        	currentLogger.info("Update Ldapdir...");
        		Ldapdir.add(data);
             	// The apply-mask update runs only when the version starts with "10." and the data
             	// checkbox is set. It shares one progress increment with the add call above.
             	if(Global.version.startsWith("10.")){
	        	   if(data.isLdap_checkBoxAppleMask()){
	        		   Ldapdir.updateApplyMaskForVersion10(data);
	        	   }
        	    }
        		proess += 1;
        		jProgressBar1.setValue(proess);
        	}catch(Exception e){
 	     		jTextArea1.append(sim.format(new Date())+"      Update Ldapdir Error..."+e.getMessage()+"\n");
 	     		currentLogger.info("Update Ldapdir Error..."+e.getMessage());
        		throw e;
        	}
        	jTextArea1.setCaretPosition(jTextArea1.getText().length());
        }
/***************************************************************************
 * Set updateAutoRegistrationPhoneProtocol
 * @throws Exception 
 **************************************************************************/            	
        try{
	    	// Last step; it runs for every version, whether or not LDAP sync ran. It builds a
	    	// fresh ServiceParameters object rather than reusing the earlier one, and it writes
	    	// only to the logger.
	    	currentLogger.info("Set  updateAutoRegistrationPhoneProtocol ...");
  	        ServiceParameters serviceParameters = new ServiceParameters(context,factory);
  	        serviceParameters.updateAutoRegistrationPhoneProtocol(data);	 
    		proess += 1;
    		jProgressBar1.setValue(proess);
        }catch(Exception e){
	    	currentLogger.info("Set  updateAutoRegistrationPhoneProtocol ..."+e.getMessage());
         	throw e;
        }
        // The message names newServer even when currentLogger is the modifyServer log. No final
        // line goes to the text area, and no caret move follows the last step.
        currentLogger.info("Finished configuring newServer...\n\n\n");
	} 
}
