package com.ixrevik.update.bean;

import com.ixrevik.bean.ZhanShu;

/**
 * A match invitation (约战) of a team as the same-city lists show it: the fight notice itself,
 * which the edit screen reads back as its ZhanShu.
 */
public class TacticsInfo extends ZhanShu {
}
