/*
 * Holds a visiting team's logo and name, two further text values and a list of NewTag objects,
 * with plain accessors and no checks.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

public class DuiShouInfo implements Serializable {
	private String visitTeamLogo;
	private String visitTeamName;
	private String playerCount;
	private String forecastResult;
	private List<NewTag> comment;

	public String getVisitTeamLogo() {
		return visitTeamLogo;
	}

	public void setVisitTeamLogo(String visitTeamLogo) {
		this.visitTeamLogo = visitTeamLogo;
	}

	public String getVisitTeamName() {
		return visitTeamName;
	}

	public void setVisitTeamName(String visitTeamName) {
		this.visitTeamName = visitTeamName;
	}

	public String getPlayerCount() {
		return playerCount;
	}

	public void setPlayerCount(String playerCount) {
		this.playerCount = playerCount;
	}

	public String getForecastResult() {
		return forecastResult;
	}

	public void setForecastResult(String forecastResult) {
		this.forecastResult = forecastResult;
	}

	public List<NewTag> getComment() {
		return comment;
	}

	/**
	 * The setter keeps the caller's list object rather than a copy, so later changes to that list
	 * are seen through getComment; comment is null until set.
	 */
	public void setComment(List<NewTag> comment) {
		this.comment = comment;
	}

}
