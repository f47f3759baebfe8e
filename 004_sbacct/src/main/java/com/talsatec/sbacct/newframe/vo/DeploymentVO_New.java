/*
 * Saves and loads deployment settings (a communications manager, a user count, servers and a
 * template, all strings) through a fixed CSV file in Global's temporary directory.
 * deploymentVO_NewToCSV writes a header and one record. The static csvToDeploymentVO_New reads
 * that record back into a new instance and returns null when the file is missing or its layout
 * does not fit. The write must therefore happen before the read can return data.
 */
package com.talsatec.sbacct.newframe.vo;

import com.csvreader.CsvWriter;
import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.utils.Csv;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class DeploymentVO_New {
	private String communicationsManager = "";
	/**
	 * The user count is kept as a string, so it is written and read back as text with no numeric
	 * check.
	 */
	private String numberOfUsers = "";
	private String servers = "";
	private String cucmTemplate = ""; 

	/**
	 * Recreates the file each call, so the previous contents are replaced. The header is written
	 * by hand, and the single record is written by the csvreader CsvWriter, which handles the
	 * delimiting of the four values.
	 */
	public void deploymentVO_NewToCSV() throws Exception {
		try {
			File filePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
			if (!filePath.isDirectory()) {
				filePath.mkdirs();
			}

			File file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "DeploymentVO_New.csv");
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();

			FileOutputStream out = new FileOutputStream(file);
			try {
			OutputStreamWriter osw = new OutputStreamWriter(out, "UTF-8");
			BufferedWriter bw = new BufferedWriter(osw);

			bw.write("CommunicationsManager" + "," + "numberOfUsers" + "," + "Servers" + "," + "Unified CM Template" + "\r\n");
			// The value order here (manager, users, servers, template) is the order
			// csvToDeploymentVO_New reads back by index 0 to 3.
			new CsvWriter(bw, ',').writeRecord(new String[] { this.getCommunicationsManager(), this.getNumberOfUsers(), this.getServers(), this.getCucmTemplate() });

			bw.close();
			osw.close();
			} finally {
				out.close();
			}
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Needs at least two rows and reads the one at index 1, which matches the header-plus-record
	 * layout written above. It returns null instead of throwing when the file is absent, has fewer
	 * rows, or that row does not hold exactly four values.
	 */
	public static DeploymentVO_New csvToDeploymentVO_New() throws Exception {
		try {
			File file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "DeploymentVO_New.csv");
			if (!file.exists()) {
				return null;
			}

			Csv csv = new Csv(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "DeploymentVO_New.csv");
			if (csv.getRowNum() < 2) {
				return null;
			}

			String[] values = csv.getValueByRow(1);
			// A row with three or five values is rejected, so a column added to the writer must
			// also change this count.
			if (values == null || values.length != 4) {
				return null;
			}

			DeploymentVO_New deploymentVONew = new DeploymentVO_New();
			deploymentVONew.setCommunicationsManager(values[0]);
			deploymentVONew.setNumberOfUsers(values[1]);
			deploymentVONew.setServers(values[2]);
			deploymentVONew.setCucmTemplate(values[3]);

			return deploymentVONew;

		} catch (Exception e) {
			throw e;
		}
	}

	public String getCommunicationsManager() {
		return communicationsManager;
	}

	public void setCommunicationsManager(String communicationsManager) {
		this.communicationsManager = communicationsManager;
	}

	public String getServers() {
		return servers;
	}

	public void setServers(String servers) {
		this.servers = servers;
	}

	public String getNumberOfUsers() {
		return numberOfUsers;
	}

	public void setNumberOfUsers(String numberOfUsers) {
		this.numberOfUsers = numberOfUsers;
	}

	public String getCucmTemplate() {
		return cucmTemplate;
	}

	public void setCucmTemplate(String cucmTemplate) {
		this.cucmTemplate = cucmTemplate;
	}

}
