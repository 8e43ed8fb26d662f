/*
 * Holds one farming-work record as a serializable bean: when it happened, the farm, batch numbers,
 * the breed, a quantity with its units, inputs and operations (each paired with a code), plus
 * creator, creation time and an active flag. Unlike the other entry classes here, its fields are
 * private, so all access goes through the getters and setters, which copy values unchanged.
 * TraceResultsInfo keeps a list of these, and its toString pulls in this class's toString for each
 * element.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

public class TraceFarmWorkInfo implements Serializable {
    /**
     * farmingId is an int and stays 0 until set.
     */
    private int farmingId;
    private String farmingTime;
    /**
     * Display values sit beside codes in pairs: farm/farmCode, breeds/breedsCode,
     * inputs/inputsCode and operations/operCode. Nothing keeps a pair consistent, so setting one
     * leaves its partner as it was.
     */
    private String farm;
    private String farmCode;
    private String batchNum;
    private String batchNumAlias;
    private String breeds;
    private String breedsCode;
    /**
     * quantity is an int, so only whole numbers can be stored; its units are held separately as
     * text.
     */
    private int quantity;
    private String units;
    private String inputs;
    private String inputsCode;
    private String operations;
    private String operCode;
    /**
     * batch is separate from batchNum and batchNumAlias, and each of the three is set on its own.
     */
    private String batch;
    private String createBy;
    /**
     * createTime is a string, so its format is whatever the caller supplies.
     */
    private String createTime;
    /**
     * isActive starts at 1, the only field here with a non-default initial value, so a newly built
     * record counts as active unless setIsActive changes it.
     */
    private int isActive = 1;

    public int getFarmingId() {
        return farmingId;
    }

    public void setFarmingId(int farmingId) {
        this.farmingId = farmingId;
    }

    public String getFarmingTime() {
        return farmingTime;
    }

    public void setFarmingTime(String farmingTime) {
        this.farmingTime = farmingTime;
    }

    public String getFarm() {
        return farm;
    }

    public void setFarm(String farm) {
        this.farm = farm;
    }

    public String getFarmCode() {
        return farmCode;
    }

    public void setFarmCode(String farmCode) {
        this.farmCode = farmCode;
    }

    public String getBatchNum() {
        return batchNum;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public String getBatchNumAlias() {
        return batchNumAlias;
    }

    public void setBatchNumAlias(String batchNumAlias) {
        this.batchNumAlias = batchNumAlias;
    }

    public String getBreeds() {
        return breeds;
    }

    public void setBreeds(String breeds) {
        this.breeds = breeds;
    }

    public String getBreedsCode() {
        return breedsCode;
    }

    public void setBreedsCode(String breedsCode) {
        this.breedsCode = breedsCode;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public String getInputs() {
        return inputs;
    }

    public void setInputs(String inputs) {
        this.inputs = inputs;
    }

    public String getInputsCode() {
        return inputsCode;
    }

    public void setInputsCode(String inputsCode) {
        this.inputsCode = inputsCode;
    }

    public String getOperations() {
        return operations;
    }

    public void setOperations(String operations) {
        this.operations = operations;
    }

    public String getOperCode() {
        return operCode;
    }

    public void setOperCode(String operCode) {
        this.operCode = operCode;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    @Override
    public String toString() {
        // All eighteen fields appear in declaration order. Strings are quoted, so an unset code
        // prints as 'null', while quantity and isActive print bare.
        return "TraceFarmWorkInfo{" +
                "farmingId=" + farmingId +
                ", farmingTime='" + farmingTime + '\'' +
                ", farm='" + farm + '\'' +
                ", farmCode='" + farmCode + '\'' +
                ", batchNum='" + batchNum + '\'' +
                ", batchNumAlias='" + batchNumAlias + '\'' +
                ", breeds='" + breeds + '\'' +
                ", breedsCode='" + breedsCode + '\'' +
                ", quantity=" + quantity +
                ", units='" + units + '\'' +
                ", inputs='" + inputs + '\'' +
                ", inputsCode='" + inputsCode + '\'' +
                ", operations='" + operations + '\'' +
                ", operCode='" + operCode + '\'' +
                ", batch='" + batch + '\'' +
                ", createBy='" + createBy + '\'' +
                ", createTime='" + createTime + '\'' +
                ", isActive=" + isActive +
                '}';
    }
}
