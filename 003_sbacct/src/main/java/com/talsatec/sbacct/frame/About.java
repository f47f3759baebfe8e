package com.talsatec.sbacct.frame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class About extends JDialog {

    /**
     * Creates new form About
     */
    public About(JFrame frame, String title, boolean model, Object obj) {
        // The owner frame, title and modal flag go straight to JDialog. When the flag is true,
        // setVisible(true) blocks the caller until the dialog is hidden or disposed.
        super(frame, title, model);

        // UIManager.setLookAndFeel changes the look and feel for the whole application, not only
        // this dialog. It applies to components created afterwards, which is why it runs before
        // initComponents builds the widgets.
        String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
        try {
            UIManager.setLookAndFeel(lookAndFeel);
        } catch (Exception e) {
            // On failure the stack trace is printed and construction goes on with whatever look
            // and feel was already active.
            e.printStackTrace();
        }

        // getResource resolves the relative image path against the package of NewJFrame, not of
        // this class, so the image must sit next to NewJFrame.
        ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame.class.getResource("image/cisco.png")));
        // getScaledInstance returns a new 1000x1000 image instead of changing the original, so the
        // result is stored back into the icon before it becomes the window icon.
        img.setImage(img.getImage().getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
        this.setIconImage(img.getImage());

        // windowClosing runs only when the user closes the dialog through the window frame. After
        // dispose releases the native window, the shared main frame is made visible again, and the
        // null check covers the case where that frame was never created.
        this.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent we) {
                About.this.dispose();
                if (NewJFrame.jframe != null) {
                    NewJFrame.jframe.setVisible(true);
                }
            }
        });
        // The widgets are built last, so they pick up the look and feel set above.
        initComponents();
    }

    /**
     * Creates every widget, sets its font, text or icon, and then arranges them in nested layouts:
     * jPanel2 holds the title block and notice, jPanel1 wraps it with a logo and the bottom row,
     * and the content pane holds jPanel1.
     */
    private void initComponents() {
        // email link for comments
        jLabel5 = new URLLabel("mailto:comments%40product.example?subject=Cisco%20SBCC%20Feedback", "Email");

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jLabel3 = new JLabel();
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();
        jButton7 = new JButton();
        jLabel10 = new JLabel();
        jLabel4 = new JLabel();

        // Both panels are white, and the notice area below is light grey (240, 240, 240) so it
        // stands out from them.
        jPanel1.setBackground(new Color(255, 255, 255));

        jPanel2.setBackground(new Color(255, 255, 255));
        // A titled border with an empty title draws the look and feel's frame around the inner
        // panel without any caption.
        jPanel2.setBorder(BorderFactory.createTitledBorder(""));

        jTextArea1.setBackground(new Color(240, 240, 240));
        jTextArea1.setColumns(20);
        jTextArea1.setEditable(false);
        // Font style 0 is Font.PLAIN and 1 is Font.BOLD, so the title label is the only bold text.
        jTextArea1.setFont(new Font("Microsoft Sans Serif", 0, 12));
        // Columns and rows only feed the text area's own preferred size. The vertical layout fixes
        // the scroll pane at 176 pixels high, and the horizontal layout at 553 pixels wide.
        jTextArea1.setRows(3);
        jTextArea1.setText(
                "The Cisco Smart Business Configurator for Collaboration (“SBCC” or “Tool”) is for use only by authorized "
                + "Cisco Employees, Customers and Cisco Channel Partners (each a \"permitted user\" or \"you\")"
                + "such use is subject to Cisco approval and the terms of the applicable nondisclosure agreement between Cisco and You, "
                + "which protects the SBCC as Cisco confidential information (the \"NDA\"). In addition to the NDA terms, by using or having "
                + "access to SBCC, each permitted user agrees to the following terms on behalf of the entity represented by such permitted user:"
                + "The SBCC contains sensitive, confidential and proprietary information of Cisco regarding the configuration and deployment of "
                + "Cisco Unified Communications solutions and components. Distribution or access to anyone other than a permitted user may cause "
                + "irreparable harm to Cisco. At no time is a permitted user authorized to provide access to the SBCC to any third party without "
                + "the prior written consent of Cisco."
                + "The SBCC is designed for use only by Cisco Channel Partners and Systems Engineers (SEs) with Unified Communications solution experience, "
                + "or individuals with equivalent abilities. It may help design and deploy Unified Communications solutions for customers in post-sales activities."
                + "However, Cisco makes no guarantees about the performance of the SBCC or the results you will obtain. Results should be reviewed by Cisco "
                + "Unified Communications certified specialists prior to implementing or deploying a Cisco Unified Communications solution. SBCC is not intended as a substitute "
                + "for Customer's own judgment or for that of Customer’s own professional advisors. "); // NOI18N
        // The area is disabled so it takes no focus or selection. Setting the disabled text colour
        // to black keeps the text from being drawn greyed out.
        jTextArea1.setDisabledTextColor(new Color(0, 0, 0));
        jTextArea1.setEnabled(false);
        // Wrapping at word boundaries fits the long single-line text to the width, so only
        // vertical scrolling is needed.
        jTextArea1.setLineWrap(true);
        jTextArea1.setWrapStyleWord(true);
        // Moving the caret to 0 after setText keeps the scroll position at the start of the notice
        // instead of its end.
        jTextArea1.setCaretPosition(0);
        jScrollPane1.setViewportView(jTextArea1);

        jLabel3.setFont(new Font("Microsoft Sans Serif", 0, 12));
        jLabel3.setText("Supported Unified CM versions: 8.5 and 8.6");

        jLabel2.setFont(new Font("Microsoft Sans Serif", 0, 12));
        jLabel2.setText("Copyright © 2011 - 2013 Cisco Systems, Inc.");

        jLabel1.setFont(new Font("Microsoft Sans Serif", 1, 14));
        jLabel1.setText("Smart Business Configuration for Collaboration ");

        jLabel13.setFont(new Font("Microsoft Sans Serif", 0, 12));
        // The two logos come from UtilForImage helpers and sit to the right of the title block,
        // stacked one above the other.
        jLabel13.setIcon(UtilForImage.getCISCOForAboutIcon());

        jLabel14.setFont(new Font("Microsoft Sans Serif", 0, 12));
        jLabel14.setIcon(UtilForImage.getSBAForAboutIcon());

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // Horizontally, the three text labels form a left column at fixed widths of 355, 249 and
        // 308. A gap of at least 139 that can grow separates them from a trailing-aligned logo
        // column, where jLabel14 is indented by 10. Below both, the 553-wide scroll pane spans the
        // panel.
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 355, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 249, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 308, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 139, Short.MAX_VALUE)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(jLabel14, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE)))
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 553, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // Vertically, the label stack (title 16 high) sits beside the logo stack (32 and 30 high),
        // and the taller of the two sets the row height. A gap of at least 21 follows, then the
        // 176-high scroll pane.
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel3)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED))
                .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel14, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 21, Short.MAX_VALUE)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        jButton7.setFont(new Font("Microsoft Sans Serif", 0, 12));
        jButton7.setText("Ok");
        // The button's preferred size of 67x23 is what the outer layout uses, because the button
        // is added there at PREFERRED_SIZE.
        jButton7.setPreferredSize(new Dimension(67, 23));
        jButton7.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // The anonymous listener only forwards to jButton7ActionPerformed, so the button's
                // behaviour lives in that method.
                jButton7ActionPerformed(evt);
            }
        });

        // jLabel10 holds the logo placed at the top right of the outer panel.
        jLabel10.setIcon(UtilForImage.getCISCOIcon());

        jLabel4.setFont(new Font("Microsoft Sans Serif", 0, 12));
        jLabel4.setText("If you would like to comment on this tool,please email"); // NOI18N
        // The text sits at the bottom of the label.
        jLabel4.setVerticalAlignment(SwingConstants.BOTTOM);
        jLabel4.setMaximumSize(new Dimension(290, 14));
        jLabel4.setMinimumSize(new Dimension(290, 14));
        jLabel4.setPreferredSize(new Dimension(290, 12));

        jLabel5.setFont(new Font("Microsoft Sans Serif", 0, 12));
        jLabel5.setText("comments@product.example"); // NOI18N
        // Bottom alignment matches jLabel4, so the two stacked lines of the feedback prompt sit on
        // the same baseline pattern.
        jLabel5.setVerticalAlignment(SwingConstants.BOTTOM);
        jLabel5.setMaximumSize(new Dimension(290, 14));
        jLabel5.setMinimumSize(new Dimension(290, 14));
        jLabel5.setPreferredSize(new Dimension(290, 12));

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Horizontally, the first row is the 565-wide inner panel, a 240 gap and the 55-wide logo.
        // The second row is indented by 10 and holds the two 298-wide email labels stacked in one
        // column, a 116 gap and the Ok button at its preferred size.
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, 565, GroupLayout.PREFERRED_SIZE)
                .addGap(240, 240, 240)
                .addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 298, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 298, GroupLayout.PREFERRED_SIZE))
                .addGap(116, 116, 116)
                .addComponent(jButton7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertically, the 32-high logo sits beside a column made of the inner panel, which may
        // stretch, and the bottom row. In that row the Ok button and the email-label stack are
        // aligned on their bottom edges (TRAILING).
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(jButton7, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap())
        );

        // The content pane holds only jPanel1, 585 wide, with its height free to stretch.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 585, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // pack sizes the dialog from the preferred sizes the layouts compute, so it must come
        // after all layout setup; called earlier, it would size an empty dialog.
        pack();
    }

    /**
     * The Ok handler only disposes the dialog. Unlike the window-close handler, it does not make
     * NewJFrame.jframe visible again.
     */
    private void jButton7ActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    // Variables declaration - do not modify
    private JButton jButton7;
    /**
     * These fields are assigned only in initComponents and stay null until it runs.
     */
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JPanel jPanel2;
    /**
     * Declared as JLabel, but it holds the URLLabel instance created in initComponents.
     */
    private JLabel jLabel5;
    private JScrollPane jScrollPane1;
    private JTextArea jTextArea1;
    // End of variables declaration
}
