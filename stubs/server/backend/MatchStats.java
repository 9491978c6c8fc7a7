/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import backend.BackendState.Match;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * What the screens show about a team's matches, counted from the matches held: the next ones, the
 * last one, those waiting for their result, and a year's record of the team and of a player.
 * Cancelled matches count nowhere; team training (type 3) has no result.
 */
final class MatchStats {

    static final int TRAINING = 3;

    private MatchStats() {
    }

    /** The team's matches from now on, soonest first. */
    static List<Match> upcoming(BackendState state, String teamId, long now) {
        List<Match> list = new ArrayList<>();
        for (Match match : state.matchesOf(teamId)) {
            if (!match.isCancelled() && match.getMatchTime() >= now) {
                list.add(match);
            }
        }
        Collections.sort(list, new Comparator<Match>() {
            @Override
            public int compare(Match a, Match b) {
                return Long.compare(a.getMatchTime(), b.getMatchTime());
            }
        });
        return list;
    }

    /** The team's matches before now, latest first. */
    static List<Match> played(BackendState state, String teamId, long now) {
        List<Match> list = new ArrayList<>();
        for (Match match : state.matchesOf(teamId)) {
            if (!match.isCancelled() && match.getMatchTime() < now) {
                list.add(match);
            }
        }
        Collections.sort(list, new Comparator<Match>() {
            @Override
            public int compare(Match a, Match b) {
                return Long.compare(b.getMatchTime(), a.getMatchTime());
            }
        });
        return list;
    }

    /** Played matches whose result nobody has confirmed yet. */
    static int unconfirmed(BackendState state, String teamId, long now) {
        int count = 0;
        for (Match match : played(state, teamId, now)) {
            if (!match.isConfirmed()) {
                count++;
            }
        }
        return count;
    }

    /** "未开始" before kick-off, "待确认" until the result is confirmed, then "已结束". */
    static String stateText(Match match, long now) {
        if (match.getMatchTime() >= now) {
            return "未开始";
        }
        return match.isConfirmed() ? "已结束" : "待确认";
    }

    /** Sign-up and leave close at the deadline, or at kick-off when the match has none. */
    static long signupCloses(Match match) {
        return match.getDeadline() > 0 ? match.getDeadline() : match.getMatchTime();
    }

    static int signupCount(Match match) {
        int count = 0;
        for (Integer signup : match.getSignups().values()) {
            if (signup == 1) {
                count++;
            }
        }
        return count;
    }

    /** Goals of the team's side, whichever side it played. */
    static int goalsFor(Match match, String teamId) {
        return match.getTeamId().equals(teamId) ? match.getHomeScore() : match.getVisitScore();
    }

    static int goalsAgainst(Match match, String teamId) {
        return match.getTeamId().equals(teamId) ? match.getVisitScore() : match.getHomeScore();
    }

    /**
     * The team's strength (实力值): the new team's score, then 3 a win, 1 a draw and 0 a loss of
     * each confirmed result; training and cancelled matches add nothing.
     */
    static int strength(BackendState state, BackendState.Team team) {
        int score = team.getScore();
        for (Match match : state.matchesOf(team.getTeamId())) {
            if (!match.isCancelled() && match.isConfirmed() && match.getType() != TRAINING) {
                int difference = goalsFor(match, team.getTeamId()) - goalsAgainst(match, team.getTeamId());
                score += difference > 0 ? 3 : difference == 0 ? 1 : 0;
            }
        }
        return score;
    }

    /** The team's confirmed matches with a result in that year: played, won, drawn, lost, goal difference. */
    static TeamRecord teamYear(BackendState state, String teamId, int year) {
        TeamRecord record = new TeamRecord();
        for (Match match : state.matchesOf(teamId)) {
            if (match.isCancelled() || !match.isConfirmed() || match.getType() == TRAINING
                    || Formats.year(match.getMatchTime()) != year) {
                continue;
            }
            int difference = goalsFor(match, teamId) - goalsAgainst(match, teamId);
            record.matchCount++;
            record.goalDifference += difference;
            if (difference > 0) {
                record.winCount++;
            } else if (difference == 0) {
                record.drawCount++;
            } else {
                record.loseCount++;
            }
        }
        return record;
    }

    /** The player's part in the team's confirmed matches of that year. */
    static PlayerRecord playerYear(BackendState state, String teamId, String memberId, int year) {
        PlayerRecord record = new PlayerRecord();
        for (Match match : state.matchesOf(teamId)) {
            if (match.isCancelled() || !match.isConfirmed() || Formats.year(match.getMatchTime()) != year) {
                continue;
            }
            record.teamMatches++;
            if (match.getAttendance().contains(memberId)) {
                record.attendanceCount++;
            }
            Integer goals = match.getGoals().get(memberId);
            record.scoreCount += goals == null ? 0 : goals;
            Integer assists = match.getAssists().get(memberId);
            record.assistCount += assists == null ? 0 : assists;
        }
        return record;
    }

    /** A team's year. */
    static final class TeamRecord {
        int matchCount;
        int winCount;
        int drawCount;
        int loseCount;
        int goalDifference;
    }

    /** A player's year in one team. */
    static final class PlayerRecord {
        int teamMatches;
        int attendanceCount;
        int scoreCount;
        int assistCount;

        /** Whole percent, as the home page's progress bar parses it: "75%". */
        String attendanceRate() {
            return (teamMatches == 0 ? 0 : attendanceCount * 100 / teamMatches) + "%";
        }
    }
}
