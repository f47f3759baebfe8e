/*
 * Sends one SQL query per table in a fixed list of table names through AXL executeSQLQuery
 * requests, and records which tables' responses contain the text "Not Enough Bandwidth". main
 * builds a request for each name, passes it to SendAxlMessage.sendmessage, and searches the
 * returned string for that phrase. For each match it prints the table name and the full response,
 * writes both to a text file, and adds one to a counter. The output file is opened once before the
 * loop and flushed and closed after it, so every record goes through the one buffered writer. A
 * connection failure on one table is printed and the loop moves on to the next, and the number of
 * matching tables is printed at the end.
 */
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.HttpConnectionException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Holds only the static entry point; no state is kept between runs, and all working values are
 * locals of main.
 */
public class find {

	/**
	 * Runs in a fixed order: print the number of names, open the output file, query each table in
	 * array order, flush and close the file, then print the match count. Query and file work
	 * happen inside the outer try, so if the file cannot be created, no request is sent and the
	 * count printed is 0.
	 */
	public static void main(String[] args) {
		// Builds one long string of table names by repeated concatenation, each name followed by a
		// number in parentheses. Some pieces carry spaces between entries and some do not, so the
		// text is not split on any separator. The loop below reads its names from tablename, not
		// from this string.
		String temp = "aardialprefixmatrix (182)aarneighborhood (181)alarmconfig (145)alarmmonitorcapabilities (161)alarmusertext (369)analogaccess (2)analogaccessport (3)applicationdialrule (252)applicationuser (230)applicationusercapfmap (353)applicationusercapfmapdynamic(442)applicationuserdevicemap (297)applicationuserdirgroupmap (238)applicationusernumplanmap (355)appserver (372)appserverapplicationusermap (407)appserverinfo (373)availdialplan (405)batfileinfo (344)batfileinfojobmap (347)batinputdata (345)batinputdatajobmap (348)batjob (341)batjobresults (346)billingserver (386)blfdirectedcallpark (426)blfspeeddial (350)blockingcsslookup (582)callerfilterlist (450)callerfilterlistmember (451)callforwardalloverride (457)callforwarddynamic (434)callforwardhistorydynamic (595)callingsearchspace (73)callingsearchspacemember (74)callmanager (5)callmanagergroup (6)callmanagergroupmember (7)ccdadvertisingserviceprofile (506)ccdhosteddn (502)ccdhosteddngroup (501)ccdrequestingserviceprofile (507)cdrmconfig (385)certificate (660)certificatehashmap (672)certificateprocessnodemap (670)certificateservicecertificatemap (980)certificatetrustrolemap (661)cmcinfo (304)commondeviceconfig (421)commonphoneconfig (384)commonphoneconfigxml (550)componentversion (368)credential (446)credentialdynamic (458)credentialhistory (448)credentialpolicy (447)credentialpolicydefault (459)crsapplication (248)crsuserclusterspecific (410)cubaproductsupport (597)customannouncement (617)customannouncementlocale (618)datetimesetting (10)defaults (11)device (1)deviceaddonmodulemap (167)deviceemsyn (409)devicefeaturemember (209)devicehlogdynamic (437)devicemobilitydynamic (436)devicemobilitygroup (423)devicemobilityinfo (427)devicenumplanmap (77)devicenumplanmapendusermap (438)devicenumplanmapremdestmap(454)devicepool (13)devicepooldevicemobilityinfomap (422)deviceprivacydynamic (435)devicerelatedversionstamp (626)devicereset (253)devicetftpdynamic (465)devicexml16k (937)devicexml4k (934)devicexml8k (936)dhcpserver (292)dhcpsubnet (293)dialplan (107)dialplandetails (573)dialplantag (97)dialrules (330)dialrulespatternmap (329)";
		temp += "digitalaccessbri (223) digitalaccesspri (14) digitalaccesst1 (15) digitalaccesst1port (16)";
		temp += "digitdiscardinstruction (105) digitdiscardinstructionmember (100) directorypluginattribute (259) directorypluginconfig (249)";
		temp += "directorypluginhost (260) directorypluginschedule (261) dirgroup (231) dmmsdevice (416)";
		temp += "dnddynamic (440) dpcallrecordserver (688) dpcertificate (1031) dpdevice (679)";
		temp += "dpdeviceaccess (682) dpdevicecallrecordservermap (689) dpdevicegroupmap (681) dpdevicejobcomponent (683)";
		temp += "dpdeviceproductcomponent (680) dpdevicetraceservermap (690) dpemail (685) dpemaillist (1032)";
		temp += "dpemaillistmap (1033) dpftpserver (695) dpgroup (678) dpjob (684)";
		temp += "dpjobemaillistmap (686) dpmailserver (694) dpntpserver (1034) dptemplate (692)";
		temp += "dptemplatecomponentdata (693) dptemplatemetacomponentlist (691) dptraceserver (687) drfcomponent (288)";
		temp += "drfscript (289) emccdynamic (520) emremotedynamic (521) enduser (228)";
		temp += "enduserappservermap (376) endusercapfmap (354) endusercapfmapdynamic (443) enduserdevicemap (229)";
		temp += "enduserdirgroupmap (232) enduserlicense (418) endusernumplanmap (240) enterprisephoneconfigxml (551)";
		temp += "extensionmobilitydynamic (444) externalcallcontrolprofile (651) facinfo (305) fallbackprofile (642)";
		temp += "featureconfig (529) featurecontrolpolicy (564) functionrole (233) functionroledirgroupmap (234)";
		temp += "functionroleresourcemap (237) gatekeeper (138) gatewaylayout (178) gatewaynetworkdetail (590)";
		temp += "geolocation (552) geolocationfilter (555) geolocationpolicy (556) geolocationpolicymatrix (557)";
		temp += "globalsetting (589) grtreport (484) grtreportsourcemap (485) grtsource (483)";
		temp += "h323device (18) h323trunkdestination (572) incomingtransformationprofile (645) installmonitor (212)";
		temp += "interclusterserviceprofile (523) intercomdynamic (490) ipmalineinfo (244) ipmamanagerassistant (242)";
		temp += "ipmastaticdata (243) ipmauser (193) ivruserlocale (455) ldapauthentication (251)";
		temp += "ldapauthenticationhost (262) ldapfilter (283) ldapserverattribute (267) ldapsystemconfig (274)";
		temp += "licensedistributionused (362) licenseinfo (394) licenseserver (359) linegroup (203)";
		temp += "linegroupnumplanmap (202) location (111) matrix (318) matrixmember (320)";
		temp += "mediamixer (22) mediaresourcegroup (151) mediaresourcegroupmember (152) mediaresourcelist (153)";
		temp += "mediaresourcelistmember (154) mgcp (102) mgcpdevicemember (103) mgcpslotconfig (143)";
		temp += "mlaparameter (221) mlppdomain (277) mobilesmartclientprofile (493) mobilityprofile (586)";
		temp += "modelfeaturemap (84) mohaudiosource (149) mohserver (148) mohservermulticastinfo (150)";
		temp += "mrgmediaaccesspermission (583) nsfinformationelement (192) nsfprotocolservicemap (191) ntpserver (315)";
		temp += "ntpserverdatetimesettingmap (316) numplan (24) numplanappservermap (389) numplandcpsyn (428)";
		temp += "numplandynamic (334) outboundappservercn (390) pagetemplate (653) pagetemplatedetail (654)";
		temp += "patternparametermap (322) personaladdressbook (245) personalphonebook (246) phonebutton (25)";
		temp += "phonetemplate (29) physicallocation (420) pickupgroup (331) pickupgrouplinemap (332)";
		temp += "pickupgroupmember (333) pickupgroupprocessnodemapdynamic(610)";
		temp += "plugin (122) preferences (286)";
		temp += "processconfig (88) processconfigdefaults (101) processnode (86) processnodeaudit (498)";
		temp += "processnodesec (398) processnodesecack (399) processnodeservice (113) productcapabilities (119)";
		temp += "productsupportsfeature (180) recordingdynamic (432) recordingprofile (433) region (31)";
		temp += "regionmatrix (32) remotecluster (524) remoteclusterservicemapdynamic(525)";
		temp += "remotedestination (452)";
		temp += "remotedestinationdynamic (481) remotedestinationhistory (596) remotesyslog (624) remotesyslogappservermap (625)";
		temp += "replicationdynamic (482) resourceprioritydefaultnamespace (472) resourceprioritynamespace (469) resourceprioritynamespacelist (470)";
		temp += "resourceprioritynamespacemap(471)";
		temp += "routefilter (106) routefiltercosroutingmap (593) routefiltermember (71)";
		temp += "routegroup (33) routegroupdevicemap (108) routelist (34) routepartition (75)";
		temp += "rtmtprofile (413) rtmtreportingdynamic (511) safccdpurgeblocklearnedroutes (519) safclientcmnodemap (508)";
		temp += "safclientsettings (504) safsecurityprofile (500) safservices (505) safservicetrunkmap (509)";
		temp += "scratch (116) secureconfig (474) securityprofile (314) sipdevice (206)";
		temp += "sipnormalizationscript (535) sipnormalizationscriptchunk (536) sipprofile (317) siprealm (393)";
		temp += "siptrunkdestination (571) site (578) siteroutepartitionmember (580) softkeyset (184)";
		temp += "softkeytemplate (183) softkeytemplatedefault (424) softkeytemplateservicemap (278) speeddial (35)";
		temp += "spokenname (403) srst (194) supportsfeatureattributemap (210) tapssecurenumplan (358)";
		temp += "tapsuserlocale (357) telecaster (91) telecasterservice (134) telecasterserviceparameter (135)";
		temp += "telecastersubscribedparameter(136)";
		temp += "telecastersubscribedservice (133) testnotify (371) timeperiod (306)";
		temp += "timeschedule (307) timescheduletimeperiodmap (308) todaccess (475) todaccesssetting (476)";
		temp += "treecontrolgroupnodes (227) troubleshootingtrace (370) typeadminboolean (302) typeadminerror (287)";
		temp += "typeadminfieldinfo (301) typeadminfieldinfomap (300) typealarmseverity (160) typeannouncementfile (616)";
		temp += "typeannouncements (256) typeapplication (214) typeapplicationdialrule (391) typeappserver (374)";
		temp += "typeappservercontent (375) typeasn1roseoidencoding (496) typeauthenticationmode (270) typeautoanswer (174)";
		temp += "typebandwidth (37) typebarge (464) typebatfile (400) typebatfilesubclause (401)";
		temp += "typebatfrequency (339) typebatfunction (338) typebatfunctionfieldinfomap (352) typebatjobstatus (343)";
		temp += "typebatresultstatus (351) typebattarget (340) typebatusage (342) typebillingserverprotocol (382)";
		temp += "typebitpos (239) typeblfsdoption (473) typeboolean (38) typebriprotocol (222)";
		temp += "typecallerfiltermask (449) typecallerid (131) typecallingpartyselection (43) typecallstate (185)";
		temp += "typecalltreatmentonfailure (622) typecertificate (313) typecertificateoperation (272) typecertificateservice (981)";
		temp += "typecertificatestatus (273) typecfacssactivationpolicy (463) typeclass (8) typeclockreference (41)";
		temp += "typeconfiginputdata (461) typeconfiginputdatagrouping (479) typeconnectedpbx (196) typecosrouting (577)";
		temp += "typecountry (42) typecredential (445) typecredentialuser (460) typecsuparam (44)";
		temp += "typecubasupportedcountry (592) typedayofweek (309) typedberrors (257) typedevicefeature (208)";
		temp += "typedeviceprofile (146) typedeviceprotocol (46) typedevicesecuritymode (213) typedevicetrustmode (1041)";
		temp += "typedialparameter (325) typedialpattern (323) typedialviaoffice (587) typedigitsending (109)";
		temp += "typedistributealgorithm (201) typedndoption (439) typednusage (241) typedpdeviceprotocol (674)";
		temp += "typedpjobfeature (1030) typedpjobstatus (677) typedpproduct (673) typedptracelevel (675)";
		temp += "typedpverificationstatus (676) typedpwebprotocol (697) typedrfregistered (291) typedrfscript (290)";
		temp += "typedtmfsignaling (324) typeencode (47) typefallbackcssselection (641) typefallbacksensitivitylevel (649)";
		temp += "typefdlchannel (126) typefeature (39) typefeatureconfig (528) typefeaturecontrol (563)";
		temp += "typefieldinfo (266) typeforward (48) typeframing (125) typegclear (561)";
		temp += "typegeolocationdevice (553) typegkoption (49) typeglobalsetting (588) typegroupversionstamp (414)";
		temp += "typehash (671) typehuntalgorithm (226) typeidsauditlevel (497) typeinterclusterservice (522)";
		temp += "typeipaddressingmode (491) typeipaddressingmodeprefcontrol (492) typeipmalinemode (387) typeipmatarget (388)";
		temp += "typekeyauthority (404) typekeysize (271) typelampblinkrate (132) typelanguage (171)";
		temp += "typelanguagegroup (255) typeldapprotocol (276) typeldapserver (263) typeldapserverattr (264)";
		temp += "typelicensefeature (360) typelicenseunit (361) typelicensingmode (599) typelogicalpartitionpolicy (554)";
		temp += "typelossynetwork (429) typematrix (319) typematrixvalue (349) typemediapayload (224)";
		temp += "typemgcpslotmodule (140) typemgcpvic (141) typemixer (51) typemobilesmartclient (494)";
		temp += "typemodel (79) typemohcodec (156) typemonitor (159) typemonthofyear (310)";
		temp += "typemwlpolicy (175) typenamedisplayformat (598) typenetworklocation (54) typenodeusage (441)";
		temp += "typensfservice (190) typenullrestriction (336) typenumberingplan (121) typeoperator (55)";
		temp += "typeoutboundcallrollover (456) typepacketcapturemode (269) typeparam (89) typepartitionusage (430)";
		temp += "typepattern (326) typepatternprecedence (198) typepatternrouteclass (606) typepatternusage (93)";
		temp += "typepersonalphonenumber (247) typephonepersonalization (462) typephoneservice (487) typephoneservicecategory (489)";
		temp += "typephoneservicedisplay (488) typephonetemplateusage (168) typepickupnotification (419) typepipesize (591)";
		temp += "typepluginusage (123) typepreemption (199) typepresentationbit (56) typeprichanie (57)";
		temp += "typepriofnumber (95) typepriprotocol (58) typeproduct (117) typeproductconfig (118)";
		temp += "typeprotocolside (59) typeqsig (211) typeqsigvariant (495) typerecordingflag (431)";
		temp += "typerelatedfieldinfo (335) typereleasecausevalue (197) typereset (254) typeresethandshake (406)";
		temp += "typeresource (235) typeresourceaction (236) typerevertpriority (425) typeringsetting (186)";
		temp += "typerisclass (173) typerisstatus (282) typersvpoversip (486) typertmtreportingservice (510)";
		temp += "typerule (395) typeruleinfo (396) typesafservice (503) typescheduleunit (296)";
		temp += "typesecuritypolicy (327) typeserversecuritymode (643) typeservice (90) typeservicecategory (187)";
		temp += "typeservicegrouping (280) typeservicerestriction (281) typesilencesuppressionthreshold (60) typesipassertedtype (467)";
		temp += "typesipcodec (205) typesipprivacy (466) typesiprel1xxoptions (530) typesipreroute (480)";
		temp += "typesipscripterrorhandling (537) typesiptrunkcalllegsecurity (1042) typesite (576) typesoftkey (188)";
		temp += "typesrstoption (195) typestartdialprotocol (114) typestatus (61) typesubclass (392)";
		temp += "typesupportsfeature (179) typesyslogmessage (623) typesystemfeature (96) typetableinfo (265)";
		temp += "typetaskstatus (518) typetelnetlevel (397) typeterminal (139) typetimeofday (311)";
		temp += "typetimeschedulecategory (477) typetimezone (62) typetracelevelgrouping (295) typetracelevelgroups (294)";
		temp += "typetransport (204) typetrunk (63) typetrunkdirection (64) typetrunklevel (65)";
		temp += "typetrunkpad (66) typetrunkselectionorder (67) typetrunkservice (526) typetrustrole (659)";
		temp += "typetunneledprotocol (312) typeusageprofilefeature (579) typeuseentity (585) typeuserassociation (328)";
		temp += "typeuserlocale (169) typeuserprofile (356) typeviprfilterelement (638) typevpnclientauthentication (662)";
		temp += "typewebpageinfo (299) typewincharset (172) typeyellowalarm (127) typezerosuppression (124)";
		temp += "typezzconfbridge (377) typezzdndcontrol (412) typezzdtmfdblevel (379) typezznetworkmediatype (381)";
		temp += "typezzntpmode (411) typezzpreff (402) typezzuserinfo (378) usageprofile (574)";
		temp += "usageprofileendusermember (584) usageprofileproductspecific (575) usageprofiletelecasterservicemap(581)";
		temp += "vipre164transformation (646)";
		temp += "viprexcludeddidpatterngroup (644) viprfilterelement (633) viprfiltergroup (632) viproffpathserver (647)";
		temp += "viprpublisheddidpattern (635) viprpublisheddidpatterngroup (634) viprserver (630) viprservice (631)";
		temp += "viprserviceccmexternalipmap(648)";
		temp += "viprservicedidpatterngroupmap (637) vipruri (639) viprurivalidateddidmap (640)";
		temp += "viprvalidateddid (636) voicemessagingpilot (176) voicemessagingprofile (177) vpngateway (663)";
		temp += "vpngatewaycertificatemap (664) vpngroup (665) vpngroupvpngatewaymap (666) vpnprofile (667)";
		temp += "wsmdevice (415) wwwcookie (72) xmldisplayinstancerulemap (163)";

		// Gives the table names to query, in the order they are sent. Many entries carry a leading
		// or trailing space, or both, and a few have neither, for example " digitalaccesspri " and
		// "applicationusercapfmapdynamic". Each name therefore goes through trim() before it is
		// used in SQL or in output, and a duplicate entry here would simply be queried twice.
		String[] tablename = { "aardialprefixmatrix ", "aarneighborhood ", "alarmconfig ", "alarmmonitorcapabilities ",
				"alarmusertext ", "analogaccess ", "analogaccessport ", "applicationdialrule ", "applicationuser ",
				"applicationusercapfmap ", "applicationusercapfmapdynamic", "applicationuserdevicemap ",
				"applicationuserdirgroupmap ", "applicationusernumplanmap ", "appserver ",
				"appserverapplicationusermap ", "appserverinfo ", "availdialplan ", "batfileinfo ",
				"batfileinfojobmap ", "batinputdata ", "batinputdatajobmap ", "batjob ", "batjobresults ",
				"billingserver ", "blfdirectedcallpark ", "blfspeeddial ", "blockingcsslookup ", "callerfilterlist ",
				"callerfilterlistmember ", "callforwardalloverride ", "callforwarddynamic ",
				"callforwardhistorydynamic ", "callingsearchspace ", "callingsearchspacemember ", "callmanager ",
				"callmanagergroup ", "callmanagergroupmember ", "ccdadvertisingserviceprofile ", "ccdhosteddn ",
				"ccdhosteddngroup ", "ccdrequestingserviceprofile ", "cdrmconfig ", "certificate ",
				"certificatehashmap ", "certificateprocessnodemap ", "certificateservicecertificatemap ",
				"certificatetrustrolemap ", "cmcinfo ", "commondeviceconfig ", "commonphoneconfig ",
				"commonphoneconfigxml ", "componentversion ", "credential ", "credentialdynamic ", "credentialhistory ",
				"credentialpolicy ", "credentialpolicydefault ", "crsapplication ", "crsuserclusterspecific ",
				"cubaproductsupport ", "customannouncement ", "customannouncementlocale ", "datetimesetting ",
				"defaults ", "device ", "deviceaddonmodulemap ", "deviceemsyn ", "devicefeaturemember ",
				"devicehlogdynamic ", "devicemobilitydynamic ", "devicemobilitygroup ", "devicemobilityinfo ",
				"devicenumplanmap ", "devicenumplanmapendusermap ", "devicenumplanmapremdestmap", "devicepool ",
				"devicepooldevicemobilityinfomap ", "deviceprivacydynamic ", "devicerelatedversionstamp ",
				"devicereset ", "devicetftpdynamic ", "devicexml16k ", "devicexml4k ", "devicexml8k ", "dhcpserver ",
				"dhcpsubnet ", "dialplan ", "dialplandetails ", "dialplantag ", "dialrules ", "dialrulespatternmap ",
				"digitalaccessbri ", " digitalaccesspri ", " digitalaccesst1 ", " digitalaccesst1port ",
				"digitdiscardinstruction ", " digitdiscardinstructionmember ", " directorypluginattribute ",
				" directorypluginconfig ", "directorypluginhost ", " directorypluginschedule ", " dirgroup ",
				" dmmsdevice ", "dnddynamic ", " dpcallrecordserver ", " dpcertificate ", " dpdevice ",
				"dpdeviceaccess ", " dpdevicecallrecordservermap ", " dpdevicegroupmap ", " dpdevicejobcomponent ",
				"dpdeviceproductcomponent ", " dpdevicetraceservermap ", " dpemail ", " dpemaillist ",
				"dpemaillistmap ", " dpftpserver ", " dpgroup ", " dpjob ", "dpjobemaillistmap ", " dpmailserver ",
				" dpntpserver ", " dptemplate ", "dptemplatecomponentdata ", " dptemplatemetacomponentlist ",
				" dptraceserver ", " drfcomponent ", "drfscript ", " emccdynamic ", " emremotedynamic ", " enduser ",
				"enduserappservermap ", " endusercapfmap ", " endusercapfmapdynamic ", " enduserdevicemap ",
				"enduserdirgroupmap ", " enduserlicense ", " endusernumplanmap ", " enterprisephoneconfigxml ",
				"extensionmobilitydynamic ", " externalcallcontrolprofile ", " facinfo ", " fallbackprofile ",
				"featureconfig ", " featurecontrolpolicy ", " functionrole ", " functionroledirgroupmap ",
				"functionroleresourcemap ", " gatekeeper ", " gatewaylayout ", " gatewaynetworkdetail ", "geolocation ",
				" geolocationfilter ", " geolocationpolicy ", " geolocationpolicymatrix ", "globalsetting ",
				" grtreport ", " grtreportsourcemap ", " grtsource ", "h323device ", " h323trunkdestination ",
				" incomingtransformationprofile ", " installmonitor ", "interclusterserviceprofile ",
				" intercomdynamic ", " ipmalineinfo ", " ipmamanagerassistant ", "ipmastaticdata ", " ipmauser ",
				" ivruserlocale ", " ldapauthentication ", "ldapauthenticationhost ", " ldapfilter ",
				" ldapserverattribute ", " ldapsystemconfig ", "licensedistributionused ", " licenseinfo ",
				" licenseserver ", " linegroup ", "linegroupnumplanmap ", " location ", " matrix ", " matrixmember ",
				"mediamixer ", " mediaresourcegroup ", " mediaresourcegroupmember ", " mediaresourcelist ",
				"mediaresourcelistmember ", " mgcp ", " mgcpdevicemember ", " mgcpslotconfig ", "mlaparameter ",
				" mlppdomain ", " mobilesmartclientprofile ", " mobilityprofile ", "modelfeaturemap ",
				" mohaudiosource ", " mohserver ", " mohservermulticastinfo ", "mrgmediaaccesspermission ",
				" nsfinformationelement ", " nsfprotocolservicemap ", " ntpserver ", "ntpserverdatetimesettingmap ",
				" numplan ", " numplanappservermap ", " numplandcpsyn ", "numplandynamic ", " outboundappservercn ",
				" pagetemplate ", " pagetemplatedetail ", "patternparametermap ", " personaladdressbook ",
				" personalphonebook ", " phonebutton ", "phonetemplate ", " physicallocation ", " pickupgroup ",
				" pickupgrouplinemap ", "pickupgroupmember ", " pickupgroupprocessnodemapdynamic", "plugin ",
				" preferences ", "processconfig ", " processconfigdefaults ", " processnode ", " processnodeaudit ",
				"processnodesec ", " processnodesecack ", " processnodeservice ", " productcapabilities ",
				"productsupportsfeature ", " recordingdynamic ", " recordingprofile ", " region ", "regionmatrix ",
				" remotecluster ", " remoteclusterservicemapdynamic", "remotedestination ", "remotedestinationdynamic ",
				" remotedestinationhistory ", " remotesyslog ", " remotesyslogappservermap ", "replicationdynamic ",
				" resourceprioritydefaultnamespace ", " resourceprioritynamespace ", " resourceprioritynamespacelist ",
				"resourceprioritynamespacemap", "routefilter ", " routefiltercosroutingmap ", " routefiltermember ",
				"routegroup ", " routegroupdevicemap ", " routelist ", " routepartition ", "rtmtprofile ",
				" rtmtreportingdynamic ", " safccdpurgeblocklearnedroutes ", " safclientcmnodemap ",
				"safclientsettings ", " safsecurityprofile ", " safservices ", " safservicetrunkmap ", "scratch ",
				" secureconfig ", " securityprofile ", " sipdevice ", "sipnormalizationscript ",
				" sipnormalizationscriptchunk ", " sipprofile ", " siprealm ", "siptrunkdestination ", " site ",
				" siteroutepartitionmember ", " softkeyset ", "softkeytemplate ", " softkeytemplatedefault ",
				" softkeytemplateservicemap ", " speeddial ", "spokenname ", " srst ", " supportsfeatureattributemap ",
				" tapssecurenumplan ", "tapsuserlocale ", " telecaster ", " telecasterservice ",
				" telecasterserviceparameter ", "telecastersubscribedparameter", "telecastersubscribedservice ",
				" testnotify ", " timeperiod ", "timeschedule ", " timescheduletimeperiodmap ", " todaccess ",
				" todaccesssetting ", "treecontrolgroupnodes ", " troubleshootingtrace ", " typeadminboolean ",
				" typeadminerror ", "typeadminfieldinfo ", " typeadminfieldinfomap ", " typealarmseverity ",
				" typeannouncementfile ", "typeannouncements ", " typeapplication ", " typeapplicationdialrule ",
				" typeappserver ", "typeappservercontent ", " typeasn1roseoidencoding ", " typeauthenticationmode ",
				" typeautoanswer ", "typebandwidth ", " typebarge ", " typebatfile ", " typebatfilesubclause ",
				"typebatfrequency ", " typebatfunction ", " typebatfunctionfieldinfomap ", " typebatjobstatus ",
				"typebatresultstatus ", " typebattarget ", " typebatusage ", " typebillingserverprotocol ",
				"typebitpos ", " typeblfsdoption ", " typeboolean ", " typebriprotocol ", "typecallerfiltermask ",
				" typecallerid ", " typecallingpartyselection ", " typecallstate ", "typecalltreatmentonfailure ",
				" typecertificate ", " typecertificateoperation ", " typecertificateservice ", "typecertificatestatus ",
				" typecfacssactivationpolicy ", " typeclass ", " typeclockreference ", "typeconfiginputdata ",
				" typeconfiginputdatagrouping ", " typeconnectedpbx ", " typecosrouting ", "typecountry ",
				" typecredential ", " typecredentialuser ", " typecsuparam ", "typecubasupportedcountry ",
				" typedayofweek ", " typedberrors ", " typedevicefeature ", "typedeviceprofile ",
				" typedeviceprotocol ", " typedevicesecuritymode ", " typedevicetrustmode ", "typedialparameter ",
				" typedialpattern ", " typedialviaoffice ", " typedigitsending ", "typedistributealgorithm ",
				" typedndoption ", " typednusage ", " typedpdeviceprotocol ", "typedpjobfeature ", " typedpjobstatus ",
				" typedpproduct ", " typedptracelevel ", "typedpverificationstatus ", " typedpwebprotocol ",
				" typedrfregistered ", " typedrfscript ", "typedtmfsignaling ", " typeencode ",
				" typefallbackcssselection ", " typefallbacksensitivitylevel ", "typefdlchannel ", " typefeature ",
				" typefeatureconfig ", " typefeaturecontrol ", "typefieldinfo ", " typeforward ", " typeframing ",
				" typegclear ", "typegeolocationdevice ", " typegkoption ", " typeglobalsetting ",
				" typegroupversionstamp ", "typehash ", " typehuntalgorithm ", " typeidsauditlevel ",
				" typeinterclusterservice ", "typeipaddressingmode ", " typeipaddressingmodeprefcontrol ",
				" typeipmalinemode ", " typeipmatarget ", "typekeyauthority ", " typekeysize ", " typelampblinkrate ",
				" typelanguage ", "typelanguagegroup ", " typeldapprotocol ", " typeldapserver ",
				" typeldapserverattr ", "typelicensefeature ", " typelicenseunit ", " typelicensingmode ",
				" typelogicalpartitionpolicy ", "typelossynetwork ", " typematrix ", " typematrixvalue ",
				" typemediapayload ", "typemgcpslotmodule ", " typemgcpvic ", " typemixer ", " typemobilesmartclient ",
				"typemodel ", " typemohcodec ", " typemonitor ", " typemonthofyear ", "typemwlpolicy ",
				" typenamedisplayformat ", " typenetworklocation ", " typenodeusage ", "typensfservice ",
				" typenullrestriction ", " typenumberingplan ", " typeoperator ", "typeoutboundcallrollover ",
				" typepacketcapturemode ", " typeparam ", " typepartitionusage ", "typepattern ",
				" typepatternprecedence ", " typepatternrouteclass ", " typepatternusage ", "typepersonalphonenumber ",
				" typephonepersonalization ", " typephoneservice ", " typephoneservicecategory ",
				"typephoneservicedisplay ", " typephonetemplateusage ", " typepickupnotification ", " typepipesize ",
				"typepluginusage ", " typepreemption ", " typepresentationbit ", " typeprichanie ", "typepriofnumber ",
				" typepriprotocol ", " typeproduct ", " typeproductconfig ", "typeprotocolside ", " typeqsig ",
				" typeqsigvariant ", " typerecordingflag ", "typerelatedfieldinfo ", " typereleasecausevalue ",
				" typereset ", " typeresethandshake ", "typeresource ", " typeresourceaction ", " typerevertpriority ",
				" typeringsetting ", "typerisclass ", " typerisstatus ", " typersvpoversip ",
				" typertmtreportingservice ", "typerule ", " typeruleinfo ", " typesafservice ", " typescheduleunit ",
				"typesecuritypolicy ", " typeserversecuritymode ", " typeservice ", " typeservicecategory ",
				"typeservicegrouping ", " typeservicerestriction ", " typesilencesuppressionthreshold ",
				" typesipassertedtype ", "typesipcodec ", " typesipprivacy ", " typesiprel1xxoptions ",
				" typesipreroute ", "typesipscripterrorhandling ", " typesiptrunkcalllegsecurity ", " typesite ",
				" typesoftkey ", "typesrstoption ", " typestartdialprotocol ", " typestatus ", " typesubclass ",
				"typesupportsfeature ", " typesyslogmessage ", " typesystemfeature ", " typetableinfo ",
				"typetaskstatus ", " typetelnetlevel ", " typeterminal ", " typetimeofday ",
				"typetimeschedulecategory ", " typetimezone ", " typetracelevelgrouping ", " typetracelevelgroups ",
				"typetransport ", " typetrunk ", " typetrunkdirection ", " typetrunklevel ", "typetrunkpad ",
				" typetrunkselectionorder ", " typetrunkservice ", " typetrustrole ", "typetunneledprotocol ",
				" typeusageprofilefeature ", " typeuseentity ", " typeuserassociation ", "typeuserlocale ",
				" typeuserprofile ", " typeviprfilterelement ", " typevpnclientauthentication ", "typewebpageinfo ",
				" typewincharset ", " typeyellowalarm ", " typezerosuppression ", "typezzconfbridge ",
				" typezzdndcontrol ", " typezzdtmfdblevel ", " typezznetworkmediatype ", "typezzntpmode ",
				" typezzpreff ", " typezzuserinfo ", " usageprofile ", "usageprofileendusermember ",
				" usageprofileproductspecific ", " usageprofiletelecasterservicemap", "vipre164transformation ",
				"viprexcludeddidpatterngroup ", " viprfilterelement ", " viprfiltergroup ", " viproffpathserver ",
				"viprpublisheddidpattern ", " viprpublisheddidpatterngroup ", " viprserver ", " viprservice ",
				"viprserviceccmexternalipmap", "viprservicedidpatterngroupmap ", " vipruri ",
				" viprurivalidateddidmap ", "viprvalidateddid ", " voicemessagingpilot ", " voicemessagingprofile ",
				" vpngateway ", "vpngatewaycertificatemap ", " vpngroup ", " vpngroupvpngatewaymap ", " vpnprofile ",
				"wsmdevice ", " wwwcookie ", " xmldisplayinstancerulemap " };

		// Prints how many names the loop will walk through. The progress numbers printed inside
		// the loop run from 0 to this value minus one.
		System.out.println("length=" + tablename.length);

		// 缓冲区（未使用）
		byte[] buffer = new byte[1024];

		// 文件对象
		File file = new File("d:/lycfind.txt");
		// 输出文件流
		FileWriter outFile = null;

		// Counts the tables whose response contained the phrase. It goes up before the file write
		// is tried, so a table still counts even if writing its record fails. For example, if
		// three tables answer with the phrase, the last line reports 3 no matter what the file
		// holds.
		int num = 0;

		// One try covers opening the file, the whole query loop and the final close, so an
		// IOException from creating the FileWriter skips straight to the stack trace and the
		// count. FileWriter creates the file or replaces what is already in it, so each run starts
		// with an empty result file.
		try {
			// 构造一个向文件中写数据的输出流
			outFile = new FileWriter(file);

			// 构造缓冲输出流
			BufferedWriter bufferOut = new BufferedWriter(outFile);

			// Gets a new value at the start of each pass, not appended to, so every request holds
			// exactly one table's query.
			String sAXLRequest = "";

			// 进行遍历
			for (int i = 0; i < tablename.length; i++) {
				// Prints the zero-based position before the request is sent, so a run that stalls
				// on a slow call shows which index it stopped at.
				System.out.println("已查询：" + i);
				// 创建AXL报文
				sAXLRequest = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
				// Adds a schemaLocation attribute that pairs the namespace with a schema file
				// location. The attribute value is written in as it stands and is the same for
				// every table.
				sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
				// The sequence attribute has the same value in every request and closes the start
				// tag, so responses are told apart only by loop order, not by this number.
				sAXLRequest += "sequence=\"12345\">";
				// Trimming turns an entry such as " dpdevice " into "dpdevice", which gives
				// "select * from dpdevice". Every column and row of the table is asked for, so the
				// size of the response grows with the size of the table.
				sAXLRequest += "<sql>select * from " + tablename[i].trim() + "</sql>";
				// Closes the root element so the request is complete XML before it is sent.
				sAXLRequest += "</axl:executeSQLQuery>";

				// 发送HTTP消息，并接收返回信息
				try {
					// Sends the finished request with a user:password pair, host and port. The
					// reply comes back as one string that the code below searches as plain text,
					// not as parsed XML. This inner try is per table, so a connection failure
					// affects only the current name.
					String response = SendAxlMessage.sendmessage("USERNAME:PASSWORD", "192.168.0.107", "8443",
							sAXLRequest);
					/* Not Enough Bandwidth */
					int index1 = response.indexOf("Not Enough Bandwidth");

					// indexOf gives -1 when the phrase is absent; any other value, including 0
					// when the response starts with it, counts as a match.
					if (index1 != -1) {
						// Writes the trimmed name to the console just before the raw response, so
						// each match shows up as a pair on standard output as well as in the file.
						System.out.println("table name=" + tablename[i].trim());
						System.out.println(response);

						// Each record is "table name=<name>", a newline, then the whole response.
						// The record ends with the newLine call below, so between records there is
						// a platform line separator while inside a record there is a "\n".
						String out = "table name=" + tablename[i].trim() + "\n" + response;
						num++;

						// An IOException from writing this one record is caught and dropped, so
						// the loop goes on with the next table and num keeps the count already
						// added.
						try {
							// Writes the whole record, from offset 0 for its full length, into the
							// buffer. The text may reach the file only when the buffer fills or
							// when flush runs after the loop.
							bufferOut.write(out, 0, out.length());
							// 换行
							bufferOut.newLine();
						} catch (IOException e) {
						}
					}

				} catch (HttpConnectionException e) {
					// Prints the failure for this table and goes on to the next name. The table is
					// not counted and nothing is written for it.
					e.printStackTrace();
				}

			}
			// Pushes any records still buffered into the file; without this, results held in the
			// buffer would not reach the file on disk.
			bufferOut.flush();
			// Closing the BufferedWriter also closes the FileWriter under it, so the file handle
			// opened before the loop is released here. This runs only when the loop finishes
			// without an IOException reaching the outer catch.
			bufferOut.close();
		} catch (IOException e1) {
			// Reached when the file cannot be opened or when flush or close fails. The trace is
			// printed and the summary line below still runs.
			e1.printStackTrace();
		}
		// Prints the final number of tables whose response contained the phrase, that is, the
		// value of num after every table has been queried.
		System.out.println("含有指定数据的表数量：" + num);

	}

}
