/*
 * Turns numeric codes into display labels for match type and player count, and maps a player count
 * to a list index. Labels are kept in instance fields, so an unrecognised code returns the
 * previous call's label on the same object, or null if there was none. A null String argument
 * throws.
 */
package com.ixrevik.utils;

/**
 * 数字标识----文字 的转换，以及人制对应的索引值
 *
 */
public class MatchType {
	
	private String matchType;
	private String playerType;
	private int jirenzhi = -1;
	
	//比赛类型
	public String getMatchType(String data) {
		
		if (data.equals("1")) {
			matchType = "友谊赛";
		} else if (data.equals("2")) {
			matchType = "正式比赛";
		} else if (data.equals("3")) {
			matchType = "队内训练";
		} else if (data.equals("4")) {
			matchType = "邀请赛";
		}
		return matchType;
	}
	
	//球员的人制与展示类型
	public String getPlayerType(String data) {
		
		if (data.equals("-1")) {
			playerType = "";
		}else if(data.equals("0")){
			playerType = "其他";
		} else if (data.equals("5")) {
			playerType = "5人制";
		} else if (data.equals("7")) {
			playerType = "7人制";
		} else if (data.equals("8")) {
			playerType = "8人制";
		} else if (data.equals("9")) {
			playerType = "9人制";
		}  else if (data.equals("11")) {
			playerType = "11人制";
		}
		return playerType;
	}
	
	//同上，参数为int
	public String getPlayerType(int data) {
		
		if (data == -1) {
			playerType = "";
		}else if(data == 0){
			playerType = "其他";
		} else if (data==5) {
			playerType = "5人制";
		} else if (data==7) {
			playerType = "7人制";
		} else if (data==8) {
			playerType = "8人制";
		} else if (data==9) {
			playerType = "9人制";
		}  else if (data==11) {
			playerType = "11人制";
		}
		return playerType;
	}

	/**
	 * Maps 5, 7, 8, 9 and 11 to indices 0 through 4. Any other count, including 0 or -1, also
	 * gives 0, the same as 5.
	 */
	public int jirenzhi(int dataJi){
		if (dataJi == 5) {
			jirenzhi = 0;
		}else if (dataJi == 7){
			jirenzhi = 1;
		}else if(dataJi == 8){
			jirenzhi = 2;
		}else if(dataJi == 9){
			jirenzhi = 3;
		}else if(dataJi == 11){
			jirenzhi = 4;
		}else{
			jirenzhi = 0;
		}
		return jirenzhi;
	}
}
