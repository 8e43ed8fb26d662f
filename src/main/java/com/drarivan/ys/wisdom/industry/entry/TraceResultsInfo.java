/*
 * Bundles one product, one company, a list of input records and a list of farming-work records
 * into a single serializable result. The accessors store and return those references as given, and
 * toString nests each part's own text.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;
import java.util.List;

public class TraceResultsInfo implements Serializable {
    /**
     * The setters keep the caller's objects and lists by reference, so later changes to a passed
     * list show up here. Serializing this object also serializes everything it references, so each
     * element type must be Serializable.
     */
    TraceProductInfo mallProduct;
    TraceCompanyInfo company;
    List<TraceInputInfo> traceInputsList;
    List<TraceFarmWorkInfo> traceFarmingList;

    public TraceProductInfo getMallProduct() {
        return mallProduct;
    }

    public void setMallProduct(TraceProductInfo mallProduct) {
        this.mallProduct = mallProduct;
    }

    public TraceCompanyInfo getCompany() {
        return company;
    }

    public void setCompany(TraceCompanyInfo company) {
        this.company = company;
    }

    public List<TraceInputInfo> getTraceInputsList() {
        return traceInputsList;
    }

    public void setTraceInputsList(List<TraceInputInfo> traceInputsList) {
        this.traceInputsList = traceInputsList;
    }

    public List<TraceFarmWorkInfo> getTraceFarmingList() {
        return traceFarmingList;
    }

    public void setTraceFarmingList(List<TraceFarmWorkInfo> traceFarmingList) {
        this.traceFarmingList = traceFarmingList;
    }

    @Override
    public String toString() {
        // Concatenating a list calls its toString, which prints each element's toString inside
        // brackets; an unset list prints as null.
        return "TraceResultsInfo{" +
                "mallProduct=" + mallProduct +
                ", company=" + company +
                ", traceInputsList=" + traceInputsList +
                ", traceFarmingList=" + traceFarmingList +
                '}';
    }
}
