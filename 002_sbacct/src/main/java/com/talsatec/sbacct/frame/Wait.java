/*
 * Shows a small borderless "please wait" dialog while a background thread resets every phone
 * listed in a table. The constructor stores the connection details and table, then starts a thread
 * whose body is this class's run method. run takes the phone name from column 0 of each row, calls
 * phoneDeployServer.phoneReset with the stored authorization, ip and port, and logs each failure.
 * When the loop ends it closes this dialog, shows one summary message, closes the parent dialog
 * and shows NewJFrame.jframe if that static reference is set.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.frame.vo.DMI_DEVICEPOOL_CSS_VO;
import com.talsatec.sbacct.server.phoneDeployServer;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Color;
import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.apache.log4j.Logger;

/**
 * Implements Runnable so the dialog object itself is the body of the thread started in the
 * constructor.
 */
public class Wait extends JDialog implements Runnable{
    
    private static final Logger logger=Logger.getLogger(Wait.class);
    private java.util.List<DMI_DEVICEPOOL_CSS_VO> DMIList;
	private Thread phonerest=null;
	private String authorization=null;
	private String ip =null;
	private String port=null;
	private JTable table=null;
	private JDialog parentframe=null;
    /** Creates new form Wait */
    public Wait(JDialog parentframe,String title, boolean model,JTable table,java.util.List<DMI_DEVICEPOOL_CSS_VO> DMIList, String authorization, String ip, String port) {
        super(parentframe, title,model);
        setUndecorated(true);
        initComponents();
        this.table=table;
        this.DMIList=DMIList;
        this.authorization=authorization;
    	this.ip=ip;
    	this.port=port;
        this.parentframe=parentframe;
        // The thread is started last, after every field is assigned, because run reads table,
        // authorization, ip, port and parentframe as soon as it begins.
        phonerest=new Thread(this);
        phonerest.start();
    }
    
    /**
     * Plain public wrapper around dispose, for code that holds a reference to this dialog.
     */
    public void mydispose(){
    	dispose();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();

        jPanel1.setBackground(new Color(22, 106, 135));

        jLabel1.setFont(new Font("Microsoft Sans Serif", 1, 14));
        jLabel1.setForeground(Color.white);
        jLabel1.setText("Configuring Please Wait!");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(19, 19, 19)
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(24, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 31, Short.MAX_VALUE)
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        pack();
    }// </editor-fold>
    
    
    public void run() {
        // The row count is read once, so the loop covers only the rows present when the thread
        // starts.
        int currRow=table.getRowCount();
        // success turns true as soon as any single reset succeeds and is never reset, so for 3
        // rows where 2 fail the success message is still shown; failed resets are only logged.
        boolean success=false;
        for(int i=0;i<currRow;i++){
        	Object value=table.getValueAt(i, 0);
        	String phonename=value.toString();
        	try {
				phoneDeployServer.phoneReset(authorization, ip, port, phonename);
				success=true;
			} catch (HttpConnectionException e) {
				logger.error(e.getMessage());
			}
        	
        }

            // This dialog closes before the message box opens; showMessageDialog then blocks this
            // thread until the user dismisses it, and only after that are the parent dialog closed
            // and the main frame shown.
            dispose();
            if(success){
            	 JOptionPane.showMessageDialog(rootPane,"Extension Mobility has been enabled on the phones listed!","Message",JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
            }else{
            	JOptionPane.showMessageDialog(rootPane,"Extension Mobility  enabled on the phones listed error!","Message",JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
            }
            parentframe.dispose();
            if(NewJFrame.jframe !=null){
            	NewJFrame.jframe.setVisible(true);
            }
            

        
        
    }
    
   


    // Variables declaration - do not modify
    private JLabel jLabel1;
    private JPanel jPanel1;
    // End of variables declaration
}
