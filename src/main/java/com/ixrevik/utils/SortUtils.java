/*
 * Sorts lists in place and returns the same list. One constructor takes a Rank list for
 * getRank(int), which orders it by one numeric stat, highest first. The other takes match user
 * entries for getRank(), which orders them by player number, lowest first. Each method sorts only
 * the list its own constructor set; the other list stays null. Values are strings parsed with
 * Float.parseFloat on every comparison, so a null or non-numeric value throws.
 */
package com.ixrevik.utils;

import android.content.Context;

import com.ixrevik.bean.MatchDetailsResponseBean;
import com.ixrevik.bean.Rank;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortUtils {
    private List<Rank> mList;
    private List<MatchDetailsResponseBean.UserMatchInfoList> isSign;
    private Context mContext;

    public SortUtils(List<Rank> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    public SortUtils(List<MatchDetailsResponseBean.UserMatchInfoList> isSign) {
        this.isSign = isSign;
    }

    /**
     * sortType 1 to 7 selects attendCount, attendPercent, absenceCount, assistCount, assistAvg,
     * scoreCount or scoreAvg in that order.
     */
    public List<Rank> getRank(final int sortType) {
        Collections.sort(mList, new Comparator<Rank>() {
            @Override
            public int compare(Rank o1, Rank o2) {
                int a = 0;
                if (sortType == 1) {
                    // Comparing o2 with o1 gives descending order: if o1 has attendCount "3" and
                    // o2 has "5", then 5 - 3 > 0 returns 1, so o2 comes first. The sign is
                    // returned instead of the float difference, which would not fit the int
                    // result.
                    a = Float.parseFloat(o2.getAttendCount()) - Float.parseFloat(o1.getAttendCount()) > 0 ? 1
                            : Float.parseFloat(o2.getAttendCount()) - Float.parseFloat(o1.getAttendCount()) < 0 ? -1
                            : 0;
                } else if (sortType == 2) {
                    a = Float.parseFloat(o2.getAttendPercent()) - Float.parseFloat(o1.getAttendPercent()) > 0 ? 1
                            : Float.parseFloat(o2.getAttendPercent()) - Float.parseFloat(o1.getAttendPercent()) < 0 ? -1
                            : 0;
                } else if (sortType == 3) {
                    a = Float.parseFloat(o2.getAbsenceCount()) - Float.parseFloat(o1.getAbsenceCount()) > 0 ? 1
                            : Float.parseFloat(o2.getAbsenceCount()) - Float.parseFloat(o1.getAbsenceCount()) < 0 ? -1
                            : 0;
                } else if (sortType == 4) {
                    a = Float.parseFloat(o2.getAssistCount()) - Float.parseFloat(o1.getAssistCount()) > 0 ? 1
                            : Float.parseFloat(o2.getAssistCount()) - Float.parseFloat(o1.getAssistCount()) < 0 ? -1
                            : 0;
                } else if (sortType == 5) {
                    a = Float.parseFloat(o2.getAssistAvg()) - Float.parseFloat(o1.getAssistAvg()) > 0 ? 1
                            : Float.parseFloat(o2.getAssistAvg()) - Float.parseFloat(o1.getAssistAvg()) < 0 ? -1
                            : 0;
                } else if (sortType == 6) {
                    a = Float.parseFloat(o2.getScoreCount()) - Float.parseFloat(o1.getScoreCount()) > 0 ? 1
                            : Float.parseFloat(o2.getScoreCount()) - Float.parseFloat(o1.getScoreCount()) < 0 ? -1
                            : 0;
                } else if (sortType == 7) {
                    a = Float.parseFloat(o2.getScoreAvg()) - Float.parseFloat(o1.getScoreAvg()) > 0 ? 1
                            : Float.parseFloat(o2.getScoreAvg()) - Float.parseFloat(o1.getScoreAvg()) < 0 ? -1
                            : 0;
                } else {
                    a = -1;
                }
                return a;
            }
        });
        return mList;
    }

    public List<MatchDetailsResponseBean.UserMatchInfoList> getRank() {
        Collections.sort(isSign, new Comparator<MatchDetailsResponseBean.UserMatchInfoList>() {
            @Override
            public int compare(MatchDetailsResponseBean.UserMatchInfoList o1, MatchDetailsResponseBean.UserMatchInfoList o2) {
                // Numeric ascending order: "7" against "10" gives 7 - 10 < 0, so -1 and 7 comes
                // first, whereas string order would put "10" first.
                int a = Float.parseFloat(o1.getPlayerNumber()) - Float.parseFloat(o2.getPlayerNumber()) > 0 ? 1
                        : Float.parseFloat(o1.getPlayerNumber()) - Float.parseFloat(o2.getPlayerNumber()) < 0 ? -1
                        : 0;
                return a;
            }
        });
        return isSign;
    }
}
