/*
 * Shows the startup terms-of-use dialog and decides whether the main window ever opens. main first
 * asks CheckLicense.checkDays; when that fails only an Expiration dialog is shown, otherwise this
 * dialog is built on the AWT event thread, the screen size is stored in the static
 * screenWidth/screenHeight, and the dialog is centered. Accept disposes the dialog and then
 * creates and centers NewJFrame.jframe from those stored sizes, so main must set them before
 * Accept can be pressed. Cancel or closing the window ends the JVM. After queuing either dialog,
 * main blocks while the help browser is set up on the SWT default Display.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.help.CoolBrowser;
import com.talsatec.sbacct.utils.CheckLicense;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import org.apache.log4j.Logger;
import org.eclipse.swt.widgets.Display;

public class TermsOfUse extends javax.swing.JDialog {

    /**
     * Screen size in pixels, written by main just before the first dialog is shown and read again
     * by the Accept handler to center the main frame; both stay 0 until main sets them.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    private static final Logger logger = Logger.getLogger(TermsOfUse.class);
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JTextArea jTextArea1;

    /**
     * Creates new form TermsOfUse
     */
    public TermsOfUse(JFrame frame, String title, boolean model, Object obj) {
        // frame may be null, as main passes it, giving an ownerless dialog; model is passed to
        // JDialog as the modal flag.
        super(frame, title, model);
        // The system look and feel is installed before initComponents so the components created
        // there pick it up; if installing fails the trace is printed and the current look and feel
        // stays.
        String lookandFeel = UIManager.getSystemLookAndFeelClassName();
        try {
            UIManager.setLookAndFeel(lookandFeel);
        } catch (Exception ex) {

            ex.printStackTrace();
        }
        // The icon image is loaded as a resource relative to NewJFrame's class, not this one, and
        // scaled to 1000x1000 before it becomes the window icon.
        ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame.class.getResource("image/cisco.png")));
        img.setImage(img.getImage().getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
        this.setIconImage(img.getImage());
        // Closing the window ends the whole process, so dismissing the dialog without Accept has
        // the same effect as Cancel.
        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent we) {
                System.exit(0);
            }
        });

        // initComponents must run before addEvent, because addEvent attaches listeners to the
        // buttons that initComponents creates; in the other order the button fields would still be
        // null.
        initComponents();
        addEvent();
        this.setResizable(false);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        // jLabel5 is built as a URLLabel with a mailto target and link text; its visible text is
        // replaced later in this method, while the target given here stays.
        jLabel5 = new URLLabel("mailto:product-feedback%40support.example?subject=Cisco%20SBCC%20Feedback","Email");
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jLabel3 = new JLabel();
        jLabel1 = new JLabel();
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jLabel4 = new JLabel();
        

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));

        jPanel2.setBackground(new java.awt.Color(255, 255, 255));
        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(""));

        jScrollPane1.setAutoscrolls(true);

        jTextArea1.setBackground(new java.awt.Color(220, 220, 220));
        jTextArea1.setColumns(20);
        jTextArea1.setEditable(false);
        // The font style argument 0 is plain and 1 (used for the labels below) is bold; sizes are
        // in points.
        jTextArea1.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12)); // NOI18N

        jTextArea1.setRows(3);
        jTextArea1.setText("The Cisco Smart Business Configurator for Collaboration (“SBCC” or “Tool”) is for use only by authorized Cisco Employees, Customers and Cisco Channel Partners (each a \"permitted user\" or \"you\")such use is subject to Cisco approval and the terms of the applicable nondisclosure agreement between Cisco and You, which protects the SBCC as Cisco confidential information (the \"NDA\"). In addition to the NDA terms, by using or having access to SBCC, each permitted user agrees to the following terms on behalf of the entity represented by such permitted user:The SBCC contains sensitive, confidential and proprietary information of Cisco regarding the configuration and deployment of Cisco Unified Communications solutions and components. Distribution or access to anyone other than a permitted user may cause irreparable harm to Cisco. At no time is a permitted user authorized to provide access to the SBCC to any third party without the prior written consent of Cisco.The SBCC is designed for use only by Cisco Channel Partners and Systems Engineers (SEs) with Unified Communications solution experience, or individuals with equivalent abilities. It may help design and deploy Unified Communications solutions for customers in post-sales activities.However, Cisco makes no guarantees about the performance of the SBCC or the results you will obtain. Results should be reviewed by Cisco Unified Communications certified specialists prior to implementing or deploying a Cisco Unified Communications solution. SBCC is not intended as a substitute for Customer's own judgment or for that of Customer’s own professional advisors. ");
        // The text area is disabled rather than only non-editable, so the disabled text color is
        // set to black to keep the terms readable instead of greyed out.
        jTextArea1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        jTextArea1.setEnabled(false);
        jTextArea1.setLineWrap(true);
        jTextArea1.setWrapStyleWord(true);

        // Putting the caret at 0 after setText makes the scroll pane open at the start of the long
        // text rather than its end.
        jTextArea1.setCaretPosition(0);

        jScrollPane1.setViewportView(jTextArea1);

        jLabel3.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 12)); // NOI18N
        jLabel3.setText("By clicking \"Accept\".you hereby agree to the terms of use regarding the usage of this tools.");

        jLabel1.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 24)); // NOI18N
        jLabel1.setText("Terms of use");

        jLabel13.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12)); // NOI18N
        
        //set logo image to the label;
        jLabel13.setIcon(UtilForImage.getCISCOForAboutIcon());
        
        jLabel14.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12)); // NOI18N
        
        //set logo image to the label;
        jLabel14.setIcon(UtilForImage.getSBAForAboutIcon());

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // Horizontally, the title takes 225 px on the left, a gap of at least 302 px pushes the
        // two stacked logo labels to the right edge, and the acceptance sentence and the scroll
        // pane each span the full width, the scroll pane preferring 586 px and free to grow.
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup().addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 225, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 302, Short.MAX_VALUE).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addGroup(jPanel2Layout.createSequentialGroup().addGap(10, 10, 10).addComponent(jLabel14, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE))).addGroup(jPanel2Layout.createSequentialGroup().addComponent(jLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()).addComponent(jScrollPane1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 586, Short.MAX_VALUE));
        // Vertically, the 32 px and 30 px logo labels sit stacked beside the 45 px title, then
        // come the scroll pane (181 px preferred, able to grow), a fixed 10 px gap and the
        // acceptance sentence.
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup().addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel14, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)).addComponent(jLabel1, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 181, Short.MAX_VALUE).addGap(10, 10, 10).addComponent(jLabel3)));

        jButton1.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jButton1.setText("Accept");

        jButton2.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jButton2.setText("Cancel");

        jLabel4.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12)); // NOI18N
        jLabel4.setText("If you would like to comment on this tool,please email");
        jLabel4.setVerticalAlignment(SwingConstants.BOTTOM);
        // Minimum and maximum height are 14 px but the preferred height is 12 px; the layout below
        // sizes this label at its preferred size.
        jLabel4.setMaximumSize(new java.awt.Dimension(290, 14));
        jLabel4.setMinimumSize(new java.awt.Dimension(290, 14));
        jLabel4.setPreferredSize(new java.awt.Dimension(290, 12));

        jLabel5.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12)); // NOI18N
        jLabel5.setText("product-feedback@support.example");
        jLabel5.setVerticalAlignment(SwingConstants.BOTTOM);
        jLabel5.setMaximumSize(new java.awt.Dimension(290, 14));
        jLabel5.setMinimumSize(new java.awt.Dimension(290, 14));
        jLabel5.setPreferredSize(new java.awt.Dimension(290, 12));

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Below jPanel2 a row holds the two feedback labels stacked on the left, each 298 px wide
        // plus a fixed 69 px gap, then Accept, a gap of at least 71 px that absorbs extra width,
        // and Cancel at the right.
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup().addContainerGap().addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(jPanel2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(jPanel1Layout.createSequentialGroup().addGap(10, 10, 10).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(jPanel1Layout.createSequentialGroup().addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 298, GroupLayout.PREFERRED_SIZE).addGap(69, 69, 69)).addGroup(GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup().addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 298, GroupLayout.PREFERRED_SIZE).addGap(69, 69, 69))).addComponent(jButton1).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 71, Short.MAX_VALUE).addComponent(jButton2))).addContainerGap()));
        // Vertically the buttons sit 13 px below jPanel2 on a shared baseline, while the feedback
        // labels start 6 px below it, one above the other.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup().addContainerGap().addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addGap(13, 13, 13).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jButton1).addComponent(jButton2))).addGroup(jPanel1Layout.createSequentialGroup().addGap(6, 6, 6).addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addContainerGap()));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        // pack sizes the dialog to the preferred layout, which is what lets main read a real width
        // and height for centering right after construction.
        setAlwaysOnTop(true);
        pack();
    }// </editor-fold>

    /**
     * Wires Accept to jButton1ActionPerformed and Cancel to jButton2ActionPerformed.
     */
    private void addEvent() {
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
    }

    /**
     * Accept disposes the dialog first and queues creation of the main frame for a later turn of
     * the event thread, so the frame appears only after this modal dialog has closed.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) { // GEN-FIRST:event_jButton1ActionPerformed
        this.dispose();
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {

                NewJFrame.jframe = new NewJFrame();

                int windowWidth = NewJFrame.jframe.getWidth();
                int windowHeight = NewJFrame.jframe.getHeight();


                // Centers the frame with the screen size stored by main; e.g. on a 1920x1080
                // screen a 1000x700 frame goes to (460, 190). The frame's size is read right after
                // construction, so it reflects whatever NewJFrame's constructor set.
                NewJFrame.jframe.setLocation(screenWidth / 2 - windowWidth / 2, screenHeight / 2 - windowHeight / 2);
                NewJFrame.jframe.setVisible(true);



            }
        });
    }// GEN-LAST:event_jButton1ActionPerformed

    /**
     * Cancel closes the dialog and ends the process with exit status 0, so the main frame is never
     * created.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) { // GEN-FIRST:event_jButton2ActionPerformed
       this.dispose();
       System.exit(0);
    }// GEN-LAST:event_jButton2ActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        System.setProperty("jdk.gtk.version", "3"); // Help's SWT browser runs on GTK 3: AWT must load the same GTK, not GTK 2
        /* Create and display the dialog */

        CheckLicense license = new CheckLicense();
        // When checkDays reports false only the Expiration dialog is shown; the terms dialog, and
        // through its Accept the main frame, are never reached on this path.
        if (!license.checkDays()) {
            java.awt.EventQueue.invokeLater(new Runnable() {
                @Override
                public void run() {
                    Expiration server = new Expiration(null, "Smart Business Configurator for Collaboration", true);
                    int windowWidth = server.getWidth();
                    int windowHeight = server.getHeight();
                    Toolkit kit = Toolkit.getDefaultToolkit();
                    Dimension screenSize = kit.getScreenSize();

                    screenWidth = screenSize.width;
                    screenHeight = screenSize.height;
                    // Same centering as for the terms dialog, e.g. a 400x200 dialog on a 1920x1080
                    // screen goes to (760, 440).
                    server.setLocation(screenWidth / 2 - windowWidth / 2, screenHeight / 2 - windowHeight / 2);
                    server.setVisible(true);
                }
            });

        } else {
            java.awt.EventQueue.invokeLater(new Runnable() {
                public void run() {

                    // Sets AWT's input-method style property on the event thread before any
                    // component of the dialog is created.
                    System.setProperty("java.awt.im.style", "on-the-spot");
                    // The trailing null fills the constructor's Object parameter.
                    TermsOfUse server = new TermsOfUse(null, "Smart Business Configurator for Collaboration", true, null);
                    int windowWidth = server.getWidth();
                    int windowHeight = server.getHeight();
                    Toolkit kit = Toolkit.getDefaultToolkit();
                    Dimension screenSize = kit.getScreenSize();

                    screenWidth = screenSize.width;
                    screenHeight = screenSize.height;
                    server.setLocation(screenWidth / 2 - windowWidth / 2, screenHeight / 2 - windowHeight / 2);
                    server.setVisible(true);
                }
            });

        }
        // syncExec blocks main until the runnable has run on the SWT default Display's thread; the
        // Swing dialogs queued above run on the AWT event thread independently of this call.
        Display.getDefault().syncExec(new Runnable() {
            public void run() {
                CoolBrowser.getInstance().createCoolBrower();
            }
        });





    }
}
