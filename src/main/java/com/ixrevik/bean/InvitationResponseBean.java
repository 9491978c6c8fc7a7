/*
 * Holds a response with a Header and a Body. The Header carries a numeric code and a message. The
 * Body carries status text and a list of Competitors entries. Every class is a plain holder: each
 * setter stores its argument as given and each getter returns the stored reference, with no null
 * checks, validation or copying of lists. Header, Body and Competitors are non-static inner
 * classes, so code that creates one with new needs an enclosing InvitationResponseBean instance,
 * as in bean.new Header().
 */
package com.ixrevik.bean;

import java.util.List;

public class InvitationResponseBean {
	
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
	 * rspCode is an int, so a Header whose code was never set reads 0, which cannot be told apart
	 * from an explicit 0.
	 */
	public class Header{
		private int rspCode;
		private String rspMsg;
		public void setRspCode(int rspCode){
			this.rspCode = rspCode;
		}
		public int getRspCode(){
		return rspCode;}
		
		public void setRspMsg(String rspMsg){
			this.rspMsg = rspMsg;
		}
		public String getRspMsg(){
		return rspMsg;}
	}
	
	
	public class Body{
		
		private String statusDesc ;
		/**
		 * The list is stored by reference, so changes made through the returned list, or to the
		 * list passed in, show up in the Body.
		 */
		private List<Competitors> competitors ;
		
		
		public String getStatusDesc() {
			return statusDesc;
		}

		public void setStatusDesc(String statusDesc) {
			this.statusDesc = statusDesc;
		}

		public void setCompetitors(List<Competitors> competitors){
			this.competitors=competitors;
		}
		
		public List<Competitors> getCompetitors(){
			return competitors;
		}
		
	}
	
	
	public class Competitors{
		
		/**
		 * Starts false on every new instance; unlike the other fields it is read through isClick()
		 * rather than a get method.
		 */
		private boolean isClick=false;

		
		private int PlayerCount;
		private int ForecastResult;
		private String UserId;
		private String PlayerName;
		private String RecentLocation;
		
		/**
		 * Holds TagList items; like the other list here it stays null until setTeamComment is
		 * called.
		 */
		private List<TagList> TeamComment;
		
		private String TeamId;
		private String TeamName;
		private String TeamLogo;
		
		public List<TagList> getTeamComment() {
			return TeamComment;
		}

		public void setTeamComment(List<TagList> teamComment) {
			TeamComment = teamComment;
		}

		public boolean isClick() {
			return isClick;
		}

		public void setIsClick(boolean isClick) {
			this.isClick = isClick;
		}

		public void setTeamId(String TeamId){
			this.TeamId = TeamId;
		}
		public String getTeamId(){
		return TeamId;}
		
		public void setTeamName(String TeamName){
			this.TeamName = TeamName;
		}
		public String getTeamName(){
		return TeamName;}
		
		public void setTeamLogo(String TeamLogo){
			this.TeamLogo = TeamLogo;
		}
		public String getTeamLogo(){
		return TeamLogo;}
		
		public void setUserId(String UserId){
			this.UserId = UserId;
		}
		public String getUserId(){
		return UserId;}
		
		public void setPlayerName(String PlayerName){
			this.PlayerName = PlayerName;
		}
		public String getPlayerName(){
		return PlayerName;}
		
		public void setPlayerCount(int PlayerCount){
			this.PlayerCount = PlayerCount;
		}
		public int getPlayerCount(){
		return PlayerCount;}
		
		public void setForecastResult(int ForecastResult){
			this.ForecastResult = ForecastResult;
		}
		public int getForecastResult(){
		return ForecastResult;}
		
		public void setRecentLocation(String RecentLocation){
			this.RecentLocation = RecentLocation;
		}
		public String getRecentLocation(){
		return RecentLocation;}
		
		
	}
	
	

}
