/*
 * Serializable summary of one player's assists: name, picture, team, current rank, assist counts
 * in history and for this year, and two ranking lists of Player. Ranks and counts are strings.
 * Both lists stay null until set and are stored and returned by reference.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

public class AssistData implements Serializable {

    private String PlayerName;
    private String UserPic;
    private String TeamName;
    /**
     * Stored as text, so sorting by it compares strings: "10" sorts before "9".
     */
    private String CurrentPlayerRank;
    private String AssistPlayerCountInHistory;
    private String AssistPlayerCountThisYear;
    /**
     * Null unless set, so callers must check before iterating; the setter keeps the caller's list
     * itself.
     */
    private List<Player> PlayerAssistRankList;
    private List<Player> PlayerMatchRankList;

    public List<Player> getPlayerMatchRankList() {
        return PlayerMatchRankList;
    }

    public void setPlayerMatchRankList(List<Player> playerMatchRankList) {
        PlayerMatchRankList = playerMatchRankList;
    }

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String teamName) {
        TeamName = teamName;
    }

    public String getUserPic() {
        return UserPic;
    }

    public void setUserPic(String userPic) {
        UserPic = userPic;
    }

    public String getPlayerName() {
        return PlayerName;
    }

    public void setPlayerName(String playerName) {
        PlayerName = playerName;
    }

    public String getCurrentPlayerRank() {
        return CurrentPlayerRank;
    }

    public void setCurrentPlayerRank(String CurrentPlayerRank) {
        this.CurrentPlayerRank = CurrentPlayerRank;
    }

    public String getAssistPlayerCountInHistory() {
        return AssistPlayerCountInHistory;
    }

    public void setAssistPlayerCountInHistory(String AssistPlayerCountInHistory) {
        this.AssistPlayerCountInHistory = AssistPlayerCountInHistory;
    }

    public String getAssistPlayerCountThisYear() {
        return AssistPlayerCountThisYear;
    }

    public void setAssistPlayerCountThisYear(String AssistPlayerCountThisYear) {
        this.AssistPlayerCountThisYear = AssistPlayerCountThisYear;
    }

    public List<Player> getPlayerAssistRankList() {
        return PlayerAssistRankList;
    }

    public void setPlayerAssistRankList(List<Player> PlayerAssistRankList) {
        this.PlayerAssistRankList = PlayerAssistRankList;
    }

}
