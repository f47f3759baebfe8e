/*
 * Runs a fixed, ordered cleanup of call-server configuration objects, one step at a time, and
 * reports progress on a Swing progress bar and text area. The constructor stores a JAXBContext and
 * ObjectFactory, which each step hands to the helper object it builds. Clear makes five update
 * calls first (updateDefault, updateNone or update), then a long run of remove calls, and three
 * LDAP steps only when the overview data asks for LDAP sync. Every successful step adds one to a
 * local counter and writes it to the bar. Any exception is logged and rethrown, which ends the run
 * with the earlier steps already applied.
 */
package com.talsatec.sbacct.server;

import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.serverandsite.CallManager;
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
import com.talsatec.sbacct.vo.ObjectFactory;

import java.util.List;

import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.xml.bind.JAXBContext;

import org.apache.log4j.Logger;

/**
 * Keeps no state between calls besides the two collaborators it is built with, so one instance can
 * run Clear more than once.
 */
public class ClearData
{
  /**
   * Passed unchanged to the constructor of every helper in Clear; none of them gets a different
   * context.
   */
  private JAXBContext context;
  /**
   * Goes to every helper together with the context.
   */
  private  ObjectFactory factory;
  private static final Logger logger = Logger.getLogger(ClearData.class);
  
  /**
   * Stores both arguments as given, with no checks; a null only shows up later, when a helper uses
   * it.
   */
  public ClearData(JAXBContext context,  ObjectFactory factory)
  {
    this.context = context;
    this.factory = factory;
  }
  
  /**
   * Step order matters and is kept strictly: each call finishes before the next begins, and a
   * failure skips all later steps. For example, Devicepool is updated at step 2 but removed only
   * at step 17, and Mediaresourcegrouplist is removed before Mediaresourcegroup. The bar rises by
   * 31 steps, or 34 when data.isLdapSync() is true. This method undoes nothing when it fails.
   */
  public void Clear(OverviewVO data, List<SiteVo> siteinfolist,JProgressBar jProgressBar1,JTextArea jTextArea1)
  throws Exception
  {
    // Starts from the bar's current value rather than zero, so the caller can show earlier work on
    // the same bar. If the bar reads 10, a full run without LDAP leaves it at 41, and with LDAP at
    // 44.
    int proess = jProgressBar1.getValue();
    try
    {
      // First step: Region.updateDefault runs before any other call here, and the removal of
      // regions waits until step 27.
      Region region = new Region(context,factory);
      region.updateDefault(siteinfolist);
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      // The first five steps only log; nothing is appended to the text area for them, even on
      // error.
      logger.info("Update Devicepool Error..." + e.getMessage());
      throw e;
    }
    
    try
    {
      // This Devicepool instance lives only inside this try block, so step 17 builds a new one
      // with the same arguments.
      Devicepool devicepool = new Devicepool(context,factory);
      // Takes both the site list and the overview data, unlike most steps, which take only one of
      // them.
      devicepool.updateNone(siteinfolist, data);
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      logger.info("Update Devicepool Error..." + e.getMessage());
      throw e;
    }
    // Moving the caret to the end of the text makes the area scroll to its newest line; the same
    // call follows every step below.
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    // Built outside the try, so a constructor failure propagates without the step's log line.
    Voicemailprofile voicemailprofile = new Voicemailprofile(context,factory);
    logger.info(" update Data Voicemailpilot...");
    try
    {
      // Takes no arguments; whatever it changes does not depend on the site list or the overview
      // data.
      voicemailprofile.update();
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      logger.info("Clear Data Voicemailpilot Error" + e.getMessage());
      throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    // Unlike the other helpers, CallManager gets the overview data in its constructor, and again
    // in updateNone.
    CallManager callManager = new CallManager(data,context,factory);
    try
    {
    	callManager.updateNone(data);
    	proess++;
        jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
    	logger.info("Clear Data CallManager Error" + e.getMessage());
    	throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    
    try
    {
      Mediaresourcegroup mediaresourcegroup = new Mediaresourcegroup(context,factory);
      // The last update step; the Mediaresourcegroup removal at step 20 uses a new instance,
      // because this one is scoped to the try block.
      mediaresourcegroup.updateNone(siteinfolist);
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      logger.info("Update Mediaresourcegroup Error..." + e.getMessage());
      throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    
    // From here on each step announces itself in the text area and the log before it runs, so the
    // last line shown names the step that was running or failed.
    jTextArea1.append("Clear Data PhoneService...\n");
    logger.info("Clear Data PhoneService...");
    PhoneService phoneService = new PhoneService(context,factory);
    try
    {
      // Sixth step, and the first removal; it takes no arguments.
      phoneService.remove();
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      // The error goes to the text area before the rethrow, so the user can see which step stopped
      // the run. The progress bar stays at the count of steps completed so far: with a start of 0,
      // a failure here leaves it at 5.
      jTextArea1.append("Clear Data PhoneService Error" + e.getMessage() +"\n");
      logger.info("Clear Data PhoneService Error" + e.getMessage());
      throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    
    jTextArea1.append("Clear Data Messagewaitingnumbers...\n");
    logger.info("Clear Data Messagewaitingnumbers...");
    Messagewaitingnumbers messagewaitingnumber= new Messagewaitingnumbers(context,factory);
    try
    {
      // Removal driven by the overview data instead of the site list.
      messagewaitingnumber.remove(data);
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      jTextArea1.append("Clear Data Messagewaitingnumbers Error" + e.getMessage() +"\n");
      logger.info("Clear Data Messagewaitingnumbers Error" + e.getMessage());
      throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    
    Conferencebridge conferencebridge = new Conferencebridge(context,factory);
    jTextArea1.append("Clear Data Conferencebridge...\n");
    logger.info("Clear Data Conferencebridge...");
    try
    {
      // Removal driven by the site list.
      conferencebridge.remove(siteinfolist);
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      jTextArea1.append("Clear Data Conferencebridge Error" + e.getMessage() +"\n");
      logger.info("Clear Data Conferencebridge Error" + e.getMessage());
      throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    
    Voicemailpilot voicemailpilot = new Voicemailpilot(context,factory);
    jTextArea1.append("Clear Data Voicemailpilot...\n");
    logger.info("Clear Data Voicemailpilot...");
    try
    {
      // Voicemail pilots are removed from the overview data here, while the voicemail profile step
      // above only called update.
      voicemailpilot.remove(data);
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      jTextArea1.append("Clear Data Voicemailpilot Error" + e.getMessage() +"\n");
      logger.info("Clear Data Voicemailpilot Error" + e.getMessage());
      throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    
    Huntpilot huntpilot = new Huntpilot(context,factory);
    jTextArea1.append("Clear Data Huntpilot...\n");
    logger.info("Clear Data Huntpilot...");
    try
    {
      // Hunt pilots are removed before the hunt list (next step) and the line groups (the step
      // after that).
      huntpilot.remove(data);
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      jTextArea1.append("Clear Data Huntpilot Error" + e.getMessage() +"\n");
      logger.info("Clear Data Huntpilot Error" + e.getMessage());
      throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    
    Huntlist huntlist = new Huntlist(context,factory);
    jTextArea1.append("Clear Data Huntlist...\n");
    logger.info("Clear Data Huntlist...");
    try
    {
      // Takes no arguments, like the PhoneService, Devicemobilitygroup, RoutePattern, RouteList
      // and the last two LDAP removals.
      huntlist.remove();
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      jTextArea1.append("Clear Data Huntlist Error" + e.getMessage() +"\n");
      logger.info("Clear Data Huntlist Error" + e.getMessage());
      throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    
    Linegroup linegroup = new Linegroup(context,factory);
    jTextArea1.append("Clear Data Linegroup...\n");
    logger.info("Clear Data Linegroup...");
    try
    {
      // Uses the overview data; runs after Huntlist in the fixed order.
      linegroup.remove(data);
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      jTextArea1.append("Clear Data Linegroup Error" + e.getMessage() +"\n");
      logger.info("Clear Data Linegroup Error" + e.getMessage());
      throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    
    Voicemailport voicemailport = new Voicemailport(context,factory);
    jTextArea1.append("Clear Data Voicemailport...\n");
    logger.info("Clear Data Voicemailport...");
    try
    {
      // Voicemail ports are removed after the pilots at step 9.
      voicemailport.remove(data);
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      jTextArea1.append("Clear Data Voicemailport Error" + e.getMessage() +"\n");
      logger.info("Clear Data Voicemailport Error" + e.getMessage());
      throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    
    Devicemobilityinfo devicemobilityinfo = new Devicemobilityinfo(context,factory);
    jTextArea1.append("Clear Data Devicemobilityinfo...\n");
    logger.info("Clear Data Devicemobilityinfo...");
    try
    {
      // Device mobility info is removed here, well before the Devicemobilitygroup removal at step
      // 22.
      devicemobilityinfo.remove(siteinfolist);
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      jTextArea1.append("Clear Data Devicemobilityinfo Error" + e.getMessage() +"\n");
      logger.info("Clear Data Devicemobilityinfo Error" + e.getMessage());
      throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    
    Routegroup routegroup = new Routegroup(context,factory);
    jTextArea1.append("Clear Data Routegroup...\n");
    logger.info("Clear Data Routegroup...");
    try
    {
      // Route groups are removed by site, before trunks in the next step.
      routegroup.remove(siteinfolist);
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      jTextArea1.append("Clear Data Routegroup Error" + e.getMessage() +"\n");
      logger.info("Clear Data Routegroup Error" + e.getMessage());
      throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    
    
    Trunk trunk = new Trunk(context,factory);
    jTextArea1.append("Clear Data Trunk...\n");
    logger.info("Clear Data Trunk...");
    try
    {
      // Removal by site, after route groups and before device pools.
      trunk.remove(siteinfolist);
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      jTextArea1.append("Clear Data Trunk Error" + e.getMessage() +"\n");
      logger.info("Clear Data Trunk Error" + e.getMessage());
      throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    
    
    // A fresh Devicepool instance, since the step-2 one is out of scope. This step now removes
    // pools, using both the site list and the overview data.
    Devicepool devicepool = new Devicepool(context,factory);
    jTextArea1.append("Clear Data Devicepool...\n");
    logger.info("Clear Data Devicepool...");
    try
    {
      // Step 17, if every earlier step succeeded.
      devicepool.remove(siteinfolist, data);
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      jTextArea1.append("Clear Data Devicepool Error" + e.getMessage() +"\n");
      logger.info("Clear Data Devicepool Error" + e.getMessage());
      throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    
    Srst srst = new Srst(context,factory);
    jTextArea1.append("Clear Data Srst...\n");
    logger.info("Clear Data Srst...");
    try
    {
      // Removal by site, after device pools.
      srst.remove(siteinfolist);
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      jTextArea1.append("Clear Data Srst Error" + e.getMessage() +"\n");
      logger.info("Clear Data Srst Error" + e.getMessage());
      throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    
    jTextArea1.append("Clear Data Mediaresourcegrouplist...\n");
    logger.info("Clear Data Messagewaitingnumbers...");
    // Groups in the list are removed before the groups themselves (next step).
    Mediaresourcegrouplist mediaresourcegrouplist= new Mediaresourcegrouplist(context,factory);
    try
    {
      // Removal by site, before the Mediaresourcegroup removal.
      mediaresourcegrouplist.remove(siteinfolist);
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      jTextArea1.append("Clear Data Mediaresourcegrouplist Error" + e.getMessage() +"\n");
      logger.info("Clear Data Mediaresourcegrouplist Error" + e.getMessage());
      throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    
    
    // A new Mediaresourcegroup instance; the one from step 5 is out of scope.
    Mediaresourcegroup mediaresourcegroup = new Mediaresourcegroup(context,factory);
    jTextArea1.append("Clear Data mediaresourcegroup...\n");
    logger.info("Clear Data mediaresourcegroup...");
    try
    {
      // Step 20: removes media resource groups for the listed sites.
      mediaresourcegroup.remove(siteinfolist);
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      jTextArea1.append("Clear Data mediaresourcegroup Error" + e.getMessage() +"\n");
      logger.info("Clear Data mediaresourcegroup Error" + e.getMessage());
      throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    
    
    Location location = new Location(context,factory);
    jTextArea1.append("Clear Data Location...\n");
    logger.info("Clear Data Location...");
    try
    {
      // Removal by site, after device pools and media resources.
      location.remove(siteinfolist);
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      jTextArea1.append("Clear Data Location Error" + e.getMessage() +"\n");
      logger.info("Clear Data Location Error" + e.getMessage());
      throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    
    
    Devicemobilitygroup devicemobilitygroup = new Devicemobilitygroup(context,factory);
    jTextArea1.append("Clear Data Devicemobilitygroup...\n");
    logger.info("Clear Data Devicemobilitygroup...");
    try
    {
      // Takes no arguments, so it does not depend on the site list.
      devicemobilitygroup.remove();
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      jTextArea1.append("Clear Data Devicemobilitygroup Error" + e.getMessage() +"\n");
      logger.info("Clear Data Devicemobilitygroup Error" + e.getMessage());
      throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    
    // Clear itself reads data here, passing the dial plan template field to the constructor; data
    // must be non-null by this point whatever the helpers did with it earlier.
    RoutePattern routePattern = new RoutePattern(context,factory,data.getDialplanTemplateField());
    jTextArea1.append("Clear Data RoutePattern...\n");
    logger.info("Clear Data RoutePattern...");
    try
    {
      // Route patterns are removed before route lists (next step).
      routePattern.remove();
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      jTextArea1.append("Clear Data RoutePattern Error" + e.getMessage() +"\n");
      logger.info("Clear Data RoutePattern Error" + e.getMessage());
      throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    
    RouteList routeList = new RouteList(context,factory);
    jTextArea1.append("Clear Data RouteList...\n");
    logger.info("Clear Data RouteList...");
    try
    {
      // Takes no arguments; runs after route patterns and well after route groups at step 15.
      routeList.remove();
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      jTextArea1.append("Clear Data RouteList Error" + e.getMessage() +"\n");
      logger.info("Clear Data RouteList Error" + e.getMessage());
      throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    
    TranslationPattern translationPattern = new TranslationPattern(context,factory);
    jTextArea1.append("Clear Data TranslationPattern...\n");
    logger.info("Clear Data TranslationPattern...");
    try
    {
      // Translation patterns are removed by site before the Css step.
      translationPattern.remove(siteinfolist);
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      jTextArea1.append("Clear Data TranslationPattern Error" + e.getMessage() +"\n");
      logger.info("Clear Data TranslationPattern Error" + e.getMessage());
      throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    
    Css css = new Css(context,factory);
    jTextArea1.append("Clear Data Css...\n");
    logger.info("Clear Data Css...");
    try
    {
      // Removal by site, followed by regions, physical locations and partitions.
      css.remove(siteinfolist);
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      jTextArea1.append("Clear Data Css Error" + e.getMessage() +"\n");
      logger.info("Clear Data Css Error" + e.getMessage());
      throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    
    // A second Region instance, needed because the one from step 1 was declared inside its try
    // block.
    Region region = new Region(context,factory);
    jTextArea1.append("Clear Data Region...\n");
    logger.info("Clear Data Region...");
    try
    {
      // Step 27: region removal happens long after the region update at step 1.
      region.remove(siteinfolist);
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      jTextArea1.append("Clear Data Region Error" + e.getMessage() +"\n");
      logger.info("Clear Data Region Error" + e.getMessage());
      throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    
    Physicallocation physicallocation = new Physicallocation(context,factory);
    jTextArea1.append("Clear Data Physicallocation...\n");
    logger.info("Clear Data Physicallocation...");
    try
    {
      // Removal by site, after regions.
      physicallocation.remove(siteinfolist);
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      jTextArea1.append("Clear Data Physicallocation Error" + e.getMessage() +"\n");
      logger.info("Clear Data Physicallocation Error" + e.getMessage());
      throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    
    Partition partition = new Partition(context,factory);
    jTextArea1.append("Clear Data Partition...\n");
    logger.info("Clear Data Partition...");
    try
    {
      // Partitions are the last removal driven by the site list.
      partition.remove(siteinfolist);
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      jTextArea1.append("Clear Data Partition Error" + e.getMessage() +"\n");
      logger.info("Clear Data Partition Error" + e.getMessage());
      throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    
    try
    {
      // Built inside the try, unlike most helpers, so a constructor failure is also logged and
      // appended before the rethrow.
      DateGroup dateGroup = new DateGroup(context,factory);
      jTextArea1.append("Clear Data Date/Time Groups  ...\n");
      logger.info("Clear Data Date/Time Groups ...");
      // Removal driven by the overview data.
      dateGroup.remove(data);
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      // The message lacks the word Error used elsewhere, so search the logs for the step name
      // instead.
      jTextArea1.append("Clear Data Date/Time Groups " + e.getMessage() +"\n");
      logger.info("Clear Data Date/Time Groups " + e.getMessage());
      throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    
    try
    {
      PhoneNTP phoneNTP = new PhoneNTP(context,factory);
      jTextArea1.append("Clear Data Phone NTP References ...\n");
      logger.info("Clear Data Phone NTP References...");
      // Step 31, the last one that always runs; without LDAP sync the method returns after this
      // step.
      phoneNTP.remove(data);
      proess++;
      jProgressBar1.setValue(proess);
    }catch(Exception e)
    {
      jTextArea1.append("Clear Data Phone NTP References" + e.getMessage() +"\n");
      logger.info("Clear Data Phone NTP References" + e.getMessage());
      throw e;
    }
    jTextArea1.setCaretPosition(jTextArea1.getText().length());
    
    
    // Only with LDAP sync enabled do the three LDAP steps run, adding 3 to the counter; when it is
    // false the bar ends 31 above its start.
    if(data.isLdapSync())
    {
      Ldapauth ldapauth = new Ldapauth(context,factory);
      jTextArea1.append("Clear Data LdapAuthentication..." +"\n");
      logger.info("Clear Data LdapAuthentication...");
      try
      {
        // Authentication is reset from the overview data before the directory and filter removals;
        // note that the method name starts with a capital U.
        ldapauth.UpdateNone(data);
        proess++;
        jProgressBar1.setValue(proess);
      }catch(Exception e)
      {
        jTextArea1.append("Clear Data LdapAuthentication Error" + e.getMessage() +"\n");
        logger.info("Clear Data LdapAuthentication Error" + e.getMessage());
        throw e;
      }
      jTextArea1.setCaretPosition(jTextArea1.getText().length());
      
      Ldapdir ldapdir = new Ldapdir(context,factory);
      jTextArea1.append("Clear Data Ldapdir..." +"\n");
      logger.info("Clear Data Ldapdir...");
      try
      {
        // Takes no arguments and runs only after authentication has been handled.
        ldapdir.remove();
        proess++;
        jProgressBar1.setValue(proess);
      }catch(Exception e)
      {
        jTextArea1.append("Clear Data Ldapdir Error" + e.getMessage() +"\n");
        logger.info("Clear Data Ldapdir Error" + e.getMessage());
        throw e;
      }
      jTextArea1.setCaretPosition(jTextArea1.getText().length());
      try
      {
        // Built inside the try, so constructor errors are reported like call errors.
        Ldapfilter ldapfilter = new Ldapfilter(context,factory);
        jTextArea1.append("Clear Data Ldapfilter..." +"\n");
        logger.info("Clear Data Ldapfilter...");
        // Final step; when it succeeds the bar stands 34 above its start value and Clear returns
        // normally.
        ldapfilter.remove();
        proess++;
        jProgressBar1.setValue(proess);
      }catch(Exception e)
      {
        jTextArea1.append("Clear Data Ldapfilter Error..." + e.getMessage() +"\n");
        logger.info("Clear Data Ldapfilter Error..." + e.getMessage());
        throw e;
      }
      // After the last step the caret moves once more to the end of the text area.
      jTextArea1.setCaretPosition(jTextArea1.getText().length());
    }
  }
  
}
