/*
 * Read-only organization node that holds only its parent department ID.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 组织架构信息
 */
public class OrganizationInfo implements Serializable {

    long parentId;//上级部门ID

    public long getParentId() {
        return parentId;
    }
}
