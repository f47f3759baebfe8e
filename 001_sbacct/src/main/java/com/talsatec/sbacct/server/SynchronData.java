/*
 * Pushes a configuration to a server as a fixed, ordered chain of steps. Each step builds a helper
 * from the shared JAXBContext and ObjectFactory and feeds it the overview data, the site list or
 * both. A step writes a timestamped line to the text area (some late steps skip this) and an entry
 * in the selected log, adds one to the progress bar and scrolls the text area to the end. Every
 * step that fails logs its message and rethrows, which ends the run, except the voicemail pilot
 * deletion. The four LDAP steps run only when the data asks for LDAP sync.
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
 * Holds only the JAXB context and object factory, which are handed unchanged to every helper built
 * in add, plus three shared static loggers.
 */
public class SynchronData {
	/**
	 * Passed as the first argument to every helper constructor in add.
	 */
	private JAXBContext context;
	/**
	 * Passed as the second argument to every helper constructor in add, next to the context.
	 */
	private ObjectFactory factory;
	/**
	 * Used only to report a failed voicemail pilot deletion, at error level; every other message
	 * goes to the logger chosen in add.
	 */
	private final static Log logger = LogFactory.getLog("mainlog");
	/**
	 * Chosen by add whenever Global.currentConfig is anything other than 1.
	 */
	private final static Log mlogger = LogFactory.getLog("modifyServer");
	/**
	 * Chosen by add only when Global.currentConfig equals 1.
	 */
	private final static Log nlogger = LogFactory.getLog("newServer");
	/**
	 * Stores both references as given, with no checks, so each helper later receives exactly these
	 * objects.
	 */
	public SynchronData(JAXBContext context,ObjectFactory factory){
		this.context = context;
	 	this.factory = factory;
	}
	/**
	 * Runs every configuration step in a set order and stops at the first step that throws. The
	 * earlier steps stay done, because nothing here undoes them. The progress bar advances by one
	 * per finished step, 33 in all without LDAP sync and 37 with it, so a bar starting at 0 ends
	 * at 33 or 37. The date format, chosen logger and counter are locals, so separate calls share
	 * only the fields and the globals.
	 */
	@SuppressWarnings("unchecked")
	public void add(OverviewVO data, List<SiteVo> siteinfolist,final JProgressBar jProgressBar1,JTextArea jTextArea1) throws Exception{
		// Gives a minute-precision timestamp that prefixes each line written to the text area.
		SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Log currentLogger = null;
		// A currentConfig of exactly 1 sends step messages to the newServer log; any other value,
		// zero included, sends them to the modifyServer log.
		if(Global.currentConfig==1){
			currentLogger = nlogger;
		}else{
			currentLogger = mlogger;
		}
		// Counts on from the bar's present value rather than from zero, so earlier progress set by
		// the caller is kept and each step's setValue moves the bar one past it.
		int proess=jProgressBar1.getValue();
		// Partitions come first and take the site list; no later step runs unless this one returns
		// normally.
		try{
			Partition partition = new Partition(context,factory);
			jTextArea1.append(sim.format(new Date())+"      Update Partition...\n");
			currentLogger.info("Update Partition...");
			partition.add(siteinfolist);
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Partition Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Partition Error..."+e.getMessage());
			throw e;
		}
		// Moving the caret to the end of the text keeps the newest appended line in view; this
		// follows every step.
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try{
			// CallManager gets the data both in its constructor and in update, unlike the helpers
			// that take it only in the call.
			CallManager callmanager = new CallManager(data,context,factory);
			jTextArea1.append(sim.format(new Date())+"      Update Callmanager...\n");
			currentLogger.info("Update Callmanager...");
			callmanager.update(data);
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Callmanager Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Callmanager Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try{
			Callmanagergroup callmanagergroup = new Callmanagergroup(data,context,factory);
			jTextArea1.append(sim.format(new Date())+"      Update Callmanagergroup...\n");
			currentLogger.info("Update Callmanagergroup...");
			callmanagergroup.add(data);;
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Callmanagergroup Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Callmanagergroup Error..."+e.getMessage());
			throw e; 
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try{
			// PhoneNTP and DateGroup work from the overview data, not the site list.
			PhoneNTP phoneNTP = new PhoneNTP(context,factory);
			jTextArea1.append(sim.format(new Date())+"      Update Phone NTP References...\n");
			currentLogger.info("Update Phone NTP References...");
			phoneNTP.add(data);
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Phone NTP References"+e.getMessage()+"\n");
			currentLogger.info("Update Phone NTP References"+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try{
			DateGroup dateGroup = new DateGroup(context,factory);
			jTextArea1.append(sim.format(new Date())+"      Update Date/Time Groups...\n");
			currentLogger.info("Update Date/Time Groups...");
			dateGroup.add(data);
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Date/Time Groups "+e.getMessage()+"\n");
			currentLogger.info("Update Date/Time Groups "+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try{
			// Physical locations, regions, calling search spaces and translation patterns are each
			// built from the site list, in this order.
			Physicallocation physicallocation = new Physicallocation(context,factory);
			jTextArea1.append(sim.format(new Date())+"      Update Physicallocation...\n");
			currentLogger.info("Update Physicallocation...");
			physicallocation.add(siteinfolist);
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Physicallocation Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Physicallocation Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try{
			Region region = new Region(context,factory);
			jTextArea1.append(sim.format(new Date())+"      Update Region...\n");
			currentLogger.info("Update Region...");
			region.add(siteinfolist);
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Region Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Region Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try{
			Css css = new Css(context,factory);
			jTextArea1.append(sim.format(new Date())+"      Update Css...\n");
			currentLogger.info("Update Css...");
			css.add(siteinfolist);
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Css Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Css Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try{
			TranslationPattern translationPattern = new TranslationPattern(context,factory);
			jTextArea1.append(sim.format(new Date())+"      Update TranslationPattern...\n");
			currentLogger.info("Update TranslationPattern...");
			translationPattern.add(siteinfolist);
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update TranslationPattern Error..."+e.getMessage()+"\n");
			currentLogger.info("Update TranslationPattern Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try{
			// This first RouteList pass uses add with the overview data; a second pass near the
			// end calls Update with the site list.
			RouteList routeList = new RouteList(context,factory);
			jTextArea1.append(sim.format(new Date())+"      Update RouteList...\n");
			currentLogger.info("Update RouteList...");
			routeList.add(data);
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update RouteList Error..."+e.getMessage()+"\n");
			currentLogger.info("Update RouteList Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try{
			// RoutePattern takes the dial plan template from the data in its constructor, so add
			// needs no arguments.
			RoutePattern routePattern = new RoutePattern(context,factory,data.getDialplanTemplateField());
			jTextArea1.append(sim.format(new Date())+"      Update RoutePattern...\n");
			currentLogger.info("Update RoutePattern...");
			routePattern.add();
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update RoutePattern Error..."+e.getMessage()+"\n");
			currentLogger.info("Update RoutePattern Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			// add takes no arguments, so this step depends only on the context and factory.
			Devicemobilitygroup  devicemobilitygroup = new Devicemobilitygroup(context,factory);
			jTextArea1.append(sim.format(new Date())+"      Update Devicemobilitygroup...\n");
			currentLogger.info("Update Devicemobilitygroup...");
			devicemobilitygroup.add();
			proess++;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())+"      Update Devicemobilitygroup Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Devicemobilitygroup Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try{
			// The flag is true only while Location runs. If either Location call throws, the reset
			// below is skipped and the flag is still true as the exception leaves this method.
			Global.isClearDate = true;
			// A version string starting with "9." picks the support90 Location; any other version
			// uses the serverandsite one, and both are called the same way with the site list and
			// data.
			if (Global.version.startsWith("9.")) {
				Location location = new Location(context,factory);
				jTextArea1.append(sim.format(new Date())+"      Update Location...\n");
				currentLogger.info("Update Location...");
				location.add(siteinfolist,data);
				proess++;
				jProgressBar1.setValue(proess);
				}else{
					com.talsatec.sbacct.server.serverandsite.Location location = new com.talsatec.sbacct.server.serverandsite.Location(context,factory);
					jTextArea1.append(sim.format(new Date())+"      Update Location...\n");
					currentLogger.info("Update Location...");
					location.add(siteinfolist,data);
					proess++;
					jProgressBar1.setValue(proess);
				}
			Global.isClearDate = false;
		} catch (Exception e) {
			jTextArea1.append(sim.format(new Date())+"      Update Location Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Location Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try{
			// Media resource groups are created here from the site list; their properties are
			// updated in a later pass, after the device pool update.
			Mediaresourcegroup mediaresourcegroup = new Mediaresourcegroup(context,factory);
			jTextArea1.append(sim.format(new Date())+"      Update Mediaresourcegroup...\n");
			currentLogger.info("Update Mediaresourcegroup...");
			mediaresourcegroup.add(siteinfolist);
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Mediaresourcegroup Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Mediaresourcegroup Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try{
			// Media resource group lists come after the groups themselves and also take the site
			// list.
			Mediaresourcegrouplist mediaresourcegrouplist = new Mediaresourcegrouplist(context,factory);
			jTextArea1.append(sim.format(new Date())+"      Update Mediaresourcegrouplist...\n");
			currentLogger.info("Update Mediaresourcegrouplist...");
			mediaresourcegrouplist.add(siteinfolist);
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Mediaresourcegrouplist Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Mediaresourcegrouplist Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try{
			Srst srst = new Srst(context,factory);
			jTextArea1.append(sim.format(new Date())+"      Update Srst...\n");
			currentLogger.info("Update Srst...");
			srst.add(siteinfolist);
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Srst Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Srst Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try{
			// Device pools are created here from the site list and data; a later step with the
			// same helper type calls update on them.
			Devicepool devicepool = new Devicepool(context,factory);
			jTextArea1.append(sim.format(new Date())+"      Update Devicepool...\n");
			currentLogger.info("Update Devicepool...");
			devicepool.add(siteinfolist,data);
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Devicepool Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Devicepool Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try{
			// Trunks, route groups and device mobility info follow the device pools; trunks and
			// device mobility info use both inputs, route groups only the site list.
			Trunk trunk = new Trunk(context,factory);
			jTextArea1.append(sim.format(new Date())+"      Update Trunk...\n");
			currentLogger.info("Update Trunk...");
			trunk.add(siteinfolist,data);
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Trunk Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Trunk Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try{
			Routegroup routegroup = new Routegroup(context,factory);
			jTextArea1.append(sim.format(new Date())+"      Update Routegroup...\n");
			currentLogger.info("Update Routegroup...");
			routegroup.add(siteinfolist);
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Routegroup Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Routegroup Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try{
			Devicemobilityinfo devicemobilityinfo = new Devicemobilityinfo(context,factory);
			jTextArea1.append(sim.format(new Date())+"      Update Devicemobilityinfo...\n");
			currentLogger.info("Update Devicemobilityinfo...");
			devicemobilityinfo.add(siteinfolist,data);
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Devicemobilityinfo Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Devicemobilityinfo Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try{
			// Note the argument order: data first, then the site list, the reverse of the other
			// two-argument calls.
			Voicemailport voicemailport  = new Voicemailport(context,factory);
			jTextArea1.append(sim.format(new Date())+"      Update Voicemailport...\n");
			currentLogger.info("Update Voicemailport...");
			voicemailport.add(data,siteinfolist);
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Voicemailport Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Voicemailport Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try{
			// Line groups, hunt lists and hunt pilots run in this order and each takes only the
			// overview data.
			Linegroup linegroup = new Linegroup(context,factory);
			jTextArea1.append(sim.format(new Date())+"      Update Linegroup...\n");
			currentLogger.info("Update Linegroup...");
			linegroup.add(data);
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Linegroup Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Linegroup Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try{
			Huntlist huntlist = new Huntlist(context,factory);
			jTextArea1.append(sim.format(new Date())+"      Update Huntlist...\n");
			currentLogger.info("Update Huntlist...");
			huntlist.add(data);
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Huntlist Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Huntlist Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try{
			Huntpilot huntpilot = new Huntpilot(context,factory);
			jTextArea1.append(sim.format(new Date())+"      Update Huntpilot...\n");
			currentLogger.info("Update Huntpilot...");
			huntpilot.add(data);
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Huntpilot Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Huntpilot Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try{
			// Voicemail pilots are added here; a later step builds a new Voicemailpilot and calls
			// delete, whose failure does not stop the run.
			Voicemailpilot voicemailpilot = new Voicemailpilot(context,factory);
			jTextArea1.append(sim.format(new Date())+"      Update Voicemailpilot...\n");
			currentLogger.info("Update Voicemailpilot...");
			voicemailpilot.add(data);
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Voicemailpilot Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Voicemailpilot Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try{
			// Conference bridges take the site list and data; message waiting numbers take only
			// the data.
			Conferencebridge conferencebridge = new Conferencebridge(context,factory);
			jTextArea1.append(sim.format(new Date())+"      Update Conferencebridge...\n");
			currentLogger.info("Update Conferencebridge...");
			conferencebridge.add(siteinfolist,data);
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Conferencebridge Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Conferencebridge Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try{
			Messagewaitingnumbers messagewaitingnumber = new Messagewaitingnumbers(context,factory);
			jTextArea1.append(sim.format(new Date())+"      Update Messagewaitingnumbers...\n");
			currentLogger.info("Update Messagewaitingnumbers...");
			messagewaitingnumber.add(data);
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update Messagewaitingnumbers Error..."+e.getMessage()+"\n");
			currentLogger.info("Update Messagewaitingnumbers Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		
		try{
			// add takes no arguments, so this step uses only the shared context and factory.
			PhoneService phoneService = new PhoneService(context,factory);
			jTextArea1.append(sim.format(new Date())+"      Update PhoneService...\n");
			currentLogger.info("Update PhoneService...");
			phoneService.add();
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update PhoneService Error"+e.getMessage()+"\n");
			currentLogger.info("Update PhoneService Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		
		// The constructor runs outside the try, so if it throws, the exception leaves the method
		// without the error being logged. This step logs only and writes nothing to the text area.
		Voicemailprofile voicemailprofile = new Voicemailprofile(context,factory);
		currentLogger.info("Update Data Voicemailprofile...");
		try{
			voicemailprofile.update(data);
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			currentLogger.info("Update Voicemailprofile Error"+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		//updating route list
		try{
			// A fresh RouteList instance is used. This pass logs only and writes no line to the
			// text area, though it still advances the bar.
			RouteList routeList = new RouteList(context,factory);
			currentLogger.info("Update RouteList...");
			routeList.Update(siteinfolist);
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			currentLogger.info("Update RouteList Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		//Updating property of device pool
		try{
			// Requires the device pools created earlier in this run. Like the route list pass, it
			// reports to the log only.
			Devicepool devicepool = new Devicepool(context,factory);
			currentLogger.info("Update Devicepool property...");
			devicepool.update(siteinfolist,data);
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			currentLogger.info("Update Devicepool Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		// A failed deletion is logged to the main log and swallowed. The run goes on, and the bar
		// does not advance for this step whether it succeeds or fails.
		try{
			Voicemailpilot voicemailpilot = new Voicemailpilot(context,factory);
			voicemailpilot.delete();
		}catch(Exception e){
			logger.error("delete Voicemailpilot error:"+e);
		}
		//Updating media resource group property
		try{
			// Runs after the device pool update and also reports only to the log.
			Mediaresourcegroup mediaresourcegroup = new Mediaresourcegroup(context,factory);
			currentLogger.info("Update Mediaresourcegroup...");
			mediaresourcegroup.update(siteinfolist);
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			currentLogger.info("Update Mediaresourcegroup Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try{
			// Both calls share one try, so a failure in either is reported as one
			// ServiceParameters error. The bar advances only once, after both succeed.
			ServiceParameters serviceParameters = new ServiceParameters(context,factory);
			jTextArea1.append(sim.format(new Date())+"      Update ServiceParameters...\n");
			currentLogger.info("Update ServiceParameters...");
			serviceParameters.update();
			serviceParameters.updateMixDevice(data);
			proess++;
			jProgressBar1.setValue(proess);
		}catch(Exception e){
			jTextArea1.append(sim.format(new Date())+"      Update ServiceParameters Error..."+e.getMessage()+"\n");
			currentLogger.info("Update ServiceParameters Error..."+e.getMessage());
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		// When LDAP sync is off, these four steps are skipped and the method goes straight to the
		// final log line, so the bar ends four short of a synced run.
		if(data.isLdapSync()){
			try{
				Ldapsystem ldapsystem = new Ldapsystem(context,factory);
				jTextArea1.append(sim.format(new Date())+"      Update Ldapsystem...\n");
				currentLogger.info("Update Ldapsystem...");
				// The static getter is called before the instance update and its return value is
				// ignored.
				Ldapsystem.getLdapSystemEnable();
				ldapsystem.Update(data);
				proess++;
				jProgressBar1.setValue(proess);
			}catch(Exception e){
				jTextArea1.append(sim.format(new Date())+"      Update Ldapsystem Error..."+e.getMessage()+"\n");
				currentLogger.info("Update Ldapsystem Error..."+e.getMessage());
				throw e;
			}
			jTextArea1.setCaretPosition(jTextArea1.getText().length());
			try{
				// Authentication settings are applied after the LDAP system step and before the
				// pause that precedes the filter.
				Ldapauth ldapauth = new Ldapauth(context,factory);
				jTextArea1.append(sim.format(new Date())+"      Update Ldapauth...\n");
				currentLogger.info("Update Ldapauth...");
				ldapauth.Update(data);
				proess++;
				jProgressBar1.setValue(proess);
			}catch(Exception e){
				jTextArea1.append(sim.format(new Date())+"      Update Ldapauth Error..."+e.getMessage()+"\n");
				currentLogger.info("Update Ldapauth Error..."+e.getMessage());
				throw e;
			}
			jTextArea1.setCaretPosition(jTextArea1.getText().length());
			try{
				// Blocks the calling thread for three seconds before the filter step. An
				// interruption is caught and ignored, and the interrupt status is cleared by the
				// throw, so the run continues.
				Thread.currentThread().sleep(3000);
			}catch(Exception e){
			}
			try{
				// Filters are added from the data; a failure here still leaves the LDAP system and
				// authentication changes in place.
				Ldapfilter ldapfilter = new Ldapfilter(context,factory);
				jTextArea1.append(sim.format(new Date())+"      Update Ldapfilter...\n");
				currentLogger.info("Update Ldapfilter...");
				ldapfilter.add(data);
				proess++;
				jProgressBar1.setValue(proess);
			}catch(Exception e){
				jTextArea1.append(sim.format(new Date())+"      Update Ldapfilter Error..."+e.getMessage()+"\n");
				currentLogger.info("Update Ldapfilter Error..."+e.getMessage());
				throw e;
			}
			jTextArea1.setCaretPosition(jTextArea1.getText().length());
			try{
				// A second three-second pause; a full LDAP run waits six seconds on these two
				// pauses alone.
				Thread.currentThread().sleep(3000);
			}catch(Exception e){
			}
			try{
				// The last LDAP step; a failure here rethrows like the others, so the finishing
				// log line is not written.
				Ldapdir ldapdir = new Ldapdir(context,factory);
				jTextArea1.append(sim.format(new Date())+"      Update Ldapdir...\n");
				currentLogger.info("Update Ldapdir...");
				ldapdir.add(data);
				proess++;
				jProgressBar1.setValue(proess);
			}catch(Exception e){
				jTextArea1.append(sim.format(new Date())+"      Update Ldapdir Error..."+e.getMessage()+"\n");
				currentLogger.info("Update Ldapdir Error..."+e.getMessage());
				throw e;
			}
			jTextArea1.setCaretPosition(jTextArea1.getText().length());
		}
		// Reached only when no rethrowing step failed. It goes to the chosen logger, so the same
		// text appears in the modifyServer log when that one is active.
		currentLogger.info("Finished configuring newServer...\n\n\n");
	}
}
