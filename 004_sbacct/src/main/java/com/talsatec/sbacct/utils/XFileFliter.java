package com.talsatec.sbacct.utils;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter by extension (e.g. "tar", "csv"): lists folders and the files with that
 * extension.
 */
public class XFileFliter extends FileFilter {

	private String ext;

	public XFileFliter(String ext) {
		this.ext = ext.toLowerCase();
	}

	public boolean accept(File f) {
		return f.isDirectory() || f.getName().toLowerCase().endsWith("." + ext);
	}

	public String getDescription() {
		return "*." + ext;
	}
}
