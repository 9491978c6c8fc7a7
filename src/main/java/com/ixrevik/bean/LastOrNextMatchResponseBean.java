/*
 * Holds a response with a Header carrying a numeric code and a Body describing a last match and a
 * next match, each paired with a String flag. LastMatch carries an AttendanceList list of
 * per-player rows whose scores, counts and flags are ints. All types are plain holders: setters
 * store what they receive and getters return it, without checks, defaults or list copying. Header,
 * Body, LastMatch and NextMatch are non-static inner classes that need an enclosing
 * LastOrNextMatchResponseBean to be created with new, while AttendanceList is static nested and
 * can be created on its own.
 */
package com.ixrevik.bean;

import java.util.List;

public class LastOrNextMatchResponseBean {
	
	private Header header;
	private Body body;
	
	public void setHeader(Header header) {
	    this.header = header;
	}
	
	 public Header getHeader() {
		    return header;
	 }
	
	public void setBody(Body body) {
	   this.body = body;
	}
	
	public Body getBody() {
		    return body;
		}
	
	
	/**
	 * Unlike InvitationResponseBean's header this one has no message, only rspCode, which reads 0
	 * until set.
	 */
	public class Header{
		private int rspCode;
		public void setRspCode(int rspCode){
			this.rspCode = rspCode;
		}
		public int getRspCode(){
		return rspCode;}
	}
	
	
	/**
	 * Each match object has a separate Has flag, and the class does not keep them in step. A flag
	 * may be set while its object is null, or the reverse, so code reading the body should check
	 * the object itself before use.
	 */
	public class Body{
		
		/**
		 * The field shares its name with the LastMatch type; Java keeps type and variable names
		 * apart, so LastMatch in a type position still means the class.
		 */
		private LastMatch LastMatch ;
		private String HasLastMatch;
		private NextMatch NextMatch;
		private String HasNextMatch;
		
		public void setHasLastMatch(String HasLastMatch){
			this.HasLastMatch = HasLastMatch;
		}
		public String getHasLastMatch(){
		return HasLastMatch;}
		
		public void setLastMatch(LastMatch LastMatch){
			this.LastMatch = LastMatch;
		}
		public LastMatch getLastMatch(){
		return LastMatch;}
		
		
		public void setHasNextMatch(String HasNextMatch){
			this.HasNextMatch = HasNextMatch;
		}
		public String getHasNextMatch(){
		return HasNextMatch;}
		
		public void setNextMatch(NextMatch NextMatch){
			this.NextMatch = NextMatch;
		}
		public NextMatch getNextMatch(){
		return NextMatch;}
		
	}
	
	public class LastMatch{
		
		private String MatchId ;
		private String MatchResult ;
		private String VisitTeamName ;
		private String MatchType ;
		private String MatchTime ;
		private String Address ;
		private String MatchState;
		/**
		 * HasVotedMVP and IsNeedVote are Strings, while IsConfirm below is an int that reads 0
		 * when never set.
		 */
		private String HasVotedMVP;
		private String IsNeedVote;
		private int IsConfirm;

		/**
		 * Null until setAttendanceList is called; the getter returns the stored list itself, so
		 * edits through it change this LastMatch.
		 */
		private List<AttendanceList> AttendanceList;

		public List<AttendanceList> getAttendanceList() {
			return AttendanceList;
		}

		/**
		 * The parameter spells out LastOrNextMatchResponseBean.AttendanceList, the same static
		 * type the field holds; the list is stored by reference.
		 */
		public void setAttendanceList(List<LastOrNextMatchResponseBean.AttendanceList> attendanceList) {
			AttendanceList = attendanceList;
		}

		public void setMatchId(String MatchId){
			this.MatchId = MatchId;
		}
		public String getMatchId(){
		return MatchId;}
		
		public void setMatchResult(String MatchResult){
			this.MatchResult = MatchResult;
		}
		public String getMatchResult(){
		return MatchResult;}
		
		public void setVisitTeamName(String VisitTeamName){
			this.VisitTeamName = VisitTeamName;
		}
		public String getVisitTeamName(){
		return VisitTeamName;}
		
		public void setMatchType(String MatchType){
			this.MatchType = MatchType;
		}
		public String getMatchType(){
		return MatchType;}
		
		public void setMatchTime(String MatchTime){
			this.MatchTime = MatchTime;
		}
		public String getMatchTime(){
		return MatchTime;}
		
		public void setAddress(String Address){
			this.Address = Address;
		}
		public String getAddress(){
		return Address;}
		
		public void setMatchState(String MatchState){
			this.MatchState = MatchState;
		}
		public String getMatchState(){
		return MatchState;}
		
		public void setHasVotedMVP(String HasVotedMVP){
			this.HasVotedMVP = HasVotedMVP;
		}
		public String getHasVotedMVP(){
		return HasVotedMVP;}
		
		public void setIsNeedVote(String IsNeedVote){
			this.IsNeedVote = IsNeedVote;
		}
		public String getIsNeedVote(){
		return IsNeedVote;}
		
		public void setIsConfirm(int IsConfirm){
			this.IsConfirm = IsConfirm;
		}
		public int getIsConfirm(){
		return IsConfirm;}
		
	}
	
	/**
	 * Static, so it can be built as new LastOrNextMatchResponseBean.AttendanceList() without an
	 * outer instance, unlike the other nested classes here.
	 */
	public static class AttendanceList{
		
		  private String ID ;
		  private String UserID;
		  private String PhoneNo;
		  private String PlayerName;
		  private String PlayerNumber;
		  private String UserPic;
		  /**
		   * All int fields read 0 until set, so a missing value and an explicit 0 look the same;
		   * the same names are Strings in Match.
		   */
		  private int IsAttendance;
		  private int IsSignup;
		  private String MatchTime;
		  private int HomeTeamScore;
		  private int VisitTeamScore;
		  private int IsDel;
		  private int IsConfirm;
		  private String DeadlineTime;
		  private int Type;
		  private int ScoreCount;
		  private int AssistCount;
		  private int IsMvp;
		  private int AttendCount;
		  private int InOrExpend;
		  /**
		   * Starts at 0 and is not set from any other field here; its initializer gives the same
		   * value an int field has by default.
		   */
		  private int isClick=0;
		  public int getIsClick() {
				return isClick;
			}

			public void setIsClick(int isClick) {
				this.isClick = isClick;
			}

	    public void setID(String ID){
				this.ID = ID;
			}
			public String getID(){
			return ID;}
			
			public void setUserID(String UserID){
				this.UserID = UserID;
			}
			public String getUserID(){
			return UserID;}
			
			public void setPhoneNo(String PhoneNo){
				this.PhoneNo = PhoneNo;
			}
			public String getPhoneNo(){
			return PhoneNo;}
			
			public void setPlayerName(String PlayerName){
				this.PlayerName = PlayerName;
			}
			public String getPlayerName(){
			return PlayerName;}
			
			public void setPlayerNumber(String PlayerNumber){
				this.PlayerNumber = PlayerNumber;
			}
			public String getPlayerNumber(){
			return PlayerNumber;}
			
			public void setUserPic(String UserPic){
				this.UserPic = UserPic;
			}
			public String getUserPic(){
			return UserPic;}
			
			public void setIsAttendance(int IsAttendance){
				this.IsAttendance = IsAttendance;
			}
			public int getIsAttendance(){
			return IsAttendance;}
			
			public void setIsSignup(int IsSignup){
				this.IsSignup = IsSignup;
			}
			public int getIsSignup(){
			return IsSignup;}
			
			public void setMatchTime(String MatchTime){
				this.MatchTime = MatchTime;
			}
			public String getMatchTime(){
			return MatchTime;}
			
			public void setHomeTeamScore(int HomeTeamScore){
				this.HomeTeamScore = HomeTeamScore;
			}
			public int getHomeTeamScore(){
			return HomeTeamScore;}
			
			public void setVisitTeamScore(int VisitTeamScore){
				this.VisitTeamScore = VisitTeamScore;
			}
			public int getVisitTeamScore(){
			return VisitTeamScore;}
			
			public void setIsDel(int IsDel){
				this.IsDel = IsDel;
			}
			public int getIsDel(){
			return IsDel;}
			
			public void setIsConfirm(int IsConfirm){
				this.IsConfirm = IsConfirm;
			}
			public int getIsConfirm(){
			return IsConfirm;}
			
			public void setDeadlineTime(String DeadlineTime){
				this.DeadlineTime = DeadlineTime;
			}
			public String getDeadlineTime(){
			return DeadlineTime;}
			
			public void setType(int Type){
				this.Type = Type;
			}
			public int getType(){
			return Type;}
			
			public void setScoreCount(int ScoreCount){
				this.ScoreCount = ScoreCount;
			}
			public int getScoreCount(){
			return ScoreCount;}
			
			public void setAssistCount(int AssistCount){
				this.AssistCount = AssistCount;
			}
			public int getAssistCount(){
			return AssistCount;}
			
			public void setIsMvp(int IsMvp){
				this.IsMvp = IsMvp;
			}
			public int getIsMvp(){
			return IsMvp;}
			
			public void setAttendCount(int AttendCount){
				this.AttendCount = AttendCount;
			}
			public int getAttendCount(){
			return AttendCount;}
			
			public void setInOrExpend(int InOrExpend){
				this.InOrExpend = InOrExpend;
			}
			public int getInOrExpend(){
			return InOrExpend;}
		  
	  }

	/**
	 * Mostly int counts and flags alongside String id, opponent, type, time and address; unlike
	 * LastMatch it has no attendance list and no state or result.
	 */
	public class NextMatch{
		
		private int ShowForecast ;

		private int CanSignUp ;
		private String MatchId ;
		private String VisitTeamName ;
		private String MatchType ;
		private String MatchTime ;
		private String Address ;
		/**
		 * SignUpCount and HasSignUp are independent ints; the class does not derive one from the
		 * other or from CanSignUp.
		 */
		private int SignUpCount;
		private int HasSignUp;
		private int Forecast;



		/**
		 * These three accessors take lower camel case parameters that do not shadow the fields, so
		 * they assign the field without this.
		 */
		public int getShowForecast() {
			return ShowForecast;
		}

		public void setShowForecast(int showForecast) {
			ShowForecast = showForecast;
		}

		public int getForecast() {
			return Forecast;
		}

		public void setForecast(int forecast) {
			Forecast = forecast;
		}

		public int getCanSignUp() {
			return CanSignUp;
		}

		public void setCanSignUp(int canSignUp) {
			CanSignUp = canSignUp;
		}

		public void setMatchId(String MatchId){
			this.MatchId = MatchId;
		}
		public String getMatchId(){
		return MatchId;}

		public void setVisitTeamName(String VisitTeamName){
			this.VisitTeamName = VisitTeamName;
		}
		public String getVisitTeamName(){
		return VisitTeamName;}
		
		public void setMatchType(String MatchType){
			this.MatchType = MatchType;
		}
		public String getMatchType(){
		return MatchType;}
		
		public void setMatchTime(String MatchTime){
			this.MatchTime = MatchTime;
		}
		public String getMatchTime(){
		return MatchTime;}
		
		public void setAddress(String Address){
			this.Address = Address;
		}
		public String getAddress(){
		return Address;}
		
		public void setSignUpCount(int SignUpCount){
			this.SignUpCount = SignUpCount;
		}
		public int getSignUpCount(){
		return SignUpCount;}
		
		public void setHasSignUp(int HasSignUp){
			this.HasSignUp = HasSignUp;
		}
		public int getHasSignUp(){
		return HasSignUp;}
		
	}

}
