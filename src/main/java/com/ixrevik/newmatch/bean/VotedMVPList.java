package com.ixrevik.newmatch.bean;

import java.io.Serializable;

/**
 * 投票的集合
 */
public class VotedMVPList implements Serializable {
}
