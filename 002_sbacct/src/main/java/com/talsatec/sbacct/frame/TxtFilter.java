package com.talsatec.sbacct.frame;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filter of the chooser that picks the gateway template folder. It lists folders and the .txt
 * gateway command files (SIP_&lt;site&gt;_GWY.txt) already in them.
 */
public class TxtFilter extends FileFilter {

	public boolean accept(File f) {
		return f.isDirectory() || f.getName().toLowerCase().endsWith(".txt");
	}

	public String getDescription() {
		return "Folder (*.txt)";
	}
}
