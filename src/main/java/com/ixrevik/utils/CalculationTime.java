/*
 * Converts date strings between patterns and turns a timestamp into a relative label for display.
 * strToDate is the shared parser and returns null instead of throwing. dateToString and timeLogic
 * build on it, and timeLogic falls back to dateToString for stamps three or more days old or not
 * in the past. The other helpers return or format the current time, trim a parsed stamp, or
 * compare or subtract two stamps, and each creates its own SimpleDateFormat per call.
 */
package com.ixrevik.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalculationTime  {

	 /**
	  * Both formats use the same pattern, so dateToString gives identical output whichever branch
	  * it takes.
	  */
	 private static SimpleDateFormat DATE_FORMAT_TILL_DAY_CURRENT_YEAR = new SimpleDateFormat("yyyy年MM月dd日");
	 private static SimpleDateFormat DATE_FORMAT_TILL_DAY_CH = new SimpleDateFormat("yyyy年MM月dd日");
	 /**
	  * The pattern timeLogic expects its input in; because the field is not final, reassigning it
	  * changes what timeLogic accepts.
	  */
	 public static String DATE_FORMAT = "yyyy/MM/dd HH:mm:ss";
     
	 /**
	  * The parameter shadows the static DATE_FORMAT and sets only how the input is parsed; the
	  * output always uses the year-month-day pattern. The input must parse, because strToDate
	  * returns null for empty or unmatched text.
	  */
	 public static String dateToString(String date, String DATE_FORMAT) {
		 Date data = strToDate(date,DATE_FORMAT);
	        Calendar cal = Calendar.getInstance();
	        cal.setTime(data);
	        if (cal.get(Calendar.YEAR) == getyear())
	            return DATE_FORMAT_TILL_DAY_CURRENT_YEAR.format(data);
	        else
	            return DATE_FORMAT_TILL_DAY_CH.format(data);
	    }
	 
	    public static int getyear() {
	        return Calendar.getInstance().get(Calendar.YEAR);
	    }
	    /**
	     * Returns null for null or empty input, and also for text the pattern cannot parse, in
	     * which case it prints the stack trace first.
	     */
	    public static Date strToDate(String strDate, String format) {
	        if (TextUtils.isEmpty(strDate))
	            return null;
	        DateFormat df = new SimpleDateFormat(format);
	        try {
	            return df.parse(strDate);
	        } catch (ParseException e) {
	            e.printStackTrace();
	        }
	        return null;
	    }
	  
	
    /**
     * Labels by elapsed whole seconds, not by calendar day: 90 s gives 1分钟前 (90/60), 7200 s gives
     * 2小时前, and 100000 s gives 昨天 because it lies in [86400, 172800). An offset of zero or less,
     * meaning the same second or the future, reaches the final else and gets the full date.
     */
    public static String timeLogic(String date){
	   Calendar calendar=Calendar.getInstance();
	   int  today=calendar.get(Calendar.DAY_OF_MONTH);
	   long now=calendar.getTimeInMillis();
	   Date d=strToDate(date, CalculationTime.DATE_FORMAT);
	   calendar.setTime(d);
	   long last=calendar.getTimeInMillis();
	   // Integer division truncates, and each bucket truncates again, so 3599 s still shows 59分钟前.
	   long offset=(now-last)/1000;
	   StringBuffer format=new StringBuffer();
	   if(offset>0&&offset<60){
		   return format.append(offset+"秒前").toString();
	   }else if (offset>=60&&offset<3600) {
		   return format.append(offset/60+"分钟前").toString();
	   }else if (offset>=3600&&offset<86400) {
		   return format.append(offset/3600+"小时前").toString();
	   }else if (offset>=86400&&offset<86400*2) {
		   return format.append("昨天").toString();
	   }else if (offset>=86400*2&&offset<86400*3) {
		   return format.append("前天").toString();
	   }else if (offset>=86400*3) {
		   return dateToString(date, DATE_FORMAT);
		   
	   }else{
		   return dateToString(date, DATE_FORMAT);
		   }
	
   }
   /**
    * Instance method, unlike the static getCurrentTimes; formats the current moment with seconds
    * in the default time zone.
    */
   public String getCurrentTime()
   {
    Date currentTime = new Date();
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String dateString = formatter.format(currentTime);
    return dateString; 
   }
   
   
   /**
    * Like getCurrentTime, but static and only to the minute.
    */
   public static String getCurrentTimes()
   {
    Date currentTime = new Date();
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    String dateString = formatter.format(currentTime);
    return dateString; 
   }
   public Date getCurrentDate()
   {
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    return new Date(System.currentTimeMillis());
   }
   
   public static Date getCurrentDates()
   {
    Date currentTime = new Date();
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    return new Date(System.currentTimeMillis());
   }
   
   /**
    * Parses with seconds and reformats without them, so 12:34:56 becomes 12:34. The ParsePosition
    * form of parse returns null rather than throwing when the text does not match.
    */
   public String delSecondTime(String dateSource)
   {
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    ParsePosition pos = new ParsePosition(0);
    Date strtodate = formatter.parse(dateSource, pos);
    SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    String dateString = formatter1.format(strtodate);
    return dateString; 
   }
   
   /**
    * Same parse as delSecondTime, but it keeps only the date and drops the time entirely.
    */
   public String formatTime(String dateSource)
   {
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    ParsePosition pos = new ParsePosition(0);
    Date strtodate = formatter.parse(dateSource, pos);
    SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
    String dateString = formatter1.format(strtodate);
    return dateString; 
   }
   
   
   /**
    * Returns true when d1 is at or before d2, so equal stamps give true. Returns false when d1 is
    * later, and also when either string fails to parse, since the exception is swallowed while
    * result is still false.
    */
   public static boolean differenceTime(String d1,String d2)
   { 
	   SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
       boolean result = false;
       try { 
           Date d1a = df.parse(d1); 
           Date d2a = df.parse(d2);  
           // 毫秒ms   
           long diff = d1a.getTime() - d2a.getTime();     
           if(diff > 0){
        	   result = false;
           }else{
        	   result = true;
           }
       } catch (Exception e) { 
       }
       return result;
   }
   /**
    * 获取两个日期相差的小时数
    * @param date1
    * @param date2
    * @return
    */
   
   
   public static int getDateDays(String date1,String date2)  
   {  
       int hours=0;    
       SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");  
       try{  
       Date date=sdf.parse(date1);  
       Date dateBegin=sdf.parse(date2);  
       long diff= date.getTime()-dateBegin.getTime();// 得到两者的毫秒数  
       // Whole hours from date2 to date1, truncated toward zero: 90 minutes gives 1 and minus 90
       // minutes gives -1. Both inputs need the minute-precision pattern; a parse failure prints
       // the error and returns 0.
       long hour =diff/1000/60/60;
       hours=(int)hour;
       }catch(Exception e){  
       System.out.println(e.toString());  
       }  
       return hours;  
   }
}
