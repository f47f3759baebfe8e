/*
 * Runs one of three Unified CM configuration jobs on a background thread, while a dialog shows a
 * progress bar and a timestamped log. Each constructor stores one input object (phone deployment,
 * Single Number Reach users or video endpoints), builds the widgets through initComponents and
 * then starts the thread. run picks its branch by the first of those objects that is non-null. The
 * phone branch loads lookup tables through AXL SQL queries, sends SQL updates in batches of 30 and
 * resets the phones, while the other branches send AXL requests one user or endpoint at a time.
 * The volatile cancelled flag, set by Cancel or by closing the window, stops the loops between
 * items, and getNodeMessage pulls the axlmessage text out of fault responses for the log.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.DMI_DEVICEPOOL_CSS_VO;
import com.talsatec.sbacct.frame.vo.VideoEndPoint;
import com.talsatec.sbacct.newframe.vo.PhoneDeploymentVO_New;
import com.talsatec.sbacct.newframe.vo.SingleNumberReachVO_New;
import com.talsatec.sbacct.newframe.vo.SingleNumberVO_New;
import com.talsatec.sbacct.newframe.vo.VideoUserInfoVO_New;
import com.talsatec.sbacct.newframe.vo.VideoUserTableInfoVO_New;
import com.talsatec.sbacct.server.CUCMServer;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.server.ServiceXML;
import com.talsatec.sbacct.server.SingleNumberReachServer;
import com.talsatec.sbacct.server.UpdateVideoEndPointServer;
import com.talsatec.sbacct.server.UserTaskExecutor;
import com.talsatec.sbacct.server.VideoEndPointServer;
import com.talsatec.sbacct.server.phoneDeployServer;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyException;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;
import org.springframework.context.ApplicationContext;

/**
 * Dialog showing the progress of configuring Unified CM
 */
public class PerformanceForConfigurtion_New extends JDialog implements Runnable {

	private static final long serialVersionUID = -8059747709060302098L;

	/**
	 * Looked up by the name mainlog rather than by class, so output goes wherever that named
	 * logger is configured to write.
	 */
	private static final Log logger = LogFactory.getLog("mainlog");

	/**
	 * Static, so it is shared by every instance; run sets it back to 0 each time a job starts.
	 */
	public static int processvalue = 0;

	// Worker thread running the configuration
	private Thread syna = null;
	
	/**
	 * Only the phone-deployment constructor sets this back to 0.
	 */
	public static int notfounduser = 0;


	public static int step = 0;

	/**
	 * Recreated by the phone-deployment constructor with a single processnum entry of 0; the other
	 * two constructors leave whatever an earlier instance stored.
	 */
	public static Hashtable hashtable = null;

	public static List<String> errorInfo = new ArrayList<String>();
	
	public static int usernum = 0;
	
	/**
	 * Only one of these three job objects is set, by whichever constructor is used. run tests them
	 * in declaration order, so that one decides which job runs.
	 */
	private PhoneDeploymentVO_New phoneDeploymentVO_New = null;
	
	private SingleNumberReachVO_New singleNumberReachVO_New = null;
	
	private VideoUserInfoVO_New videoUserInfoVO_New = null;
	
	public static ApplicationContext ctx = null;
	
	public static UserTaskExecutor Executor = null;
	
	/**
	 * Minute-resolution timestamp put in front of every line appended to the log area.
	 */
	private SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	
	private CUCMServer cucmserver = null;

    /**
     * constructor method 
     * 
     * @param frame 
     * 			JFrame type 
     * @param title
     *        String type title
     * @param model 
     * 			boolean type true or false
     * @param phoneDeploymentVO_New
     *        phones to configure for Extension Mobility
     */
	public PerformanceForConfigurtion_New(JFrame frame,  String title,boolean model,PhoneDeploymentVO_New phoneDeploymentVO_New) {
		// The title passed here also becomes the window's title bar text through the superclass
		// constructor.
		super(frame,title,model);
		
		// Field initializers run after the superclass constructor returns, which leaves title as
		// an empty string until this assignment. initComponents and the Back handler compare this
		// field against the three job names, so it must be set before either one runs.
		this.title  = title;
		
		// The look and feel is global to the application, so it also applies to components created
		// elsewhere after this point. A failure is only logged and the dialog keeps the current
		// look.
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();   
		try {   
		      UIManager.setLookAndFeel(lookAndFeel);   
	    } catch (Exception e) {   
		   logger.error("Error exportCommandFile",e);   
	    }   
		
		//set image
		 ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage( 
				 NewJFrame_New.class.getResource("image/cisco.png")));
		 img.setImage(img.getImage().getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
	   this.setIconImage(img.getImage());
	   // The window does nothing by itself when closed, so the listener below decides whether to
	   // close after asking the user.
	   this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);  
	   this.addWindowListener(new WindowAdapter()  
	   {   
		   public void windowClosing(WindowEvent we)
		   {  
	  

			// Answering yes sets cancelled, disposes the dialog and shows the main frame again.
			// The worker is not interrupted: it stops before its next phone, user or endpoint, and
			// a request already sent still completes.
			int flag = JOptionPane.showConfirmDialog(rootPane,  
					 "Are you sure you want to close this window?",  
					 "Do you really want to close?",  
					 JOptionPane.YES_NO_OPTION);  
			if(flag==JOptionPane.YES_OPTION)
			{  
	      
				cancelled = true;
				dispose();
				// The main frame is a static reference and may not exist, so it is shown again
				// only when set.
				if(NewJFrame_New.jframe!=null)
				{
					NewJFrame_New.jframe.setVisible(true);  
				}
			} 
		   } 

	   });

		
		// Widgets must exist before the thread starts, because run writes to the log area and the
		// progress bar straight away.
		initComponents();
		// A fresh table per phone-deployment dialog, so a processnum value from an earlier dialog
		// is discarded.
		hashtable = new Hashtable();
		hashtable.put("processnum", 0);
		notfounduser = 0;
		this.phoneDeploymentVO_New = phoneDeploymentVO_New;
		// The job starts inside the constructor, so it begins as soon as the dialog object exists,
		// whether or not it has been shown yet.
		syna = new Thread(this);
		//thread start
		syna.start();
	};
	
	 /**
     * constructor method 
     * 
     * @param frame 
     * 			JFrame type 
     * @param title
     *        String type title
     * @param model 
     * 			boolean type true or false
     * @param singleNumberReachVO_New
     *        users to configure for Single Number Reach
     */
	public PerformanceForConfigurtion_New(JFrame frame,  String title,boolean model,SingleNumberReachVO_New singleNumberReachVO_New) {
		// Same setup as the phone-deployment constructor, except that no window icon is set and
		// hashtable and notfounduser are left as they are.
		super(frame,title,model);
		
		this.title  = title;
		
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();   
		try {   
		      UIManager.setLookAndFeel(lookAndFeel);   
	    } catch (Exception e) {   
		   logger.error("Error exportCommandFile",e);   
	    }   
		
	   this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);  
	   this.addWindowListener(new WindowAdapter()  
	   {   
		   public void windowClosing(WindowEvent we)
		   {  
	  

			int flag = JOptionPane.showConfirmDialog(rootPane,  
					 "Are you sure you want to close this window?",  
					 "Do you really want to close?",  
					 JOptionPane.YES_NO_OPTION);  
			if(flag==JOptionPane.YES_OPTION)
			{    
				cancelled = true;
				dispose();
				if(NewJFrame_New.jframe!=null)
				{
					NewJFrame_New.jframe.setVisible(true);  
				}
			} 
		   } 

	   });

		
		initComponents();
		// Assigned before the thread is created, so run finds this field non-null while the other
		// two job fields stay null.
		this.singleNumberReachVO_New = singleNumberReachVO_New;
		syna = new Thread(this);
		//thread start
		syna.start();
	};
	
	 /**
     * constructor method 
     * 
     * @param frame 
     * 			JFrame type 
     * @param title
     *        String type title
     * @param model 
     * 			boolean type true or false
     * @param videoUserInfoVO_New
     *        endpoints to configure
     */
	public PerformanceForConfigurtion_New(JFrame frame,  String title,boolean model,VideoUserInfoVO_New videoUserInfoVO_New) {
		// Same setup as the Single Number Reach constructor; only the job object differs.
		super(frame,title,model);
			
		this.title  = title;
		
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();   
		try {   
		      UIManager.setLookAndFeel(lookAndFeel);   
	    } catch (Exception e) {   
		   logger.error("Error exportCommandFile",e);   
	    }   
		
	   this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);  
	   this.addWindowListener(new WindowAdapter()  
	   {   
		   public void windowClosing(WindowEvent we)
		   {  
	  

			int flag = JOptionPane.showConfirmDialog(rootPane,  
					 "Are you sure you want to close this window?",  
					 "Do you really want to close?",  
					 JOptionPane.YES_NO_OPTION);  
			if(flag==JOptionPane.YES_OPTION)
			{    
				cancelled = true;
				dispose();
				if(NewJFrame_New.jframe!=null)
				{
					NewJFrame_New.jframe.setVisible(true);  
				}
			} 
		   } 

	   });

		
		initComponents();
		// Stored before the thread starts, which sends run into its endpoint branch.
		this.videoUserInfoVO_New = videoUserInfoVO_New;
		syna = new Thread(this);
		//thread start
		syna.start();
	};

	/**
	 * 	initComponents method
	 * 
	 */
	private void initComponents() {

	
		jPanelContent = new JPanel();
		jButtonCancel = new JButton();
		jButtonBack = new JButton();
		jButtonFinish = new JButton();
		jScrollPaneCSH = new JScrollPane();
		jTextAreaCSHdetail = new JTextArea();
		jLabelCSH = new JLabel();
		jLabelUpdateInfo = new JLabel();
		jLabelDescription = new JLabel();
		jProgressBarPhaseComplete = new JProgressBar();
		jPanelContentLog = new JPanel();
		jScrollPaneLog = new JScrollPane();
		jTextAreaLog = new JTextArea();

		// Repeats the close behaviour set in the constructor, so the window listener still decides
		// on close.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		
		// Only non-Windows systems get a fixed minimum size, matching the 880-pixel-wide content
		// panel.
		if(!SystemUtil.isWindowSys()){
			this.setMinimumSize(new Dimension(880, 572));
		}
		setName("LdapSystem");
		// GridBagLayout with default constraints centres the single fixed-size content panel
		// inside the window.
		getContentPane().setLayout(new GridBagLayout());


		jPanelContent.setBackground(new Color(255, 255, 255));
		jPanelContent.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 2));
		jPanelContent.setMaximumSize(new Dimension(880, 550));
		jPanelContent.setMinimumSize(new Dimension(880, 550));
		jPanelContent.setPreferredSize(new Dimension(880, 550));
		// With no layout manager, every child below is placed only by its setBounds call.
		jPanelContent.setLayout(null);

		// The three buttons sit side by side on one row at x 580, 680 and 780, each 90 pixels
		// wide, 10 pixels apart.
		jButtonCancel.setFont(new Font("Microsoft Sans Serif", 0, 14)); // NOI18N
		jButtonCancel.setText("Cancel");
		jButtonCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
			}
		});
		jPanelContent.add(jButtonCancel);
		jButtonCancel.setBounds(580, 512, 90, 30);

		jButtonBack.setFont(new Font("Microsoft Sans Serif", 0, 14)); 
		jButtonBack.setText("< Back");
		jButtonBack.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonBackActionPerformed(evt);
			}
		});
		jPanelContent.add(jButtonBack);
		jButtonBack.setBounds(680, 512, 90, 30);

		jButtonFinish.setFont(new Font("Microsoft Sans Serif", 0, 14)); // NOI18N
		jButtonFinish.setText("Finish");
		jButtonFinish.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonFinishActionPerformed(evt);
			}
		});
		jPanelContent.add(jButtonFinish);
		jButtonFinish.setBounds(780, 512, 90, 30);

		jTextAreaCSHdetail.setBackground(new Color(240, 240, 240));
		jTextAreaCSHdetail.setColumns(20);
		jTextAreaCSHdetail.setEditable(false);
		jTextAreaCSHdetail.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jTextAreaCSHdetail.setLineWrap(true);
		jTextAreaCSHdetail.setRows(3);
		// The help text is fixed and does not depend on the job being run.
		jTextAreaCSHdetail.setText("using CUCM + Ucx for up to 75 remote sites with 2 CUCM servers + 1 CUCx Server");
		jTextAreaCSHdetail.setAutoscrolls(false);
		jTextAreaCSHdetail.setEnabled(false);
		jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

		jPanelContent.add(jScrollPaneCSH);
		jScrollPaneCSH.setBounds(10, 445, 860, 60);

		jLabelCSH.setFont(new Font("Microsoft Sans Serif", 0, 14)); // NOI18N
		jLabelCSH.setText("Context Sensitive Help");
		jPanelContent.add(jLabelCSH);
		jLabelCSH.setBounds(10, 420, 150, 20);

		jLabelUpdateInfo.setFont(new Font("Microsoft Sans Serif", 1, 24)); // NOI18N
		jLabelUpdateInfo.setText("Update Information");
		jPanelContent.add(jLabelUpdateInfo);
		jLabelUpdateInfo.setBounds(20, 20, 250, 40);

		jLabelDescription.setFont(new Font("Microsoft Sans Serif", 0, 14)); // NOI18N
		// The label text is chosen from the three job titles. Any other title leaves the label
		// empty.
		if("Extension Mobility".equals(title)){
			jLabelDescription.setText("Extension Mobility");
		}else if("Single Number Reach".equals(title)){
			jLabelDescription.setText("Single Number Reach");
		}else if("Endpoint Support".equals(title)){
			jLabelDescription.setText("Endpoint Support");
		}
		
		jPanelContent.add(jLabelDescription);
		jLabelDescription.setBounds(20, 80, 670, 16);
		// The bar keeps its default range of 0 to 100, so every value run sets is a percentage.
		jPanelContent.add(jProgressBarPhaseComplete);
		jProgressBarPhaseComplete.setBounds(20, 120, 840, 30);

		jPanelContentLog.setBackground(new Color(255, 255, 255));
		jPanelContentLog.setBorder(BorderFactory.createTitledBorder(""));
		jPanelContentLog.setLayout(null);
		
		// Horizontal scrolling is turned off and the log area wraps lines, so long log lines wrap
		// instead of widening the view.
		jScrollPaneLog.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		jScrollPaneLog.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		jScrollPaneLog.setHorizontalScrollBar(null);
		
		jTextAreaLog.setEditable(false);
		jTextAreaLog.setBackground(new Color(240, 240, 240));
		jTextAreaLog.setColumns(50);
		jTextAreaLog.setLineWrap(true);
		jTextAreaLog.setRows(10);
		jTextAreaCSHdetail.setLineWrap(true);
		jTextAreaLog.setAutoscrolls(false);
		jScrollPaneLog.setViewportView(jTextAreaLog);
		
		jPanelContentLog.add(jScrollPaneLog);
		jScrollPaneLog.setBounds(0, 0, 840, 250);
		
		jPanelContent.add(jPanelContentLog);
		jPanelContentLog.setBounds(20, 160, 840, 250);
		
		// Default constraints centre the content panel without stretching it.
		getContentPane().add(jPanelContent, new GridBagConstraints());

		getAccessibleContext().setAccessibleParent(null);

		// Sizes the window to the panel's preferred 880 by 550 plus the window decorations.
		pack();
	}

	
	/**
	 * Returns to the previous wizard step. The dialog is closed, then a new dialog for the same
	 * job is built from the object saved in FlowRecode under that job's key.
	 */
	private void jButtonBackActionPerformed(ActionEvent evt) {
		this.dispose();
		// Deferred to the event queue, so the new dialog is built after this click has finished
		// being handled.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				if("Extension Mobility".equals(title)){
				phoneDeploymentVO_New = (PhoneDeploymentVO_New)FlowRecode.getVo(Global.phoneDeployment_key);
				PhoneDeployment_New server = new PhoneDeployment_New(NewJFrame_New.jframe, title,true,phoneDeploymentVO_New);
				int windowWidth = server.getWidth(); 
				int windowHeight = server.getHeight(); 
				// Centres the new dialog on the screen. For example, a 1920-pixel screen and a
				// 900-pixel dialog give x = 960 - 450 = 510.
				server.setLocation(NewJFrame_New.screenWidth/2-windowWidth/2, NewJFrame_New.screenHeight/2-windowHeight/2); 
				// FlowRecode steps back before the dialog is shown, so the flow record already
				// points to that step when it appears.
				FlowRecode.back();
				server.setVisible(true);
				}else if("Single Number Reach".equals(title)){
					singleNumberReachVO_New = (SingleNumberReachVO_New)FlowRecode.getVo(Global.singleNumberReach_key);
					SingleNumberReach_New server = new SingleNumberReach_New(NewJFrame_New.jframe ,title,true,singleNumberReachVO_New);
					int windowWidth = server.getWidth(); 
					int windowHeight = server.getHeight(); 
					server.setLocation(NewJFrame_New.screenWidth/2-windowWidth/2, NewJFrame_New.screenHeight/2-windowHeight/2); 
					FlowRecode.back();
					server.setVisible(true);
				}else if("Endpoint Support".equals(title)){
					// Same pattern for the endpoint job, using the video user info key.
					videoUserInfoVO_New = (VideoUserInfoVO_New)FlowRecode.getVo(Global.videouserinfo_key);
					VideoUserInfo_New server = new VideoUserInfo_New(NewJFrame_New.jframe ,title,true,videoUserInfoVO_New);
					int windowWidth = server.getWidth(); 
					int windowHeight = server.getHeight(); 
					server.setLocation(NewJFrame_New.screenWidth/2-windowWidth/2, NewJFrame_New.screenHeight/2-windowHeight/2); 
					FlowRecode.back();
					server.setVisible(true);
					
				}
				
			}
		});
	}

	/**
	 * Closes the dialog
	 * @param evt
	 */
	private void jButtonFinishActionPerformed(ActionEvent evt) {
			// Unlike Cancel and the window close, this does not set cancelled and does not show
			// the main frame again.
			this.dispose();
	}

	private void jButtonCancelActionPerformed(ActionEvent evt) {
		// Only an explicit yes cancels. Closing the confirmation box returns CLOSED_OPTION, which
		// matches neither branch, so the dialog stays open.
		int flag = JOptionPane.showConfirmDialog(rootPane,  
				 "Are you sure you want to close this window?",  
				 "Do you really want to close?",  
				 JOptionPane.YES_NO_OPTION);  
		if(flag==JOptionPane.NO_OPTION)
		{  
			return;
		} 
		if(flag==JOptionPane.YES_OPTION)
		{  
 			// Setting the flag before dispose lets the worker's loops see it at their next check.
 			// Unlike the window close, Cancel does not show the main frame again.
 			cancelled = true;
 			this.dispose();
		} 
	}

	/**
	 * Queries all calling search spaces and puts name to pkid into the given map
	 */
	private void setAllLineCss(String authorization,String ip,String port ,Map lineCssMap) {
		logger.info("get all css name and pkid from callingsearchspace ");
		String sAXLRequest = "";
		sAXLRequest = sAXLRequest + "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest = sAXLRequest + "sequence=\"12345\">";	
		sAXLRequest = sAXLRequest + "<sql>select pkid,name from callingsearchspace</sql>";
		sAXLRequest = sAXLRequest + "</axl:executeSQLQuery>";
		String response = "";
		try{
			// On an HTTP error the failure is logged and response stays empty. Parsing it then
			// fails in the block below and is only logged, so the map is left unchanged.
			response = SendAxlMessage.sendmessage(authorization, ip, port, sAXLRequest);
			// Everything before the XML declaration, such as HTTP headers, is dropped. A reply
			// with no declaration becomes an empty string.
			int  beginIndex = response.indexOf("<?");
			response = beginIndex == -1 ? "" : response.substring(beginIndex);
			// Removing the ns prefix and its namespace declaration lets the XPath below name
			// executeSQLQueryResponse without a namespace. The soapenv prefix stays, because the
			// document declares it.
			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
		}catch(HttpConnectionException e){
			logger.error("Error setAllLineCss",e);
			jTextAreaLog.append(sim.format(new Date()) + "      " + "Error Get all css name and pkid from callingsearchspace"+"\n");
			jTextAreaLog.append(sim.format(new Date()) + "      " + "Error Message: "+e.getMessage()+"\n");
			jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
		}
		Document document = null;
		try{
			document = DocumentHelper.parseText(response);
			@SuppressWarnings("unchecked")
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if(nodes!=null&&nodes.size()>0){
				for(int i =  0; i < nodes.size() ;i++){
					Node parentnode = nodes.get(i);
					// Each row is parsed as its own document, so //pkid and //name find that row's
					// own children and not the first match in the whole reply.
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					String pkid = innerdocument.selectSingleNode("//pkid").getText();
					String cssname = innerdocument.selectSingleNode("//name").getText();
					// Keyed by name. If two rows had the same name, the later pkid would replace
					// the earlier one.
					lineCssMap.put(cssname, pkid);
				}
			}
		}
		catch(Exception e){
			logger.error("Error 读取XML文件,获得document对象",e);
		}
	    
	}

	/**
	 * Same query, cleanup and row parsing as setAllLineCss, but reads the devicepool table into
	 * devicepoolMap as name to pkid.
	 */
	private void setAllDevicePool(String authorization,String ip,String port ,Map<String, String> devicepoolMap) {
		logger.info("get all devicepool name and pkid from devicepool");
		String sAXLRequest = "";
		sAXLRequest = sAXLRequest + "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest = sAXLRequest + "sequence=\"12345\">";	
		sAXLRequest = sAXLRequest + "<sql>select pkid,name from devicepool</sql>";
		sAXLRequest = sAXLRequest + "</axl:executeSQLQuery>";
		String response = "";
		try{
			response = SendAxlMessage.sendmessage(authorization, ip, port, sAXLRequest);
			int  beginIndex = response.indexOf("<?");
			response = beginIndex == -1 ? "" : response.substring(beginIndex);
			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
		}catch(HttpConnectionException e){
			logger.error("Error Get all devicepool name and pkid from devicepool",e);
			jTextAreaLog.append(sim.format(new Date()) + "      " + "Error Get all devicepool name and pkid from devicepool"+"\n");
			jTextAreaLog.append(sim.format(new Date()) + "      " + "Error Message: "+e.getMessage()+"\n");
			jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
		}
		Document document = null;
		try{
			document = DocumentHelper.parseText(response);
			@SuppressWarnings("unchecked")
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if(nodes!=null&&nodes.size()>0){
				for(int i =  0; i < nodes.size() ;i++){
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					String pkid = innerdocument.selectSingleNode("//pkid").getText();
					String cssname = innerdocument.selectSingleNode("//name").getText();
					devicepoolMap.put(cssname, pkid);
				}
			}
		}
		catch(Exception e){
			logger.error("Error 读取XML文件,获得document对象",e);
		}
	    
	}
	
	/**
	 * Wraps the given SQL text in an AXL executeSQLUpdate request and logs the outcome. Success is
	 * judged only by the raw reply containing an HTTP 200 status line; any other reply has its
	 * axlmessage extracted by getNodeMessage.
	 */
	private boolean sendMessage(String authorization,String ip,String port,String mes) {
		boolean status = true;
		String axlmessage = "<axl:executeSQLUpdate  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + "<sql>" + mes + "</sql>";
		axlmessage = axlmessage + "</axl:executeSQLUpdate>";
		try{
			String response = SendAxlMessage.sendmessage(authorization, ip, port, axlmessage);
			if(response!=null&&response.contains("HTTP/1.1 200 OK")){
				jTextAreaLog.append(sim.format(new Date()) + "      " + "Configuring phone Successful"+"\n");
				jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
			}else{
				jTextAreaLog.append(sim.format(new Date()) + "      " + "Configuring phone failed"+"\n");
				// The error text comes from the AXL fault detail. An empty result means the reply
				// held no axlError message, so only the failure line is logged.
				String errorReturnMessage = getNodeMessage(response);
				if(!CCTUtil.isEmptyStr(errorReturnMessage)){
					jTextAreaLog.append(sim.format(new Date()) + "      " + "Error Message: "+errorReturnMessage+"\n");
					jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
					logger.error("Configuring phone Error Message: " + errorReturnMessage);
				}
			}
		}catch(HttpConnectionException e){
			logger.error("Error sendMessage",e);
			jTextAreaLog.append(sim.format(new Date()) + "      " + "Configuring phone failed"+"\n");
			jTextAreaLog.append(sim.format(new Date()) + "      " + "Error Message: "+e.getMessage()+"\n");
			jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
		}
	    return status;
	}
	
	
	private JButton jButtonBack;
	private JButton jButtonCancel;
	private JButton jButtonFinish;
	private JLabel jLabelCSH;
	private JLabel jLabelDescription;
	private JLabel jLabelUpdateInfo;
	private JPanel jPanelContent;
	private JPanel jPanelContentLog;
	private JProgressBar jProgressBarPhaseComplete;
	private JScrollPane jScrollPaneCSH;
	private JScrollPane jScrollPaneLog;
	private JTextArea jTextAreaCSHdetail;
	private JTextArea jTextAreaLog;
	/**
	 * Running count of phones reset, shared by every restartPhone30 call in one run. It starts at
	 * 1 before the batch loop, and progress and log lines both use it.
	 */
	private int tempNum = 1;
	/**
	 * Written on the event thread by Cancel or by closing the window, and read by the worker
	 * thread. Being volatile lets the worker see the change without other synchronization.
	 */
	private volatile boolean cancelled = false;
	
	/**
	 * Resets each named phone in the list and maps the running reset count onto the 20 to 100 part
	 * of the bar. The cancel flag is checked before each phone, so cancelling stops the remaining
	 * resets in the batch.
	 */
	private void restartPhone30(String ip,String authorization,String port ,List<String> resetPhoneList,int allNum){
		Iterator<String> inte = resetPhoneList.iterator();
		while(inte.hasNext() && !cancelled){
			String name = inte.next();
			if(name!=null&&!name.trim().equals("")){
				try {
					// tempNum is increased while the log line is built, so the bar value below
					// uses the count after this phone. For example, with allNum 60 and tempNum now
					// 31, the value is 80*31/60+20 = 41+20 = 61.
					jTextAreaLog.append(sim.format(new Date()) + "      " + "Restart phone:"+name+" "+(this.tempNum++)+"/"+allNum+"\n");
					jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
					phoneDeployServer.phoneReset(authorization, ip, port , name);
					jProgressBarPhaseComplete.setValue(80*this.tempNum/allNum+20);
				} catch (HttpConnectionException e) {
					// A failed reset is only logged. The loop goes on with the next phone, and the
					// bar is not updated for this one.
					logger.error("Error restartPhone30",e);
				}
			}
		}
	}
	
	/**
	 * Worker body, run on the thread started by the constructor. Only the branch for the first
	 * non-null job object runs, and the progress bar and log area are updated as it goes.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void run() {

		processvalue = 0;
				
		/*
		 * Extension Mobility Start From Here
		 */
		
		if(this.phoneDeploymentVO_New!=null){
			
			String ip = this.phoneDeploymentVO_New.getIpOrHostNameCM();
			// Credentials are sent as user:password; only the password is trimmed. The AXL port is
			// fixed at 8443.
			String authorization = this.phoneDeploymentVO_New.getUserNameCM() + ":" + this.phoneDeploymentVO_New.getPasswordCM().trim();
			String port = "8443";
			
			List<DMI_DEVICEPOOL_CSS_VO> DMIList = null;
			try{
				jTextAreaLog.append(sim.format(new Date()) + "      " + "Get DMI devicePool css "+"\n");
				jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
				// If this lookup fails the list stays null, and null is what each later
				// phoneConfigChange call receives.
				DMIList = phoneDeployServer.getDMI_DEVICEPOOL_CSS(authorization, ip, port);
				jProgressBarPhaseComplete.setValue(5);
			}catch(MyException e1){
				logger.error("Error getDMI_DEVICEPOOL_CSS",e1);
				jTextAreaLog.append(sim.format(new Date()) + "      " + "Error DMI devicePool css"+e1.getMessage()+"\n");
				jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
			}
			
			List<String> phoneNameList = new ArrayList<String>();
			int mark = 0;
			jTextAreaLog.append(sim.format(new Date()) + "      " + "Configuring Unified CM,  please wait..." + "\n");
			jTextAreaLog.append(sim.format(new Date()) + "      " + "Preparing to configure phones" + "\n");
			jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
			
			// countRow is the number of rows in the phone table. The names are copied into
			// phoneNameList in table order.
			int countRow = this.phoneDeploymentVO_New.getPhoneVOList().size();
			for(int i = 0 ; i < countRow ;i++){
				String phonename = this.phoneDeploymentVO_New.getPhoneVOList().get(i).getDeviceName();
				phoneNameList.add(phonename);
			}
			
			// phone IP addresses are queried in groups of 200
			int groupsize = (countRow+199)/200;
			
			Map<String,String> phoneIpMAP = new HashMap<String,String>();
			for(int i = 0 ; i < groupsize ;i++){
				int startIndex = i*200;
				int endIndex = (i+1)*200 - 1;
				// The last group is cut at the end of the list. In the 450-phone example endIndex
				// 599 becomes 449, and size becomes 50.
				if(endIndex >= phoneNameList.size()){
					endIndex = phoneNameList.size()-1;
				}
				int size = endIndex - startIndex + 1;
				try{
					jTextAreaLog.append(sim.format(new Date()) + "      " + "Get Phone IP Address"+"\n");
					jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
					// Adds name to IP pairs for this group into phoneIpMAP. A failed group is
					// logged, and its phones have no IP in the map.
					ServiceXML.getPhoneIPaddress(ip,authorization,port ,phoneNameList,phoneIpMAP,startIndex,endIndex,size);
					jProgressBarPhaseComplete.setValue(10);
				}catch(HttpConnectionException e){
					jTextAreaLog.append(sim.format(new Date()) + "      " + "Error Get Phone IP Address"+"\n");
					jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
					logger.error("Error getPhoneIPaddress",e);
				}
			}
			
			StringBuffer tempSql = new StringBuffer();
			List<String> resetPhoneList = new ArrayList<String>();
			
			jTextAreaLog.append(sim.format(new Date()) + "      " + "Get all line css name and pkid from line Css"+"\n");
			jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
			// Both lookup maps are static fields of phoneDeployServer, and both are filled here
			// before any phoneConfigChange call in the loop below.
			setAllLineCss(authorization,ip,port ,phoneDeployServer.lineCssMap);
			jProgressBarPhaseComplete.setValue(15);
			
			jTextAreaLog.append(sim.format(new Date()) + "      " + "Get all devicepool name and pkid from devicepool"+"\n");
			jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
			setAllDevicePool(authorization,ip,port ,phoneDeployServer.devicepoolMap);
			jProgressBarPhaseComplete.setValue(20);
			
			this.tempNum = 1;
			// SQL updates are sent and phones restarted in batches of 30
			for(int i = 0 ; i < phoneNameList.size() && !cancelled ;i++){
				try{
					String phonename = phoneNameList.get(i).trim();
					String phoneip = phoneIpMAP.get(phonename);
					// Phones the IP lookup did not return are configured with an empty IP.
					if(phoneip==null){
						phoneip = "";
					}
					// If phoneConfigChange throws, the phone adds no SQL and is not put in the
					// reset list. mark is not increased either, so it does not count toward the
					// batch.
					tempSql.append(phoneDeployServer.phoneConfigChange(authorization, ip, port, phonename,phoneip,DMIList));
					resetPhoneList.add(phonename);
					if(mark>28){
						jTextAreaLog.append(sim.format(new Date()) + "      " + "Configuring phone "+phonename+" "+(i+1)+"/"+countRow+"\n");
						jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
						// The SQL for the whole batch of 30 phones goes in one request, and those
						// phones are reset only after the update has been sent.
						sendMessage(authorization,ip,port,tempSql.toString());
						restartPhone30(ip,authorization,port ,resetPhoneList,phoneNameList.size());
						resetPhoneList.clear();
						tempSql.setLength(0);
						mark = 0;
					}else{
						mark++;
					}
				}catch(HttpConnectionException e){
					jTextAreaLog.append(sim.format(new Date()) + "      " + "Error Configuring phone"+e.getMessage()+"\n");
					jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
					logger.error("Error Configuring phone",e);
				}
			}
			// Sends the last, partial batch. After a cancel the buffered SQL for that batch is not
			// sent and those phones are not reset.
			if(tempSql.length()>0 && !cancelled){
				jTextAreaLog.append(sim.format(new Date()) + "      " + "Update "+countRow+" phones,executing SQL in batch"+"\n");
				jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
				sendMessage(authorization,ip,port,tempSql.toString());
				restartPhone30(ip,authorization,port ,resetPhoneList,phoneNameList.size());
			}
			
			logger.info("finished configuring phones " + "\n" + "\n" + "\n");
			
			jTextAreaLog.append(sim.format(new Date()) + "      " + "Extension Mobility, the Home Device Pool and the default Calling Search Space \n" + "have been updated complete on the phones listed." + "\n");
			jTextAreaLog.append(sim.format(new Date()) + "      " + "The update is complete. Press Finish to continue." + "\n");
			jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
			jProgressBarPhaseComplete.setValue(100);
			
			jButtonFinish.setEnabled(true);
			jButtonBack.setEnabled(true);
			
		}else if(this.singleNumberReachVO_New!=null){
			// Unlike the other two branches, these credentials are handed to
			// SingleNumberReachServer as they are, with nothing trimmed.
			String ip = this.singleNumberReachVO_New.getIpOrHostNameCM();
			String username = this.singleNumberReachVO_New.getUserNameCM();
			String password = this.singleNumberReachVO_New.getPasswordCM();
			
			List<SingleNumberVO_New> singleNumberList = this.singleNumberReachVO_New.getSingleNumberList();
			int count = singleNumberList.size();
								
			jTextAreaLog.append(sim.format(new Date()) + "      " + "Configuring Unified CM,  please wait..." + "\n");
			jTextAreaLog.append(sim.format(new Date()) + "      " + "Preparing to configure Single Number Reach" + "\n");
			jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
			
			// The values as first found on the server, saved earlier in the flow. Each found user
			// is matched by user id against the edited table rows to decide what to update or add.
			List<SingleNumberVO_New> singleNumberListFind = (List<SingleNumberVO_New>)FlowRecode.getVo(Global.singleNumberReachFind_key);

				for(int i = 0;i<singleNumberListFind.size() && !cancelled;i++){
					SingleNumberVO_New snrfindObject = singleNumberListFind.get(i);
					String findUser = snrfindObject.getUserId();
					
					for(int j = 0;j<singleNumberList.size();j++){
						SingleNumberVO_New snrtableObject = singleNumberList.get(j);
						
						if(findUser.equals(snrtableObject.getUserId())){
							
							// Any difference in profile name, remote destination, destination or
							// timer between the found values and the table row triggers an update.
							// Success lines are written whenever a call returns without throwing.
							// Any exception skips the rest of the steps for this user.
							if(!snrfindObject.getRemoteProfileName().equals(snrtableObject.getRemoteProfileName()) ||
									!snrfindObject.getRemoteDestination().equals(snrtableObject.getRemoteDestination()) ||
									!snrfindObject.getDestination().equals(snrtableObject.getDestination()) ||
									!snrfindObject.getTimer().equals(snrtableObject.getTimer())){
								
								SingleNumberReachServer snrServer = new SingleNumberReachServer(username,password,ip);
								
								try{
									jTextAreaLog.append(sim.format(new Date()) + "      " + "Configuring user "+snrfindObject.getUserId()+" "+(j+1)+"/" +count+"\n");
									jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
									//2. Update remote destination profile
									snrServer.updateRemoteDestinationProfile(snrfindObject.getRemoteProfileName(),snrtableObject.getRemoteProfileName(), snrtableObject.getUserId(),snrtableObject.getPrimaryExtension());
										jTextAreaLog.append(sim.format(new Date()) + "      " + "Update user "+snrfindObject.getUserId()+" RemoteDestinationProfile Successful"+"\n");
										jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
										//reset for SNR
										snrServer.resetForSNR(snrtableObject.getRemoteProfileName());
										jTextAreaLog.append(sim.format(new Date()) + "      " + "reset user "+snrfindObject.getUserId()+" Successful"+"\n");
										jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
										
										//3. Update remote destination (Mobile Phone)
										snrServer.updateRemoteDestination(snrfindObject.getDestination(),snrtableObject.getDestination(), snrtableObject.getRemoteDestination(), snrtableObject.getRemoteProfileName(),snrtableObject.getTimer());
											jTextAreaLog.append(sim.format(new Date()) + "      " + "Update user "+snrfindObject.getUserId()+" RemoteDestination Successful"+"\n");
											jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
											//reset for SNR
											snrServer.resetForSNR(snrtableObject.getRemoteProfileName());
											jTextAreaLog.append(sim.format(new Date()) + "      " + "reset user "+snrfindObject.getUserId()+" Successful"+"\n");
											jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
								}catch(Exception e){
									logger.error("Error Update user",e);
									jTextAreaLog.append(sim.format(new Date()) + "      " + "Update user "+snrtableObject.getUserId()+" failed"+"\n");
									jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
								}
							}
							
							// Add path, for a field that was empty when found but is filled in the
							// table. Such a change also differs by equals, so the update path
							// above has already run for this user. For example, found profile ""
							// and table profile "A" meet both conditions.
							if((CCTUtil.isEmptyStr(snrfindObject.getRemoteProfileName()) && !CCTUtil.isEmptyStr(snrtableObject.getRemoteProfileName())) || 
									   (CCTUtil.isEmptyStr(snrfindObject.getRemoteDestination()) && !CCTUtil.isEmptyStr(snrtableObject.getRemoteDestination())) ||
									   (CCTUtil.isEmptyStr(snrfindObject.getDestination()) && !CCTUtil.isEmptyStr(snrtableObject.getDestination()))){
								
								SingleNumberVO_New singleNumberVO_New = singleNumberList.get(j);
								
								// Nothing is added for a user without a primary extension.
								if(!CCTUtil.isEmptyStr(singleNumberVO_New.getPrimaryExtension())){
									SingleNumberReachServer snrServer = new SingleNumberReachServer(username,password,ip);
									logger.info("update "+singleNumberList.size()+" users");
									
									jTextAreaLog.append(sim.format(new Date()) + "      " + "Configuring user "+singleNumberVO_New.getUserId()+" "+(j+1)+"/" +count+"\n");
									jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
									String updateEndUserResponse = null;
									try{
										//1. Update the user information
										updateEndUserResponse = snrServer.updateEndUser(singleNumberVO_New.getUserId());
										snrServer.resetForSNR(singleNumberVO_New.getRemoteProfileName());
										if(updateEndUserResponse!=null&&updateEndUserResponse.contains("HTTP/1.1 200 OK")){
											jTextAreaLog.append(sim.format(new Date()) + "      " + "Update user "+singleNumberVO_New.getUserId()+" Successful"+"\n");
											jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
										}else{
											jTextAreaLog.append(sim.format(new Date()) + "      " + "Update user "+singleNumberVO_New.getUserId()+" failed"+"\n");
											String errorReturnMessage = getNodeMessage(updateEndUserResponse);
											if(!CCTUtil.isEmptyStr(errorReturnMessage)){
												jTextAreaLog.append(sim.format(new Date()) + "      " + "Error Message: "+errorReturnMessage+"\n");
												jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
											}
										}
										//2. Add remote destination profile
										String addRemoteDestinationProfileResponse = snrServer.addRemoteDestinationProfile(singleNumberVO_New.getRemoteProfileName(),singleNumberVO_New.getUserId(), singleNumberVO_New.getPrimaryExtension());
										snrServer.resetForSNR(singleNumberVO_New.getRemoteProfileName());
										if(addRemoteDestinationProfileResponse!=null&&addRemoteDestinationProfileResponse.contains("HTTP/1.1 200 OK")){
											jTextAreaLog.append(sim.format(new Date()) + "      " + "Configuring user "+singleNumberVO_New.getUserId()+" add Remote Destination Profile Successful"+"\n");
											jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
										}else{
											jTextAreaLog.append(sim.format(new Date()) + "      " + "Configuring user "+singleNumberVO_New.getUserId()+" add Remote Destination Profile failed"+"\n");
											jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
											String errorReturnMessage = getNodeMessage(addRemoteDestinationProfileResponse);
											if(!CCTUtil.isEmptyStr(errorReturnMessage)){
												jTextAreaLog.append(sim.format(new Date()) + "      " + "Error Message: "+errorReturnMessage+"\n");
												jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
											}
										}
										//3. Add remote destination (Mobile Phone)
										String addRemoteDestinationResponse = snrServer.addRemoteDestination(singleNumberVO_New.getRemoteDestination(),singleNumberVO_New.getDestination(), singleNumberVO_New.getPrimaryExtension(), singleNumberVO_New.getRemoteProfileName(),singleNumberVO_New.getTimer());
										snrServer.resetForSNR(singleNumberVO_New.getRemoteProfileName());
										if(addRemoteDestinationResponse!=null&&addRemoteDestinationResponse.contains("HTTP/1.1 200 OK")){
											
											jTextAreaLog.append(sim.format(new Date()) + "      " + "Configuring user "+singleNumberVO_New.getUserId()+" add Remote Destination Successful"+"\n");
											jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
										}else{
											jTextAreaLog.append(sim.format(new Date()) + "      " + "Configuring user "+singleNumberVO_New.getUserId()+" add Remote Destination failed"+"\n");
											jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
											String errorReturnMessage = getNodeMessage(addRemoteDestinationResponse);
											if(!CCTUtil.isEmptyStr(errorReturnMessage)){
												jTextAreaLog.append(sim.format(new Date()) + "      " + "Error Message: "+errorReturnMessage+"\n");
												jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
											}
										}
								}catch(HttpConnectionException e){
									logger.error("Error Update user",e);
								}catch(Exception e){
									logger.error("Error Update user",e);
									jTextAreaLog.append(sim.format(new Date()) + "      " + "Update user "+singleNumberVO_New.getUserId()+" failed"+"\n");
									jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
								}
								
								// The bar follows the row's position in the table, not the number
								// of users done. For example, row 3 of 8 sets 100*3/8 = 37.
								jProgressBarPhaseComplete.setValue(100*(j+1)/count);
								// The soft key template is added and the soft key set updated only
								// when the first table row goes through the add path. HTTP
								// failures from these two calls are ignored.
								if(j==0){
									try{
										snrServer.addSoftKeyTemplate();
										snrServer.updateSoftKeySet();
									}catch(HttpConnectionException e){
										
									}
								}
								}
							}
						}
					}
				}

			// Reached after every found user has been matched, or after a cancel; either way the
			// bar is set to 100 and Finish and Back are enabled.
			logger.info("finished configuring phones " + "\n" + "\n" + "\n");
			jTextAreaLog.append(sim.format(new Date()) + "      " + "The update is complete. Press Finish to continue." + "\n");
			jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
			jProgressBarPhaseComplete.setValue(100);
			
			jButtonFinish.setEnabled(true);
			jButtonBack.setEnabled(true);
		}else if(this.videoUserInfoVO_New!=null){
			String username = videoUserInfoVO_New.getUserName();
			String password = videoUserInfoVO_New.getPassWord();
			String ipOrHostName = videoUserInfoVO_New.getIpOrHostName();
			String port = "8443";
			// Credentials for the endpoint job are sent untrimmed as user:password.
			String authorization = username +":" + password;
			StringBuffer errorinfo = new StringBuffer();
			// An empty node name means the lookup failed, and errorinfo then holds the text logged
			// in the last else branch.
			String cucmname = SendAxlMessage.getProcessNode(authorization, ipOrHostName, port, errorinfo);
			jTextAreaLog.append(sim.format(new Date()) + "      " + "Configuring Unified CM,  please wait..." + "\n");
			jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
			if(!CCTUtil.isEmptyStr(cucmname)){
				StringBuffer version = new StringBuffer();  
				StringBuffer errorinfo2 = new StringBuffer();  
				// The connection test writes the server version into version and any error text
				// into errorinfo2.
				boolean issuccess = SendAxlMessage.ConnectionTest(ipOrHostName, port, authorization, cucmname, version, errorinfo2);
				if (issuccess) {
					String targetVersion = version.toString();  
					// Only versions starting with "10." go ahead. For example, "10.5" passes,
					// while "9.1" or "11.0" gets the warning dialog and the log message.
					if (targetVersion.startsWith("10.")){
						jTextAreaLog.append(sim.format(new Date()) + "      " + "Send EndPoint Information,  please wait..." + "\n");
						jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
						List<VideoUserTableInfoVO_New> videoUserTableInfoVOList = videoUserInfoVO_New.getVideoUserTableInfoVOList();
						try{
							if(videoUserTableInfoVOList!=null&&!videoUserTableInfoVOList.isEmpty()){
								int count = videoUserTableInfoVOList.size();
								int successnum = 0;
								int failnum = 0; 
								// Any exception thrown inside this loop leaves it for the outer
								// handler, which logs a search error and skips the remaining
								// endpoints.
								for(int i = 0; i < count && !cancelled;i++){
										
										VideoUserTableInfoVO_New videoUserTableInfoVO = videoUserTableInfoVOList.get(i);
										boolean updateFlag = false;
								 
										String devicePoolName = ""; 
										try{
											// Looked up again for each endpoint. A failed lookup
											// leaves an empty device pool name on the endpoint.
											devicePoolName = CUCMServer.getDefalutDevicePool(ipOrHostName, "8443", username, password);  
										}catch(HttpConnectionException e){
											e.printStackTrace();
										}
										VideoEndPoint videoEndPoint = new VideoEndPoint();
										videoEndPoint.setName(videoUserTableInfoVO.getDeviceName());
										videoEndPoint.setDescription(videoUserTableInfoVO.getDeviceName());
										videoEndPoint.setDevicePoolName(devicePoolName);
										videoEndPoint.setPattern(videoUserTableInfoVO.getDirectoryNumber());
										videoEndPoint.setTempalteName(videoUserTableInfoVO.getTemplate());
										// Every endpoint's line is placed in the fixed PAR_Base
										// partition.
										videoEndPoint.setRoutePartitionName("PAR_Base");
										String dirNum = videoUserTableInfoVO.getDirectoryNumber();
										jTextAreaLog.append(sim.format(new Date()) + "      " + "Configuring EndPoint Information "+videoEndPoint.getName()+" "+(i+1)+"/"+count+"\n");
										jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
										
										// The line for the directory number is sent first, using
										// the "10.0" request variant, before the endpoint itself.
										String linemessage = VideoEndPointServer.getMessage(dirNum,videoUserTableInfoVO.getCallSearchSpace());
										
										String response = SendAxlMessage.sendmessage(username+":"+password, ipOrHostName, "8443", linemessage,"10.0"); 
										// an existing line is updated instead of added
										if(response.contains("A DN exists with the same pattern and partition")){
											String updateLineMessage = UpdateVideoEndPointServer.getMessage(dirNum,videoUserTableInfoVO.getCallSearchSpace());
											response = SendAxlMessage.sendmessage(username+":"+password, ipOrHostName, "8443", updateLineMessage,"10.0"); 
											if(response.contains("HTTP/1.1 200 OK")){
												updateFlag=true;
											}
										}										
										String message = VideoEndPointServer.getMessage(videoEndPoint, username, password,ipOrHostName);
										
										String returnmessage = SendAxlMessage.sendmessage(username+":"+password, ipOrHostName, "8443", message,"10.0"); 
										// When the line was updated and the endpoint request
										// succeeds, the endpoint counts as a success without its
										// own log line. Otherwise only the endpoint reply decides
										// success or failure.
										if(updateFlag && returnmessage!=null&&returnmessage.contains("HTTP/1.1 200 OK")){
											successnum++;
										}else{
											if(returnmessage!=null&&returnmessage.contains("HTTP/1.1 200 OK")){
												successnum++;
												jTextAreaLog.append(sim.format(new Date()) + "      " + "Configuring EndPoint Information "+videoEndPoint.getName()+" "+(i+1)+"/"+count+" Successful" +"\n");
												jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
											}else{
												failnum++;
												jTextAreaLog.append(sim.format(new Date()) + "      " + "Configuring EndPoint Information "+videoEndPoint.getName()+" "+(i+1)+"/"+count+" failed"+"\n");
												jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
												// response holds whichever line reply came last, the
												// add or the update, so its fault text is logged
												// next to the endpoint's own fault text.
												String errorLineMessage = getNodeMessage(response);
												String errorReturnMessage = getNodeMessage(returnmessage);
												if(!CCTUtil.isEmptyStr(errorLineMessage)){
													jTextAreaLog.append(sim.format(new Date()) + "      " + "Error Message: "+errorLineMessage+"\n");
													jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
													logger.error("Configuring EndPoint linemessage: " + errorLineMessage);
												}
												if(!CCTUtil.isEmptyStr(errorReturnMessage)){
													jTextAreaLog.append(sim.format(new Date()) + "      " + "Error Message: "+errorReturnMessage+"\n");
													jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
													logger.error("Configuring EndPoint returnmessage: " + errorReturnMessage);
												}
											}
										}
										jProgressBarPhaseComplete.setValue(100*(i+1)/count);
								}
								// The summary counts add up to the endpoints handled before the
								// loop ended, which is fewer than count after a cancel.
								jTextAreaLog.append(sim.format(new Date()) + "      " + "Has finished all VideoPoint,Success:" + successnum+",Fail:"+failnum+"\n");
								jTextAreaLog.append(sim.format(new Date()) + "      " + "Configuring EndPoint Information is complete. Press Finish to continue." + "\n");
								jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
								logger.info("Send "+count+" user " + "\n");
						}else{
								jTextAreaLog.append(sim.format(new Date()) + "      " + "No VideoPoint found in table" + "\n");
								jTextAreaLog.append(sim.format(new Date()) + "      " + "Press Back to reconfiguration or Finish to continue." + "\n");
								jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
								jProgressBarPhaseComplete.setValue(100);
								jButtonFinish.setEnabled(true);
								jButtonBack.setEnabled(true);
								return;
							}
						
						} catch (Exception e) { 
							logger.error(" Phone list search error : " + e);
							jTextAreaLog.append(sim.format(new Date()) + "      " + "Phone list search error : " +e.getMessage() +"\n");
							jTextAreaLog.append(sim.format(new Date()) + "      " + "Press Back to reconfiguration or Finish to continue." + "\n");
							jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
							jProgressBarPhaseComplete.setValue(100);
							jButtonFinish.setEnabled(true);
							jButtonBack.setEnabled(true); 
							return; 
						} 
						
					}else{
						// The user is told both in a warning dialog and in the log that only
						// version 10 servers are handled.
						JOptionPane.showMessageDialog(rootPane,  
								  "Target Version " + version + ",This function Just Support CUCM10.0",  
								  "Connection Test",  
								  JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
						jTextAreaLog.append(sim.format(new Date()) + "      " + "Target Version " + version + ",This function Just Support CUCM10.0" +"\n");
						jTextAreaLog.append(sim.format(new Date()) + "      " + "Press Back to reconfiguration or Finish to continue." + "\n");
						jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
						jProgressBarPhaseComplete.setValue(100);
						jButtonFinish.setEnabled(true);
						jButtonBack.setEnabled(true); 
						return; 
					}
				}else{
						// errorinfo2 holds the error text written by the connection test.
						jTextAreaLog.append(sim.format(new Date()) + "      " + errorinfo2+"\n");
						jTextAreaLog.append(sim.format(new Date()) + "      " + "Press Back to reconfiguration or Finish to continue."+"\n");
						jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
						jProgressBarPhaseComplete.setValue(100);
						jButtonFinish.setEnabled(true);
						jButtonBack.setEnabled(true); 
						return; 
					}
			}else{
				 
				jTextAreaLog.append(sim.format(new Date()) + "      " + errorinfo+"\n");
				jTextAreaLog.append(sim.format(new Date()) + "      " + "Press Back to reconfiguration or Finish to continue."+"\n");
				jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
				jProgressBarPhaseComplete.setValue(100);
				jButtonFinish.setEnabled(true);
				jButtonBack.setEnabled(true); 
				return;
			}
		}
	}

	/**
	 * Returns the axlmessage text from an AXL SOAP fault reply, or an empty string when there is
	 * none. For a fault whose axlError holds axlmessage "Could not insert new row…", that text is
	 * returned.
	 */
	public String getNodeMessage(String response){
		String returnvalue = "";
		int  beginIndex = response.indexOf("<?");
		// A reply with no XML declaration is logged and gives an empty string. Nothing is parsed.
		if(beginIndex==-1){
			logger.error("Unknown exception");
			return returnvalue;
		}
		response = response.substring(beginIndex);
		// The same namespace cleanup as the query methods, so the fault path can be written
		// without a prefix below soapenv.
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		logger.info(" response replace Value: " + response);
		Document document = null;
		try{
			document = DocumentHelper.parseText(response);
			@SuppressWarnings("unchecked")
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/soapenv:Fault/detail/axlError");
			if(nodes!=null&&nodes.size()>0){
				// If the reply holds more than one axlError, the last one that has an axlmessage
				// decides the result.
				for(int i =  0; i < nodes.size() ;i++){
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					Node name = innerdocument.selectSingleNode("//axlmessage");
					if(name!=null){	
						returnvalue = name.getText();
					}
				}
			}		    
		} catch (DocumentException e) {
			e.printStackTrace();
			logger.error("Unknown exception ",e);
			}
		return returnvalue;
	}
	
	/**
	 * Name of the job, matched against "Extension Mobility", "Single Number Reach" and "Endpoint
	 * Support" to choose labels and the Back target.
	 */
	private String title = "";

	/**
	 * Overrides the window's getTitle, so callers get this field and not the text in the title
	 * bar.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Overrides the window's setTitle without calling the superclass, so this changes only the
	 * field and leaves the title bar text as it is.
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	
	// Slowly advances the progress bar until stopped
	class waitservice implements Runnable {  

		/**
		 * Set through setStop. The loop reads it once per cycle, so stopping can take up to one
		 * 5-second sleep.
		 */
		private boolean stop = false;  
		
		/**
		 * The only way to end the loop; an interrupt during the sleep is printed and the loop goes
		 * on.
		 */
		public void setStop(){
			stop = true;
		}
		
		/**
		 * Adds 1 to the progress bar every 5 seconds while it is below 29, then keeps it there.
		 * Starting from 0, it reaches 29 after 29 ticks, about 145 seconds.
		 */
		public void run() {  
			while(!stop){
				if(PerformanceForConfigurtion_New.this.jProgressBarPhaseComplete.getValue()<29){
					PerformanceForConfigurtion_New.this.jProgressBarPhaseComplete.setValue(PerformanceForConfigurtion_New.this.jProgressBarPhaseComplete.getValue()+1);
				}
				try {
					Thread.sleep(5000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		
	}  
	
	public static void main(String[] args) {
		// A sample AXL fault reply of the shape getNodeMessage reads. Its axlmessage element is
		// the text that method would return.
		String response = "<?xml version='1.0' encoding='UTF-8'?><soapenv:Envelope xmlns:soapenv='http://schemas.xmlsoap.org/soap/envelope/'><soapenv:Body><soapenv:Fault><faultcode>soapenv:Client</faultcode><faultstring>Could not insert new row - duplicate value in a UNIQUE INDEX column (Unique Index:).</faultstring><detail><axlError><axlcode>-239</axlcode><axlmessage>Could not insert new row - duplicate value in a UNIQUE INDEX column (Unique Index:).</axlmessage><request>addPhone</request></axlError></detail></soapenv:Fault></soapenv:Body></soapenv:Envelope>";
	}

}
