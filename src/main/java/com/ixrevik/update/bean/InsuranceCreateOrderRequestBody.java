/*
 * Write-only holder for what a new insurance order needs: who orders it, the product and amount,
 * and the details of the policy holder and the insured person. Every field has one setter and no
 * getter. Unset strings stay null and unset int fields stay 0.
 */
package com.ixrevik.update.bean;

/**
 * Body of createinsuranceorder: product, amount, policy holder and insured person.
 */
public class InsuranceCreateOrderRequestBody {

    private String memberId;
    private String teamId;
    /**
     * The amount is a String, not a number, so it is kept exactly as the caller formatted it.
     */
    private String orderAmount;
    /**
     * Product id as an int, the same type InsuranceProductInfo.getpId returns.
     */
    private int insuranceProductId;
    private String policyHolderName;
    private String policyHolderIdNumber;
    private String policyHolderMobileNumber;
    /**
     * Takes an int relation code. RelationInfo pairs such codes with their labels.
     */
    private int insuredPersonRelationShip;
    private String insuredPersonName;
    private String insuredPersonIdNumber;
    private String insuredPersonMobileNumber;
    private String insuredPersonEmail;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setInsuranceProductId(int insuranceProductId) {
        this.insuranceProductId = insuranceProductId;
    }

    public void setPolicyHolderName(String policyHolderName) {
        this.policyHolderName = policyHolderName;
    }

    public void setPolicyHolderIdNumber(String policyHolderIdNumber) {
        this.policyHolderIdNumber = policyHolderIdNumber;
    }

    public void setPolicyHolderMobileNumber(String policyHolderMobileNumber) {
        this.policyHolderMobileNumber = policyHolderMobileNumber;
    }

    public void setInsuredPersonRelationShip(int insuredPersonRelationShip) {
        this.insuredPersonRelationShip = insuredPersonRelationShip;
    }

    public void setInsuredPersonName(String insuredPersonName) {
        this.insuredPersonName = insuredPersonName;
    }

    public void setInsuredPersonIdNumber(String insuredPersonIdNumber) {
        this.insuredPersonIdNumber = insuredPersonIdNumber;
    }

    public void setInsuredPersonMobileNumber(String insuredPersonMobileNumber) {
        this.insuredPersonMobileNumber = insuredPersonMobileNumber;
    }

    public void setInsuredPersonEmail(String insuredPersonEmail) {
        this.insuredPersonEmail = insuredPersonEmail;
    }
}
