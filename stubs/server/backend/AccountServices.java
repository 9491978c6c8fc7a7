/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import backend.BackendState.Account;
import backend.BackendState.Device;
import backend.BackendState.Membership;
import backend.BackendState.Team;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * Accounts: the SMS code, registering, logging in, the trial member, a new password, a player's
 * personal info and the push device a member reports.
 */
final class AccountServices {

    /** A mainland mobile number, as the screens check it before sending. */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** A shirt number from 0 to 999 without a leading zero, as the register screens check it. */
    private static final Pattern PLAYER_NUMBER = Pattern.compile("^(0|([1-9]\\d{0,2}))$");

    private AccountServices() {
    }

    static void register(Map<String, Service> services) {
        // {phoneNo} → {}; GetCodeMethod only reads header.rspCode
        services.put("regcode", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                state.newSmsCode(phone(in));
                return new JsonObject();
            }
        });

        // {phoneNo, regCode} → {isValid}: "1" only for the last code sent to that phone. The code
        // stays valid, because the password screen sends it again with modifypassword.
        services.put("verifyregcode", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                String phone = phone(in);
                String code = in.text("regCode");
                return isValid(code.equals(state.lastSmsCode(phone)));
            }
        });

        // {phoneNo, password, playerName, playerNumber, userRole} → {isValid, memberId}. A phone
        // that registered already gets isValid "0" (the screens say 该账号已被注册); a phone a
        // captain only added to his team becomes that player's account, with his teams.
        services.put("registeraccount", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                String phone = phone(in);
                String password = in.text("password");
                String playerName = in.text("playerName");
                String playerNumber = in.text("playerNumber");
                if (!PLAYER_NUMBER.matcher(playerNumber).matches()) {
                    throw Failure.wrong("playerNumber");
                }
                String userRole = in.optText("userRole");
                if (!userRole.equals("") && !userRole.equals(BackendState.ROLE_ADMIN)
                        && !userRole.equals(BackendState.ROLE_PLAYER)) {
                    throw Failure.wrong("userRole");
                }
                Account account = state.accountByPhone(phone);
                if (account != null && account.isActive()) {
                    JsonObject body = isValid(false);
                    body.addProperty("memberId", "");
                    return body;
                }
                if (account == null) {
                    account = state.addAccount(phone, playerName, playerNumber);
                } else {
                    account.setPlayerName(playerName);
                    account.setPlayerNumber(playerNumber);
                }
                account.setPassword(password);
                account.setRole(userRole.equals("") ? BackendState.ROLE_PLAYER : userRole);
                account.setActive(true);
                JsonObject body = isValid(true);
                body.addProperty("memberId", account.getMemberId());
                return body;
            }
        });

        // {phoneNo, password} → LoginResponseBean.Body: isValid, memberId (= userId), and the
        // member's first team (teamId, teamId2, his userRole there; "" without a team).
        // A wrong phone or password is isValid "0" (账号或密码错误).
        services.put("login", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                String phone = in.text("phoneNo");
                String password = in.text("password");
                Account account = state.accountByPhone(phone);
                if (account == null || !account.isActive() || !account.getPassword().equals(password)) {
                    JsonObject body = isValid(false);
                    body.addProperty("memberId", "");
                    body.addProperty("teamId", "");
                    return body;
                }
                return loggedIn(state, account);
            }
        });

        // {memberId:""} → like login: a fresh trial member, administrator of a new demo team whose
        // other players come from the catalogue. The trial screens read userId and teamId.
        services.put("createtestenvironment", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Catalogue catalogue = state.catalogue();
                JsonObject captain = catalogue.trialCaptain();
                Account account = state.addAccount("", captain.get("playerName").getAsString(),
                        captain.get("playerNumber").getAsString());
                account.setTrial(true);
                account.setActive(true);
                account.setRole(BackendState.ROLE_ADMIN);
                JsonObject trial = catalogue.trialTeam();
                Team team = state.addTeam(trial.get("teamName").getAsString(),
                        trial.get("cityCode").getAsString(), trial.get("cityName").getAsString(),
                        account.getMemberId());
                team.setTrial(true);
                state.join(account.getMemberId(), team.getTeamId(), BackendState.ROLE_ADMIN);
                for (JsonElement element : catalogue.trialPlayers()) {
                    JsonObject player = element.getAsJsonObject();
                    Account other = state.addAccount("", player.get("playerName").getAsString(),
                            player.get("playerNumber").getAsString());
                    other.setTrial(true);
                    state.join(other.getMemberId(), team.getTeamId(), BackendState.ROLE_PLAYER);
                }
                return loggedIn(state, account);
            }
        });

        // {phoneNo, regCode, newPassword} → {isValid}: "1" when the code is the last one sent to a
        // registered phone; the password is then replaced and the code used up.
        services.put("modifypassword", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                String phone = phone(in);
                String code = in.text("regCode");
                String newPassword = in.text("newPassword");
                Account account = state.accountByPhone(phone);
                if (account == null || !account.isActive() || !code.equals(state.lastSmsCode(phone))) {
                    return isValid(false);
                }
                account.setPassword(newPassword);
                state.forgetSmsCode(phone);
                return isValid(true);
            }
        });

        // {teamId, memberId} → Players: the player's info, with his role in that team.
        services.put("getpersonalinfo", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                String teamId = in.optText("teamId");
                Membership membership = state.membership(account.getMemberId(), teamId);
                JsonObject body = new JsonObject();
                body.addProperty("memberId", account.getMemberId());
                body.addProperty("userId", account.getMemberId());
                body.addProperty("teamId", membership != null ? teamId : "");
                body.addProperty("playerName", account.getPlayerName());
                body.addProperty("playerNumber", account.getPlayerNumber());
                body.addProperty("number", account.getPlayerNumber());
                body.addProperty("phoneNo", account.getPhone());
                body.addProperty("userRole", membership != null ? membership.getUserRole() : BackendState.ROLE_PLAYER);
                body.addProperty("userPic", account.getUserPic());
                body.addProperty("isActive", account.isActive() ? "1" : "0");
                body.addProperty("birthYear", account.getBirthYear());
                body.addProperty("age", age(account));
                body.addProperty("height", account.getHeight());
                body.addProperty("weight", account.getWeight());
                body.addProperty("userLocationId", join(account));
                JsonArray positions = new JsonArray();
                for (String positionId : account.getPositionIds()) {
                    JsonObject position = new JsonObject();
                    position.addProperty("positionId", positionId);
                    position.addProperty("positionName", state.part(TeamRecords.class).positionName(positionId));
                    positions.add(position);
                }
                body.add("userPosition", positions);
                return body;
            }
        });

        // {memberId, clientId, deviceId, deviceType, latitude, longitude} → {}; the app ignores the
        // answer. Logging out reports an empty clientId, which is kept as reported.
        services.put("addpushinfo200", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Device device = state.report(account.getMemberId());
                device.setClientId(in.optText("clientId"));
                device.setDeviceId(in.optText("deviceId"));
                device.setDeviceType(in.optText("deviceType"));
                device.setLatitude(in.optText("latitude"));
                device.setLongitude(in.optText("longitude"));
                return new JsonObject();
            }
        });
    }

    /** The phoneNo field: 402 when missing, 401 when not a mobile number. */
    private static String phone(Fields in) throws Failure {
        String phone = in.text("phoneNo");
        if (!PHONE.matcher(phone).matches()) {
            throw Failure.wrong("phoneNo");
        }
        return phone;
    }

    private static JsonObject isValid(boolean valid) {
        JsonObject body = new JsonObject();
        body.addProperty("isValid", valid ? "1" : "0");
        return body;
    }

    /** LoginResponseBean.Body for a member who is in. */
    private static JsonObject loggedIn(BackendState state, Account account) {
        Membership membership = state.currentTeam(account.getMemberId(), "");
        Team team = membership != null ? state.team(membership.getTeamId()) : null;
        JsonObject body = isValid(true);
        body.addProperty("isSuccess", true);
        body.addProperty("memberId", account.getMemberId());
        body.addProperty("userId", account.getMemberId());
        body.addProperty("teamId", team != null ? team.getTeamId() : "");
        body.addProperty("teamId2", team != null ? team.getTeamId2() : "");
        body.addProperty("userRole", membership != null ? membership.getUserRole() : "");
        body.addProperty("isActive", "1");
        return body;
    }

    /** Years since the birth year, "0" while it is unknown. */
    static String age(Account account) {
        int birthYear;
        try {
            birthYear = Integer.parseInt(account.getBirthYear());
        } catch (NumberFormatException e) {
            birthYear = 0;
        }
        if (birthYear <= 0) {
            return "0";
        }
        return String.valueOf(Formats.year(System.currentTimeMillis()) - birthYear);
    }

    private static String join(Account account) {
        StringBuilder ids = new StringBuilder();
        for (String positionId : account.getPositionIds()) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(positionId);
        }
        return ids.toString();
    }
}
