/*
 * Holds a member id, match id and MVP vote id as Strings, a list of TagList entries and a
 * ReturnInfo, each behind a plain getter and setter with no checks.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

public class EvaluateCommit implements Serializable {
	private String memberId;
	private String matchId;
	private String voteMvpId;
	private List<TagList> commentTaglist;
	private ReturnInfo returnInfo;

	public ReturnInfo getReturnInfo() {
		return returnInfo;
	}

	public void setReturnInfo(ReturnInfo returnInfo) {
		this.returnInfo = returnInfo;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getMatchId() {
		return matchId;
	}

	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}

	public String getVoteMvpId() {
		return voteMvpId;
	}

	public void setVoteMvpId(String voteMvpId) {
		this.voteMvpId = voteMvpId;
	}

	public List<TagList> getCommentTaglist() {
		return commentTaglist;
	}

	/**
	 * The list is stored as the very object passed in, with no copy, and is null until set.
	 */
	public void setCommentTaglist(List<TagList> commentTaglist) {
		this.commentTaglist = commentTaglist;
	}

}
