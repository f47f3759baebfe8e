/*
 * Clears a unified-communications server's configuration as a fixed sequence of steps. Each step
 * is handed to a per-object handler from the serverandsite package, and most handlers are built
 * with the shared JAXBContext and ObjectFactory. All the work happens in Clear. It first picks and
 * configures the new-server or modify-server log set, then runs the reference-changing update
 * calls, then the remove calls, then the optional version-10 and LDAP steps. Each step writes to
 * the chosen log, usually also to a caller-supplied text area, and advances a caller-supplied
 * progress bar by one. A step's exception is logged and rethrown, so the run stops at the first
 * failure and steps already done stay applied.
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
import com.talsatec.sbacct.server.serverandsite.support10.FeatureGroupTemplate;
import com.talsatec.sbacct.server.serverandsite.support10.SelfProvisioning;
import com.talsatec.sbacct.server.serverandsite.support10.UniversalDeviceTemplate;
import com.talsatec.sbacct.server.serverandsite.support10.UniversalLineTemplate;
import com.talsatec.sbacct.server.serverandsite.support10.UserProfile;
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
 * Holds only what the constructor receives plus four log handles, none of which is reassigned, so
 * one instance can run Clear repeatedly; each run reloads the log4j configuration again.
 */
public class ClearData {
    

    /**
     * Passed unchanged to every handler constructor that takes it; the five version-10 handlers
     * are built without it.
     */
    private ObjectFactory factory;
    /**
     * Shared by every JAXB-based handler built in Clear, together with factory.
     */
    private JAXBContext context;

    /**
     * Log categories are looked up once per instance; Clear chooses the modify or new pair on each
     * call from Global.currentConfig. The Title loggers receive only the single heading line
     * written at the start of a run.
     */
    private Log mlogger = LogFactory.getLog("modifyServer");
    private Log mTitlelogger = LogFactory.getLog("TitlemodifyServer");
    private Log nlogger = LogFactory.getLog("newServer");
    private Log nTitlelogger = LogFactory.getLog("TitlenewServer");
    
    
    /**
     * Stores both references as given, with no null check.
     */
    public ClearData(JAXBContext context, ObjectFactory factory) {
        
        this.context=context;
        this.factory = factory;
        
    }

    /**
     * Runs the whole clear sequence on the calling thread. data supplies the dial plan template,
     * the version-10 content checkbox and the LDAP sync flag, and is passed to the handlers that
     * take it; siteinfolist goes to the site-based handlers. The progress bar moves from its
     * current value by one per finished step: 32 fixed steps, plus 5 when version-10 content is
     * selected and 3 when LDAP sync is on. A bar at 10 therefore ends at 42, or at 50 with both
     * options. Throws whatever the first failing step throws.
     */
    public void Clear(OverviewVO data, List<SiteVo> siteinfolist, JProgressBar jProgressBar1, JTextArea jTextArea1) throws Exception {
        // Minute-resolution stamp put in front of each text-area line; seconds are not shown, so
        // steps finishing in the same minute share a stamp.
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        // Read once and then only incremented locally, so any other change made to the bar during
        // the run is overwritten at the next setValue. Starting at 5, the first completed step
        // sets it to 6.
        int proess = jProgressBar1.getValue();
        
        // Starts as null but is assigned in both branches below; without that, the first info call
        // of every step would throw a NullPointerException.
        Log currentLogger =null;
		// A value of 1 selects the new-server log set; any other value selects modify-server.
		if (Global.currentConfig == 1) {
            SystemUtil.checkAndcreateOldLog("new_server");
            // log4j reads this relative path against the working directory and replaces the
            // current configuration for the whole program, not only for this class.
            PropertyConfigurator.configure("log4jConf/newServer.properties");
            // Written through the Title logger rather than currentLogger, so the heading goes
            // wherever the just-loaded properties send that category.
            nTitlelogger.info("Title: Log for Define Unified Communications Server Configuration \n");
            currentLogger =nlogger;

		} else {
	        SystemUtil.checkAndcreateOldLog("modify_server");
            // Mirrors the new-server branch with the modify-server names and properties file.
            PropertyConfigurator.configure("log4jConf/modifyServer.properties");
            mTitlelogger.info("Title: Log for Modify Unified Communications Server's Definition Configuration \n");
            currentLogger =mlogger;
		}

        // The first two steps change references instead of deleting. Region.updateDefault and
        // Devicepool.updateNone both run before any remove call, while Region and Devicepool
        // themselves are removed only later in the sequence. Neither step writes to the text area.
        try {
        	currentLogger.info("Clear relationship Region ...");
            // Built with the shared context and factory like most handlers here; updateDefault
            // takes the site list.
            Region region = new Region(context,factory);
            region.updateDefault(siteinfolist);

            // Progress is bumped only after the call returns, so after a failure the bar shows the
            // last completed step.
            proess++;
            jProgressBar1.setValue(proess);
        } catch (Exception e) {
        	currentLogger.info("Update Devicepool Error..." + e.getMessage());
            // Rethrowing ends Clear here: earlier steps are not undone and later ones do not run.
            // Every step below ends with this same log-and-rethrow pattern.
            throw e;
        }
        
        //Clear Devicepool 
        try {
            // A fresh handler per step; the later Devicepool remove step builds its own instance
            // instead of reusing this one.
            Devicepool devicepool =new Devicepool(context,factory);
            currentLogger.info("Clear relationship Devicepool ...");
            // Takes both the site list and the server data, unlike most handlers, which take one
            // or the other.
            devicepool.updateNone(siteinfolist,data);
            proess++;
            jProgressBar1.setValue(proess);
        } catch (Exception e) {
            currentLogger.info("Update Devicepool Error..." + e.getMessage());
            throw e;
        }
        
        
        // Moves the caret to the end so the text area scrolls to its newest line; this is repeated
        // after each step.
        jTextArea1.setCaretPosition(jTextArea1.getText().length());

        // Constructed outside the try, so an exception from the constructor leaves Clear without
        // the catch's log line.
        Voicemailprofile voicemailprofile =new  Voicemailprofile(context,factory);
        try {
            
            currentLogger.info("Clear relationship Voicemailprofile ...");
            // Takes no arguments, so this step does not depend on the site list or the server
            // data.
            voicemailprofile.update();
            
            proess++;
            jProgressBar1.setValue(proess);
        } catch (Exception e) {
            currentLogger.info("Clear Data Voicemailpilot Error" + e.getMessage());
            throw e;
        }
        jTextArea1.setCaretPosition(jTextArea1.getText().length());

       // CallManager receives data both at construction and in updateNone.
       CallManager callManager =new CallManager(data,context,factory);
        try {
        	currentLogger.info("Clear relationship CallManager ...");
            callManager.updateNone(data);
            proess++;
            jProgressBar1.setValue(proess);

        } catch (Exception e) {
        	currentLogger.info("Clear Data CallManager Error" + e.getMessage());
            throw e;
        }

        jTextArea1.setCaretPosition(jTextArea1.getText().length());
        try {
            Mediaresourcegroup mediaresourcegroup =new Mediaresourcegroup(context,factory);
             // When haveOldDate returns false the update is skipped, but the step still counts
             // toward progress, so the bar total is the same either way.
             if(mediaresourcegroup.haveOldDate()) {
                 currentLogger.info("Clear relationship Mediaresourcegroup ...");
                 mediaresourcegroup.updateNone(siteinfolist);
             } else {
            	 currentLogger.info("Skip Clear relationship Mediaresourcegroup ...");
             }
            proess++;
            jProgressBar1.setValue(proess);
        } catch (Exception e) {
        	currentLogger.info("Update Mediaresourcegroup Error..." + e.getMessage());
            throw e;
        }
        jTextArea1.setCaretPosition(jTextArea1.getText().length());


        // From here on, most steps write a start line to both the text area and the log; only the
        // text-area line carries the sim timestamp.
        jTextArea1.append((sim.format(new Date()) + "      Clear Data PhoneService...\n"));
        currentLogger.info("Clear Data PhoneService...");
        PhoneService phoneService=new PhoneService(context, factory);
        try {
        	// Called unconditionally, with no haveOldDate check, like the other unguarded remove
        	// steps.
        	phoneService.remove();
            proess++;
            jProgressBar1.setValue(proess);

        } catch (Exception e) {
            // getMessage may return null, in which case string concatenation writes the word null
            // into the line.
            jTextArea1.append((sim.format(new Date()) + "      Clear Data PhoneService Error" + e.getMessage() + "\n"));
            currentLogger.info("Clear Data PhoneService Error" + e.getMessage());
            throw e;
        }
        jTextArea1.setCaretPosition(jTextArea1.getText().length());

        jTextArea1.append((sim.format(new Date()) + "      Clear Data Messagewaitingnumbers...\n"));
        currentLogger.info("Clear Data Messagewaitingnumbers...");
        Messagewaitingnumbers messagewaitingnumber=new Messagewaitingnumbers(context, factory);
        try {
        	// Messagewaitingnumbers, Voicemailpilot, Huntpilot, Linegroup and Voicemailport all
        	// receive the server data; in this run of steps only Conferencebridge receives the
        	// site list.
        	messagewaitingnumber.remove(data);
            proess++;
            jProgressBar1.setValue(proess);

        } catch (Exception e) {
            jTextArea1.append((sim.format(new Date()) + "      Clear Data Messagewaitingnumbers Error" + e.getMessage() + "\n"));
            currentLogger.info("Clear Data Messagewaitingnumbers Error" + e.getMessage());
            throw e;
        }
        jTextArea1.setCaretPosition(jTextArea1.getText().length());

        Conferencebridge ConferencebridgeService=new Conferencebridge(context, factory);
        jTextArea1.append((sim.format(new Date()) + "      Clear Data Conferencebridge...\n"));
        currentLogger.info("Clear Data Conferencebridge...");
        try {
        	// Conferencebridge is removed per site, whereas the voicemail, hunt and line-group
        	// steps that follow are given the server data instead.
        	ConferencebridgeService.remove(siteinfolist);
            proess++;
            jProgressBar1.setValue(proess);
        } catch (Exception e) {
            jTextArea1.append(sim.format(new Date()) + "      Clear Data Conferencebridge Error" + e.getMessage() + "\n");
            currentLogger.info("Clear Data Conferencebridge Error" + e.getMessage());
            throw e;
        }
        jTextArea1.setCaretPosition(jTextArea1.getText().length());
        Voicemailpilot voicemailpilot =new Voicemailpilot(context, factory);
        jTextArea1.append((sim.format(new Date()) + "      Clear Data Voicemailpilot...\n"));
        currentLogger.info("Clear Data Voicemailpilot...");
        try {
        	voicemailpilot.remove(data);
            proess++;
            jProgressBar1.setValue(proess);

        } catch (Exception e) {
            jTextArea1.append((sim.format(new Date()) + "      Clear Data Voicemailpilot Error" + e.getMessage() + "\n"));
            currentLogger.info("Clear Data Voicemailpilot Error" + e.getMessage());
            throw e;
        }
        jTextArea1.setCaretPosition(jTextArea1.getText().length());

        
        Huntpilot huntpilot =new Huntpilot(context, factory);
        jTextArea1.append((sim.format(new Date()) + "      Clear Data Huntpilot...\n"));
        currentLogger.info("Clear Data Huntpilot...");
        try {
        	huntpilot.remove(data);
            proess++;
            jProgressBar1.setValue(proess);

        } catch (Exception e) {
            jTextArea1.append((sim.format(new Date()) + "      Clear Data Huntpilot Error" + e.getMessage() + "\n"));
            currentLogger.info("Clear Data Huntpilot Error" + e.getMessage());
            throw e;
        }
        jTextArea1.setCaretPosition(jTextArea1.getText().length());

        
        Huntlist huntlist =new Huntlist(context, factory);
        jTextArea1.append((sim.format(new Date()) + "      Clear Data Huntlist...\n"));
        currentLogger.info("Clear Data Huntlist...");
        try {
        	// Huntlist.remove takes no argument, as do the PhoneService, Devicemobilitygroup,
        	// RoutePattern, RouteList and Ldapdir removals.
        	huntlist.remove();
            proess++;
            jProgressBar1.setValue(proess);

        } catch (Exception e) {
            jTextArea1.append((sim.format(new Date()) + "      Clear Data Huntlist Error" + e.getMessage() + "\n"));
            currentLogger.info("Clear Data Huntlist Error" + e.getMessage());
            throw e;
        }
        jTextArea1.setCaretPosition(jTextArea1.getText().length());
        Linegroup linegroup =new Linegroup(context, factory);
        jTextArea1.append((sim.format(new Date()) + "      Clear Data Linegroup...\n"));
        currentLogger.info("Clear Data Linegroup...");
        try {
            linegroup.remove(data);
            proess++;
            jProgressBar1.setValue(proess);

        } catch (Exception e) {
            jTextArea1.append((sim.format(new Date()) + "      Clear Data Linegroup Error" + e.getMessage() + "\n"));
            currentLogger.info("Clear Data Linegroup Error" + e.getMessage());
            throw e;
        }
        jTextArea1.setCaretPosition(jTextArea1.getText().length());
        
        Voicemailport voicemailport =new  Voicemailport(context, factory);
        jTextArea1.append((sim.format(new Date()) + "      Clear Data Voicemailport...\n"));
        currentLogger.info("Clear Data Voicemailport...");
        try {
        	voicemailport.remove(data);
            proess++;
            jProgressBar1.setValue(proess);

        } catch (Exception e) {
            jTextArea1.append((sim.format(new Date()) + "      Clear Data Voicemailport Error" + e.getMessage() + "\n"));
            currentLogger.info("Clear Data Voicemailport Error" + e.getMessage());
            throw e;
        }
        jTextArea1.setCaretPosition(jTextArea1.getText().length());

       
       Devicemobilityinfo devicemobilityinfo =new Devicemobilityinfo(context, factory);
       // The start line reaches the text area before haveOldDate is checked, so it appears even
       // when the step is skipped; only the log shows whether the step cleared or skipped.
       jTextArea1.append((sim.format(new Date()) + "      Clear Data Devicemobilityinfo...\n"));
        try {
        	if(devicemobilityinfo.haveOldDate()){
            currentLogger.info("Clear Data Devicemobilityinfo...");
            devicemobilityinfo.remove(siteinfolist);
        	} else {
                currentLogger.info("Skip Clear Data Devicemobilityinfo...");
        	}
            proess++;
            jProgressBar1.setValue(proess);

        } catch (Exception e) {
            jTextArea1.append((sim.format(new Date()) + "      Clear Data Devicemobilityinfo Error" + e.getMessage() + "\n"));
            currentLogger.info("Clear Data Devicemobilityinfo Error" + e.getMessage());
            throw e;
        }
        jTextArea1.setCaretPosition(jTextArea1.getText().length());

        Routegroup routegroup =new Routegroup(context, factory);
        jTextArea1.append((sim.format(new Date()) + "      Clear Data Routegroup...\n"));
        try {
        	// Devicemobilityinfo, Routegroup, Trunk, Devicepool, Srst, Mediaresourcegrouplist,
        	// Mediaresourcegroup, Location, TranslationPattern, Region and Physicallocation share
        	// this guard: remove runs only when haveOldDate returns true.
        	if(routegroup.haveOldDate()){
        		currentLogger.info("Clear Data Routegroup...");
        		routegroup.remove(siteinfolist);
        	} else {
                currentLogger.info("Skip Clear Data Routegroup...");
        		
        	}
            proess++;
            jProgressBar1.setValue(proess);

        } catch (Exception e) {
            jTextArea1.append((sim.format(new Date()) + "      Clear Data Routegroup Error" + e.getMessage() + "\n"));
            currentLogger.info( "Clear Data Routegroup Error" + e.getMessage());
            throw e;
        }
        jTextArea1.setCaretPosition(jTextArea1.getText().length());

        Trunk trunk =new Trunk(context, factory);
        jTextArea1.append((sim.format(new Date()) + "      Clear Data Trunk...\n"));
        try {
        	// Trunk is removed after Routegroup and before Devicepool; changing this sequence
        	// changes which records still exist when each later remove runs.
        	if (trunk.haveOldDate()) {
                currentLogger.info("Clear Data Trunk...");
                trunk.remove(siteinfolist);
        	} else {
                currentLogger.info("Skip Clear Data Trunk...");
        	}

            
            proess++;
            jProgressBar1.setValue(proess);

        } catch (Exception e) {
            jTextArea1.append((sim.format(new Date()) + "      Clear Data Trunk Error" + e.getMessage() + "\n"));
            currentLogger.info( "Clear Data Trunk Error" + e.getMessage());
            throw e;
        }
        jTextArea1.setCaretPosition(jTextArea1.getText().length());

        // Second Devicepool handler. This one removes, and only when haveOldDate is true, whereas
        // the earlier updateNone ran unconditionally.
        Devicepool devicepool =new Devicepool(context, factory);
        jTextArea1.append((sim.format(new Date()) + "      Clear Data Devicepool...\n"));
        try {
        	if(devicepool.haveOldDate()) {
                currentLogger.info("Clear Data Devicepool...");
                // Like updateNone, remove takes both the site list and the server data.
                devicepool.remove(siteinfolist,data);
        	} else {
                currentLogger.info("Skip Clear Data Devicepool...");
        	}
            proess++;
            jProgressBar1.setValue(proess);

        } catch (Exception e) {
            jTextArea1.append((sim.format(new Date()) + "      Clear Data Devicepool Error" + e.getMessage() + "\n"));
            currentLogger.info("Clear Data Devicepool Error" + e.getMessage());
            throw e;
        }
        jTextArea1.setCaretPosition(jTextArea1.getText().length());

        Srst srst =new Srst(context, factory);
        jTextArea1.append((sim.format(new Date()) + "      Clear Data Srst...\n"));
        try {
        	if (srst.haveOldDate()) {
                currentLogger.info("Clear Data Srst...");
                srst.remove(siteinfolist);
        	} else {
                currentLogger.info("Skip Clear Data Srst...");
        	}
            proess++;
            jProgressBar1.setValue(proess);

        } catch (Exception e) {
            jTextArea1.append((sim.format(new Date()) + "      Clear Data Srst Error" + e.getMessage() + "\n"));
            currentLogger.info( "Clear Data Srst Error" + e.getMessage());
            throw e;
        }
        jTextArea1.setCaretPosition(jTextArea1.getText().length());

        jTextArea1.append((sim.format(new Date()) + "      Clear Data Mediaresourcegrouplist...\n"));
        Mediaresourcegrouplist mediaresourcegrouplist =new Mediaresourcegrouplist(context, factory);
        try {

            if (mediaresourcegrouplist.haveOldDate()) {
                currentLogger.info("Clear Data Mediaresourcegrouplist...");
                mediaresourcegrouplist.remove(siteinfolist);
            } else {
                currentLogger.info("Skip Clear Data Mediaresourcegrouplist...");
            }
            proess++;
            jProgressBar1.setValue(proess);

        } catch (Exception e) {
            jTextArea1.append((sim.format(new Date()) + "      Clear Data Mediaresourcegrouplist Error" + e.getMessage() + "\n"));
            currentLogger.info( "Clear Data Mediaresourcegrouplist Error" + e.getMessage());
            throw e;
        }
        jTextArea1.setCaretPosition(jTextArea1.getText().length());

        // Second Mediaresourcegroup pass, run after Mediaresourcegrouplist. It asks haveOldDate
        // again on a new instance instead of reusing the earlier answer, so the two passes can
        // decide differently.
        Mediaresourcegroup mediaresourcegroup =new Mediaresourcegroup(context, factory);
        jTextArea1.append((sim.format(new Date()) + "      Clear Data mediaresourcegroup...\n"));
        try {
        	if(mediaresourcegroup.haveOldDate()) {
                currentLogger.info("Clear Data mediaresourcegroup...");
                mediaresourcegroup.remove(siteinfolist);

        	} else {
                currentLogger.info("Skip Clear Data mediaresourcegroup...");
        	}
             proess++;
            jProgressBar1.setValue(proess);

        } catch (Exception e) {
            jTextArea1.append((sim.format(new Date()) + "      Clear Data mediaresourcegroup Error" + e.getMessage() + "\n"));
            currentLogger.info( "Clear Data mediaresourcegroup Error" + e.getMessage());
            throw e;
        }

        jTextArea1.setCaretPosition(jTextArea1.getText().length());

        Location location =new Location(context, factory);
        jTextArea1.append((sim.format(new Date()) + "      Clear Data Location...\n"));
        try {
        	 if (location.haveOldDate()) {
                 currentLogger.info("Clear Data Location...");
                 location.remove(siteinfolist);
        	 } else {
                 currentLogger.info("Skip Clear Data Location...");
        	 }
             proess++;
            jProgressBar1.setValue(proess);

        } catch (Exception e) {
            jTextArea1.append((sim.format(new Date()) + "      Clear Data Location Error" + e.getMessage() + "\n"));
            currentLogger.info( "Clear Data Location Error" + e.getMessage());
            throw e;
        }
        jTextArea1.setCaretPosition(jTextArea1.getText().length());
        //remove Devicemobilitygroup
        Devicemobilitygroup devicemobilitygroup =new Devicemobilitygroup(context, factory);
        // Runs unconditionally: no haveOldDate check and no argument to remove.
        jTextArea1.append((sim.format(new Date()) + "      Clear Data Devicemobilitygroup...\n"));
        currentLogger.info( "Clear Data Devicemobilitygroup...");
        try {
        	devicemobilitygroup.remove();
            proess++;
            jProgressBar1.setValue(proess);

        } catch (Exception e) {
            jTextArea1.append((sim.format(new Date()) + "      Clear Data Devicemobilitygroup Error" + e.getMessage() + "\n"));
            currentLogger.info( "Clear Data Devicemobilitygroup Error" + e.getMessage());
            throw e;
        }

        jTextArea1.setCaretPosition(jTextArea1.getText().length());
        // Besides the two manager handlers, this is the only handler given part of data at
        // construction, the dial plan template field; remove itself takes no argument.
        RoutePattern routePattern =new RoutePattern(context, factory,data.getDialplanTemplateField());
        jTextArea1.append((sim.format(new Date()) + "      Clear Data RoutePattern...\n"));
        currentLogger.info( "Clear Data RoutePattern...");
        try {
        	// RoutePattern and RouteList are removed in that order, neither behind a haveOldDate
        	// guard.
        	routePattern.remove();
               proess++;
            jProgressBar1.setValue(proess);
        } catch (Exception e) {
            jTextArea1.append((sim.format(new Date()) + "      Clear Data RoutePattern Error" + e.getMessage() + "\n"));
            currentLogger.info( "Clear Data RoutePattern Error" + e.getMessage());
            throw e;
        }
        jTextArea1.setCaretPosition(jTextArea1.getText().length());

        RouteList routeList =new RouteList(context, factory);
        jTextArea1.append((sim.format(new Date()) + "      Clear Data RouteList...\n"));
        currentLogger.info("Clear Data RouteList...");
        try {
        	routeList.remove();
             proess++;
            jProgressBar1.setValue(proess);
        } catch (Exception e) {
            jTextArea1.append((sim.format(new Date()) + "      Clear Data RouteList Error" + e.getMessage() + "\n"));
            currentLogger.info("Clear Data RouteList Error" + e.getMessage());
            throw e;
        }
        jTextArea1.setCaretPosition(jTextArea1.getText().length());
        TranslationPattern translationPattern =new TranslationPattern(context, factory);
        jTextArea1.append((sim.format(new Date()) + "      Clear Data TranslationPattern...\n"));
        try {
        	if(translationPattern.haveOldDate()) {
        		currentLogger.info("Clear Data TranslationPattern...");
        		translationPattern.remove(siteinfolist);
        	} else {
        		currentLogger.info("Skip Clear Data TranslationPattern...");
        	}

            proess++;
            jProgressBar1.setValue(proess);

        } catch (Exception e) {
            jTextArea1.append((sim.format(new Date()) + "      Clear Data TranslationPattern Error" + e.getMessage() + "\n"));
            currentLogger.info( "Clear Data TranslationPattern Error" + e.getMessage());
            throw e;
        }
        jTextArea1.setCaretPosition(jTextArea1.getText().length());
        // Css and Partition are removed per site without a guard; Css runs before the Region and
        // Physicallocation steps, Partition after them.
        Css css=new Css(context, factory);
        try {
            jTextArea1.append((sim.format(new Date()) + "      Clear Data Css...\n"));
            currentLogger.info( "Clear Data Css...");
            css.remove(siteinfolist);
            proess++;
            jProgressBar1.setValue(proess);

        } catch (Exception e) {
            jTextArea1.append((sim.format(new Date()) + "      Clear Data Css Error" + e.getMessage() + "\n"));
            currentLogger.info( "Clear Data Css Error" + e.getMessage());
            throw e;
        }

        jTextArea1.setCaretPosition(jTextArea1.getText().length());
        // Region is removed here, long after its updateDefault step at the start. A new handler is
        // built for the haveOldDate check.
        Region region=new Region(context, factory);
        jTextArea1.append((sim.format(new Date()) + "      Clear Data Region...\n"));
        try {
            if (region.haveOldDate()) {
                currentLogger.info("Clear Data Region...");
                region.remove(siteinfolist);
            } else  {
                currentLogger.info("Skip Clear Data Region...");
            }

            proess++;
            jProgressBar1.setValue(proess);

        } catch (Exception e) {
            jTextArea1.append((sim.format(new Date()) + "      Clear Data Region Error" + e.getMessage() + "\n"));
            currentLogger.info( "Clear Data Region Error" + e.getMessage());
            throw e;
        }
        jTextArea1.setCaretPosition(jTextArea1.getText().length());

        Physicallocation physicallocation =new  Physicallocation(context, factory);
        jTextArea1.append((sim.format(new Date()) + "      Clear Data Physicallocation...\n"));
        try {

            if (physicallocation.haveOldDate()) {
                currentLogger.info("Clear Data Physicallocation...");
                physicallocation.remove(siteinfolist);
            } else {
                currentLogger.info("Skip Clear Data Physicallocation...");

            }
            proess++;
            jProgressBar1.setValue(proess);

        } catch (Exception e) {
            jTextArea1.append((sim.format(new Date()) + "      Clear Data Physicallocation Error" + e.getMessage() + "\n"));
            currentLogger.info( "Clear Data Physicallocation Error" + e.getMessage());
            throw e;
        }
        jTextArea1.setCaretPosition(jTextArea1.getText().length());

        Partition partition =new Partition(context, factory);
        jTextArea1.append((sim.format(new Date()) + "      Clear Data Partition...\n"));
        currentLogger.info("Clear Data Partition...");
        try {
         	// Partition is the last of the site-list removals; the steps that follow take the
         	// server data.
         	partition.remove(siteinfolist);
            proess++;
            jProgressBar1.setValue(proess);

        } catch (Exception e) {
            jTextArea1.append((sim.format(new Date()) + "      Clear Data Partition Error" + e.getMessage() + "\n"));
            currentLogger.info("Clear Data Partition Error" + e.getMessage());
            throw e;
        }
        jTextArea1.setCaretPosition(jTextArea1.getText().length());
        
        
        try {
            // Constructed inside the try, so a constructor failure is logged and rethrown the same
            // way as a failure of the call.
            DateGroup dateGroup =new DateGroup(context, factory);
            jTextArea1.append((sim.format(new Date()) + "      Clear Data Date/Time Groups...\n"));
            currentLogger.info("Clear Data Date/Time Groups...");
            // DateGroup and PhoneNTP are cleared from the server data, not per site.
            dateGroup.remove(data);
            proess++;
            jProgressBar1.setValue(proess);
        } catch (Exception e) {
            jTextArea1.append(sim.format(new Date()) + "      Clear Data Date/Time Groups " + e.getMessage() + "\n");
            currentLogger.info("Clear Data Date/Time Groups " + e.getMessage());
            throw e;
        }
        jTextArea1.setCaretPosition(jTextArea1.getText().length());
        
 
        //Clear Data Phone NTP References 
        try {
            PhoneNTP phoneNTP =new  PhoneNTP(context, factory);
            jTextArea1.append((sim.format(new Date()) + "      Clear Data Phone NTP References...\n"));
            currentLogger.info("Clear Data Phone NTP References...");
            phoneNTP.remove(data);
            proess++;
            jProgressBar1.setValue(proess);
        } catch (Exception e) {
            jTextArea1.append(sim.format(new Date()) + "      Clear Data Phone NTP References" + e.getMessage() + "\n");
            currentLogger.info("Clear Data Phone NTP References" + e.getMessage());
            throw e;
        }
        jTextArea1.setCaretPosition(jTextArea1.getText().length());
        
        
        try {
            // Callmanagergroup receives data at construction and in remove. Once this step
            // completes, the bar has moved 32 from where it started.
            Callmanagergroup callmanagergroup =new Callmanagergroup(data,context, factory);
            currentLogger.info("Clear Callmanagergroup...");
            callmanagergroup.remove(data);
            proess++;
            jProgressBar1.setValue(proess);
        } catch (Exception e) {
            jTextArea1.append(sim.format(new Date()) + "      Clear Callmanagergroup Error..." + e.getMessage() + "\n");
            currentLogger.info( "Clear Callmanagergroup Error..." + e.getMessage());
            throw e;
        }
        
        
        // version 10  Clear Data 
        if (Global.version.startsWith("10.")) {

            // The five steps run only when the server data's content checkbox is set, in the order
            // shown; with it unset none of them runs.
            if (data.isCheckBox_Content()) {
                try {
                    // The version-10 handlers take no constructor arguments, unlike the JAXB-based
                    // handlers above; data is passed only to remove.
                    FeatureGroupTemplate featuregrouptemplate =new FeatureGroupTemplate();

                    jTextArea1.append((sim.format(new Date()) + "      Clear FeatureGroupTemplate...\n"));
                    currentLogger.info("Clear FeatureGroupTemplate...");

                    featuregrouptemplate.remove(data);
                    proess++;
                    jProgressBar1.setValue(proess);

                } catch (Exception e) {
                    currentLogger.info("Clear FeatureGroupTemplate Error..." + e.getMessage());
                    throw e;
                }

                jTextArea1.setCaretPosition(jTextArea1.getText().length());
                try {
                    UserProfile userprofile =new UserProfile();

                    jTextArea1.append((sim.format(new Date()) + "      Clear UserProfile...\n"));
                    currentLogger.info("Clear UserProfile...");

                    userprofile.remove(data);
                    proess++;
                    jProgressBar1.setValue(proess);

                } catch (Exception e) {
                    currentLogger.info("Clear UserProfile Error..." + e.getMessage());
                    throw e;
                }

                jTextArea1.setCaretPosition(jTextArea1.getText().length());
                try {
                    UniversalLineTemplate universallinetemplate =new UniversalLineTemplate();

                    jTextArea1.append((sim.format(new Date()) + "      Clear UniversalLineTemplate...\n"));
                    currentLogger.info("Clear UniversalLineTemplate...");

                    universallinetemplate.remove(data);
                    proess++;
                    jProgressBar1.setValue(proess);

                } catch (Exception e) {
                    currentLogger.info("Clear UniversalLineTemplate Error..." + e.getMessage());
                    throw e;
                }

                jTextArea1.setCaretPosition(jTextArea1.getText().length());
                try {
                    UniversalDeviceTemplate universaldevicetemplate =new UniversalDeviceTemplate();

                    jTextArea1.append((sim.format(new Date()) + "      Clear UniversalDeviceTemplate...\n"));
                    currentLogger.info("Clear UniversalDeviceTemplate...");

                    universaldevicetemplate.remove(data);
                    proess++;
                    jProgressBar1.setValue(proess);

                } catch (Exception e) {
                    currentLogger.info("Clear UniversalDeviceTemplate Error..." + e.getMessage());
                    throw e;
                }

                jTextArea1.setCaretPosition(jTextArea1.getText().length());
                try {
                    SelfProvisioning selfprovisioning =new SelfProvisioning();

                    jTextArea1.append((sim.format(new Date()) + "      Clear Self-Provisioning...\n"));
                    currentLogger.info("Clear Self-Provisioning...");

                    // Last version-10 step; with both conditions met, the bar has now moved 37
                    // from its start.
                    selfprovisioning.remove(data);
                    proess++;
                    jProgressBar1.setValue(proess);

                } catch (Exception e) {
                    currentLogger.info("Clear Self-Provisioning Error..." + e.getMessage());
                    throw e;
                }
                jTextArea1.setCaretPosition(jTextArea1.getText().length());
            }
        }

        // Read once by a static call on Ldapsystem that does not depend on data. It is evaluated
        // even when LDAP sync is off, then reused by the two guarded LDAP steps.
        boolean flag =Ldapsystem.getLdapSystemEnable();

        
        //ldap relative update
        if (data.isLdapSync()) {
            Ldapauth ldapauth =new Ldapauth(context, factory);

            jTextArea1.append((sim.format(new Date()) + "      Clear Data LdapAuthentication...\n"));
            try {

                // When flag is false the step is skipped, yet both branches advance progress, so
                // the bar total depends only on isLdapSync and not on flag.
                if (flag) {
                    currentLogger.info("Clear Data LdapAuthentication...");
                    ldapauth.UpdateNone(data);
                    proess++;
                    jProgressBar1.setValue(proess);
                } else {

                    currentLogger.info("Skip Clear Data LdapAuthentication...");
                    proess++;
                    jProgressBar1.setValue(proess);
                }

            } catch (Exception e) {
                jTextArea1.append((sim.format(new Date()) + "      Clear Data LdapAuthentication Error" + e.getMessage() + "\n"));
                currentLogger.info("Clear Data LdapAuthentication Error" + e.getMessage());
                throw e;
            }
            jTextArea1.setCaretPosition(jTextArea1.getText().length());

            Ldapdir ldapdir =new Ldapdir(context, factory);
            jTextArea1.append((sim.format(new Date()) + "      Clear Data Ldapdir...\n"));
            try {
                // Same flag guard as the authentication step: a skip is logged and still counted.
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
                jTextArea1.append((sim.format(new Date()) + "      Clear Data Ldapdir Error" + e.getMessage() + "\n"));
                currentLogger.info( "Clear Data Ldapdir Error" + e.getMessage());
                throw e;
            }
            jTextArea1.setCaretPosition(jTextArea1.getText().length());
            try {
                 // Ldapfilter is not guarded by flag. It is removed whenever LDAP sync is
                 // selected, even if the two preceding steps were skipped.
                 Ldapfilter ldapfilter =new Ldapfilter(context, factory);
                jTextArea1.append((sim.format(new Date()) + "      Clear Data Ldapfilter...\n"));
                currentLogger.info( "Clear Data Ldapfilter...");
                ldapfilter.remove();
                proess++;
                jProgressBar1.setValue(proess);

            } catch (Exception e) {
                jTextArea1.append((sim.format(new Date()) + "      Clear Data Ldapfilter Error..." + e.getMessage() + "\n"));
                currentLogger.info("Clear Data Ldapfilter Error..." + e.getMessage());
               throw e;
            }
            jTextArea1.setCaretPosition(jTextArea1.getText().length());
        }
    }
}
