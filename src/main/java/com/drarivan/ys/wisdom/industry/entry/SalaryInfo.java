/*
 * Holds one salary record as a plain serializable bean. It groups identifying fields (id, month,
 * userId, userName), payment fields (unit, bankCardNo), thirteen double amounts, a memo and
 * organization fields. Every field has a getter and setter that only store or return the value,
 * with no validation or computation, so nothing ties actualAmount to salary or to the other
 * components. toString renders every field for logging.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field changes it, and instances serialized before the change then fail to
 * deserialize.
 */
public class SalaryInfo implements Serializable {

    @Override
    public String toString() {
        // Builds a one-line dump in field order. String fields are wrapped in single quotes and
        // numbers are not, and a null string prints as 'null'. userName appears under the label
        // name rather than userName. For example, id 7 with an unset month begins SalaryInfo{id=7,
        // month='null'. A field added to the class is left out here unless it is appended by hand.
        return "SalaryInfo{" +
                "id=" + id +
                ", month='" + month + '\'' +
                ", userId=" + userId +
                ", name='" + userName + '\'' +
                ", unit='" + unit + '\'' +
                ", bankCardNo='" + bankCardNo + '\'' +
                ", salary=" + salary +
                ", actualAmount=" + actualAmount +
                ", postSalary=" + postSalary +
                ", rankSalary=" + rankSalary +
                ", outlyingAllowance=" + outlyingAllowance +
                ", achievements=" + achievements +
                ", housingSubsidy=" + housingSubsidy +
                ", trafficSubsidy=" + trafficSubsidy +
                ", propertyFeeSubsidy=" + propertyFeeSubsidy +
                ", countrysideSubsidy=" + countrysideSubsidy +
                ", other=" + other +
                ", incentive=" + incentive +
                ", accumulaFund=" + accumulaFund +
                ", memo='" + memo + '\'' +
                ", orgCode='" + orgCode + '\'' +
                ", orgName='" + orgName + '\'' +
                ", orgSNNO='" + orgSNNO + '\'' +
                '}';
    }

    /**
     * Fields carry no access modifier, so other classes in this package can read and write them
     * directly without going through the setters. id is an int while userId is a long, and both
     * start at 0.
     */
    int id;
    String month;
    long userId;
    String userName;
    String unit ;
    /**
     * bankCardNo is kept as text, so leading zeros and any separators the caller supplies are
     * preserved exactly.
     */
    String bankCardNo ;
    /**
     * Amounts are doubles starting at 0.0, so a component that was never set reads as zero rather
     * than as absent.
     */
    double salary ;
    double actualAmount ;
    double postSalary ;
    double rankSalary ;
    double outlyingAllowance ;
    double achievements ;
    double housingSubsidy ;
    double trafficSubsidy ;
    double propertyFeeSubsidy ;
    double countrysideSubsidy ;
    double other;
    double incentive ;
    double accumulaFund ;
    /**
     * String fields start as null, not as empty strings, so callers reading memo or the org fields
     * must handle null.
     */
    String memo;
    String orgCode;
    String orgName;
    String orgSNNO;

    /**
     * The accessors below pass values straight through in field order; the setters accept any
     * value, including negative amounts and null strings.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public double getSalary() {
        return salary;
    }

    public void setSalary(double salary) {
        this.salary = salary;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(double actualAmount) {
        this.actualAmount = actualAmount;
    }

    public double getPostSalary() {
        return postSalary;
    }

    public void setPostSalary(double postSalary) {
        this.postSalary = postSalary;
    }

    public double getRankSalary() {
        return rankSalary;
    }

    public void setRankSalary(double rankSalary) {
        this.rankSalary = rankSalary;
    }

    public double getOutlyingAllowance() {
        return outlyingAllowance;
    }

    public void setOutlyingAllowance(double outlyingAllowance) {
        this.outlyingAllowance = outlyingAllowance;
    }

    public double getAchievements() {
        return achievements;
    }

    public void setAchievements(double achievements) {
        this.achievements = achievements;
    }

    public double getHousingSubsidy() {
        return housingSubsidy;
    }

    public void setHousingSubsidy(double housingSubsidy) {
        this.housingSubsidy = housingSubsidy;
    }

    public double getTrafficSubsidy() {
        return trafficSubsidy;
    }

    public void setTrafficSubsidy(double trafficSubsidy) {
        this.trafficSubsidy = trafficSubsidy;
    }

    public double getPropertyFeeSubsidy() {
        return propertyFeeSubsidy;
    }

    public void setPropertyFeeSubsidy(double propertyFeeSubsidy) {
        this.propertyFeeSubsidy = propertyFeeSubsidy;
    }

    public double getCountrysideSubsidy() {
        return countrysideSubsidy;
    }

    public void setCountrysideSubsidy(double countrysideSubsidy) {
        this.countrysideSubsidy = countrysideSubsidy;
    }

    public double getOther() {
        return other;
    }

    public void setOther(double other) {
        this.other = other;
    }

    public double getIncentive() {
        return incentive;
    }

    public void setIncentive(double incentive) {
        this.incentive = incentive;
    }

    public double getAccumulaFund() {
        return accumulaFund;
    }

    public void setAccumulaFund(double accumulaFund) {
        this.accumulaFund = accumulaFund;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgSNNO() {
        return orgSNNO;
    }

    public void setOrgSNNO(String orgSNNO) {
        this.orgSNNO = orgSNNO;
    }
}
