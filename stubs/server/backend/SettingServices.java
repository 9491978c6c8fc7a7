/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import backend.BackendState.Account;
import backend.BackendState.Membership;
import backend.BackendState.Team;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The "me" tab and the start: the version check, the settings summary and the member's free
 * reminder SMS.
 */
final class SettingServices {

    private SettingServices() {
    }

    static void register(Map<String, Service> services) {
        // {deviceType, isForce, version} → CheckUpdateInfo {needUpdate, version, updatePath}:
        // needUpdate when the catalogue's version is newer than the one sent.
        services.put("versioninfo", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                String version = in.text("version");
                Catalogue catalogue = state.catalogue();
                JsonObject body = new JsonObject();
                body.addProperty("needUpdate", compare(catalogue.appVersion(), version) > 0);
                body.addProperty("version", catalogue.appVersion());
                body.addProperty("updatePath", catalogue.updatePath());
                return body;
            }
        });

        // {memberId, teamId} → SetIndexResponseBean.Body: the member and the team the tab is
        // about (the one sent when he plays in it, else his first; "" without a team), with the
        // member's and the team's points.
        services.put("settingsindex", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Membership membership = state.currentTeam(account.getMemberId(), in.optText("teamId"));
                Team team = membership != null ? state.team(membership.getTeamId()) : null;
                JsonObject body = new JsonObject();
                body.addProperty("teamId", team != null ? team.getTeamId() : "");
                body.addProperty("teamName", team != null ? team.getTeamName() : "");
                body.addProperty("teamPoints", String.valueOf(team != null ? team.getPoints() : 0));
                body.addProperty("userRole", membership != null ? membership.getUserRole() : "");
                body.addProperty("playerName", account.getPlayerName());
                body.addProperty("phoneNo", account.getPhone());
                body.addProperty("userPic", account.getUserPic());
                body.addProperty("accountPoints", String.valueOf(account.getPoints()));
                return body;
            }
        });

        // {memberId} → {smsCount}: the reminder SMS the member may still send free of charge
        // (every member starts with the catalogue's newMember.freeSmsCount).
        services.put("getplayerremindersmscount", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                JsonObject body = new JsonObject();
                body.addProperty("smsCount", account.getSmsCount());
                return body;
            }
        });
    }

    /** Compares dotted versions part by part as numbers ("1.10" is newer than "1.9"). */
    static int compare(String a, String b) throws Failure {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int difference = part(left, i) - part(right, i);
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int index) throws Failure {
        if (index >= parts.length) {
            return 0;
        }
        try {
            return Integer.parseInt(parts[index].trim());
        } catch (NumberFormatException e) {
            throw Failure.wrong("version");
        }
    }
}
