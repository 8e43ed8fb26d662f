/*
 * Read-only company type: an integer ID and a name, with getters only.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 企业类型信息
 */
public class CompanyTypeInfo implements Serializable {

    int corpTypeId;//企业类型ID
    String corpTypeName;//企业类型名称

    public int getCorpTypeId() {
        return corpTypeId;
    }

    public String getCorpTypeName() {
        return corpTypeName;
    }
}
