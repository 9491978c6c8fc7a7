package com.ixrevik.bean;

import java.io.Serializable;

/**
 * Description：添加财务流水（球队账本）
 */
public class TeamFinanceIncome implements Serializable {

}
