/*
 * Appends timestamped messages to one file per day and module under the logs folder of a base
 * path. The constructor only stores the module name and path. Each println builds the file name
 * from the current date, opens it for appending, writes one entry and closes it, so no file stays
 * open between calls.
 */
package cdac.cig.atcs.core.log;

import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.Date;

public class Log implements Serializable
{
	private Date tSystemTime;
	private String sModuleName;
	private FileOutputStream fileStream;
	private String sFileName;
	private String sATCSPath;

	public Log(String sModuleName, String sATCSPath) throws Exception
	{
		try
		{
			this.sModuleName = sModuleName;

			this.sATCSPath = sATCSPath;
		}
		catch(Exception e)
		{
			throw e;
		}
	}

	public void println(String sMessage)
	{
		String sLogInfm = "";

		String sMonth = "";
		String sDate = "";
		try
		{
			tSystemTime = new Date();

			// Date.getMonth counts from zero, so one is added, and single digits are padded: month
			// index 2 gives "03", keeping the date part eight characters.
			if(tSystemTime.getMonth()+1<10)
				sMonth = "0"+(tSystemTime.getMonth()+1);
			else
				sMonth = Integer.toString(tSystemTime.getMonth()+1);

			if(tSystemTime.getDate()<10)
				sDate = "0"+tSystemTime.getDate();
			else
				sDate = Integer.toString(tSystemTime.getDate());

			// yyyyMMdd
			String sDateFormat = ""+(tSystemTime.getYear()+1900)
								+sMonth
								+sDate;

			// one log file per day and module, opened for appending
			sFileName = sATCSPath+"logs/A"+sDateFormat+"_"+sModuleName+".log";

			// The path is joined directly to "logs/", so sATCSPath must end with a separator; true
			// selects append mode.
			fileStream = new FileOutputStream(sFileName,true);
		}
		catch(Exception ex)
		{

		}

		try
		{
			// Exceptions here are ignored, so println never throws. Time fields are not padded,
			// for example 9:5:3.
			sLogInfm = " \n "+tSystemTime.getHours()+":"+tSystemTime.getMinutes()+":"+tSystemTime.getSeconds()+" -> "+sMessage;
			byte[] bMessage = sLogInfm.getBytes();

            fileStream.write(bMessage);
			fileStream.close();
		}
		catch(Exception e)
		{
		}
	}

	public void dispose() throws Exception
	{
		try
		{
			if(fileStream!=null)
				fileStream.close();
		}
		catch(Exception e)
		{
			throw e;
		}
	}
}
