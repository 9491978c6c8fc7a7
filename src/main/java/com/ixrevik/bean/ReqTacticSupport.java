/*
 * Serializable request carrying supportId, tacticId, a supportStatus int and memberId. The caller
 * sets the fields and they are read back unchanged.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class ReqTacticSupport implements Serializable {
    /**
     * fn_supportid 更新使用的主键Id 新增时为空
     */
    private String supportId;
    /**
     * fn_tacticid 战术ID
     */
    private String tacticId;
    /**
     * fn_supportstatus 点赞状态 0表示取消点赞，1表示点赞
     */
    private int supportStatus;
    private String memberId;

    public String getSupportId() {
        return supportId;
    }

    public void setSupportId(String supportId) {
        this.supportId = supportId;
    }

    public String getTacticId() {
        return tacticId;
    }

    public void setTacticId(String tacticId) {
        this.tacticId = tacticId;
    }

    /**
     * Primitive int, so an unset status reads 0, which by the field's convention means cancelling
     * rather than absent.
     */
    public int getSupportStatus() {
        return supportStatus;
    }

    public void setSupportStatus(int supportStatus) {
        this.supportStatus = supportStatus;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
