/*
 * Holds a mall id, member id and team id together with a Goods object in pointsMall; each accessor
 * stores or returns its field as given, with no checks.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 商品详情实体类
 *
 *
 */
public class MallDatail implements Serializable{
	  private String mallid ;
	  private String memberId ;
	  private String teamid ;
	  /**
	   * Referenced, not copied, so changes to the Goods object made elsewhere show through
	   * getPointsMall.
	   */
	  private Goods pointsMall;

	public Goods getPointsMall() {
		return pointsMall;
	}

	public void setPointsMall(Goods pointsMall) {
		this.pointsMall = pointsMall;
	}

	public String getMallid() {
		return mallid;
	}

	public void setMallid(String mallid) {
		this.mallid = mallid;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getTeamid() {
		return teamid;
	}

	public void setTeamid(String teamid) {
		this.teamid = teamid;
	}

}
