/*
 * Shows a dialog that lists controlled devices, one checkbox each, and copies the first checked
 * device's name and primary extension into the selected row of the SingleNumberReach phone table.
 * The constructor sets the system look and feel, builds the components through initComponents,
 * fits column 0 with its checkbox editor and renderer, and inserts five rows. Submit and a
 * confirmed Cancel make the owner always-on-top, modal and enabled again before disposing. A
 * confirmed close from the window's close box instead makes NewJFrame.jframe visible when it is
 * set.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class ControlledDevicesInfoTable extends JDialog {
    
    /**
     * Owner dialog whose phone table receives the chosen values and which Submit and Cancel
     * re-enable; main passes null.
     */
    private SingleNumberReach singleNumberReach;
    public ControlledDevicesInfoTable(SingleNumberReach singleNumberReach) {
        // setLookAndFeel changes the look and feel for the whole process. It runs before
        // initComponents so the new components use it, and a failure is only printed.
        String lookAndFeel = UIManager.getSystemLookAndFeelClassName(); 
        try {
            UIManager.setLookAndFeel(lookAndFeel);      
        } catch (Exception e) { 
            e.printStackTrace();
        }        
        // The relative path resolves against NewJFrame's package, and the image is scaled to 1000
        // by 1000 before it becomes the window icon.
        ImageIcon img = new ImageIcon( Toolkit.getDefaultToolkit().createImage(NewJFrame.class.getResource("image/cisco.png")));
        
        img.setImage(img.getImage().getScaledInstance(1000, 1000,   
                java.awt.Image.SCALE_DEFAULT));         
        this.setIconImage(img.getImage());                
        // Closing does nothing on its own so the listener below can ask first; the JFrame constant
        // has the same value as the WindowConstants one a dialog takes.
        this.setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                int flag = JOptionPane.showConfirmDialog(rootPane,
                                Contants.ALERT_CANCEL_MESSAGE,Contants.ALERT_CANCEL_TITLE_MESSAGE , JOptionPane.YES_NO_OPTION);
                // Only YES closes; NO or dismissing the question leaves the dialog open. This path
                // shows the main frame but leaves singleNumberReach untouched.
                if(flag==JOptionPane.YES_OPTION){
                    dispose();
                    if(null != NewJFrame.jframe){
                        NewJFrame.jframe.setVisible(true);
                    }
                }
            }
        });
        initComponents();     
        this.setResizable(false);
        this.singleNumberReach = singleNumberReach;
        // Column 0 holds the checkbox, so it is kept narrow at 16 pixels and cannot be resized.
        TableColumn column0 = jTableCheck.getColumnModel().getColumn(0); 
        column0.setPreferredWidth(16);
        column0.setResizable(false);
        
        int numberRow = -1;
        column0.setCellEditor(new MyJCheckBoxEditor(new JCheckBox()));  
        column0.setCellRenderer(new MyJCheckBoxRender());
        
         
        jTableCheck.setBackground(new Color(255,255,255));
        
        // Each row puts a fresh JCheckBox in column 0, which the Submit handler casts and reads.
        // DefaultTableModel sizes every inserted row to its three columns, so only the first three
        // values of each six-value array are kept.
        Object []rowData = new Object[] {new JCheckBox(),"SEP000C29C01D3D", "8010", "userOne_DProfile","userOne_RD","userOne_ST"};
        Object []rowData1 = new Object[] {new JCheckBox(),"SEP000D20C01D2C", "8012", "userTwo_DProfile","userTwo_RD","userTwo_ST"};   
        Object []rowData4 = new Object[] {new JCheckBox(),"SEP000C20C01C2D", "8016", "userFive_DProfile","userFive_RD","userFive_ST"}; 
        Object []rowData2 = new Object[] {new JCheckBox(),"alexmoor", "2001", "userThree_DProfile","userThree_RD","userThree_ST"};
        Object []rowData3 = new Object[] {new JCheckBox(), "samquill", "2014", "userFour_DProfile","userFour_RD","userFour_ST"};     
        
        ((DefaultTableModel)jTableCheck.getModel()).insertRow(0,rowData);
        ((DefaultTableModel)jTableCheck.getModel()).insertRow(1,rowData1);        
        ((DefaultTableModel)jTableCheck.getModel()).insertRow(2,rowData2);  
        ((DefaultTableModel)jTableCheck.getModel()).insertRow(3,rowData3);  
        ((DefaultTableModel)jTableCheck.getModel()).insertRow(4,rowData4);  

    }
    
    
    private void initComponents() {

        jPanel = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTableCheck = new JTable();
        jButtonSubmit = new JButton();
        jButtonCancel = new JButton();

        jPanel.setBackground(new Color(255, 255, 255));

        jTableCheck.setFont(new Font("Microsoft Sans Serif", 0, 12));
        jTableCheck.setModel(new DefaultTableModel(
            new Object [][] {
                {null,"SEP000C29C01D3D", "8010"},
                {null, "SEP000D20C01D2C", "8012"},
                {null, "SEP000C20C01C2D", "8016"},
                {null, "alexmoor", "2001"},
               
            },
            new String [] {
                "Checked", "Controlled Devices", "Primary Extension"
            }
        ));
        jScrollPane1.setViewportView(jTableCheck);

        jButtonSubmit.setText("Submit");

        jButtonCancel.setText("Cancel");

        
       jPanel = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTableCheck = new JTable();
        jButtonSubmit = new JButton();
        jButtonCancel = new JButton();

        jPanel.setBackground(new Color(255, 255, 255));

        jTableCheck.setFont(new Font("Microsoft Sans Serif", 0, 12));
        
        String [] title = new String[] {"", "Controlled Devices", "Primary Extension"};
        Object [][]data=new Object[][]{};
      
        // The model starts empty with three columns. canEdit is indexed by column and allows
        // editing only in column 0, so the device name and extension cannot be typed over.
        jTableCheck.setModel(new DefaultTableModel(
            data,title) {
                 boolean[] canEdit = new boolean[] {
                    true,false,false
                };

                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return canEdit[columnIndex];
                }
            });

        jScrollPane1.setViewportView(jTableCheck);

        jButtonSubmit.setText("Submit");

        jButtonCancel.setText("Cancel");

        GroupLayout jPanelLayout = new GroupLayout(jPanel);
        jPanel.setLayout(jPanelLayout);
        jPanelLayout.setHorizontalGroup(
            jPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 340, Short.MAX_VALUE)
            .addGroup(jPanelLayout.createSequentialGroup()
                .addGap(90, 90, 90)
                .addComponent(jButtonSubmit)
                .addGap(18, 18, 18)
                .addComponent(jButtonCancel)
                .addContainerGap(94, Short.MAX_VALUE))
        );
        jPanelLayout.setVerticalGroup(
            jPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelLayout.createSequentialGroup()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButtonSubmit)
                    .addComponent(jButtonCancel))
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Header 36 pixels high with centred titles; rows 22 pixels high.
        jTableCheck.getTableHeader().setPreferredSize(new Dimension(1, 36));
        ((DefaultTableCellRenderer)jTableCheck.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(SwingConstants.CENTER);

        jTableCheck.setRowHeight(22);


        jButtonSubmit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonSubmitActionPerformed(evt);
            }
        });

        jButtonCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });

        pack();
    }

    private void jButtonCancelActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonCancelActionPerformed
        int flag = JOptionPane.showConfirmDialog(rootPane,
                                Contants.ALERT_CANCEL_MESSAGE,Contants.ALERT_CANCEL_TITLE_MESSAGE , JOptionPane.YES_NO_OPTION);
        // NO returns to the dialog, and a dismissed question (CLOSED_OPTION) matches neither
        // branch, so only YES restores the owner and disposes.
        if(flag==JOptionPane.NO_OPTION){
            return;
        }else  if(flag==JOptionPane.YES_OPTION){
            singleNumberReach.setAlwaysOnTop(true);
            singleNumberReach.setModal(true);
            singleNumberReach.setEnabled(true);
            dispose();
        }
    }//GEN-LAST:event_jButtonCancelActionPerformed

    private void jButtonSubmitActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonSubmitActionPerformed
        // The work runs later on the event dispatch thread, after this click's handling has
        // finished.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Scans column 0 from the top and keeps the first checked row: with rows 1 and 3
                // checked, checkRowNO becomes 1. Every cell in that column must hold a JCheckBox
                // for the cast and isSelected to work.
                int count = jTableCheck.getRowCount();
                int checkRowNO = -1;
                for(int i=0;i<count;i++){
                    JCheckBox checkRow = (JCheckBox)jTableCheck.getValueAt(i,0);
                    if(checkRow.isSelected()){
                        checkRowNO = i;
                        break;
                    }
                }
                // With nothing checked, a warning appears and the dialog stays open for another
                // try.
                if(checkRowNO==-1){
                    JOptionPane.showMessageDialog(rootPane, "Please select device ","Attention", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
                    return;
                }
                JTable jTable = singleNumberReach.getjTablePhoneTable();
                System.out.println("getoldvalue:"+jTableCheck.getValueAt(checkRowNO,1));
                System.out.println("selectrow:"+jTable.getSelectedRow());            
                // The owner table's selected row is read before editing is stopped, and column 1
                // is written to that row.
                int temp = jTable.getSelectedRow();                
                // An active editor would write its own value back when editing ends, so stopping
                // it first keeps the copied values from being overwritten.
                jTable.getCellEditor().stopCellEditing();   
                // Column 1 takes the device name and column 2 the primary extension, for example
                // SEP000C29C01D3D and 8010 from the first row.
                jTable.setValueAt(jTableCheck.getValueAt(checkRowNO,1), temp, 1);
                jTable.setValueAt(jTableCheck.getValueAt(checkRowNO,2), jTable.getSelectedRow(), 2); 
                // Restores the owner's always-on-top, modal and enabled state with the same three
                // calls Cancel makes, before this dialog goes away.
                singleNumberReach.setAlwaysOnTop(true);
                singleNumberReach.setModal(true);
                singleNumberReach.setEnabled(true);
                mydispose();
            }
        });
    }//GEN-LAST:event_jButtonSubmitActionPerformed

    /**
     * Disposes this dialog; the Submit Runnable calls it as its last step.
     */
    public void mydispose(){
        this.dispose();
     }    
    
    /**
     * Opens the dialog on the event dispatch thread with null as the owner dialog.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new ControlledDevicesInfoTable(null).setVisible(true);
            }
        });
    }

    private JButton jButtonCancel;
    private JButton jButtonSubmit;
    private JPanel jPanel;
    private JScrollPane jScrollPane1;
    private JTable jTableCheck;
    // End of variables declaration
}
