/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import backend.BackendState.Account;
import backend.BackendState.Match;
import backend.BackendState.Membership;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Signing up for a match, asking leave, or leaving it open.
 */
final class SignupServices {

    private SignupServices() {
    }

    static void register(Map<String, Service> services) {
        // {memberId, userId, matchId, isSignup} → {isValid}. isSignup is "1" signed up, "2" leave,
        // "0" undecided. memberId makes the change for userId: himself, or, as an administrator of
        // his side, one of its players. "0" once sign-up has closed, or for a cancelled or
        // confirmed match, or a player who plays on neither side.
        services.put("confirmmatchsignup160", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Account player = state.requireAccount(in, "userId");
                Match match = state.match(in.text("matchId"));
                if (match == null) {
                    throw Failure.wrong("matchId");
                }
                int isSignup = in.number("isSignup", -1);
                if (isSignup < 0 || isSignup > 2) {
                    throw Failure.wrong("isSignup");
                }
                String side = sideOf(state, match, player.getMemberId());
                boolean allowed = side != null;
                if (allowed && !account.getMemberId().equals(player.getMemberId())) {
                    Membership membership = state.membership(account.getMemberId(), side);
                    allowed = membership != null && membership.isAdmin();
                }
                allowed = allowed && !match.isCancelled() && !match.isConfirmed()
                        && System.currentTimeMillis() < MatchStats.signupCloses(match);
                if (allowed) {
                    match.getSignups().put(player.getMemberId(), isSignup);
                }
                JsonObject body = new JsonObject();
                body.addProperty("isValid", allowed ? "1" : "0");
                return body;
            }
        });
    }

    /** The side of the match the member plays for (its team id), or null. */
    static String sideOf(BackendState state, Match match, String memberId) {
        if (state.membership(memberId, match.getTeamId()) != null) {
            return match.getTeamId();
        }
        if (!match.getVisitTeamId().equals("") && state.membership(memberId, match.getVisitTeamId()) != null) {
            return match.getVisitTeamId();
        }
        return null;
    }
}
