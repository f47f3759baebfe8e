/*
 * A modal Swing dialog, one step of a wizard, that lets the user map two required endpoint fields
 * (device name and directory number) to CSV column titles picked from a combo box. The constructor
 * fills a two-row table from the mapping VO it is given. Next commits any open edit and checks
 * both rows. It then reads the CSV file recorded by the endpoint-support step in FlowRecode and
 * turns every data row into a user table VO, records the current mapping and opens the user-info
 * dialog. Back records the mapping and reopens the endpoint-support dialog. Cancel and the window
 * close button each ask for confirmation before disposing.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.newframe.vo.VideoEndpointSupportVO_New;
import com.talsatec.sbacct.newframe.vo.VideoFiledsMappingVO_New;
import com.talsatec.sbacct.newframe.vo.VideoUserInfoVO_New;
import com.talsatec.sbacct.newframe.vo.VideoUserTableInfoVO_New;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VideoFiledsMapping_New extends javax.swing.JDialog {
	private final static Log logger = LogFactory.getLog("VideoFiledsMapping_New");
	private JComboBox comboBox;// 此下拉框中选项和数据文件Title一致
	private MyTableModel mymodel;
	
    
    
    public VideoFiledsMapping_New(JFrame parent, String title, boolean modal,VideoFiledsMappingVO_New videovideoFiledsMappingVO_New) {
        super(parent, title, modal);
        this.title = title;
        String lookAndFeel = UIManager.getSystemLookAndFeelClassName();  
        
        try {
            UIManager.setLookAndFeel(lookAndFeel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame_New.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000, java.awt.Image.SCALE_DEFAULT));
		this.setIconImage(img.getImage());
		// Closing is left to the listener below, so the window only goes away when the user
		// answers Yes in the confirmation.
		this.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent we) {
				int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to close this window?", "Do you really want to close?", JOptionPane.YES_NO_OPTION);
				if (flag == JOptionPane.YES_OPTION) {
					dispose();
					// The close button also re-shows the main frame when one exists; the Cancel
					// button does not.
					if(NewJFrame_New.jframe!=null){
						NewJFrame_New.jframe.setVisible(true);
					}
				}
			}
		});
        setResizable(false);
        // initComponents must run before the table is touched below, because it creates
        // jTableUserFileTable and its model.
        initComponents();
        addEvent();       
        comboBox=new JComboBox();
        firstFlag=false;
        // The VO must be stored before the next line reads its combo box through the field; the
        // reverse order would dereference a null field.
        setVideoFiledsMappingVO_New(videovideoFiledsMappingVO_New);
        comboBox=videoFiledsMappingVO_New.getComboBox();
        // Row 0 holds the device-name mapping and row 1 the directory-number mapping, both in
        // column 1; the rest of the class reads them back from these fixed cells.
        jTableUserFileTable.setValueAt(videoFiledsMappingVO_New.getDeviceName(), 0, 1);
        jTableUserFileTable.setValueAt(videoFiledsMappingVO_New.getDirectoryNumber(), 1, 1);
        MyRender MyRenderText=new MyRender("JTextField");
        MyRenderText.setChangeColor(true);
        TableColumn column0 = jTableUserFileTable.getColumnModel().getColumn(0);
        column0.setCellRenderer(MyRenderText);

        TableColumn columnInfo = jTableUserFileTable.getColumnModel().getColumn(1);
        // Each cell in column 1 is edited through the combo box carried by the incoming VO, so
        // choices are limited to its entries.
        columnInfo.setCellEditor(new MyTableCellEditor_New(comboBox,false,"",""));

        MyTableCellRenderer_New renders=new MyTableCellRenderer_New(false,"");
        columnInfo.setCellRenderer(renders);
        ((MyTableModel) jTableUserFileTable.getModel()).setIsCSVuser(true);
        jTableUserFileTable.getTableHeader().setPreferredSize(new Dimension(1,30));
    }

   
    private void initComponents() {
    	jPanelContent = new javax.swing.JPanel();
        jPanelTitle = new javax.swing.JPanel();
        jLabelTitle = new javax.swing.JLabel();
        jButtonCancel = new javax.swing.JButton();
        jButtonBack = new javax.swing.JButton();
        jButtonNext = new javax.swing.JButton();
        jScrollPaneCSH = new javax.swing.JScrollPane();
        jTextAreaCSHdetail = new javax.swing.JTextArea();
        jLabelCSH = new javax.swing.JLabel();
        jLabelTop = new javax.swing.JLabel();
        jLabelTopContent = new javax.swing.JLabel();
        jScrollPaneUserFileTable = new javax.swing.JScrollPane();
        jTableUserFileTable=new javax.swing.JTable(); 
        // On Windows no preferred size is set here and pack sizes the dialog from the 880x550
        // content panel alone.
        if(!SystemUtil.isWindowSys()){
        	this.setPreferredSize(new java.awt.Dimension(880, 572));
        }
        getContentPane().setLayout(new java.awt.GridBagLayout());

        jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
        jPanelContent.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanelContent.setMaximumSize(new java.awt.Dimension(880, 550));
        jPanelContent.setMinimumSize(new java.awt.Dimension(880, 550));
        jPanelContent.setPreferredSize(new java.awt.Dimension(880, 550));
        // A null layout means every child is placed by its own setBounds call below.
        jPanelContent.setLayout(null);

        jPanelTitle.setBackground(new java.awt.Color(255, 255, 255));
        jPanelTitle.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanelTitle.setPreferredSize(new java.awt.Dimension(880, 40));
        jPanelTitle.setLayout(new java.awt.GridBagLayout());

        jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelTitle.setText("Configure EndPoint");
        jPanelTitle.add(jLabelTitle, new java.awt.GridBagConstraints());

        jPanelContent.add(jPanelTitle);
        jPanelTitle.setBounds(0, 0, 880, 40);

        jButtonCancel.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonCancel.setText("Cancel");
        jPanelContent.add(jButtonCancel);
        jButtonCancel.setBounds(580, 512, 90, 30);

        jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonBack.setText("< Back");
        jPanelContent.add(jButtonBack);
        jButtonBack.setBounds(680, 512, 90, 30);

        jButtonNext.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonNext.setText("Next >");
        jPanelContent.add(jButtonNext);
        jButtonNext.setBounds(780, 512, 90, 30);

        jTextAreaCSHdetail.setBackground(new java.awt.Color(240, 240, 240));
        jTextAreaCSHdetail.setColumns(20);
        jTextAreaCSHdetail.setEditable(false);
        jTextAreaCSHdetail.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jTextAreaCSHdetail.setLineWrap(true);
        jTextAreaCSHdetail.setRows(3);
        jTextAreaCSHdetail.setText("Map the Endpoint Support to the CSV fields from your User data information.");
        jTextAreaCSHdetail.setAutoscrolls(false);
        jTextAreaCSHdetail.setEnabled(false);
        jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

        jPanelContent.add(jScrollPaneCSH);
        jScrollPaneCSH.setBounds(10, 445, 860, 60);

        jLabelCSH.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelCSH.setText("Context Sensitive Help");
        jPanelContent.add(jLabelCSH);
        jLabelCSH.setBounds(10, 420, 150, 20);

        jLabelTop.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 18));
        jLabelTop.setText("Endpoint Fileds Mapping Information");
        jPanelContent.add(jLabelTop);
        jLabelTop.setBounds(10, 50, 350, 20);

        jLabelTopContent.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelTopContent.setText("Map the Endpoint Support to the CSV fields from your User data information");
        jPanelContent.add(jLabelTopContent);
        jLabelTopContent.setBounds(10, 80, 740, 20);

        jScrollPaneUserFileTable.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        // Both scroll bars are off; the two 27-pixel rows fit inside the fixed 810x280 viewport.
        jScrollPaneUserFileTable.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        jScrollPaneUserFileTable.setBackground(new java.awt.Color(120, 120, 120));
        jTableUserFileTable.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12));
        jTableUserFileTable.getTableHeader().setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        mymodel = new MyTableModel();
        jTableUserFileTable.setModel(mymodel);
        ((DefaultTableCellRenderer) jTableUserFileTable.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jTableUserFileTable.setColumnSelectionAllowed(true);
        jTableUserFileTable.setRequestFocusEnabled(false);
        jTableUserFileTable.getTableHeader().setReorderingAllowed(false);
        jTableUserFileTable.setRowHeight(27);
        jScrollPaneUserFileTable.setViewportView(jTableUserFileTable);
        jTableUserFileTable.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jTableUserFileTable.getColumnModel().getColumn(0).setResizable(false);
        jTableUserFileTable.getColumnModel().getColumn(0).setPreferredWidth(2);
        jTableUserFileTable.getColumnModel().getColumn(1).setResizable(false);
        jPanelContent.add(jScrollPaneUserFileTable);
        jScrollPaneUserFileTable.setBounds(35, 120, 810, 280);

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        getContentPane().add(jPanelContent, gridBagConstraints);
        getAccessibleContext().setAccessibleParent(null);

        pack();
    }

    private void addEvent() {
    	
		jButtonNext.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton3ActionPerformed(evt);
			}

			
		});
		
		jButtonBack.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton5ActionPerformed(evt);
			}

		});

		jButtonCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
			}
		});

	}

	private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        // Stopping the editor copies the value still open in the combo box into the model; without
        // this the last choice would not be seen by the check below.
        if (jTableUserFileTable.getCellEditor() != null) {
        	jTableUserFileTable.getCellEditor().stopCellEditing();
        }
        String alertValue=checkNotNullValue();
		// checkNotNullValue returns null when both rows are filled, so any non-empty text means at
		// least one mapping is missing.
		if(alertValue!=null&&!"".equals(alertValue)){
			JOptionPane.showMessageDialog(rootPane, alertValue, "Attention", JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
			return;
		}
        // The next dialog is built later on the event thread, after this listener returns.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
            	VideoFiledsMappingVO_New newVideoFiledsMappingVO_New = getCurrvideoFiledsMappingVO_New(); 
            	VideoUserInfo_New server = null;
            	VideoUserInfoVO_New videoUserInfoVO_New =  null;
            	videoUserInfoVO_New = (VideoUserInfoVO_New) FlowRecode.getVo(Global.videouserinfo_key);
				if(videoUserInfoVO_New==null){
					videoUserInfoVO_New =new VideoUserInfoVO_New();
				}
				List<VideoUserTableInfoVO_New> videoUserTableInfoVOList;
				try {
					// Builds the user list from the CSV with the current mapping. It returns null
					// when FlowRecode holds no endpoint-support VO; the next line then throws and
					// the catch below shows the read error.
					videoUserInfoVO_New=getVideoUserInfoVOByVideoFiledsMapping(newVideoFiledsMappingVO_New);
					videoUserTableInfoVOList = videoUserInfoVO_New.getVideoUserTableInfoVOList();
					// A CSV with only a header row, or none, yields an empty list and stops here.
					if(videoUserTableInfoVOList!=null&&videoUserTableInfoVOList.size()==0){
						JOptionPane.showMessageDialog(rootPane, "The field match with userID can not be empty !", "Attention", JOptionPane.WARNING_MESSAGE,
								SystemUtil.getJOptionpanelIcon("information"));
						return;
					}

				} catch (Exception e) {
					JOptionPane.showMessageDialog(rootPane, "Read user from csv error, please check your file!", "Attention", JOptionPane.WARNING_MESSAGE,
							SystemUtil.getJOptionpanelIcon("information"));
					return;
				}
            	
            	
                server=new VideoUserInfo_New(NewJFrame_New.jframe, title, true,videoUserInfoVO_New);
                int windowWidth = server.getWidth(); //获得窗口宽   
                int windowHeight = server.getHeight(); //获得窗口高   
            	// Centers the new dialog on the screen, for example a 1920-pixel-wide screen and
            	// an 880-pixel dialog give x = 960 - 440 = 520.
            	server.setLocation((NewJFrame_New.screenWidth / 2) - (windowWidth / 2), (NewJFrame_New.screenHeight / 2) - (windowHeight / 2));
            	// The current mapping is recorded, and this dialog disposed, before the next one
            	// is shown; since that dialog is modal, setVisible blocks until it closes.
            	FlowRecode.next(Global.videofiledsMapping_key,newVideoFiledsMappingVO_New,true);
            	mydispose();
            	server.setVisible(true);
            }
        });
    }
	public void mydispose() {
		this.dispose();
	}
	
	
	/**
	 * Reads the CSV path from the endpoint-support VO stored in FlowRecode and wraps the rows read
	 * from it in a new user-info VO; returns null when no such VO is stored, and passes read
	 * errors up to the caller.
	 */
	private VideoUserInfoVO_New getVideoUserInfoVOByVideoFiledsMapping(VideoFiledsMappingVO_New newVideoFiledsMappingVO_New) throws Exception { 
		
		logger.debug("Enter VideoFiledsMapping getVideoUserInfoVOByVideoFiledsMapping");
		VideoEndpointSupportVO_New videoEndpointSupportVO_New = (VideoEndpointSupportVO_New) FlowRecode.getVo(Global.videoendpointsupport_key);
		VideoUserInfoVO_New videoUserInfoVO_New = null;
		if(videoEndpointSupportVO_New!=null){
			videoUserInfoVO_New = new VideoUserInfoVO_New();
			try {
				videoUserInfoVO_New.setVideoUserTableInfoVOList(getVideoUserTableInfoVOByCSV(videoEndpointSupportVO_New.getCsvFile(),newVideoFiledsMappingVO_New));
			} catch (Exception e) {
				throw e;
			}
		}
		return videoUserInfoVO_New;
	}


	/**
	 * Row 0 of the CSV is the header and every later row becomes one VO. For each field whose
	 * mapping is not empty, the chosen title is looked up in the header map to get a column index,
	 * and that cell of the row is copied. For example, with header "Name,Ext" and the device name
	 * mapped to "Ext", each row's second cell becomes its device name.
	 */
	private List<VideoUserTableInfoVO_New> getVideoUserTableInfoVOByCSV(
			String filePath, VideoFiledsMappingVO_New newVideoFiledsMappingVO_New) throws Exception {
		List<VideoUserTableInfoVO_New> videoUserTableInfoVOList = new ArrayList();
		try {
			logger.debug("Enter VideoFiledsMapping getVideoUserTableInfoVOByCSV");
			Csv  csv =new Csv(filePath);
			int rowNum=csv.getRowNum();
			// At least a header and one data row are needed; otherwise the empty list is returned.
			if(rowNum>1){
				String[] titles = csv.getValueByRow(0);
				Map<String, String> columIndexMap = csv.getHeaderColumIndex(0, titles);//<标题，列索引>
				VideoUserTableInfoVO_New videoUserTableInfoVO = null;
				for (int i = 1; i < rowNum; i++) {
					videoUserTableInfoVO=new VideoUserTableInfoVO_New();
					if (!CCTUtil.isEmptyStr(newVideoFiledsMappingVO_New.getDeviceName())) {
						// If the chosen title is not in the header, the map lookup yields null and
						// Integer.valueOf throws, which reaches the catch below.
						videoUserTableInfoVO.setDeviceName(csv.getValueByRowAndCol(i, Integer.valueOf(columIndexMap.get(newVideoFiledsMappingVO_New.getDeviceName()))));
					}
					if (!CCTUtil.isEmptyStr(newVideoFiledsMappingVO_New.getDirectoryNumber())) {
						videoUserTableInfoVO.setDirectoryNumber(csv.getValueByRowAndCol(i, Integer.valueOf(columIndexMap.get(newVideoFiledsMappingVO_New.getDirectoryNumber()))));
					}
					// getCurrvideoFiledsMappingVO_New sets only the device name and directory
					// number, so this and the template branch apply only when the VO passed in
					// carries those values.
					if (!CCTUtil.isEmptyStr(newVideoFiledsMappingVO_New.getCallSearchSpace())) {
						videoUserTableInfoVO.setCallSearchSpace(csv.getValueByRowAndCol(i, Integer.valueOf(columIndexMap.get(newVideoFiledsMappingVO_New.getCallSearchSpace()))));
					}
					if (!CCTUtil.isEmptyStr(newVideoFiledsMappingVO_New.getTemplate())) {
						videoUserTableInfoVO.setTemplate(csv.getValueByRowAndCol(i, Integer.valueOf(columIndexMap.get(newVideoFiledsMappingVO_New.getTemplate()))));
					}
					videoUserTableInfoVOList.add(videoUserTableInfoVO);
				}
				return videoUserTableInfoVOList;
			}
			return videoUserTableInfoVOList;
		} catch (Exception e) {
			// The error is logged and rethrown so the Next handler can show its warning.
			logger.debug("error FiledsMapping getVideoUserTableInfoVOByCSV", e);
			throw e;
		}
	}


	/**
	 * Back does no validation; unfinished selections are passed on as they are.
	 */
	private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
		this.dispose();
        EventQueue.invokeLater(new Runnable() {
            public void run() {
            	VideoFiledsMappingVO_New newVideoFiledsMappingVO_New = getCurrvideoFiledsMappingVO_New();
            	VideoEndpointSupport_New server=null;
            	// The previous dialog is rebuilt from the endpoint-support VO that FlowRecode
            	// holds, so it reopens with the values entered there.
            	VideoEndpointSupportVO_New videoEndpointSupportVO_New= (VideoEndpointSupportVO_New) FlowRecode.getVo(Global.videoendpointsupport_key);
                server=new VideoEndpointSupport_New(NewJFrame_New.jframe, title, true,videoEndpointSupportVO_New);
                int windowWidth = server.getWidth(); //获得窗口宽   
                int windowHeight = server.getHeight(); //获得窗口高   
            	server.setLocation((NewJFrame_New.screenWidth / 2) - (windowWidth / 2), (NewJFrame_New.screenHeight / 2) - (windowHeight / 2));
            	// The current mapping is recorded under the mapping key before the earlier dialog
            	// is shown.
            	FlowRecode.back(Global.videofiledsMapping_key,newVideoFiledsMappingVO_New);
            	server.setVisible(true);
            }
        });
    }
	/**
	 * Builds a fresh VO from column 1 of the two rows, turning a null cell into an empty string.
	 * The combo box is copied from the stored VO so the same choices can be offered on a later
	 * visit.
	 */
	private VideoFiledsMappingVO_New getCurrvideoFiledsMappingVO_New() {
	 	VideoFiledsMappingVO_New newvideoFiledsMappingVO_New = new VideoFiledsMappingVO_New();
		newvideoFiledsMappingVO_New.setDeviceName(jTableUserFileTable.getValueAt(0,1)!=null?jTableUserFileTable.getValueAt(0,1).toString():"");
		newvideoFiledsMappingVO_New.setDirectoryNumber(jTableUserFileTable.getValueAt(1,1)!=null?jTableUserFileTable.getValueAt(1,1).toString():"");
	    newvideoFiledsMappingVO_New.setComboBox(videoFiledsMappingVO_New.getComboBox());
		return newvideoFiledsMappingVO_New;
	 }
    
    
	 /**
	  * A cell counts as empty when it is null or only whitespace. Messages for each empty row are
	  * joined with newlines; for example, two empty rows give "User ID must be
	  * selected.\nDirectory Number must be selected.\n". Returns null when both rows are filled.
	  */
	 private String checkNotNullValue() {
	        boolean flag=true;
	        String alertValue="";
	        if (jTableUserFileTable.getValueAt(0,1)==null||"".equals(jTableUserFileTable.getValueAt(0,1).toString().trim())) {
	        	flag=false;
	        	alertValue+="User ID must be selected."+"\n";
	        }
	        if (jTableUserFileTable.getValueAt(1,1)==null||"".equals(jTableUserFileTable.getValueAt(1,1).toString().trim())) {
	        	flag=false;
	        	alertValue+="Directory Number must be selected."+"\n";
	        }
	        
			if(flag){
				return null;
			}
			return alertValue;
	    }
	 
	private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {
		int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to quit Endpoint Support page?", "Do you really want to close?", JOptionPane.YES_NO_OPTION);
		// Closing the confirmation without choosing returns neither value, so the dialog stays
		// open.
		if (flag == JOptionPane.NO_OPTION) {
			return;
		}
		if (flag == JOptionPane.YES_OPTION) {
			dispose();
		}
	}
    
    
    private javax.swing.JButton jButtonBack;
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JButton jButtonNext;
    private javax.swing.JLabel jLabelCSH;
    private javax.swing.JLabel jLabelTitle;
    private javax.swing.JLabel jLabelTop;
    private javax.swing.JLabel jLabelTopContent;
    private javax.swing.JPanel jPanelContent;
    private javax.swing.JPanel jPanelTitle;
    private javax.swing.JScrollPane  jScrollPaneCSH;
    private javax.swing.JScrollPane  jScrollPaneUserFileTable;
    private javax.swing.JTable jTableUserFileTable;
    private javax.swing.JTextArea jTextAreaCSHdetail;
    
    /**
     * Table model with two fixed rows whose column 0 holds the field labels and column 1 the
     * chosen CSV titles.
     */
    class MyTableModel extends DefaultTableModel{
    	private boolean isCSVuser=false;
    	public void setIsCSVuser(boolean isCSVuser){
    		this.isCSVuser=isCSVuser;
    	}
    	
    	public MyTableModel() {
    		super(new Object[][] { { "Device Name*", "" }, { "Directory Number*", "" }}, new String[] { "Unified CM User Fields", "CSV User Fields" });
		}
    	
    	/**
    	 * Used only when the CSV-user flag is off; rows and columns are indexed the same way as
    	 * the table.
    	 */
    	boolean[][] canEdit =  {{false, true},{false, true}};
		
	    /**
	     * With the flag on, only column 1 is editable in any row; with it off, the answer comes
	     * from canEdit.
	     */
	    public boolean isCellEditable(int rowIndex, int columnIndex) {
	    	if(isCSVuser){
	    		if (columnIndex == 1) {
					return true;
				} else {
					return false;
				}
	    	}else{
	    		return canEdit[rowIndex][columnIndex];
	    	}
			
		}
	    
    }
    
    
    /**
     * Set in the constructor and passed as the title of the next and previous dialogs.
     */
    private String title = "";
    /**
     * These accessors override the dialog's own title methods and work only on the field above.
     */
    public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
    
   
    boolean firstFlag = false;
    
	/**
	 * The mapping VO given to the constructor; it supplies the initial cells and the combo box
	 * used by every later VO built here.
	 */
	private VideoFiledsMappingVO_New videoFiledsMappingVO_New;
	
	public VideoFiledsMappingVO_New getVideoFiledsMappingVO_New() {
		return videoFiledsMappingVO_New;
	}

	public void setVideoFiledsMappingVO_New(VideoFiledsMappingVO_New videoFiledsMappingVO_New) {
		this.videoFiledsMappingVO_New = videoFiledsMappingVO_New;
	}
}
