/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * What only the server knows and nobody edits through the app: the newest app version and where
 * to get it, the advert images, what a new member or team starts with, and the trial team. Read
 * from catalogue.json beside this class.
 */
final class Catalogue {

    private final JsonObject data;

    private Catalogue(JsonObject data) {
        this.data = data;
    }

    static Catalogue load() throws IOException {
        InputStream in = Catalogue.class.getResourceAsStream("catalogue.json");
        if (in == null) {
            throw new IOException("backend/catalogue.json is not on the class path");
        }
        Reader reader = new InputStreamReader(in, "UTF-8");
        try {
            return new Catalogue(JsonParser.parseReader(reader).getAsJsonObject());
        } finally {
            reader.close();
        }
    }

    String appVersion() {
        return data.getAsJsonObject("app").get("version").getAsString();
    }

    String updatePath() {
        return data.getAsJsonObject("app").get("updatePath").getAsString();
    }

    /** The adverts of one type in their rank order. */
    List<JsonObject> adverts(int advertType) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("adverts")) {
            JsonObject advert = element.getAsJsonObject();
            if (advert.get("advertType").getAsInt() == advertType) {
                list.add(advert);
            }
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return a.get("rank").getAsInt() - b.get("rank").getAsInt();
            }
        });
        return list;
    }

    int freeSmsCount() {
        return data.getAsJsonObject("newMember").get("freeSmsCount").getAsInt();
    }

    int newMemberPoints() {
        return data.getAsJsonObject("newMember").get("points").getAsInt();
    }

    int newTeamScore() {
        return data.getAsJsonObject("newTeam").get("score").getAsInt();
    }

    int newTeamPoints() {
        return data.getAsJsonObject("newTeam").get("points").getAsInt();
    }

    String yearPic(int year) {
        return data.get("yearPic").getAsString().replace("{year}", String.valueOf(year));
    }

    String yearPicRight(int year) {
        return data.get("yearPicRight").getAsString().replace("{year}", String.valueOf(year));
    }

    /** The trial team: teamName, cityCode, cityName. */
    JsonObject trialTeam() {
        return data.getAsJsonObject("trial");
    }

    /** The trial member: playerName, playerNumber. */
    JsonObject trialCaptain() {
        return data.getAsJsonObject("trial").getAsJsonObject("captain");
    }

    /** The trial team's other players: playerName, playerNumber each. */
    JsonArray trialPlayers() {
        return data.getAsJsonObject("trial").getAsJsonArray("players");
    }
}
