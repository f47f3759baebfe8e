/*
 * Shows the help page at help/index.html under the working directory in an SWT browser window that
 * is built once and reused. createCoolBrower builds a hidden shell, loads the page and then runs
 * the SWT event loop until the shell is disposed, so it blocks its caller. openShell later sizes,
 * centers and shows that same shell, and closing the window only hides it.
 */
package com.talsatec.sbacct.help;

import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.events.ShellListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class CoolBrowser {
	
	private static final Logger logger = Logger.getLogger(CoolBrowser.class);
	private Shell shell = null;
	private Display display = null;
	
	private int screenWidth;
	private int screenHeight;
	private int windowWidth;
	private int windowHeight;
	private Browser browser;
	
	private static CoolBrowser coolBrowser = null;
	
	/**
	 * Lazily creates the single shared instance; synchronized so that concurrent first calls still
	 * produce one object.
	 */
	public static synchronized CoolBrowser getInstance(){
		if(coolBrowser ==null ){
			coolBrowser = new CoolBrowser();
		}
		return coolBrowser;
	}

	/**
	 * @return the shell
	 */
	public Shell getShell() {
		return shell;
	}

	/**
	 * @param shell the shell to set
	 */
	public void setShell(Shell shell) {
		this.shell = shell;
	}

	/**
	 * @return the browser
	 */
	public Browser getBrowser() {
		return browser;
	}

	/**
	 * @param browser the browser to set
	 */
	public void setBrowser(Browser browser) {
		this.browser = browser;
	}
	
	public void createCoolBrower() {
		try{
			display = Display.getDefault();
			shell = new Shell(SWT.CLOSE | SWT.MIN);
			shell.setSize(945, 522);
			shell.setText("Help Application");
			Toolkit kit = Toolkit.getDefaultToolkit();
			Dimension screenSize = kit.getScreenSize();
			screenWidth = screenSize.width;
			screenHeight = screenSize.height;
			
			// The size is read while the shell is still 945x522, before it shrinks to zero, so
			// openShell can center and restore the full window.
			windowWidth = shell.getShell().getSize().x;
			windowHeight = shell.getSize().y;
			
			shell.setSize(0,0);
			// On Windows the shell is opened at once but parked off-screen with zero size; on
			// other systems opening waits for openShell.
			if(SystemUtil.isWindowSys()) {
				shell.setLocation(2000, 2000);
				shell.open();
			}else {
				shell.setLocation(screenWidth/2 - windowWidth/2, screenHeight/2 - windowHeight/2);
			}
			
			shell.addShellListener(new ShellListener() {
				public void shellActivated(ShellEvent event) {
				}
				
				public void shellClosed(ShellEvent e) {
					// Vetoing the close keeps the shell and browser alive, so the next openShell
					// shows the page already loaded.
					e.doit = false;
					shell.setVisible(false);
				}
				
				public void shellDeactivated(ShellEvent event) {
				}
				
				public void shellDeiconified(ShellEvent event) {
				}
				
				public void shellIconified(ShellEvent event) {
				}
			  }
			);
			
			shell.setVisible(false);
			
			browser = new Browser(shell, SWT.NONE);

			// An empty File resolves to the working directory, so the page is found relative to
			// where the program was started.
			File file = new File("");
			String indexPatch = file.getAbsolutePath() + "/help/index.html";
			browser.setUrl(indexPatch);//绝对 URL 路径
			browser.refresh();
			browser.setBounds(0, 0, 925, 512);
			shell.layout();
			// Blocks here dispatching events until the shell is disposed, then disposes the
			// display as well.
			while (!shell.isDisposed()) {
				if (!display.isDisposed() && !display.readAndDispatch()) {
					display.sleep();
				}
			}
			display.dispose();
		}catch(Exception ex){
			logger.error("init shell failed!", ex);
		}
	}
	
	/**
	 * Needs the shell from createCoolBrower. Example: on a 1920x1080 screen the window lands at
	 * (960 - 472, 540 - 261) = (488, 279), using integer halves.
	 */
	public void openShell() {
		if(!SystemUtil.isWindowSys()) {
			shell.open();
		}
		shell.setLocation(screenWidth/2 - windowWidth/2, screenHeight/2 - windowHeight/2);
		shell.setSize(945, 522);
		shell.setVisible(true);
	}
}
