/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import backend.BackendState.Account;
import backend.BackendState.Membership;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Live video: whether the live tab shows.
 */
final class LiveServices {

    private LiveServices() {
    }

    static void register(Map<String, Service> services) {
        // {memberId, teamId} → LiveMenu {canShowLiveMenu}: 1 when the member administers the team.
        // The request names only the member and his team, so his role there is what decides; live
        // video is a team's administrator's matter (ApplyLiveNoticeActivity lets role "1" alone
        // apply for it), and the home page's apply-live entry (canVideo) follows the same rule.
        services.put("canshowlivemenu", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Membership membership = state.membership(account.getMemberId(), in.optText("teamId"));
                JsonObject body = new JsonObject();
                body.addProperty("canShowLiveMenu", membership != null && membership.isAdmin() ? 1 : 0);
                return body;
            }
        });
    }
}
