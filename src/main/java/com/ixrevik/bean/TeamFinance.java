/*
 * Groups two Change lists, a FinanceTeam model, a TypeFinance list and this year's expense and
 * income figures. The two yearly figures are Strings, and nothing computes them from the lists.
 * The class does not implement Serializable, so Java serialization of an instance throws
 * NotSerializableException.
 */
package com.ixrevik.bean;

import java.util.List;

/**
 * Description：球队账本
 */
public class TeamFinance {

    /**
     * FnAccountList and FnChangeList share the element type Change but are set independently of
     * each other.
     */
    private List<Change> FnAccountList;
    private List<Change> FnChangeList;


    private FinanceTeam FnTeamModel;

    private List<TypeFinance> FnTypeList;

    private String ThisYearExp;
    private String ThisYearIn;



    public FinanceTeam getFnTeamModel() {
        return FnTeamModel;
    }

    public void setFnTeamModel(FinanceTeam fnTeamModel) {
        FnTeamModel = fnTeamModel;
    }

    public String getThisYearIn() {
        return ThisYearIn;
    }

    public void setThisYearIn(String thisYearIn) {
        ThisYearIn = thisYearIn;
    }

    public String getThisYearExp() {
        return ThisYearExp;
    }

    public void setThisYearExp(String thisYearExp) {
        ThisYearExp = thisYearExp;
    }

    public List<Change> getFnChangeList() {
        return FnChangeList;
    }

    public void setFnChangeList(List<Change> fnChangeList) {
        FnChangeList = fnChangeList;
    }

    public List<Change> getFnAccountList() {
        return FnAccountList;
    }

    public void setFnAccountList(List<Change> fnAccountList) {
        FnAccountList = fnAccountList;
    }

    public List<TypeFinance> getFnTypeList() {
        return FnTypeList;
    }

    public void setFnTypeList(List<TypeFinance> fnTypeList) {
        FnTypeList = fnTypeList;
    }


}
