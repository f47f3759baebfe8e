/*
 * Applies a site plan, given as an OverviewVO plus a list of SiteVo, by running a fixed series of
 * configuration steps in order and reporting progress to a Swing text area, a progress bar and the
 * log. Each step builds one helper from the shared JAXBContext and ObjectFactory and calls its add
 * or update method with the plan, the site list, both or neither. A successful step raises the bar
 * by one. A failing step is logged and its exception rethrown, so later steps do not run and the
 * steps already done are not undone. The four LDAP steps run only when the plan asks for LDAP
 * sync.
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

import java.util.List;

import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.xml.bind.JAXBContext;

import org.apache.log4j.Logger;

/**
 * Holds no per-run state apart from the two shared JAXB objects, so one instance can run add more
 * than once; progress and output go to the components passed in on each call.
 */
public class SynchronData {
	/**
	 * JAXB context handed unchanged to every helper that add constructs.
	 */
	private JAXBContext context;
	/**
	 * Factory handed, together with the context, to every helper constructor.
	 */
	private ObjectFactory factory;

	/**
	 * All progress and error messages go out at info level, including failures, which also carry
	 * only the exception message text.
	 */
	private static final Logger logger = Logger.getLogger(SynchronData.class);

	/**
	 * Stores both references as given, with no null checks; a null here only surfaces when a
	 * helper is built in add.
	 */
	public SynchronData(JAXBContext context,ObjectFactory factory) {
		this.context = context;
		this.factory = factory;
	}

	/**
	 * Runs 33 steps, or 37 when data.isLdapSync() is true, and raises the bar by one after each
	 * success. Starting at 5, a full run ends at 38 without LDAP or 42 with it. JProgressBar keeps
	 * its value inside its model's range, so the caller must size the maximum for the bar to show
	 * every step. The method does all its work on the calling thread, including two 3-second
	 * pauses in the LDAP branch, and it updates the Swing components directly.
	 */
	public void add(OverviewVO data, List<SiteVo> siteinfolist,
			JProgressBar jProgressBar1,JTextArea jTextArea1) throws Exception {
		// Counting starts from the bar's current value rather than zero, so the bar continues from
		// wherever the caller left it.
		int proess = jProgressBar1.getValue();
		try {
		    //Update Partitions
			Partition partition = new Partition(context,factory);
			jTextArea1.append("Update Partition...\n");
			logger.info("Update Partition...");
			// Partitions are built from the per-site list, not from the plan object.
			partition.add(siteinfolist);
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			// Every step handles errors the same way: it appends the message, logs it and rethrows
			// the same exception, which aborts the rest of add.
			jTextArea1.append("Update Partition Error..."+e.getMessage()+"\n");
			logger.info("Update Partition Error..."+e.getMessage());
			throw e;
		}
		// Moving the caret to the end of the text scrolls the area so the newest line stays
		// visible; this is repeated before each later step.
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			//Update Callmanager
		    CallManager callmanager = new CallManager(data,context,factory);
			jTextArea1.append("Update Callmanager...\n");
			logger.info("Update Callmanager...");
			// The plan is passed to the CallManager constructor and again to update.
			callmanager.update(data);
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append("Update Callmanager Error..."+e.getMessage()+"\n");
			logger.info("Update Callmanager Error..."+e.getMessage());	
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
		   //Update Callmanagergroup
			Callmanagergroup callmanagergroup = new Callmanagergroup(data,context,factory);
			jTextArea1.append("Update Callmanagergroup...\n");
			logger.info("Update Callmanagergroup...");
			// Call manager groups are added only after the call manager update above has returned
			// normally.
			callmanagergroup.add(data);
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append("Update Callmanagergroup Error..."+e.getMessage()+"\n");
			logger.info("Update Callmanagergroup Error..."+e.getMessage());		
			throw e;
		}
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			//Update Phone NTP References
			PhoneNTP phoneNTP = new PhoneNTP(context,factory);
			jTextArea1.append("Update Phone NTP References "+"...\n");
			logger.info("Update Phone NTP References...");	
			phoneNTP.add(data);		
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			// This failure line and the Date/Time one below print the step name directly followed
			// by the exception message, with no "Error..." marker.
			jTextArea1.append("Update Phone NTP References"+e.getMessage() + "\n");
			logger.info("Update Phone NTP References"+e.getMessage());	
			throw e;
		}
		//Update Date/Time Groups(SITE)
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			DateGroup dateGroup = new DateGroup(context,factory);
			jTextArea1.append("Update Date/Time Groups "+ " ...\n");
			logger.info("Update Date/Time Groups ...");
			// Date/Time groups take the whole plan, while the next four steps take only the site
			// list.
			dateGroup.add(data);			
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append("Update Date/Time Groups "+e.getMessage() + "\n");
			logger.info("Update Date/Time Groups "+e.getMessage());	
			throw e;
		}
		//Update Physicallocation
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			Physicallocation physicallocation = new Physicallocation(context,factory);
			jTextArea1.append("Update Physicallocation...\n");
			logger.info("Update Physicallocation...");
			physicallocation.add(siteinfolist);			
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append("Update Physicallocation Error..."+e.getMessage()+"\n");
			logger.info("Update Physicallocation Error..."+e.getMessage());	
			throw e;
		}
     //Update Regions
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			Region region = new Region(context,factory);
			jTextArea1.append("Update Region...\n");
			logger.info("Update Region...");
			region.add(siteinfolist);
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append("Update Region Error..."+e.getMessage()+"\n");
			logger.info("Update Region Error..."+e.getMessage());
			throw e;
		}
      //Update Css
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			Css css = new Css(context,factory);
			jTextArea1.append("Update Css...\n");
			logger.info("Update Css...");
			css.add(siteinfolist);
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append("Update Css Error..."+e.getMessage()+"\n");
			logger.info("Update Css Error..."+e.getMessage());
			throw e;
		}
		//Update TranslationPattern
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			TranslationPattern translationPattern = new TranslationPattern(context,factory);
			jTextArea1.append("Update TranslationPattern...\n");
			logger.info("Update TranslationPattern...");		
			translationPattern.add(siteinfolist);
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append("Update TranslationPattern Error..."+e.getMessage()+"\n");
			logger.info("Update TranslationPattern Error..."+e.getMessage());
			throw e;
		}
		
		//Update RouteList
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			RouteList routeList = new RouteList(context,factory);
			jTextArea1.append("Update RouteList...\n");
			logger.info("Update RouteList...");			
			// First pass over route lists uses the plan; a second pass further down calls Update
			// with the site list on a fresh instance.
			routeList.add(data);
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append("Update RouteList Error..."+e.getMessage()+"\n");
			logger.info("Update RouteList Error..."+e.getMessage());
			throw e;
		}
		
		//Update Route Pattern
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			// The dial plan template is read from the plan when the helper is constructed, which
			// is why add takes no arguments.
			RoutePattern routePattern = new RoutePattern(context,factory,data.getDialplanTemplateField());
			jTextArea1.append("Update RoutePattern...\n");
			logger.info("Update RoutePattern...");	
			routePattern.add();
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append("Update RoutePattern Error..."+e.getMessage()+"\n");
			logger.info("Update RoutePattern Error..."+e.getMessage());
			throw e;
		}
		//Update Devicemobilitygroup
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			Devicemobilitygroup devicemobilitygroup = new Devicemobilitygroup(context,factory);
			jTextArea1.append("Update Devicemobilitygroup...\n");
			logger.info("Update Devicemobilitygroup...");	
			// No plan or site data is passed to this step; the helper gets only the context and
			// factory.
			devicemobilitygroup.add();
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append("Update Devicemobilitygroup Error..."+e.getMessage()+"\n");
			logger.info("Update Devicemobilitygroup Error..."+e.getMessage());
			throw e;
		}
		
		//Update Location
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			// The version prefix picks the Location helper: "9.0" or "9.0.1" uses the support90
			// class, while "8.6" or "10.0" uses the serverandsite class. Both get the same site
			// list and plan. A null Global.version throws inside the try, so it is reported as a
			// Location error and rethrown.
			if(Global.version.startsWith("9.0"))
			{
				Location location = new Location(context,factory);
				jTextArea1.append("Update Location...\n");
				logger.info("Update Location...");					
				location.add(siteinfolist,data);
				proess = proess + 1;
				jProgressBar1.setValue(proess);
			}
			else
			{
				// The fully qualified name is required because the simple name Location is already
				// bound to the imported support90 class.
				com.talsatec.sbacct.server.serverandsite.Location location = new com.talsatec.sbacct.server.serverandsite.Location(context,factory);
				jTextArea1.append("Update Location...\n");
				logger.info("Update Location...");				
				location.add(siteinfolist,data);
				proess = proess + 1;
				jProgressBar1.setValue(proess);
			}
		} catch (Exception e) {
			jTextArea1.append("Update Location Error..."+e.getMessage()+"\n");
			logger.info("Update Location Error..."+e.getMessage());
			throw e;
		}
		//Update Mediaresourcegroup
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			Mediaresourcegroup mediaresourcegroup = new Mediaresourcegroup(context,factory);
			jTextArea1.append("Update Mediaresourcegroup...\n");
			logger.info("Update Mediaresourcegroup...");		
			// First Mediaresourcegroup pass uses add; a later step calls update on a new instance
			// with the same site list.
			mediaresourcegroup.add(siteinfolist);
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append("Update Mediaresourcegroup Error..."+e.getMessage()+"\n");
			logger.info("Update Mediaresourcegroup Error..."+e.getMessage());
			throw e;
		}
		//Update Mediaresourcegrouplist
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			Mediaresourcegrouplist mediaresourcegrouplist = new Mediaresourcegrouplist(context,factory);
			jTextArea1.append("Update Mediaresourcegrouplist...\n");
			logger.info("Update Mediaresourcegrouplist...");		
			// Media resource group lists are added right after the groups in the step above.
			mediaresourcegrouplist.add(siteinfolist);
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append("Update Mediaresourcegrouplist Error..."+e.getMessage()+"\n");
			logger.info("Update Mediaresourcegrouplist Error..."+e.getMessage());
			throw e;
		}
     //Update SRST 
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			Srst srst = new Srst(context,factory);
			jTextArea1.append("Update Srst...\n");
			logger.info("Update Srst...");						
			srst.add(siteinfolist);
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append("Update Srst Error..."+e.getMessage()+"\n");
			logger.info("Update Srst Error..."+e.getMessage());
			throw e;
		}
		//Update Devicepool
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			Devicepool devicepool = new Devicepool(context,factory);
			jTextArea1.append("Update Devicepool...\n");
			logger.info("Update Devicepool...");		
			// First Devicepool pass uses add with sites and plan; update runs later on a new
			// instance.
			devicepool.add(siteinfolist,data);
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append("Update Devicepool Error..."+e.getMessage()+"\n");
			logger.info("Update Devicepool Error..."+e.getMessage());
			throw e;
		}
     //Update Trunk
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			    Trunk trunk = new Trunk(context,factory);
				jTextArea1.append("Update Trunk...\n");
				logger.info("Update Trunk...");			
				// Trunks take both the site list and the plan, in that argument order.
				trunk.add(siteinfolist,data);
				proess = proess + 1;
				jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append("Update Trunk Error..."+e.getMessage()+"\n");
			logger.info("Update Trunk Error..."+e.getMessage());	
			throw e;
		}
		//Update Routegroup
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			Routegroup routegroup = new Routegroup(context,factory);
			jTextArea1.append("Update Routegroup...\n");
			logger.info("Update Routegroup...");					
			// Route groups take only the site list.
			routegroup.add(siteinfolist);
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append("Update Routegroup Error..."+e.getMessage()+"\n");
			logger.info("Update Routegroup Error..."+e.getMessage());	
			throw e;
		}
		
		//Update Devicemobilityinfo
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			Devicemobilityinfo devicemobilityinfo = new Devicemobilityinfo(context,factory);
			jTextArea1.append("Update Devicemobilityinfo...\n");
			logger.info("Update Devicemobilityinfo...");			
			// Device mobility info takes the site list and then the plan.
			devicemobilityinfo.add(siteinfolist,data);
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append("Update Devicemobilityinfo Error..."+e.getMessage()+"\n");
			logger.info("Update Devicemobilityinfo Error..."+e.getMessage());
			throw e;
		}
		//Update Voicemailport
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			Voicemailport voicemailport = new Voicemailport(context,factory);
			jTextArea1.append("Update Voicemailport...\n");
			logger.info("Update Voicemailport...");			
			// Argument order is plan first, then sites, the reverse of the neighbouring steps that
			// take both.
			voicemailport.add(data,siteinfolist);
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append("Update Voicemailport Error..."+e.getMessage()+"\n");
			logger.info("Update Voicemailport Error..."+e.getMessage());
			throw e;
		}
		//Update Linegroup
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			Linegroup linegroup = new Linegroup(context,factory);
			jTextArea1.append("Update Linegroup...\n");
			logger.info("Update Linegroup...");					
			// Line groups, hunt lists and hunt pilots, in that order, each take only the plan.
			linegroup.add(data);
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append("Update Linegroup Error..."+e.getMessage()+"\n");
			logger.info("Update Linegroup Error..."+e.getMessage());	
			throw e;
		}
		
		//Update Huntlist
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			Huntlist huntlist = new Huntlist(context,factory);
			jTextArea1.append("Update Huntlist...\n");
			logger.info("Update Huntlist...");			
			huntlist.add(data);
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append("Update Huntlist Error..."+e.getMessage()+"\n");
			logger.info("Update Huntlist Error..."+e.getMessage());
			throw e;
		}
		
		//Huntpilot
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			Huntpilot huntpilot = new Huntpilot(context,factory);
			jTextArea1.append("Update Huntpilot...\n");
			logger.info("Update Huntpilot...");			
			huntpilot.add(data);
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append("Update Huntpilot Error..."+e.getMessage()+"\n");
			logger.info("Update Huntpilot Error..."+e.getMessage());
			throw e;
		}
//Update Voicemailpilot
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			Voicemailpilot voicemailpilot = new Voicemailpilot(context,factory);
			jTextArea1.append("Update Voicemailpilot...\n");
			logger.info("Update Voicemailpilot...");			
			voicemailpilot.add(data);
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append("Update Voicemailpilot Error..."+e.getMessage()+"\n");
			logger.info("Update Voicemailpilot Error..."+e.getMessage());
			throw e;
		}
		//Update Conferencebridge
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			Conferencebridge conferencebridge= new Conferencebridge(context,factory);
			jTextArea1.append("Update Conferencebridge...\n");
			logger.info("Update Conferencebridge...");			
			// Conference bridges take the site list and the plan.
			conferencebridge.add(siteinfolist,data);
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append("Update Conferencebridge Error..."+e.getMessage()+"\n");
			logger.info("Update Conferencebridge Error..."+e.getMessage());
			throw e;
		}
		//Update Messagewaitingnumbers
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			Messagewaitingnumbers messagewaitingnumber= new Messagewaitingnumbers(context,factory);
			jTextArea1.append("Update Messagewaitingnumbers...\n");
			logger.info("Update Messagewaitingnumbers...");			
			// Message waiting numbers take only the plan.
			messagewaitingnumber.add(data);
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append("Update Messagewaitingnumbers Error..."+e.getMessage()+"\n");
			logger.info("Update Messagewaitingnumbers Error..."+e.getMessage());
			throw e;
		}
		
		//Update PhoneService
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			PhoneService phoneService = new PhoneService(context, factory);
			jTextArea1.append("Update PhoneService...\n");
			logger.info("Update PhoneService...");			
			// Phone services get no plan or site data; add takes no arguments.
			phoneService.add();
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append("Update PhoneService Error" + e.getMessage()+ "\n");
			logger.info("Update PhoneService Error..." + e.getMessage());
			throw e;
		}
		
		//Update Voicemailprofile
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		// The helper is built outside the try, so an exception from its constructor leaves add
		// without being logged. This step and the next three write nothing to the text area; only
		// the log records their failures.
		Voicemailprofile voicemailprofile = new Voicemailprofile(context, factory);
		try {
			// Unlike the surrounding steps, this one calls update rather than add on the voicemail
			// profile.
			voicemailprofile.update(data);
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			logger.info("Update Voicemailprofile Error"+ e.getMessage());
			throw e;
		}
				
		
		//Update RouteList
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			RouteList routeList = new RouteList(context, factory);
			// Second route list pass: a new instance calls Update with the site list, after every
			// add step has run.
			routeList.Update(siteinfolist);
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			logger.info("Update RouteList Error..." + e.getMessage());
			throw e;
		}	
		
		//Update Devicepool
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			Devicepool devicepool = new Devicepool(context, factory);
			// Device pools get an update pass with the same site list and plan used by the earlier
			// add.
			devicepool.update(siteinfolist, data);
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			logger.info("Update Devicepool Error..." + e.getMessage());
			throw e;
		}	
		
		//Update Mediaresourcegroup
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			Mediaresourcegroup mediaresourcegroup = new Mediaresourcegroup(context, factory);
            // Media resource groups get their update pass here, again with only the site list.
            mediaresourcegroup.update(siteinfolist);
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			logger.info("Update Mediaresourcegroup Error..." + e.getMessage());
			throw e;
		}	
		
		//Update ServiceParameters
		jTextArea1.setCaretPosition(jTextArea1.getText().length());
		try {
			ServiceParameters serviceParameters = new ServiceParameters(context,factory);
			jTextArea1.append("Update ServiceParameters...\n");
			logger.info("Update ServiceParameters...");			
			// Service parameters are updated with no arguments, after all site-related steps and
			// before any LDAP step.
			serviceParameters.update();
			proess = proess + 1;
			jProgressBar1.setValue(proess);
		} catch (Exception e) {
			jTextArea1.append("Update ServiceParameters Error..."+e.getMessage()+"\n");
			logger.info("Update ServiceParameters Error..."+e.getMessage());
			throw e;
		}
		//Update ldapsystem
		//Update ldapauth
		//Update Ldapfilter
		//Update Ldapdir
		//Do sync
		if(data.isLdapSync())
		{
             //Update ldapsystem
			try {
				// Only reached when data.isLdapSync() is true; otherwise add ends after service
				// parameters. The LDAP system step runs first, then authentication, filter and
				// directory. No caret move comes before this step, unlike most others.
				Ldapsystem ldapsystem = new Ldapsystem(context,factory);
				jTextArea1.append("Update Ldapsystem...\n");
				logger.info("Update Ldapsystem...");								
				ldapsystem.Update(data);
				proess = proess + 1;
				jProgressBar1.setValue(proess);
			} catch (Exception e) {
				jTextArea1.append("Update Ldapsystem Error..."+e.getMessage()+"\n");
				logger.info("Update Ldapsystem Error..."+e.getMessage());
				throw e;
			}
               //Update ldapauth
			jTextArea1.setCaretPosition(jTextArea1.getText().length());
			try {
				Ldapauth ldapauth = new Ldapauth(context,factory);
				jTextArea1.append("Update Ldapauth...\n");
				logger.info("Update Ldapauth...");				
				// LDAP authentication takes the plan and runs only after the LDAP system update
				// above has returned normally.
				ldapauth.Update(data);
				proess = proess + 1;
				jProgressBar1.setValue(proess);
			} catch (Exception e) {
				jTextArea1.append("Update Ldapauth Error..."+e.getMessage()+"\n");
				logger.info("Update Ldapauth Error..."+e.getMessage());
				throw e;
			}
			jTextArea1.setCaretPosition(jTextArea1.getText().length());
			try {
				// The currentThread call has no effect; the static sleep pauses the calling thread
				// for 3 seconds before the filter step. An interruption is caught and logged, and
				// the steps go on without the full pause. Because the caught exception clears the
				// thread's interrupt flag, the caller does not see the interrupt.
				Thread.currentThread();
				Thread.sleep(3000L);
			} catch (Exception e) {
				logger.info("", e);
			}
              //Update Ldapfilter
			try {
				Ldapfilter ldapfilter = new Ldapfilter(context, factory);
				jTextArea1.append("Update Ldapfilter...\n");
				logger.info("Update Ldapfilter...");	
				// The LDAP filter is added from the plan; like the other LDAP steps, a failure
				// here rethrows and ends add.
				ldapfilter.add(data);
				proess = proess + 1;
				jProgressBar1.setValue(proess);
			} catch (Exception e) {
				jTextArea1.append("Update Ldapfilter Error..."+e.getMessage()+"\n");
				logger.info("Update Ldapfilter Error..."+e.getMessage());
				throw e;
			}
			
			jTextArea1.setCaretPosition(jTextArea1.getText().length());
			try {
				// A second 3-second pause, with the same catch-and-continue handling, separates
				// the filter step from the directory step.
				Thread.currentThread();
				Thread.sleep(3000L);
			} catch (Exception e) {
				logger.info("", e);
			}
			 //Update Ldapdir
			try {
				Ldapdir ldapdir = new Ldapdir(context, factory);
				jTextArea1.append("Update Ldapdir...\n");
				logger.info("Update Ldapdir...");				
				// The directory step is the last step of the LDAP branch; its success brings the
				// bar to start value plus 37.
				ldapdir.add(data);
				proess = proess + 1;
				jProgressBar1.setValue(proess);
			} catch (Exception e) {
				jTextArea1.append("Update Ldapdir Error..."+e.getMessage()+"\n");
				logger.info("Update Ldapdir Error..."+e.getMessage());
				throw e;
			}
			// The final caret move keeps the last directory message in view; without LDAP sync,
			// the last move is the one before the service parameters step.
			jTextArea1.setCaretPosition(jTextArea1.getText().length());
		}
		
		
	}

}
