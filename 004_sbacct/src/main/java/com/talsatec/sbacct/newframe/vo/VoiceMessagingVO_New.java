/*
 * Stores voice messaging port settings and round-trips them through one CSV file in the temporary
 * directory from Global. voiceMessagingVO_NewToCSV writes a header and one data row, and the
 * static csvToVoiceMessagingVO_New reads row 1 back by column index, so both methods must keep the
 * same six-column order.
 */
package com.talsatec.sbacct.newframe.vo;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.utils.Csv;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class VoiceMessagingVO_New {

	private int startPorts = 0;

	private int huntPilotPorts = 0;

	private int onNumbers = 0;

	private int offNumbers = 0;

	/**
	 * Starts at 24 while the other counts start at 0, so a fresh object writes 0,0,0,0,24 for its
	 * numeric columns.
	 */
	private int portNumbers = 24;

	/**
	 * Null by default; when written it becomes the text null, and reading that back yields the
	 * string "null", not a null field.
	 */
	private String integrationMethod;

	public void voiceMessagingVO_NewToCSV() throws Exception {

		try {

			File filePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
			if (!filePath.isDirectory()) {
				filePath.mkdirs();
			}

			File file = new File(Global.CSV_TEMPORARY_FILE_PATH
					+ File.separator + "VoiceMessagingVO_New.csv");

			// Any earlier file is removed first, so each call leaves exactly one header and one
			// data row.
			if (file.exists()) {
				file.delete();
			}

			file.createNewFile();

			FileOutputStream out = new FileOutputStream(file);

			OutputStreamWriter osw = new OutputStreamWriter(out, "UTF-8");
			BufferedWriter bw = new BufferedWriter(osw);
			try {

			bw.write("Hunt Pilot For Ports,Start For Ports,On Numbers,Off Numbers,Port Numbers,integrationMethod"
					+ "\r\n");
			
			bw.write(getHuntPilotPorts() + ","
					+ getStartPorts() + ","
					+ getOnNumbers() + ","
					+ getOffNumbers() + ","
					+ getPortNumbers() + ","
					+ getIntegrationMethod() +"\r\n");

			// Closing the buffered writer flushes the text to the stream; out is also closed in
			// the finally block, so the file handle is released even when a write throws.
			bw.close();
			osw.close();
			} finally {
			out.close();
			}

		} catch (Exception e) {
			throw e;
		}
	}

	public static VoiceMessagingVO_New csvToVoiceMessagingVO_New()
			throws Exception {

		try {

			File file = new File(Global.CSV_TEMPORARY_FILE_PATH
					+ File.separator + "VoiceMessagingVO_New.csv");

			if (!file.exists()) {
				return null;
			}

			Csv csv = new Csv(Global.CSV_TEMPORARY_FILE_PATH + File.separator
					+ "VoiceMessagingVO_New.csv");

			// Returns null instead of throwing when the file is missing, has only a header, or its
			// data row does not have exactly six values.
			if (csv.getRowNum() < 2) {
				return null;
			}

			String[] values = csv.getValueByRow(1);

			if (values == null || values.length != 6) {
				return null;
			}

			VoiceMessagingVO_New voiceMessagingVO_New = new VoiceMessagingVO_New();

			// Integer.valueOf throws NumberFormatException for a non-numeric or blank column, and
			// that exception reaches the caller.
			voiceMessagingVO_New.setHuntPilotPorts(Integer.valueOf(values[0]));
			voiceMessagingVO_New.setStartPorts(Integer.valueOf(values[1]));
			voiceMessagingVO_New.setOnNumbers(Integer.valueOf(values[2]));
			voiceMessagingVO_New.setOffNumbers(Integer.valueOf(values[3]));
			voiceMessagingVO_New.setPortNumbers(Integer.valueOf(values[4]));
			voiceMessagingVO_New.setIntegrationMethod(values[5]);

			return voiceMessagingVO_New;
		} catch (Exception e) {
			throw e;
		}
	}

	public int getStartPorts() {
		return startPorts;
	}

	public void setStartPorts(int startPorts) {
		this.startPorts = startPorts;
	}

	public int getHuntPilotPorts() {
		return huntPilotPorts;
	}

	public void setHuntPilotPorts(int huntPilotPorts) {
		this.huntPilotPorts = huntPilotPorts;
	}

	public int getOnNumbers() {
		return onNumbers;
	}

	public void setOnNumbers(int onNumbers) {
		this.onNumbers = onNumbers;
	}

	public int getOffNumbers() {
		return offNumbers;
	}

	public void setOffNumbers(int offNumbers) {
		this.offNumbers = offNumbers;
	}

	public int getPortNumbers() {
		return portNumbers;
	}

	public void setPortNumbers(int portNumbers) {
		this.portNumbers = portNumbers;
	}

	public String getIntegrationMethod() {
		return integrationMethod;
	}

	public void setIntegrationMethod(String integrationMethod) {
		this.integrationMethod = integrationMethod;
	}
}
