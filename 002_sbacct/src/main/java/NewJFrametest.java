/*
 * Displays small Swing test windows. The constructor builds a frame holding one bordered label
 * that shows the icon from UtilForImage.getComboboxdown(), placed at a fixed offset with
 * GroupLayout. main does not create this frame; on the event thread it builds a separate frame
 * with an "abc" label and the look-and-feel directory icon.
 */
import com.talsatec.sbacct.frame.UtilForImage;

import java.awt.Color;
import java.awt.EventQueue;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class NewJFrametest extends JFrame {

    /**
     * Creates new form NewJFrametest
     */
    public NewJFrametest() {
        initComponents();
    }
   
    
    
    private void initComponents() {
        Icon icon =UtilForImage.getComboboxdown();
        jLabel1 = new JLabel("",icon,JLabel.CENTER);
        

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        jLabel1.setBackground(new java.awt.Color(0, 255, 51));
        jLabel1.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        // Replaces the CENTER alignment passed to the constructor, so the icon sits at the right
        // edge of the label.
        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The 0..400 gap makes the preferred width 400, matching the row 74 + 104 + 222 = 400; the
        // trailing container gap absorbs any extra width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGap(74, 74, 74)
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 104, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(222, Short.MAX_VALUE))
        );
        // Same scheme vertically: 78 + 29 + 193 = 300, with the label kept at 29 pixels high.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGap(78, 78, 78)
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(193, Short.MAX_VALUE))
        );

        // Sizes the frame from the layout's preferred size, so without it the frame would open at
        // zero size.
        pack();
    }

    public static void main(String[] args) {
    	  // Swing components are built and shown on the event dispatch thread.
    	  EventQueue.invokeLater(new Runnable() {

              @Override
              public void run() {
                  JLabel c = new JLabel("abc");
                  // LEADING text position puts "abc" before the icon.
                  c.setHorizontalTextPosition(SwingConstants.LEADING);
                  c.setHorizontalAlignment(SwingConstants.LEADING);
                  // The icon comes from the current look and feel, and getIcon returns null if the
                  // key is absent.
                  c.setIcon(UIManager.getIcon("FileChooser.directoryIcon"));
                  c.setBorder(BorderFactory.createLineBorder(Color.red));
                  
                  JFrame frame = new JFrame();
                  frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                  frame.getContentPane().add(c);
                  // pack runs first so that the frame has a size when setLocationRelativeTo(null)
                  // centres it on screen.
                  frame.pack();
                  frame.setLocationRelativeTo(null);
                  frame.setVisible(true);
              }
          });
    }
 
  

    private JLabel jLabel1;
}
