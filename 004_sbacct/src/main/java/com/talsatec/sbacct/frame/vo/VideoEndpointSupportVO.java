/*
 * Holds two strings, selectRadio and csvFile, each starting empty. It can save them as a two-line
 * UTF-8 CSV named VideoEndpointSupportVO.csv in Global.CSV_TEMPORARY_FILE_PATH, with a header line
 * and one data line.
 */
package com.talsatec.sbacct.frame.vo;

import com.talsatec.sbacct.Global;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class VideoEndpointSupportVO {
    private String selectRadio = "";
    private String csvFile = "";

    /**
     * Creates the directory if it is missing and replaces any earlier file. The data line starts
     * with the literal text true followed by getCsvFile(); for example, a csvFile of data.csv
     * gives true,data.csv. The value is written as is, with no quoting.
     */
    public void dateSourceVOToCSV() throws Exception
    {
        try {
            File filePath = null;
            filePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
            if (! filePath.isDirectory())
            {
                filePath.mkdirs();
            }

            File file = new File(Global.CSV_TEMPORARY_FILE_PATH+File.separator+"VideoEndpointSupportVO.csv");
            if(file.exists())
            {
                file.delete();
            }
            file.createNewFile();

            FileOutputStream out=new FileOutputStream(file);
            try {
                OutputStreamWriter osw = new OutputStreamWriter(out,"UTF-8");
                BufferedWriter bw=new BufferedWriter(osw);
                bw.write("CSV File Radio,Csv File\r\n");
                String CSVFileRadioCMFlag ="";
                CSVFileRadioCMFlag = "true";
                bw.write(CSVFileRadioCMFlag + ","+ getCsvFile() +"\r\n");
                bw.close();
                osw.close();
            } finally {
                // The finally block closes the file stream even if a write throws. On success,
                // bw.close has already flushed the text to the file.
                out.close();
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public String getSelectRadio() {
        return selectRadio;
    }

    public void setSelectRadio(String selectRadio) {
        this.selectRadio = selectRadio;
    }

    public String getCsvFile() {
        return csvFile;
    }

    public void setCsvFile(String csvFile) {
        this.csvFile = csvFile;
    }
}
