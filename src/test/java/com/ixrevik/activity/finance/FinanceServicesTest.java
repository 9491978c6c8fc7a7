package com.ixrevik.activity.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrevik.bean.HomeIndexRequestBean;

import org.junit.Test;

/**
 * The rules the finance screens rest on: a fee needs an amount and players of the team, and the
 * history comes a page at a time, the latest first.
 */
public class FinanceServicesTest extends FinanceTestBase {

    private static int rspCode(String answer) {
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("header").get("rspCode").getAsInt();
    }

    @Test
    public void aFeeNeedsAnAmountAndPlayersOfTheTeam() {
        String outsider = register("13900001409", "pw1234", "外人");
        assertEquals(402, rspCode(postFee("", new String[]{"", "1", playerA})));
        assertEquals(402, rspCode(postFee("", new String[]{"100", "1", ""})));
        assertEquals(401, rspCode(postFee("", new String[]{"100", "1", playerA + "," + outsider})));
        assertEquals(401, rspCode(postFee("", new String[]{"一百", "1", playerA})));
        assertTrue(records().isEmpty());
    }

    @Test
    public void theHistoryComesAPageAtATimeTheLatestFirst() {
        for (int i = 1; i <= 12; i++) {
            change(i % 2 == 0 ? "3" : "9", String.valueOf(i), "");
        }
        HomeIndexRequestBean request = new HomeIndexRequestBean();
        request.getAccountHistory("getfinancehistoryinfo", teamId, 10, 2);
        JsonObject body = JsonParser.parseString(post(request)).getAsJsonObject().getAsJsonObject("body");

        assertEquals(2, body.get("pageCount").getAsInt());
        assertEquals(2, body.getAsJsonArray("historyList").size());
        JsonObject first = body.getAsJsonArray("historyList").get(1).getAsJsonObject();
        assertEquals("-1", first.get("changeMoney").getAsString());
        assertEquals("-1", first.get("inOrExpend").getAsString());
        assertEquals(records().get(0).getId(), first.get("teamChangeId").getAsString());
    }
}
