package com.talsatec.sbacct.help;

import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.events.ShellListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class CoolBrowser
{
  private final static Log logger = LogFactory.getLog("mainlog");
  private Shell             shell = null;
  private Display           display = null;
  private int               screenWidth;
  private int               screenHeight;
  private int               windowWidth;
  private int               windowHeight;
  private Browser browser;
  private static CoolBrowser coolBrowser = null;
  public static synchronized CoolBrowser getInstance()
  {
      if (coolBrowser == null)
      {
          coolBrowser = new CoolBrowser();
      }
      return coolBrowser;
  }
  /**
   * 
   * Description:  Comment ：get shell
   * @func Name: CoolBrowser.getShell 
   * @return Shell
   */
  public Shell getShell()
  {
    return shell;
  }
  /**
   * 
   * Description:  Comment ：set shell
   * @func Name: CoolBrowser.setShell 
   * @param shell2
   * @return void
   */
  public void setShell(Shell shell2)
  {
    shell = shell2;
  }

  /**
   * 
   * Description:  Comment ：get brower
   * @func Name: CoolBrowser.getBrowser 
   * @return Browser
   */
  public Browser getBrowser()
  {
    return browser;
  }

  /**
   * 
   * Description:  Comment ：set brower
   * @func Name: CoolBrowser.setBrowser 
   * @param browser
   * @return void
   */
  public void setBrowser(Browser browser)
  {
    this.browser = browser;
  }

  /**
   * 
   * Description:  Comment ：create cool brower
   * @func Name: CoolBrowser.createCoolBrower 
   * @return void
   */
  public void createCoolBrower()
  {
    try
    {
      display = Display.getDefault();
      shell = new Shell(SWT.CLOSE | SWT.MIN);
      shell.setSize(935, 522);
      shell.setText("Help Application");
      Toolkit kit = Toolkit.getDefaultToolkit();
      Dimension screenSize = kit.getScreenSize();
      screenWidth = screenSize.width;
      screenHeight = screenSize.height;
      windowWidth = shell.getShell().getSize().x;
      windowHeight = shell.getSize().y;
      shell.setSize(0, 0);
      if (SystemUtil.isWindowSys())
      {
        shell.setLocation(2000, 2000);
        shell.open();
      }
      else
      {
        shell.setLocation(screenWidth / 2 - windowWidth / 2, screenHeight
            / 2 - windowHeight / 2);
      }
      shell.addShellListener(new ShellListener()
      {

        public void shellActivated(ShellEvent event)
        {
        }

        public void shellClosed(ShellEvent e)
        {
          e.doit = false;// 不执行关闭操作
          shell.setVisible(false);
        }

        public void shellDeactivated(ShellEvent event)
        {
        }

        public void shellDeiconified(ShellEvent event)
        {
        }

        public void shellIconified(ShellEvent event)
        {
        }

      });
      shell.setVisible(false);
      browser = new Browser(shell, SWT.NONE);
      File file = new File("");
      String indexPatch = file.getAbsolutePath() + "/help/index.html";
      browser.setUrl(indexPatch);
      browser.refresh();
      browser.setBounds(0, 0, 935, 512);
      shell.layout();
      while (!shell.isDisposed())
      {
        if (!display.isDisposed())
        {
          if (!display.readAndDispatch())
          {
            display.sleep();
          }
        }
      }
      display.dispose();
    }
    catch (Exception ex)
    {
      logger.error(" init shell failed!", ex);
    }
  }

  /**
   * 
   * Description:  Comment ：open index page
   * @func Name: CoolBrowser.openShell 
   * @return void
   */
  public void openShell()
  {
    if (shell == null)
    {
      // Started without TermsOfUse: the caller's syncExec made this thread the display's; run its SWT loop here and open from it.
      Display.getDefault().asyncExec(new Runnable() { public void run() { openShell(); } });
      createCoolBrower();
      return;
    }
    shell.setLocation(screenWidth / 2 - windowWidth / 2, screenHeight / 2
        - windowHeight / 2);
    // sized before the first open: opened at 0x0, the GTK shell stays 1x1
    shell.setSize(945, 522);
    if (!SystemUtil.isWindowSys())
    {
      shell.open();
    }
    shell.setVisible(true);
  }
}
