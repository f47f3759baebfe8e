/*
 * A wizard step dialog that asks for the path of a CSV file with user information and then opens
 * the next step. The constructor sets the look and feel, the icon and a confirm-on-close handler,
 * builds a fixed-position layout, attaches listeners and pre-fills the path from the supplied
 * value object. On Next with a path, the file is validated and its first row is read as column
 * titles for VideoFiledsMapping_New. With no path, VideoUserInfo_New opens instead. Each branch
 * records this step through FlowRecode.next, disposes this dialog and shows the next one from a
 * task queued on the event thread.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.newframe.vo.VideoEndpointSupportVO_New;
import com.talsatec.sbacct.newframe.vo.VideoFiledsMappingVO_New;
import com.talsatec.sbacct.newframe.vo.VideoUserInfoVO_New;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.SystemUtil;
import com.talsatec.sbacct.utils.XFileFliter;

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
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class VideoEndpointSupport_New extends JDialog {

	private JButton jButtonBack;
	private JButton jButtonCSVFile;
	private JButton jButtonCancel;
	private JButton jButtonNext;
	private JLabel jLabelCSH;
	private JLabel jLabelCSV;
	private JLabel jLabelTitle;
	private JLabel jLabelTop;
	private JLabel jLabelTopContent;
	private JPanel jPanelContent;
	private JPanel jPanelTitle;
	private JScrollPane jScrollPaneCSH;
	private JTextArea jTextAreaCSHdetail;
	private JTextField jTextFieldCSVFile;

	/**
	 * Creates the endpoint support dialog.
	 */
	public VideoEndpointSupport_New(javax.swing.JFrame parent, String title, boolean modal,
								   VideoEndpointSupportVO_New videoEndpointSupportVO_New) {
		// Field initializers run after super returns but before this line, so this assignment is
		// not overwritten by the empty-string default on the title field.
		super(parent, title, modal);
		this.title = title;
        // The look and feel is set before initComponents so the components created there use it;
        // if it fails, the trace is printed and the dialog still builds with the current look.
        String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
        try {
        	UIManager.setLookAndFeel(lookAndFeel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The icon resource is resolved relative to NewJFrame_New's package, not this class, and
        // scaled to 1000x1000 before use.
        ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame_New.class.getResource("image/cisco.png")));
        img.setImage(img.getImage().getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
        this.setIconImage(img.getImage());
        // Closing does nothing by default so the listener below decides; without this the dialog
        // would close before the confirmation is answered.
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent we) {
                int flag = JOptionPane.showConfirmDialog(rootPane,
                        "Are you sure you want to close this window?",
                        "Do you really want to close?", JOptionPane.YES_NO_OPTION);
                // Only an explicit Yes disposes and shows the main frame again; No or dismissing
                // the prompt keeps this dialog open.
                if(flag == JOptionPane.YES_OPTION){
                	mydispose();
                    if(NewJFrame_New.jframe != null){
                    	NewJFrame_New.jframe.setVisible(true);
                    }
                }
            }
        });
        setResizable(false);
		// initComponents must run before addEvent, because the listeners attach to components
		// created there, and both must run before the pre-fill below.
		initComponents();
		addEvent();
		this.videoEndpointSupportVO_New = videoEndpointSupportVO_New;
		// With a null value object the path field stays empty, which sends Next down the user-info
		// branch.
		if(this.videoEndpointSupportVO_New != null){
			jTextFieldCSVFile.setText(videoEndpointSupportVO_New.getCsvFile());
		}
	}

	private void initComponents() {

		jPanelContent = new JPanel();
		jPanelTitle = new JPanel();
		jLabelTitle = new JLabel();
		jButtonCancel = new JButton();
		jButtonBack = new JButton();
		jButtonNext = new JButton();
		jScrollPaneCSH = new JScrollPane();
		jTextAreaCSHdetail = new JTextArea();
		jLabelCSH = new JLabel();
		jLabelTop = new JLabel();
		jLabelTopContent = new JLabel();
		jTextFieldCSVFile = new JTextField();
		jButtonCSVFile = new JButton();
		jLabelCSV = new JLabel();

		// On systems other than Windows the dialog gets a fixed preferred size; on Windows its
		// size comes only from pack and the content panel.
		if (!SystemUtil.isWindowSys()) {
			this.setPreferredSize(new java.awt.Dimension(880, 572));
		}
		getContentPane().setLayout(new GridBagLayout());
		jPanelContent.setBackground(new Color(255, 255, 255));
		jPanelContent.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		jPanelContent.setMaximumSize(new Dimension(880, 550));
		jPanelContent.setMinimumSize(new Dimension(880, 550));
		jPanelContent.setPreferredSize(new Dimension(880, 550));
		// With a null layout every child below is placed by setBounds in pixels inside the 880x550
		// panel, so moving one means editing its bounds by hand.
		jPanelContent.setLayout(null);
		jPanelTitle.setBackground(new Color(255, 255, 255));
		jPanelTitle.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		jPanelTitle.setPreferredSize(new Dimension(880, 40));
		jPanelTitle.setLayout(new GridBagLayout());
		jLabelTitle.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 14)); // NOI18N
		jLabelTitle.setText("Configure Endpoint ");
		jPanelTitle.add(jLabelTitle, new GridBagConstraints());
		jPanelContent.add(jPanelTitle);
		jPanelTitle.setBounds(0, 0, 880, 40);
		jButtonCancel.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 14)); // NOI18N
		jButtonCancel.setText("Cancel");
		jPanelContent.add(jButtonCancel);
		jButtonCancel.setBounds(580, 512, 90, 30);
		jButtonBack.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 14));
		jButtonBack.setText("< Back");
		jPanelContent.add(jButtonBack);
		jButtonBack.setBounds(680, 512, 90, 30);
		// Back is disabled and addEvent attaches no listener to it.
		jButtonBack.setEnabled(false);
		jButtonNext.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 14));
		jButtonNext.setText("Next >");
		jPanelContent.add(jButtonNext);
		jButtonNext.setBounds(780, 512, 90, 30);
		jTextAreaCSHdetail.setBackground(new Color(240, 240, 240));
		jTextAreaCSHdetail.setColumns(20);
		jTextAreaCSHdetail.setEditable(false);
		jTextAreaCSHdetail.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 13));
		jTextAreaCSHdetail.setLineWrap(true);
		jTextAreaCSHdetail.setRows(3);
		jTextAreaCSHdetail.setText("Enter the location of your CSV file which contains the User information.");
		jTextAreaCSHdetail.setAutoscrolls(false);
		// The help area is both read-only and disabled; the hover and focus handlers still replace
		// its text.
		jTextAreaCSHdetail.setEnabled(false);
		jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);
		jPanelContent.add(jScrollPaneCSH);
		jScrollPaneCSH.setBounds(10, 445, 860, 60);
		jLabelCSH.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelCSH.setText("Context Sensitive Help");
		jPanelContent.add(jLabelCSH);
		jLabelCSH.setBounds(10, 420, 150, 20);
		jLabelTop.setFont(new Font("Microsoft Sans Serif", 1, 18));
		jLabelTop.setText("Endpoint Support"); // NOI18N
		jPanelContent.add(jLabelTop);
		jLabelTop.setBounds(10, 50, 350, 20);
		jLabelTopContent.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelTopContent.setText("This wizard will guide you through the addition of Unified CM Devices");
		jPanelContent.add(jLabelTopContent);
		jLabelTopContent.setBounds(10, 80, 740, 20);
		jTextFieldCSVFile.setFont(new Font("Microsoft Sans Serif", 0, 12));
		// The path field is disabled, so the path can only come from the file chooser or the
		// constructor pre-fill.
		jTextFieldCSVFile.setEnabled(false);
		jPanelContent.add(jTextFieldCSVFile);
		jTextFieldCSVFile.setBounds(120, 180, 430, 22);
		jButtonCSVFile.setBackground(new Color(255, 255, 255));
		jButtonCSVFile.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 14));
		jButtonCSVFile.setText("Select File");
		jPanelContent.add(jButtonCSVFile);
		jButtonCSVFile.setBounds(560, 180, 100, 22);
		jLabelCSV.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelCSV.setText("CSV File");
		jPanelContent.add(jLabelCSV);
		jLabelCSV.setBounds(55, 180, 60, 22);
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();
		getContentPane().add(jPanelContent);
		getAccessibleContext().setAccessibleParent(null);
		// pack sizes the dialog from the preferred sizes set above.
		this.pack();

	}

	/**
	 * Hover and focus on the label and path field restore the help text; the focus handlers pass
	 * null because the help handlers never read their event.
	 */
	private void addEvent() {
		jLabelCSV.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
            	jLabelCSVMouseEntered(evt);
            }
        });
		jLabelCSV.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
            	jLabelCSVMouseEntered(null);
			}
		});
		jTextFieldCSVFile.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
            	jTextField1MouseEntered(evt);
            }
        });
		jTextFieldCSVFile.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
            	jTextField1MouseEntered(null);
			}
		});
		jButtonCSVFile.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});
		jButtonNext.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton3ActionPerformed(evt);
			}
		});
		jButtonCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
			}
		});
	}

	/**
	 * Opens a chooser at Global.start_path limited to the csv filter; only Cancel returns early,
	 * and the path is set only when a chosen file exists, so a failed dialog or missing file
	 * leaves the old path.
	 */
	private void jButton1ActionPerformed(ActionEvent evt) {
		JFileChooser fd = new JFileChooser(Global.start_path);
    	fd.setAcceptAllFileFilterUsed(false);
    	fd.setFileFilter(new XFileFliter("csv"));
    	int result = fd.showOpenDialog(null);
    	if(result == JFileChooser.CANCEL_OPTION){
    		return;
    	}
    	File selectedFile = fd.getSelectedFile();
    	if(selectedFile != null && selectedFile.exists()){
    		jTextFieldCSVFile.setText(selectedFile.getPath());
    	}
	}

	/**
	 * An empty path skips validation and CSV reading entirely and opens the user-info step.
	 */
	private void jButton3ActionPerformed(ActionEvent evt) {
        if(!CCTUtil.isEmptyStr(jTextFieldCSVFile.getText())){
        	// checkNotNullValue returns null for a valid file and a message otherwise; on a
        	// message the dialog stays open.
        	String alertValue = checkNotNullValue();
    		if(alertValue != null && !"".equals(alertValue)){
    			JOptionPane.showMessageDialog(rootPane, alertValue, "Attention",
						JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
    			return;
    		}
        	// Queued on the event thread so the current button event finishes before this dialog
        	// is disposed and the next modal one shown.
        	EventQueue.invokeLater(new Runnable() {
                public void run() {
                	VideoEndpointSupportVO_New newVideoEndpointSupportVO_New = new VideoEndpointSupportVO_New();
                	newVideoEndpointSupportVO_New.setCsvFile(jTextFieldCSVFile.getText());
                	VideoFiledsMappingVO_New videoFiledsMappingVO_New = new VideoFiledsMappingVO_New();
                	try {
                		// Row 0 is treated as the header. Example: titles "Device Name",
                		// "Directory Number", "MAC" give combo items "", "Device Name", "Directory
                		// Number", "MAC", with deviceName set to "Device Name" and directoryNumber
                		// to "Directory Number". A file with no rows leaves the mapping object
                		// without a combo box.
                		Csv csv = new Csv(newVideoEndpointSupportVO_New.getCsvFile());
                		if(csv.getRowNum() > 0){
                			String[] titles = csv.getValueByRow(0);
                			// The header row must have at least getColNum entries; otherwise
                			// indexing throws and the catch below reports it as a read error.
                			int count = csv.getColNum();
                			JComboBox comboBox=new javax.swing.JComboBox();
                			// The blank first item lets a field stay unmapped.
                			comboBox.addItem("");
                			for (int i = 0; i < count; i++) {
                				comboBox.addItem(titles[i]);
                				if("device name".equalsIgnoreCase(titles[i]) || "Device Name".equalsIgnoreCase(titles[i])){
                					videoFiledsMappingVO_New.setDeviceName(titles[i]);
                				}else{
                					if("Directory Number".equalsIgnoreCase(titles[i])){
                						videoFiledsMappingVO_New.setDirectoryNumber(titles[i]);
                					}
                				}
							}
                			videoFiledsMappingVO_New.setComboBox(comboBox);
                		}
					} catch (Exception e) {
						// Any failure reading the file shows this warning and returns before
						// FlowRecode.next, leaving this dialog open and nothing recorded.
						JOptionPane.showMessageDialog(rootPane,
								"Read CSV " + newVideoEndpointSupportVO_New.getCsvFile() + " error,\n please check your file!",
								"Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
						return;
					}
                	VideoFiledsMapping_New server = null;
                	// This step is recorded with the new value object holding only the CSV path
                	// before the next dialog is built.
                	FlowRecode.next(Global.videoendpointsupport_key, newVideoEndpointSupportVO_New,true);

                	server = new VideoFiledsMapping_New(NewJFrame_New.jframe,title, true, videoFiledsMappingVO_New);

                	// Centers on the screen size kept in NewJFrame_New; for a 1920x1080 screen and
                	// an 880x572 dialog the location is (520, 254).
                	int windowWidth = server.getWidth();
                	int windowHeight = server.getHeight();
                	server.setLocation(NewJFrame_New.screenWidth / 2 - windowWidth / 2,
                			NewJFrame_New.screenHeight / 2 - windowHeight / 2);
                	// Dispose must come first: the next dialog is modal, so setVisible(true)
                	// blocks until it closes, and disposing afterwards would leave this window
                	// showing meanwhile.
                	mydispose();
                	server.setVisible(true);
                }
            });
        }else{
        	EventQueue.invokeLater(new Runnable() {
                public void run() {
                	VideoUserInfo_New server = null;
                	// Reuses the value object stored under the user-info key so earlier entries
                	// reappear, falling back to a new one; the cast requires whatever is stored
                	// there to be a VideoUserInfoVO_New.
                	VideoUserInfoVO_New videoUserInfoVO_New = (VideoUserInfoVO_New)FlowRecode.getVo(Global.videouserinfo_key);
                	if(videoUserInfoVO_New == null){
                		videoUserInfoVO_New = new VideoUserInfoVO_New();
                	}
                	server = new VideoUserInfo_New(NewJFrame_New.jframe,title, true, videoUserInfoVO_New);

                	int windowWidth = server.getWidth();
                	int windowHeight = server.getHeight();
                	server.setLocation(NewJFrame_New.screenWidth / 2 - windowWidth / 2,
                			NewJFrame_New.screenHeight / 2 - windowHeight / 2);
                	// In this branch the step is recorded with null instead of a value object.
                	FlowRecode.next(Global.videoendpointsupport_key, null, true);
                	mydispose();
                	server.setVisible(true);
                }
            });
        }
	}
	public void mydispose(){
		this.dispose();
	}
	/**
	 * Returns null only when the path names an existing regular file that passes
	 * CCTUtil.checkFileFormat for "csv"; a directory or missing path fails isFile and returns the
	 * message.
	 */
	private String checkNotNullValue(){
		boolean flag = true;
		String alertValue = "";
		String csvFile = jTextFieldCSVFile.getText();
		File file = new File(csvFile);
		if(file.isFile() && file.exists()){
			if(!CCTUtil.checkFileFormat(csvFile, "csv")){
				alertValue += "You must select a valid csv file before continuing. ";
				return alertValue;
			}
			if(flag){
				return null;
			}else{
				return alertValue;
			}
		}else{
			alertValue += "You must select a valid csv file before continuing. ";
			return alertValue;
		}
	}

	/**
	 * Yes disposes this dialog only, without reshowing the main frame as the window-close handler
	 * does; No, or dismissing the prompt, leaves it open.
	 */
	private void jButtonCancelActionPerformed(ActionEvent evt) {
		int flag = JOptionPane.showConfirmDialog(this.rootPane, "Are you sure you want to quit Endpoint Support page?",
				"Do you really want to close?", JOptionPane.YES_NO_OPTION);
		if(flag == JOptionPane.NO_OPTION){
			return;
		}
		if(flag == JOptionPane.YES_OPTION){
			this.dispose();
		}
    }
	/**
	 * Restores the same help text set in initComponents.
	 */
	private void jLabelCSVMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Enter the location of your CSV file which contains the User information.");
	}
	private void jTextField1MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Enter the location of your CSV file which contains the User information.");
	}

	/**
	 * Holds the value object given to the constructor; Next never updates it and builds a fresh
	 * one instead.
	 */
	private VideoEndpointSupportVO_New videoEndpointSupportVO_New = null;
	/**
	 * Separate from the window title passed to super; it is what getTitle returns and what Next
	 * passes to the following dialog's constructor.
	 */
	private String title = "";
	public String getTitle() {
		return title;
	}

	/**
	 * Overrides the dialog's setTitle and only stores the field; this method itself does not call
	 * the superclass.
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	public VideoEndpointSupportVO_New getVideoEndpointSupportVO_New() {
		return videoEndpointSupportVO_New;
	}

	public void setVideoEndpointSupportVO_New(
			VideoEndpointSupportVO_New videoEndpointSupportVO_New) {
		this.videoEndpointSupportVO_New = videoEndpointSupportVO_New;
	}
}
